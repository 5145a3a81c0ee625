package galvatro.com.cmd.request;

import lombok.Data;
import galvatro.com.cmd.annotation.CmdField;

/**
 * CEH：升级结果交互
 */
@Data
public class CmdCEHRequestByDevice {

    // 通道
    @CmdField(order = 1, length = 1)
    private int channelNo;

    // 进度是个分数-传过来的是百分比：1~99%，升级成功时（100%，0），升级失败（0）。
    @CmdField(order = 2, length = 1)
    private int progress;


}
