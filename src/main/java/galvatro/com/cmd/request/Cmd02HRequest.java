/*
 * Body with the current password and then the new one, four bytes each.
 */
package galvatro.com.cmd.request;

import lombok.Data;
import galvatro.com.cmd.annotation.CmdField;

/**
 * 请求参数（02H），设置装置密码
 */
@Data
public class Cmd02HRequest {
    @CmdField(order = 1, length = 4)
    private String password;
    @CmdField(order = 2, length = 4)
    private String newPassword;
}
