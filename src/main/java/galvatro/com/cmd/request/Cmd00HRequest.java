/*
 * Carries the main and second version numbers for 00H, each one a length-1 CmdField value.
 */
package galvatro.com.cmd.request;

import lombok.Data;
import galvatro.com.cmd.annotation.CmdField;

/**
 * 请求参数（00H）
 */
@Data
public class Cmd00HRequest {
    @CmdField(order = 1, length = 1)
    private int versionMain;
    @CmdField(order = 2, length = 1)
    private int versionSecond;
}
