/*
 * Carries a channel number and a data type, each one byte, at @CmdField orders one and two.
 */
package galvatro.com.cmd.request;

import lombok.Data;
import galvatro.com.cmd.annotation.CmdField;

@Data
public class Cmd91HRequest {
    /**
     * 逻辑通道号
     */
    @CmdField(order = 1, length = 1)
    private int channelNo;
    /**
     * 数据类型
     */
    @CmdField(order = 2, length = 1)
    private int channelType;
}
