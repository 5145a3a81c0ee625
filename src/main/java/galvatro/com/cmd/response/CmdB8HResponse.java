/*
 * Holds the channel and the result code, then a lastArrayLength count that directly precedes a
 * parent-marked list of InspectStrategySet entries.
 */
package galvatro.com.cmd.response;

import java.util.List;

import lombok.Data;
import galvatro.com.cmd.annotation.CmdField;
import galvatro.com.cmd.param.InspectStrategySet;

@Data
public class CmdB8HResponse {

  @CmdField(order = 1, length = 1)
  private int channelNo;

  @CmdField(order = 2, length = 1)
  private int resultCode;

  /**
   * This count sits at order 3, immediately before strategySets.
   */
  @CmdField(order = 3, length = 1, lastArrayLength = true)
  private int inspectionsSetNum;

  @CmdField(order = 4, parent = true)
  public List<InspectStrategySet> strategySets;
}
