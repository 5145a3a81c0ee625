/*
 * Holds five public CmdField fields that end in a parent-marked list of CmdA8HRequestAlarm
 * entries, and Lombok @Data adds accessors.
 */
package galvatro.com.cmd.response;

import java.util.List;

import lombok.Data;
import galvatro.com.cmd.annotation.CmdField;
import galvatro.com.cmd.request.CmdA8HRequestAlarm;

@Data
public class CmdA9HResponse {

  /**
   * Here resultCode comes first, at order 1, ahead of channelNo.
   */
  @CmdField(order = 1, length = 1)
  public int resultCode;

  @CmdField(order = 2, length = 1)
  public int channelNo;

  @CmdField(order = 3, length = 1)
  public int preset;

  /**
   * Carries the lastArrayLength flag and sits directly before the alarms list at order 5.
   */
  @CmdField(order = 4, length = 1, lastArrayLength = true)
  public int configNum;

  @CmdField(order = 5, parent = true)
  public List<CmdA8HRequestAlarm> alarms;
}
