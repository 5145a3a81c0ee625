/*
 * Holds one cruise point as four length-1 CmdField values in orders 1 to 4: sequence, preset, stay
 * time and speed, the elements of CruiseGroup's point list.
 */
package galvatro.com.cmd.param;

import lombok.Data;
import galvatro.com.cmd.annotation.CmdField;

@Data
public class CruisePoint {
    @CmdField(order = 1, length = 1,describe = "巡航点序号")
    private int seq;
    @CmdField(order = 2, length = 1,describe = "巡航预置位号")
    private int preset;
    @CmdField(order = 3, length = 1,describe = "巡航停留时间")
    private int stayTime;
    @CmdField(order = 4, length = 1,describe = "巡航速率")
    private int speed;
}
