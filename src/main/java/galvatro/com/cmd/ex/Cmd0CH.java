/*
 * Handles the device's dormancy notice, control word 0CH. The current deviceInfo is passed to
 * serverBridge.dormancyNotice, nothing is sent back, and true is returned.
 */
package galvatro.com.cmd.ex;

import galvatro.com.cmd.CmdBase;
import galvatro.com.cmd.annotation.CmdType;
import galvatro.com.cmd.enums.CmdCtrlEnum;
import galvatro.com.cmd.response.DeviceCommandResponse;

/**
 * 设备休眠通知命令<br>
 * 主站把设备休眠时间存入数据库即可，不对设备作任何回复
 *
 *
 */
@CmdType(ctrlWord = CmdCtrlEnum.Cmd0CH)
public class Cmd0CH extends CmdBase{

	@Override
	public boolean exeCmdByDevice() {
		//设备发起的命令
		serverBridge.dormancyNotice(deviceInfo);
		//设备发起的不需要回复
		return true;
	}

	@Override
	public DeviceCommandResponse exeCmdByServer() {
		// The server path returns null, not a DeviceCommandResponse.
		return null;
	}
}
