/*
 * Fault record with the same two one-byte hex codes as the Date-stamped variant, but it opens with
 * a two-byte numeric time held in a long.
 */
package galvatro.com.cmd.response;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import galvatro.com.cmd.annotation.CmdField;

/**
 * 设备异常/故障信息体
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ToString
public class DeviceFaultInfoS {

    @CmdField(order = 1, length = 2)
    private long time;

    @CmdField(order = 2, length = 1 ,isHexByte = true)
    private String functionCode;    // 设备功能码

    @CmdField(order = 3, length = 1, isHexByte = true)
    private String faultCode;   // 异常代码
}
