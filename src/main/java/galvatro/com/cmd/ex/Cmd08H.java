/*
 * Handles parameter query, control word 08H. Only the server path acts: it sends the Cmd08HRequest
 * frame, logs it, and waits with deviceResponse(20000).
 */
package galvatro.com.cmd.ex;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import galvatro.com.cmd.CmdBase;
import galvatro.com.cmd.annotation.CmdType;
import galvatro.com.cmd.enums.CmdCtrlEnum;
import galvatro.com.cmd.request.Cmd08HRequest;
import galvatro.com.cmd.response.DeviceCommandResponse;

/**
 * 参数查询命令<br>
 * 服务器：
 * 	查询设备参数命令<br>
 *
 *
 */
@CmdType(ctrlWord = CmdCtrlEnum.Cmd08H, request = Cmd08HRequest.class)
public class Cmd08H extends CmdBase{
	private static final Logger log = LoggerFactory.getLogger(Cmd08H.class);

	@Override
	public boolean exeCmdByDevice() {
		return false;
	}

	@Override
	public DeviceCommandResponse exeCmdByServer() {
		// The request returned by sendUdpInfoToDevice is used only for the log line below.
		Cmd08HRequest request = (Cmd08HRequest) sendUdpInfoToDevice();
		log.info("主站下发参数配置{}", request);
		return deviceResponse(20000);
	}
}
