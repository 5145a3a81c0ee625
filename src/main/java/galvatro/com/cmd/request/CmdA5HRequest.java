package galvatro.com.cmd.request;

import lombok.Data;
import galvatro.com.cmd.annotation.CmdField;

/**
 *  {@link CmdType #CMD_A5} 前端对后台要报警参数(预置位)请求数据体
 */
@Data
public class CmdA5HRequest {
    /** 调用通道号 */
    @CmdField(order = 1, length = 1)
    public int channelNo;

    /** 预置位序号 */
    @CmdField(order = 2, length = 1)
    public int presetNo;

}
