/*
 * Sends one page of a file that CmdF5H is pushing. CmdF5H fills cmdF6HRequest through the setter
 * and then calls exeCmdByServer, which serializes that request with objToBytes and sends it over
 * UDP. printLog is passed along so that only the first page is logged. The method returns null
 * without calling deviceResponse, so no device reply is awaited per page.
 */
package galvatro.com.cmd.ex;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import galvatro.com.cmd.CmdBase;
import galvatro.com.cmd.annotation.CmdType;
import galvatro.com.cmd.enums.CmdCtrlEnum;
import galvatro.com.cmd.request.CmdF6HRequest;
import galvatro.com.cmd.response.DeviceCommandResponse;

@CmdType(ctrlWord = CmdCtrlEnum.CmdF6H, request = CmdF6HRequest.class)
public class CmdF6H extends CmdBase {
	private static final Logger log = LoggerFactory.getLogger(CmdF6H.class);
	public boolean printLog = false;
	private CmdF6HRequest cmdF6HRequest;

	public CmdF6HRequest getCmdF6HRequest() {
		return cmdF6HRequest;
	}

	public void setCmdF6HRequest(CmdF6HRequest cmdF6HRequest) {
		this.cmdF6HRequest = cmdF6HRequest;
	}

	@Override
	public boolean exeCmdByDevice() {
		return true;
	}

	@Override
	public DeviceCommandResponse exeCmdByServer() throws Exception {
		// cmdF6HRequest must be set before this call, since it is the only source of the packet
		// body.
		byte[] bytes = this.objToBytes(cmdF6HRequest);
		this.sendUdpInfoToDevice(bytes, printLog);
		return null;
	}
}
