/*
 * Handles access-card parameter configuration, control word 0BH. The server path sends the
 * Cmd0BHRequest frame and logs it. It then returns sentWithoutReply(), as Cmd01H does, rather than
 * waiting with deviceResponse. The device path returns false.
 */
package galvatro.com.cmd.ex;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import galvatro.com.cmd.CmdBase;
import galvatro.com.cmd.annotation.CmdType;
import galvatro.com.cmd.enums.CmdCtrlEnum;
import galvatro.com.cmd.request.Cmd0BHRequest;
import galvatro.com.cmd.response.DeviceCommandResponse;

/**
 * 门禁卡参数配置<br>
 * 服务器：
 * 	下发门禁卡参数配置<br>
 *
 *
 */
@CmdType(ctrlWord = CmdCtrlEnum.Cmd0BH, request = Cmd0BHRequest.class)
public class Cmd0BH extends CmdBase{
	private static final Logger log = LoggerFactory.getLogger(Cmd0BH.class);

	@Override
	public boolean exeCmdByDevice() {
		return false;
	}

	@Override
	public DeviceCommandResponse exeCmdByServer() {
		Cmd0BHRequest request = (Cmd0BHRequest) sendUdpInfoToDevice();
		log.info("入参{}", request);
		return sentWithoutReply();
	}
}
