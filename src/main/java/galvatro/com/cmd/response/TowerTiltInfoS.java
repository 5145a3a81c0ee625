/*
 * Lombok @Data bean holding the four tilt readings of TowerTiltInfoF, led by a long time instead
 * of a Date.
 */
package galvatro.com.cmd.response;

import lombok.Data;
import galvatro.com.cmd.annotation.CmdField;

@Data
public class TowerTiltInfoS {
    /**
     * Declared with length 1 and no CmdField type.
     */
    @CmdField(order=1, length=1)
    private long time;
    @CmdField(order = 2, length = 2)
    private int inLineOfF;
    @CmdField(order = 3, length = 2)
    private int horizontalLineOfF;
    @CmdField(order = 4, length = 2)
    private int inLineOfS;
    @CmdField(order = 5, length = 2)
    private int horizontalLineOfS;
}
