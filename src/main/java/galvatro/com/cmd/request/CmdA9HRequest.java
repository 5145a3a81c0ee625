/*
 * Request with a channel number and a preset, each of length 1.
 */
package galvatro.com.cmd.request;

import lombok.Data;
import galvatro.com.cmd.annotation.CmdField;

@Data
public class CmdA9HRequest {

    @CmdField(order = 1, length = 1)
    private int channelNo;

    @CmdField(order = 2, length = 1)
    private int preset;
}
