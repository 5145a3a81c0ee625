/*
 * Request carrying a single channel number, ordered first with length 1.
 */
package galvatro.com.cmd.request;

import lombok.Data;
import galvatro.com.cmd.annotation.CmdField;

@Data
public class CmdA6HRequest {

    @CmdField(order = 1, length = 1)
    public int channelNo;
}
