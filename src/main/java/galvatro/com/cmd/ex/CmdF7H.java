package galvatro.com.cmd.ex;

import lombok.SneakyThrows;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import galvatro.com.cmd.CmdBase;
import galvatro.com.cmd.annotation.CmdType;
import galvatro.com.cmd.enums.CmdCtrlEnum;
import galvatro.com.cmd.request.CmdF7HRequest;
import galvatro.com.cmd.response.DeviceCommandResponse;

@CmdType(ctrlWord = CmdCtrlEnum.CmdF7H, request = CmdF7HRequest.class)
public class CmdF7H extends CmdBase {
	private static final Logger log = LoggerFactory.getLogger(CmdF7H.class);

	@SneakyThrows
	@Override
	public boolean exeCmdByDevice() {
		// Waits 2 s, then clears startReceiveData of this device's CmdFAH, which ends the CmdFAH wait
		// loop and starts file generation.
		Thread.sleep(2000);
		CmdFAH upload = CmdFAH.uploads.get(this.deviceInfo.getDeviceCode());
		if (upload != null) {
			upload.startReceiveData = false;
		}
		return false;
	}

	@Override
	public DeviceCommandResponse exeCmdByServer() {
		sendUdpInfoToDevice();
		return this.deviceResponse(30000);
	}
}
