/*
 * Server-time body: one date written as six bytes, from year down to second.
 */
package galvatro.com.cmd.response;

import java.util.Date;

import lombok.Data;
import galvatro.com.cmd.annotation.CmdField;
import galvatro.com.cmd.enums.CmdFieldType;

/**
 * 响应（01H），服务器时间
 */
@Data
public class Cmd01HResponse {
    @CmdField(order = 1, length = 6, type = CmdFieldType.TIME_YEAR_SECOND)
    private Date date;
}
