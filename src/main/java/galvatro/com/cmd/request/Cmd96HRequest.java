/*
 * Like the 91H request, holds a one-byte channel number and a one-byte data type.
 */
package galvatro.com.cmd.request;

import lombok.Data;
import galvatro.com.cmd.annotation.CmdField;

@Data
public class Cmd96HRequest {
    /**
     * 逻辑通道号
     */
    @CmdField(order = 1, length = 1)
    private int channelNo;
    /**
     * 数据类型
     */
    @CmdField(order = 2, length = 1)
    private int channelType;
}
