/*
 * Holds one decoded device fault record: a six-byte year-to-second collection time, then a
 * one-byte function code and a one-byte fault code. Both codes are flagged isHexByte and kept as
 * Strings, not numbers.
 */
package galvatro.com.cmd.response;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import galvatro.com.cmd.annotation.CmdField;
import galvatro.com.cmd.enums.CmdFieldType;

/**
 * 设备异常/故障信息体
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ToString
public class DeviceFaultInfoF {

    @CmdField(order = 1, length = 6, type = CmdFieldType.TIME_YEAR_SECOND, describe = "采集时间")
    private Date collectDate;

    @CmdField(order = 2, length = 1 ,isHexByte = true)
    private String functionCode;    // 设备功能码

    @CmdField(order = 3, length = 1, isHexByte = true)
    private String faultCode;   // 异常代码
}
