/*
 * Time-setting body: one date written as six bytes, year through second.
 */
package galvatro.com.cmd.request;

import java.util.Date;

import lombok.Data;
import galvatro.com.cmd.annotation.CmdField;
import galvatro.com.cmd.enums.CmdFieldType;

/**
 * 请求参数（01H），校时
 */
@Data
public class Cmd01HRequest {
    @CmdField(order = 1, length = 6, type = CmdFieldType.TIME_YEAR_SECOND)
    private Date date;
}
