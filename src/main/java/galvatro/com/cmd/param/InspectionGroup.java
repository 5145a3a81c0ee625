/*
 * Holds an inspection group number and its point count as two length-1 CmdField values.
 */
package galvatro.com.cmd.param;

import lombok.Data;
import galvatro.com.cmd.annotation.CmdField;

@Data
public class InspectionGroup {
    @CmdField(order = 1, length = 1,describe = "巡检组号")
    private int num;
    @CmdField(order = 2, length = 1,describe = "巡检点数目")
    private int pointNum;
}
