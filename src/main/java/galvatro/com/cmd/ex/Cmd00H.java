/*
 * Handles the online command, control word 00H. When the device sends it, the frame is decoded
 * into Cmd00HRequest, the protocol version is logged as main.second, and a reply is sent through
 * originalOrderResponse.
 */
package galvatro.com.cmd.ex;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import galvatro.com.cmd.CmdBase;
import galvatro.com.cmd.annotation.CmdType;
import galvatro.com.cmd.enums.CmdCtrlEnum;
import galvatro.com.cmd.request.Cmd00HRequest;
import galvatro.com.cmd.response.DeviceCommandResponse;

/**
 * 设备联机命令<br>
 * 设备：
 * 	设备发出联机命令，主站被动接收<br>
 * 服务器：
 * 	主站收到联机命令后，发送设备回复命令<br>
 *
 *
 */
@CmdType(ctrlWord = CmdCtrlEnum.Cmd00H, request = Cmd00HRequest.class)
public class Cmd00H extends CmdBase {
	private static final Logger log = LoggerFactory.getLogger(Cmd00H.class);

	@Override
	public boolean exeCmdByDevice() {
		try {
			Cmd00HRequest cmd00HRequest = (Cmd00HRequest) byteToObj();
			log.info("设备联机，规约版本号为[{}]", cmd00HRequest.getVersionMain() + "." + cmd00HRequest.getVersionSecond());
			originalOrderResponse();
		} catch (Exception e) {
			log.error(e.getMessage(), e);
		}
		// Returns false on both success and failure. If decoding throws, the error is logged and
		// no reply goes out, because originalOrderResponse comes after byteToObj in the same try
		// block.
		return false;
	}

	@Override
	public DeviceCommandResponse exeCmdByServer() {
		// The server-side path sends nothing and reports success at once.
		return DeviceCommandResponse.success();
	}
}
