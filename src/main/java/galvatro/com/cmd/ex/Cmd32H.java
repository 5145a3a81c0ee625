/*
 * Registers a control word with no request or response type; the device path reports false and the
 * server path returns null.
 */
package galvatro.com.cmd.ex;

import galvatro.com.cmd.CmdBase;
import galvatro.com.cmd.annotation.CmdType;
import galvatro.com.cmd.enums.CmdCtrlEnum;
import galvatro.com.cmd.response.DeviceCommandResponse;

@CmdType(ctrlWord = CmdCtrlEnum.Cmd32H)
public class Cmd32H extends CmdBase {

	@Override
	public boolean exeCmdByDevice() {
		return false;
	}

	@Override
	public DeviceCommandResponse exeCmdByServer() {
		return null;
	}

}
