/*
 * Request with a single length-1 channel number, built through Lombok's builder.
 */
package galvatro.com.cmd.request;

import lombok.Builder;
import lombok.Data;
import galvatro.com.cmd.annotation.CmdField;

@Data
@Builder
public class CmdB3HRequest {

    @CmdField(order = 1, length = 1)
    private int channelNo;
}
