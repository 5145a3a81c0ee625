/*
 * Forwards a parsed device frame to the server as JSON and sends the same bytes back as the
 * acknowledgement. A server request goes to the device and the screened reply is returned as is.
 */
package galvatro.com.cmd.ex;

import net.sf.json.JSONObject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import galvatro.com.base.enums.ResponseCodeEnum;
import galvatro.com.base.util.BasicUtil;
import galvatro.com.cmd.CmdBase;
import galvatro.com.cmd.annotation.CmdType;
import galvatro.com.cmd.enums.CmdCtrlEnum;
import galvatro.com.cmd.request.Cmd31HRequest;
import galvatro.com.cmd.response.Cmd31HResponse;
import galvatro.com.cmd.response.DeviceCommandResponse;
import galvatro.com.service.impl.ServiceCallbackImpl;

@CmdType(ctrlWord = CmdCtrlEnum.Cmd31H,request = Cmd31HRequest.class,response=Cmd31HResponse.class)
public class Cmd31H extends CmdBase {
	private static final Logger log = LoggerFactory.getLogger(Cmd31H.class);
	@Override
	public boolean exeCmdByDevice() {
		Cmd31HResponse response = null;
		try {
			response = this.byteToObj(cmdBytes, Cmd31HResponse.class);
		} catch (Exception e) {
			log.error(e.getMessage(), e);
			return false;
		}
		serverBridge.requestToServer(this.deviceInfo.getDeviceCode(), CmdCtrlEnum.Cmd31H, JSONObject.fromObject(response), new ServiceCallbackImpl());
		// The acknowledgement is the received frame itself, unchanged.
		this.sendUdpInfoToDevice(cmdBytes);
		return true;
	}

	@Override
	public DeviceCommandResponse exeCmdByServer() {
		this.sendUdpInfoToDevice();
		// No parsing or acknowledgement here: the result of deviceResponse goes straight back.
		return this.deviceResponse();
	}

	@Override
	public DeviceCommandResponse checkDeviceResponse(byte[] bytes) {
		if(bytes != null){
			String responseHex = BasicUtil.byteToHexStr(bytes);
			String requestHex = BasicUtil.byteToHexStr(this.serverRequestDeviceBytes);
			// A reply whose hex text equals that of the request just sent is marked "no data"; a
			// null reply counts as success.
			if(responseHex.equals(requestHex))
				return DeviceCommandResponse.fail(ResponseCodeEnum.请求失败.getCode(), "no data");
		}
		return DeviceCommandResponse.success();
	}

}
