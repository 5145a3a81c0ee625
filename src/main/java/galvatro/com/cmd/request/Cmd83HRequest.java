/*
 * Two-byte request body with a channel number byte followed by a preset byte, placed by each
 * field's order value.
 */
package galvatro.com.cmd.request;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import galvatro.com.cmd.annotation.CmdField;

/**
 * 1字节，设备序号
 * 1字节，预置位
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class Cmd83HRequest {

    @CmdField(order = 1,length = 1)
    private int channelNo;
    @CmdField(order = 2,length = 1)
    private int preset;
}
