/*
 * Holds one entry of a timed action: two one-byte fields, a three-byte start time typed
 * TIME_HOUR_SECOND, and a two-byte duration, in @CmdField order one to four.
 */
package galvatro.com.cmd.request;

import lombok.Data;
import galvatro.com.cmd.annotation.CmdField;
import galvatro.com.cmd.enums.CmdFieldType;

@Data
public class Cmd90HRequestDetail {
    /**
     * 动作类型
     */
    @CmdField(order = 1, length = 1)
    private int actionCategory;
    /**
     * 动作参数
     */
    @CmdField(order = 2, length = 1)
    private int actionParam;
    /**
     * 从零点开始后的秒数
     */
    @CmdField(order = 3, length = 3, type = CmdFieldType.TIME_HOUR_SECOND)
    private String startTime;
    /**
     * 持续时间，单位：秒
     */
    @CmdField(order = 4, length = 2)
    private int duration;

}
