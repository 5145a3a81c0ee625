/*
 * Holds a one-byte channel number and data type and a one-byte count, then seq, an array field
 * declared with a two-byte length.
 */
package galvatro.com.cmd.request;

import lombok.Data;
import galvatro.com.cmd.annotation.CmdField;

@Data
public class Cmd97HRequest {
    @CmdField(order = 1, length = 1)
    private int channelNo;
    @CmdField(order = 2, length = 1)
    private int channelType;
    /**
     * lastArrayLength属性标记表示这个属性是下面seq数组的数量
     * 数组结束标志，不属于下面的数组，整个命令只能有一个数组结束标志字段
     */
    @CmdField(order = 3, length = 1, lastArrayLength = true)
    private int packageNum;
    @CmdField(order = 4, array = true, length = 2)
    private int[] seq;
}
