/*
 * Carries a one-byte channel number, a data type, and high and low package-number bytes, then the
 * video data.
 */
package galvatro.com.cmd.request;

import lombok.Data;
import galvatro.com.cmd.annotation.CmdField;

@Data
public class Cmd95HRequest {
    @CmdField(order = 1, length = 1)
    private int channelNo;
    @CmdField(order = 2, length = 1)
    private int channelType;
    @CmdField(order = 3, length = 1)
    private int packageNumHigh;
    @CmdField(order = 4, length = 1)
    private int packageNumLaw;
    /**
     * Flagged last and given no length.
     */
    @CmdField(order = 5, last = true)
    private byte[] videoBytes;
}
