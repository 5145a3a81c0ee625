/*
 * Sends the server's request to the device and returns the device's reply; frames started by the
 * device report false.
 */
package galvatro.com.cmd.ex;

import galvatro.com.cmd.CmdBase;
import galvatro.com.cmd.annotation.CmdType;
import galvatro.com.cmd.enums.CmdCtrlEnum;
import galvatro.com.cmd.request.Cmd81HRequest;
import galvatro.com.cmd.response.DeviceCommandResponse;

@CmdType(ctrlWord = CmdCtrlEnum.Cmd81H,request = Cmd81HRequest.class)
public class Cmd81H extends CmdBase {

	@Override
	public boolean exeCmdByDevice() {
		return false;
	}

	@Override
	public DeviceCommandResponse exeCmdByServer() {
		this.sendUdpInfoToDevice();
		// Uses the deviceResponse overload taking 30000L, not the no-argument form.
		return this.deviceResponse(30000L);
	}


}
