/*
 * One schedule entry of three one-byte fields, written in order: hour, minute, then preset.
 */
package galvatro.com.cmd.request;

import lombok.Data;
import galvatro.com.cmd.annotation.CmdField;

/**
 * 时间表项，时、分、预置位各1字节
 */
@Data
public class Cmd82HRequestDetail {
    @CmdField(order = 1,length = 1)
    private int hour;
    @CmdField(order = 2,length = 1)
    private int minute;
    @CmdField(order = 3,length = 1)
    private int preset;
}
