/*
 * Carries a single integer code, declared two long.
 */
package galvatro.com.cmd.request;

import lombok.Data;
import galvatro.com.cmd.annotation.CmdField;

/**
 * @Description: 复位命令 请求
 */
@Data
public class Cmd21HRequest {

    @CmdField(order = 1,length = 2)
    private int code;

}
