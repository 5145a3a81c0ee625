/*
 * Holds a fixed-layout response record whose fields are read in CmdField order, each with its own
 * declared length.
 */
package galvatro.com.cmd.response;

import lombok.Data;
import galvatro.com.cmd.annotation.CmdField;

@Data
public class WireInfoS {
    @CmdField(order=1,length=2)
    private long time;
    @CmdField(order=2,length=2)
    private int temperature;
    @CmdField(order=3,length=2)
    private int current;
    @CmdField(order=4,length=1)
    private int voltage;
}
