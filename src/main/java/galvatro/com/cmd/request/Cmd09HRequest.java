/*
 * The wake-up body holds only the four-byte password.
 */
package galvatro.com.cmd.request;

import lombok.Data;
import galvatro.com.cmd.annotation.CmdField;

/**
 * 请求参数（09H），唤醒装置
 */
@Data
public class Cmd09HRequest {
    @CmdField(order = 1, length = 4)
    private String password;
}
