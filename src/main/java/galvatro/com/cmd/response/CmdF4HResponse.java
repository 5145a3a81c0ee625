/*
 * Holds two public fields, length 2 and then length 300. It has no @Data, so no accessors are
 * generated.
 */
package galvatro.com.cmd.response;

import galvatro.com.cmd.annotation.CmdField;

public class CmdF4HResponse {

  @CmdField(order = 1, length = 2)
  public Integer len;

  @CmdField(order = 2, length = 300)
  public String content;
}
