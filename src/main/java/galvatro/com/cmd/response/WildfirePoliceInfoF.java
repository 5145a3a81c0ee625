/*
 * Lombok @Data bean holding a TIME_YEAR_SECOND collection date and the length-1 integers
 * policeStatus and currentPoliceFre, with CmdField lengths totalling 6 + 1 + 1 = 8.
 */
package galvatro.com.cmd.response;

import java.util.Date;

import lombok.Data;
import galvatro.com.cmd.annotation.CmdField;
import galvatro.com.cmd.enums.CmdFieldType;

@Data
public class WildfirePoliceInfoF {
    @CmdField(order = 1, length = 6, type = CmdFieldType.TIME_YEAR_SECOND, describe = "采集时间")
    private Date collectDate;
    @CmdField(order = 2, length = 1)
    private int policeStatus;
    @CmdField(order = 3, length = 1)
    private int currentPoliceFre;
}
