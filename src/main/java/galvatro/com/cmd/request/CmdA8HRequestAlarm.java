/*
 * One alarm entry in CmdA8HRequest's alarms list: type and action of length 1, then param1 and
 * param2 of length 2.
 */
package galvatro.com.cmd.request;

import lombok.Data;
import galvatro.com.cmd.annotation.CmdField;

@Data
public class CmdA8HRequestAlarm {

    @CmdField(order = 1, length = 1)
    public int type;

    @CmdField(order = 2, length = 1)
    public int action;

    @CmdField(order = 3, length = 2)
    public int param1;

    @CmdField(order = 4, length = 2)
    public int param2;

}
