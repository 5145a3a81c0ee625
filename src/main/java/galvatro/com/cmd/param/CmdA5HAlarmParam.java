/*
 * Carries alarm type and alarm state as two length-1 CmdField values; the boxed Integer types let
 * either one be null.
 */
package galvatro.com.cmd.param;

import lombok.Data;
import galvatro.com.cmd.annotation.CmdField;

@Data
public class CmdA5HAlarmParam {
    @CmdField(order = 1, length = 1)
    private Integer type;       //报警类型
    @CmdField(order = 2, length = 1)
    private Integer alarm;      //报警状态
}
