/*
 * Handles remote shutdown, control word 0EH. The server sends the Cmd0EHRequest frame and returns
 * deviceResponse() with no argument. The device path returns false without acting.
 */
package galvatro.com.cmd.ex;

import galvatro.com.cmd.CmdBase;
import galvatro.com.cmd.annotation.CmdType;
import galvatro.com.cmd.enums.CmdCtrlEnum;
import galvatro.com.cmd.request.Cmd0EHRequest;
import galvatro.com.cmd.response.DeviceCommandResponse;

/**
 * 远程停机命令<br>
 * 服务器：
 * 	发送停机命令，令设备停机<br>
 *
 *
 */
@CmdType(ctrlWord = CmdCtrlEnum.Cmd0EH, request = Cmd0EHRequest.class)
public class Cmd0EH extends CmdBase{

	@Override
	public boolean exeCmdByDevice() {
		//设备发起的命令，服务器不能发起，不会处理
		return false;
	}

	@Override
	public DeviceCommandResponse exeCmdByServer() {
		sendUdpInfoToDevice();
		return deviceResponse();
	}
}
