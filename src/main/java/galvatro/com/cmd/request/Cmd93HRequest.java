/*
 * Adds a one-byte capture time after the one-byte channel number and data type; @Builder.Default
 * makes a builder that leaves capTime unset use 20.
 */
package galvatro.com.cmd.request;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import galvatro.com.cmd.annotation.CmdField;

@AllArgsConstructor
@Builder
@NoArgsConstructor
@Data
public class Cmd93HRequest {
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
    /**
     * 捕捉时间 默认20
     */
    @CmdField(order = 3, length = 1)
    @Builder.Default
    private int capTime = 20;
}
