/*
 * Handles device upgrade, control word 09H. The server path sends the Cmd09HRequest frame, logs
 * it, and waits with deviceResponse(20000). exeCmdByDevice returns false, so this class does not
 * answer frames that the device starts.
 */
package galvatro.com.cmd.ex;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import galvatro.com.cmd.CmdBase;
import galvatro.com.cmd.annotation.CmdType;
import galvatro.com.cmd.enums.CmdCtrlEnum;
import galvatro.com.cmd.request.Cmd09HRequest;
import galvatro.com.cmd.response.DeviceCommandResponse;

/**
 * 设备升级命令--需要设备请求主站进行交互<br>
 * 设备：
 * 	设备升级，主站交互<br>
 *
 *
 */
@CmdType(ctrlWord = CmdCtrlEnum.Cmd09H, request = Cmd09HRequest.class)
public class Cmd09H extends CmdBase{
	private static final Logger log = LoggerFactory.getLogger(Cmd09H.class);

	@Override
	public boolean exeCmdByDevice() {
		return false;
	}

	@Override
	public DeviceCommandResponse exeCmdByServer() {
		Cmd09HRequest request = (Cmd09HRequest) sendUdpInfoToDevice();
		log.info("主站下发参数配置{}", request);
		return deviceResponse(20000);
	}
}
