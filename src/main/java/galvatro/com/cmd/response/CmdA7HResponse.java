/*
 * Holds four CmdField-annotated fields in order 1 to 4, and Lombok @Data generates their
 * accessors, equals, hashCode and toString.
 */
package galvatro.com.cmd.response;

import java.util.Date;

import lombok.Data;
import galvatro.com.cmd.annotation.CmdField;
import galvatro.com.cmd.enums.CmdFieldType;

@Data
public class CmdA7HResponse {

  @CmdField(order = 1, length = 1)
  private int channelNo;

  @CmdField(order = 2, length = 1)
  private int preset;

  /**
   * Declares length 6 with the TIME_YEAR_SECOND field type and a Date value, unlike the length-1
   * int fields around it.
   */
  @CmdField(order = 3, length = 6, type = CmdFieldType.TIME_YEAR_SECOND)
  private Date alarmDate;

  @CmdField(order = 4, length = 1)
  private int status;
}
