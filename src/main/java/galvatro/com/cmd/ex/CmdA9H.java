/*
 * Sends the upgrade-status query to the device over UDP and returns its reply via deviceResponse.
 * Because throws Exception is declared, failures propagate to the caller. Device-initiated calls
 * return false.
 */
package galvatro.com.cmd.ex;

import galvatro.com.cmd.CmdBase;
import galvatro.com.cmd.annotation.CmdType;
import galvatro.com.cmd.enums.CmdCtrlEnum;
import galvatro.com.cmd.request.CmdA9HRequest;
import galvatro.com.cmd.response.CmdA9HResponse;
import galvatro.com.cmd.response.DeviceCommandResponse;

/**
 * 查询升级状态
 */
@CmdType(ctrlWord= CmdCtrlEnum.CmdA9H,request= CmdA9HRequest.class,response=CmdA9HResponse.class)
public class CmdA9H extends CmdBase {
	@Override
	public boolean exeCmdByDevice() {
		return false;
	}

	@Override
	public DeviceCommandResponse exeCmdByServer() throws Exception {
		sendUdpInfoToDevice();
		// The reply is read only after the query is sent.
		return deviceResponse();
	}
}
