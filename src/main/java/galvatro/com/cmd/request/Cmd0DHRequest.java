/*
 * Carries one device time as a Date, declared six long and typed TIME_YEAR_SECOND.
 */
package galvatro.com.cmd.request;

import java.util.Date;

import lombok.Data;
import galvatro.com.cmd.annotation.CmdField;
import galvatro.com.cmd.enums.CmdFieldType;

/**
 * @Description: 时间同步
 */
@Data
public class Cmd0DHRequest {

    @CmdField(order = 1,length = 6,type = CmdFieldType.TIME_YEAR_SECOND)
    private Date deviceCurDate;
}
