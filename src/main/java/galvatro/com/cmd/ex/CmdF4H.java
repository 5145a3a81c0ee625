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
import galvatro.com.cmd.request.CmdF4HRequest;
import galvatro.com.cmd.response.CmdF4HResponse;
import galvatro.com.cmd.response.DeviceCommandResponse;

@CmdType(ctrlWord = CmdCtrlEnum.CmdF4H, request = CmdF4HRequest.class, response = CmdF4HResponse.class)
public class CmdF4H extends CmdBase {
	private static final Logger log = LoggerFactory.getLogger(CmdF4H.class);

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
