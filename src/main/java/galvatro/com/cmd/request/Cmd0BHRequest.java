/*
 * Holds a password declared four long, then a trailing byte array marked last.
 */
package galvatro.com.cmd.request;

import lombok.Data;
import galvatro.com.cmd.annotation.CmdField;

@Data
public class Cmd0BHRequest {

    @CmdField(order = 1,length = 4)
    private String password;


    @CmdField(order = 2,last = true)
    private byte[] validFunction;

}
