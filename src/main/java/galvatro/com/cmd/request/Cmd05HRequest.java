/*
 * Carries the 05H time, signal strength and voltage; the time is a Date of length 6 typed
 * TIME_YEAR_SECOND, and the other two have length 1.
 */
package galvatro.com.cmd.request;

import java.util.Date;

import lombok.Data;
import galvatro.com.cmd.annotation.CmdField;
import galvatro.com.cmd.enums.CmdFieldType;

//请求参数（05H）
@Data
public class Cmd05HRequest {
    @CmdField(order = 1,length = 6, type = CmdFieldType.TIME_YEAR_SECOND)
    private Date time;
    @CmdField(order = 2,length = 1)
    private int signalIntensity;
    @CmdField(order = 3,length = 1)
    private int voltage;
}
