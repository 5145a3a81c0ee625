/*
 * Server-side command that the device does not handle: exeCmdByServer sends this command's UDP
 * packet to the device and returns whatever deviceResponse(30000) produces, while exeCmdByDevice
 * only returns false.
 */
package galvatro.com.cmd.ex;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import galvatro.com.cmd.CmdBase;
import galvatro.com.cmd.annotation.CmdType;
import galvatro.com.cmd.enums.CmdCtrlEnum;
import galvatro.com.cmd.request.CmdF2HRequest;
import galvatro.com.cmd.response.CmdF2HResponse;
import galvatro.com.cmd.response.DeviceCommandResponse;

@CmdType(ctrlWord = CmdCtrlEnum.CmdF2H, request = CmdF2HRequest.class, response = CmdF2HResponse.class)
public class CmdF2H extends CmdBase {
	private static final Logger log = LoggerFactory.getLogger(CmdF2H.class);

	@Override
	public boolean exeCmdByDevice() {
		return false;
	}

	@Override
	public DeviceCommandResponse exeCmdByServer() {
		// No request body is built here, so the packet is whatever the no-argument
		// sendUdpInfoToDevice produces.
		sendUdpInfoToDevice();
		return this.deviceResponse(30000);
	}
}
