package galvatro.com.cmd.request;

import lombok.Data;
import galvatro.com.cmd.annotation.CmdField;

/**
 * CCH：执行升级包
 */
@Data
public class CmdCCHRequest {

    // 通道号
    @CmdField(order = 1, length = 1)
    private int channelNo;
}
