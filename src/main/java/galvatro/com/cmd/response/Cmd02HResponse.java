/*
 * The device's answer to a password change: the old and then the new password, four bytes each.
 */
package galvatro.com.cmd.response;

import lombok.Data;
import galvatro.com.cmd.annotation.CmdField;

/**
 * 响应（02H），装置回复的密码
 */
@Data
public class Cmd02HResponse {
    @CmdField(order = 1, length = 4)
    private String password;
    @CmdField(order = 2, length = 4)
    private String newPassword;
}
