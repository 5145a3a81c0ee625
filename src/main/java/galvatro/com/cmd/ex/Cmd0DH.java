/*
 * Handles the immediate camera snapshot, control word 0DH. Only the server path acts: it sends the
 * Cmd0DHRequest frame and returns deviceResponse() with no argument. The annotation names
 * Cmd0DHResponse for the reply.
 */
package galvatro.com.cmd.ex;

import galvatro.com.cmd.CmdBase;
import galvatro.com.cmd.annotation.CmdType;
import galvatro.com.cmd.enums.CmdCtrlEnum;
import galvatro.com.cmd.request.Cmd0DHRequest;
import galvatro.com.cmd.response.Cmd0DHResponse;
import galvatro.com.cmd.response.DeviceCommandResponse;

/**
 * 摄像头立即拍照命令<br>
 * 服务器：
 * 	摄像头立刻拍照命令<br>
 *
 *
 */
@CmdType(ctrlWord = CmdCtrlEnum.Cmd0DH, request = Cmd0DHRequest.class, response = Cmd0DHResponse.class)
public class Cmd0DH extends CmdBase{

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
