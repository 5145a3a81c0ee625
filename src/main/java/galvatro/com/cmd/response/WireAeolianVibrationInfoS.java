/*
 * Lombok @Data bean with the readings of WireAeolianVibrationInfoF, led by a long time of length
 * 1, so lengths total 1 + 2 + 2 + 1 = 6.
 */
package galvatro.com.cmd.response;

import lombok.Data;
import galvatro.com.cmd.annotation.CmdField;

@Data
public class WireAeolianVibrationInfoS {
    @CmdField(order=1, length=1)
    private long time;
    @CmdField(order = 2, length = 2)
    private int vibrationFre;
    @CmdField(order = 3, length = 2)
    private int amplitude;
    @CmdField(order = 4, length = 1)
    private int voltage;
}
