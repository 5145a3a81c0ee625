/*
 * Holds the channel number and the error code, each length 1 at orders 1 and 2, and @Data
 * generates accessors.
 */
package galvatro.com.cmd.response;

import lombok.Data;
import galvatro.com.cmd.annotation.CmdField;

@Data
public class CmdF5HResponse {

  @CmdField(order = 1, length = 1)
  private int channelNo;

  @CmdField(order = 2, length = 1)
  private int errorCode;
}
