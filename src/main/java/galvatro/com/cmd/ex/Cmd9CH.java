/*
 * Sends the speed setting request to the device over UDP and returns the reply from
 * deviceResponse. The device-side path is a no-op returning false.
 */
package galvatro.com.cmd.ex;

import galvatro.com.cmd.CmdBase;
import galvatro.com.cmd.annotation.CmdType;
import galvatro.com.cmd.enums.CmdCtrlEnum;
import galvatro.com.cmd.request.Cmd9CHRequest;
import galvatro.com.cmd.response.Cmd9CHResponse;
import galvatro.com.cmd.response.DeviceCommandResponse;

/**
 * 速度设置
 */
@CmdType(ctrlWord= CmdCtrlEnum.Cmd9CH,request = Cmd9CHRequest.class,response= Cmd9CHResponse.class)
public class Cmd9CH extends CmdBase{

	@Override
	public boolean exeCmdByDevice() {
		return false;
	}

	@Override
	public DeviceCommandResponse exeCmdByServer() {
		sendUdpInfoToDevice();
		// The caller gets deviceResponse's result as is.
		return deviceResponse();
	}

}
