package galvatro.com.cmd.request;

import lombok.Data;
import galvatro.com.cmd.annotation.CmdField;

/**
 * CEH：升级结果交互
 */
@Data
public class CmdCEHRequestByServer {

    // 通道
    @CmdField(order = 1, length = 1)
    private int channelNo;
}
