/*
 * Bridges one control word between device and server. A device frame is parsed, sent to the server
 * as JSON and acknowledged over UDP. A server request goes to the device, and its reply, once
 * checkDeviceResponse passes it, is acknowledged the same way and attached to the result.
 */
package galvatro.com.cmd.ex;

import net.sf.json.JSONObject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import galvatro.com.base.enums.ResponseCodeEnum;
import galvatro.com.cmd.CmdBase;
import galvatro.com.cmd.annotation.CmdType;
import galvatro.com.cmd.enums.CmdCtrlEnum;
import galvatro.com.cmd.request.Cmd30HRequest;
import galvatro.com.cmd.response.Cmd30HResponse;
import galvatro.com.cmd.response.DeviceCommandResponse;
import galvatro.com.cmd.response.SensorResponseToDevice;
import galvatro.com.service.impl.ServiceCallbackImpl;

@CmdType(ctrlWord = CmdCtrlEnum.Cmd30H,response=Cmd30HResponse.class,request=Cmd30HRequest.class)
public class Cmd30H extends CmdBase {
	private static final Logger log = LoggerFactory.getLogger(Cmd30H.class);
	@Override
	public boolean exeCmdByDevice() {
		Cmd30HResponse response = null;
		try {
			response = this.byteToObj(cmdBytes, Cmd30HResponse.class);
		} catch (Exception e) {
			log.error(e.getMessage(), e);
			// A frame that cannot be parsed is logged and dropped without forwarding or
			// acknowledgement.
			return false;
		}
		serverBridge.requestToServer(this.deviceInfo.getDeviceCode(), CmdCtrlEnum.Cmd30H, JSONObject.fromObject(response), new ServiceCallbackImpl());
		SensorResponseToDevice responseToDevice = new SensorResponseToDevice();
		// The acknowledgement is the fixed two-byte code followed by the frame identification from
		// the parsed frame.
		responseToDevice.setCode(new byte[]{(byte) 0XAA,(byte) 0X55});
		responseToDevice.setFrameIdentification(response.getFrameIdentification());
		byte[] bytes = this.objToBytes(responseToDevice);
		this.sendUdpInfoToDevice(bytes);
		return true;
	}

	@Override
	public DeviceCommandResponse exeCmdByServer() {
		this.sendUdpInfoToDevice();
		DeviceCommandResponse response = this.deviceResponse();
		// An empty reply, flagged "no data" by checkDeviceResponse, is reported as success; other
		// failures go back unchanged.
		if(!response.isSuccess() && response.getMessage().equals("no data"))
			return DeviceCommandResponse.success();
		if(!response.isSuccess())
			return response;
	
		Cmd30HResponse cmd30HResponse = (Cmd30HResponse)deviceResponseObj;
		SensorResponseToDevice responseToDevice = new SensorResponseToDevice();
		responseToDevice.setCode(new byte[]{(byte) 0XAA,(byte) 0X55});
		responseToDevice.setFrameIdentification(cmd30HResponse.getFrameIdentification());
		byte[] bytes = this.objToBytes(responseToDevice);
		this.sendUdpInfoToDevice(bytes);
		response.setCmdResponse(cmd30HResponse);
		return response;
	}

	@Override
	public DeviceCommandResponse checkDeviceResponse(byte[] bytes) {
		// A 12-byte reply is treated as no data; null or any other length is success.
		if(bytes != null && bytes.length == 12)
			return DeviceCommandResponse.fail(ResponseCodeEnum.请求失败.getCode(), "no data");
		return DeviceCommandResponse.success();
	}

}
