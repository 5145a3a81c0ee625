/*
 * Lombok @Data bean with the same two integers, led by a long time declared at length 2, so
 * lengths total 2 + 1 + 1 = 4.
 */
package galvatro.com.cmd.response;

import lombok.Data;
import galvatro.com.cmd.annotation.CmdField;

@Data
public class WildfirePoliceInfoS {
    @CmdField(order=1, length=2)
    private long time;
    @CmdField(order = 2, length = 1)
    private int policeStatus;
    @CmdField(order = 3, length = 1)
    private int currentPoliceFre;
}
