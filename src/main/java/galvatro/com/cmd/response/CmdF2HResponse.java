/*
 * Holds a length-4 string followed by a parent-marked ShoutConfig, which resolves within this
 * package because it is not imported.
 */
package galvatro.com.cmd.response;

import lombok.Data;
import galvatro.com.cmd.annotation.CmdField;

@Data
public class CmdF2HResponse {

  @CmdField(order = 1, length = 4)
  public String cipherTextAuthentication;

  @CmdField(order = 2, parent = true)
  public ShoutConfig config;
}
