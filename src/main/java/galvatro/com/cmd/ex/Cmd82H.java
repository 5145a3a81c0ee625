/*
 * Sends the server's request to the device and returns whatever deviceResponse yields, with no
 * further checks; frames started by the device are not handled and report false.
 */
package galvatro.com.cmd.ex;

import galvatro.com.cmd.CmdBase;
import galvatro.com.cmd.annotation.CmdType;
import galvatro.com.cmd.enums.CmdCtrlEnum;
import galvatro.com.cmd.request.Cmd82HRequest;
import galvatro.com.cmd.response.DeviceCommandResponse;

@CmdType(ctrlWord = CmdCtrlEnum.Cmd82H,request = Cmd82HRequest.class)
public class Cmd82H extends CmdBase {

	@Override
	public boolean exeCmdByDevice() {
		return false;
	}

	@Override
	public DeviceCommandResponse exeCmdByServer() throws Exception {
		this.sendUdpInfoToDevice();
		return this.deviceResponse();
	}

}
