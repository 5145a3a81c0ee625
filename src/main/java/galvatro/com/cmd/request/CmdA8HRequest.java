/*
 * Request with a length-4 password, a channel and a preset, then a list of CmdA8HRequestAlarm
 * entries, numbered by order 1 to 5.
 */
package galvatro.com.cmd.request;

import java.util.List;

import lombok.Data;
import galvatro.com.cmd.annotation.CmdField;

@Data
public class CmdA8HRequest {

    @CmdField(order = 1, length = 4)
    public String password;

    @CmdField(order = 2, length = 1)
    public int channelNo;

    @CmdField(order = 3, length = 1)
    public int preset;

    /**
     * Marked lastArrayLength and placed at order 4, directly before the alarms list at order 5.
     */
    @CmdField(order = 4, length = 1, lastArrayLength = true)
    public int configNum;

    @CmdField(order = 5, parent = true)
    public List<CmdA8HRequestAlarm> alarms;
}
