package galvatro.com.cmd.ex;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import galvatro.com.cmd.CmdBase;
import galvatro.com.cmd.annotation.CmdType;
import galvatro.com.cmd.enums.CmdCtrlEnum;
import galvatro.com.cmd.request.Cmd83HRequest;
import galvatro.com.cmd.response.DeviceCommandResponse;

@CmdType(ctrlWord = CmdCtrlEnum.Cmd83H,request = Cmd83HRequest.class)
public class Cmd83H extends CmdBase {
	private static final Logger log = LoggerFactory.getLogger(Cmd83H.class);

	@Override
	public boolean exeCmdByDevice() {
		return false;
	}

	@Override
	public DeviceCommandResponse exeCmdByServer() {
		// The request object comes back from sendUdpInfoToDevice, and channel and preset are
		// logged from it.
		Cmd83HRequest cmd83HRequest = (Cmd83HRequest) this.sendUdpInfoToDevice();
		log.info("服务端请求设备{}拍摄照片，通道号{}，调用预置位{}", this.deviceInfo.getDeviceCode(),
				cmd83HRequest.getChannelNo(), cmd83HRequest.getPreset());
		// Success is returned once the request is sent, without waiting for a device reply, and
		// handed to the caller's callback too.
		return sentWithoutReply();
	}

}
