/*
 * The shutdown body holds only the four-byte password.
 */
package galvatro.com.cmd.request;

import lombok.Data;
import galvatro.com.cmd.annotation.CmdField;

/**
 * 请求参数（0EH），远程停机
 */
@Data
public class Cmd0EHRequest {
    @CmdField(order = 1, length = 4)
    private String password;
}
