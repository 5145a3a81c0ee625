/*
 * Adds no members, so it carries only what CmdA7HRequest defines.
 */
package galvatro.com.base.vo;

import galvatro.com.cmd.request.CmdA7HRequest;

public class IntAlarmVO extends CmdA7HRequest {


}
