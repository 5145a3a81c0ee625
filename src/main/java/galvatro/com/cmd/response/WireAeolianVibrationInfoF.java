/*
 * Lombok @Data bean holding a collection date, length-2 vibration frequency and amplitude, and a
 * length-1 voltage, so CmdField lengths total 6 + 2 + 2 + 1 = 11.
 */
package galvatro.com.cmd.response;

import java.util.Date;

import lombok.Data;
import galvatro.com.cmd.annotation.CmdField;
import galvatro.com.cmd.enums.CmdFieldType;

@Data
public class WireAeolianVibrationInfoF {
    @CmdField(order = 1, length = 6, type = CmdFieldType.TIME_YEAR_SECOND, describe = "采集时间")
    private Date collectDate;
    @CmdField(order = 2, length = 2)
    private int vibrationFre;
    @CmdField(order = 3, length = 2)
    private int amplitude;
    @CmdField(order = 4, length = 1)
    private int voltage;
}
