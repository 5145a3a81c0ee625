/*
 * Two-byte request body with a channel number byte, then a preset byte, ordered by order values.
 */
package galvatro.com.cmd.request;

import lombok.Data;
import galvatro.com.cmd.annotation.CmdField;

/**
 * 1字节，设备序号
 * 1字节，预置位
 */
@Data
public class Cmd86HRequest {

    @CmdField(order = 1,length = 1)
    private int channelNo;
    @CmdField(order = 2,length = 1)
    private int preset;
}
