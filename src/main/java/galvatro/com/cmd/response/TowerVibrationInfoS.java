/*
 * Lombok @Data bean with a long time of length 1, then frequency and amplitude at length 2 each,
 * so lengths total 5.
 */
package galvatro.com.cmd.response;

import lombok.Data;
import galvatro.com.cmd.annotation.CmdField;

@Data
public class TowerVibrationInfoS {
    @CmdField(order = 1, length = 1)
    private long time;
    @CmdField(order = 2, length = 2)
    private int vibrationFre;
    @CmdField(order = 3, length = 2)
    private int amplitude;
}
