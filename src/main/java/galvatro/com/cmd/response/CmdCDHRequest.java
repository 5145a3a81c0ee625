/*
 * Holds the channel number, a length-4 package count stored in a long, and a packageIndex array
 * marked both array and last.
 */
package galvatro.com.cmd.response;

import lombok.Data;
import galvatro.com.cmd.annotation.CmdField;

@Data
public class CmdCDHRequest {

  @CmdField(order = 1, length = 1)
  private int channelNo;

  @CmdField(order = 2, length = 4)
  private long packageNum;

  @CmdField(order = 3, array = true, last = true)
  private long[] packageIndex;
}
