/*
 * Describes one cruise group: a group number, then a point count flagged lastArrayLength, then a
 * CruisePoint list flagged parent, with both of those at order 2.
 */
package galvatro.com.cmd.param;

import java.util.List;

import lombok.Data;
import galvatro.com.cmd.annotation.CmdField;

@Data
public class CruiseGroup {
    @CmdField(order = 1, length = 1,describe = "巡航组号")
    private int num;
    @CmdField(order = 2, length = 1,describe = "巡航点数目",lastArrayLength = true)
    private int pointNums;
    @CmdField(order = 2, length = 1,describe = "巡航点数目",parent = true)
    private List<CruisePoint> pointList;
}
