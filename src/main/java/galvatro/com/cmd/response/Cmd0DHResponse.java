/*
 * Carries one Date field whose CmdField declares length 6 and the TIME_YEAR_SECOND type.
 */
package galvatro.com.cmd.response;

import java.util.Date;

import lombok.Data;

import galvatro.com.cmd.annotation.CmdField;
import galvatro.com.cmd.enums.CmdFieldType;

/**
 * @Description:设备当前时间
 */
@Data
public class Cmd0DHResponse {

    @CmdField(order = 1 , length = 6 , type = CmdFieldType.TIME_YEAR_SECOND)
    private Date deviceCurDate;
}
