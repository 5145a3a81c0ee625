/*
 * Holds channel, preset and package number at CmdField orders 2 to 4. The fields are public and
 * have no Lombok accessors.
 */
package galvatro.com.cmd.request;

import galvatro.com.cmd.annotation.CmdField;

public class CmdF7HRequest {

    @CmdField(order = 2, length = 1)
    public int channelNo;

    @CmdField(order = 3, length = 1)
    public int preset;

    @CmdField(order = 4, length = 4)
    public int packageNum;

}
