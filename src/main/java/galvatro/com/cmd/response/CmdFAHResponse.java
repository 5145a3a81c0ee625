/*
 * Holds the channel, a package number and an error code, all public, and @Data also adds
 * accessors.
 */
package galvatro.com.cmd.response;

import lombok.Data;
import galvatro.com.cmd.annotation.CmdField;

@Data
public class CmdFAHResponse {

  @CmdField(order = 1, length = 1)
  public int channelNo;

  /**
   * Length 4 maps to an int here, whereas CmdCDHRequest holds its length-4 packageNum in a long.
   */
  @CmdField(order = 2, length = 4)
  public int packageNum;

  @CmdField(order = 3, length = 1)
  public int errorCode;
}
