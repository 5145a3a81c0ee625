/*
 * Handles asset query, control word 0AH. exeCmdByServer sends the frame built from Cmd0AHRequest,
 * ignores the object returned, and returns deviceResponse() with no argument. The annotation names
 * Cmd0AHResponse for the reply.
 */
package galvatro.com.cmd.ex;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import galvatro.com.cmd.CmdBase;
import galvatro.com.cmd.annotation.CmdType;
import galvatro.com.cmd.enums.CmdCtrlEnum;
import galvatro.com.cmd.request.Cmd0AHRequest;
import galvatro.com.cmd.response.Cmd0AHResponse;
import galvatro.com.cmd.response.DeviceCommandResponse;

/**
 * 设备资产查询命令<br>
 *
 *
 */
@CmdType(ctrlWord = CmdCtrlEnum.Cmd0AH, response = Cmd0AHResponse.class, request = Cmd0AHRequest.class)
public class Cmd0AH extends CmdBase{
	private static final Logger log = LoggerFactory.getLogger(Cmd0AH.class);

	@Override
	public boolean exeCmdByDevice() {
		return false;
	}

	@Override
	public DeviceCommandResponse exeCmdByServer() {
		sendUdpInfoToDevice();
		return deviceResponse();
	}
}
