/*
 * Sets an inspection strategy as six length-1 CmdField values in orders 1 to 6: enable flag, group
 * number and run count, then a start time split into separate hour, minute and second fields.
 */
package galvatro.com.cmd.param;

import lombok.Data;
import galvatro.com.cmd.annotation.CmdField;

@Data
public class InspectStrategySet {
    @CmdField(order = 1, length = 1,describe = "巡检使能标志")
    private int enable;
    @CmdField(order = 2, length = 1,describe = "巡检组号")
    private int groupNum;
    @CmdField(order = 3, length = 1,describe = "巡检次数")
    private int inspectTimes;
    @CmdField(order = 4, length = 1,describe = "时")
    private int startHour;
    @CmdField(order = 5, length = 1,describe = "分")
    private int startMininue;
    @CmdField(order = 6, length = 1,describe = "秒")
    private int startSecond;
}
