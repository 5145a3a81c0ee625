/*
 * Handles parameter configuration, control word 02H, from the server side only. exeCmdByServer
 * sends the frame built from Cmd02HRequest, logs the request that sendUdpInfoToDevice returns, and
 * waits with deviceResponse(30000). The device path does nothing and returns false.
 */
package galvatro.com.cmd.ex;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import galvatro.com.cmd.CmdBase;
import galvatro.com.cmd.annotation.CmdType;
import galvatro.com.cmd.enums.CmdCtrlEnum;
import galvatro.com.cmd.request.Cmd02HRequest;
import galvatro.com.cmd.response.Cmd02HResponse;
import galvatro.com.cmd.response.DeviceCommandResponse;

/**
 * 参数配置命令<br>
 * 服务器：
 * 	校时后下发参数配置命令<br>
 *
 *
 */
@CmdType(ctrlWord = CmdCtrlEnum.Cmd02H, request = Cmd02HRequest.class, response = Cmd02HResponse.class)
public class Cmd02H extends CmdBase {
	private static final Logger log = LoggerFactory.getLogger(Cmd02H.class);

	@Override
	public boolean exeCmdByDevice() {
		return false;
	}

	@Override
	public DeviceCommandResponse exeCmdByServer() {
		Cmd02HRequest request = (Cmd02HRequest) sendUdpInfoToDevice();
		log.info("主站下发参数配置{}", request);
		return deviceResponse(30000);
	}
}
