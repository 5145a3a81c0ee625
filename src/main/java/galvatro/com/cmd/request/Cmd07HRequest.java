/*
 * The master-station query body holds only the four-byte password.
 */
package galvatro.com.cmd.request;

import lombok.Data;
import galvatro.com.cmd.annotation.CmdField;

/**
 * 请求参数（07H），查询主站IP地址、端口号和卡号
 */
@Data
public class Cmd07HRequest {
    @CmdField(order = 1, length = 4)
    private String password;
}
