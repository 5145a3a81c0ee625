package galvatro.com.cmd.request;

import lombok.Data;
import galvatro.com.cmd.annotation.CmdField;

/**
 * CAH：设置升级包
 */
@Data
public class CmdCAHResponse {
    // 通道
    @CmdField(order = 1, length = 1)
    private int channelNo;

    // 错误码
    @CmdField(order = 2, length = 1)
    private int errorCode;
}
