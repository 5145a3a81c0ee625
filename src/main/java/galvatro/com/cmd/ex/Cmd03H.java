/*
 * Handles camera parameter configuration, control word 03H. Only the server path acts: it sends
 * the Cmd03HRequest frame, logs it, and returns deviceResponse() with no argument, unlike Cmd02H,
 * which passes 30000.
 */
package galvatro.com.cmd.ex;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import galvatro.com.cmd.CmdBase;
import galvatro.com.cmd.annotation.CmdType;
import galvatro.com.cmd.enums.CmdCtrlEnum;
import galvatro.com.cmd.request.Cmd03HRequest;
import galvatro.com.cmd.response.DeviceCommandResponse;

/**
 * 摄像头参数配置<br>
 * 服务器：
 * 	下发摄像头参数配置<br>
 *
 *
 */
@CmdType(ctrlWord = CmdCtrlEnum.Cmd03H, request = Cmd03HRequest.class)
public class Cmd03H extends CmdBase{
	private static final Logger log = LoggerFactory.getLogger(Cmd03H.class);

	@Override
	public boolean exeCmdByDevice() {
		return false;
	}

	@Override
	public DeviceCommandResponse exeCmdByServer() {
		Cmd03HRequest request = (Cmd03HRequest) sendUdpInfoToDevice();
		log.info("主站下发参数配置{}", request);
		return deviceResponse();
	}
}
