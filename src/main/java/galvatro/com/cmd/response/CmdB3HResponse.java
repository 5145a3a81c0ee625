/*
 * Holds the channel, the result code, a count flagged lastArrayLength, and then a parent-marked
 * list of CruiseGroup entries at order 4.
 */
package galvatro.com.cmd.response;

import java.util.List;

import lombok.Data;
import galvatro.com.cmd.annotation.CmdField;
import galvatro.com.cmd.param.CruiseGroup;

@Data
public class CmdB3HResponse {

  @CmdField(order = 1, length = 1)
  private int channelNo;

  /**
   * Unlike CmdA9HResponse, channelNo comes before resultCode here.
   */
  @CmdField(order = 2, length = 1)
  private int resultCode;

  @CmdField(order = 3, length = 1, lastArrayLength = true)
  private int cruiseNum;

  @CmdField(order = 4, parent = true)
  public List<CruiseGroup> cruiseGroups;
}
