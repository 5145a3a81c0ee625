/*
 * Handles camera picture transfer, control word 07H, from the server side. exeCmdByServer prints a
 * trace line to standard output, sends the frame built from Cmd07HRequest, and waits with
 * deviceResponse(20000). The device path returns false without acting.
 */
package galvatro.com.cmd.ex;

import galvatro.com.cmd.CmdBase;
import galvatro.com.cmd.annotation.CmdType;
import galvatro.com.cmd.enums.CmdCtrlEnum;
import galvatro.com.cmd.request.Cmd07HRequest;
import galvatro.com.cmd.response.Cmd07HResponse;
import galvatro.com.cmd.response.DeviceCommandResponse;

/**
 * 摄像头图片传输命令---设备需要发图片
 *
 * 服务器：
 * 	主站主动下发图片传输，交互一次完成
 *
 *
 */
@CmdType(ctrlWord = CmdCtrlEnum.Cmd07H, response = Cmd07HResponse.class, request = Cmd07HRequest.class)
public class Cmd07H extends CmdBase {

	@Override
	public boolean exeCmdByDevice() {
		return false;
	}

	@Override
	public DeviceCommandResponse exeCmdByServer() {
		System.out.println("Cmd07H.exeCmdByServer()");
		sendUdpInfoToDevice();

		return deviceResponse(20000);
	}
}
