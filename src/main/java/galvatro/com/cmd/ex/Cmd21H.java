package galvatro.com.cmd.ex;

import net.sf.json.JSONObject;

import galvatro.com.cmd.CmdBase;
import galvatro.com.cmd.annotation.CmdType;
import galvatro.com.cmd.enums.CmdCtrlEnum;
import galvatro.com.cmd.request.Cmd21HRequest;
import galvatro.com.cmd.response.DeviceCommandResponse;

/**
 * 设备远程开关阀门命令
 *
 * 服务器：
 * 	发送阀门开关控制<br>
 *
 *
 */
@CmdType(ctrlWord = CmdCtrlEnum.Cmd21H)
public class Cmd21H extends CmdBase {

	@Override
	public boolean exeCmdByDevice() {
		return false;
	}

	@Override
	public DeviceCommandResponse exeCmdByServer() throws Exception {
		Cmd21HRequest request = (Cmd21HRequest) JSONObject.toBean(jsonObject, Cmd21HRequest.class);
		// Code 0 sends a frame with no data. Any other code sends the two data bytes 0xBB 0xBB,
		// written before the checksum is computed.
		if(request.getCode() == 0){
			byte[] bytes = objToBytes((Object) null);
			sendUdpInfoToDevice(bytes);
		}else {
			//第10、11字节写入0xBB标记
			byte[] bytes = objToBytes(new byte[] { (byte) 0xbb, (byte) 0xbb });
			sendUdpInfoToDevice(bytes);
		}
		return deviceResponse();
	}
}
