/*
 * The restart body holds only the four-byte password.
 */
package galvatro.com.cmd.request;

import lombok.Data;
import galvatro.com.cmd.annotation.CmdField;

/**
 * 请求参数（08H），装置重启
 */
@Data
public class Cmd08HRequest {
    @CmdField(order = 1, length = 4)
    private String password;
}
