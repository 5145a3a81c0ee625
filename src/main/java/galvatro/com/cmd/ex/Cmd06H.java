/*
 * Handles device reset, control word 06H, from the server side. The JSON parameters are mapped
 * into Cmd06HRequest and copied through its builder. The request is then encoded and sent, and
 * checkDeviceResponse judges the device's reply.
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
import galvatro.com.cmd.request.Cmd06HRequest;
import galvatro.com.cmd.response.DeviceCommandResponse;

/**
 * 设备复位命令
 *
 * 服务器：
 * 	发送复位命令，重启设备<br>
 *
 *
 */
@CmdType(ctrlWord = CmdCtrlEnum.Cmd06H)
public class Cmd06H extends CmdBase {
	private static final Logger log = LoggerFactory.getLogger(Cmd06H.class);
	/**
	 * Kept as fields so checkDeviceResponse can log exactly what was sent when the device reports
	 * a mismatch.
	 */
	private Cmd06HRequest request;
	private byte[] sendUdpBytes;

	@Override
	public boolean exeCmdByDevice() {
		return false;
	}

	@Override
	public DeviceCommandResponse exeCmdByServer() {
		//交互一次完成复位
		Cmd06HRequest param = (Cmd06HRequest) JSONObject.toBean(jsonObject, Cmd06HRequest.class);
		// Only the password, the two IP and port pairs and the two card numbers are copied into
		// the request that gets encoded.
		request = Cmd06HRequest.builder().password(param.getPassword())
				.ip1(param.getIp1())
				.port1(param.getPort1())
				.ip2(param.getIp2())
				.port2(param.getPort2())
				.cardNo1(param.getCardNo1())
				.cardNo2(param.getCardNo2())
				.build();
		sendUdpBytes = objToBytes(request);
		sendUdpInfoToDevice(sendUdpBytes);
		return deviceResponse(30000);
	}

	@Override
	public DeviceCommandResponse checkDeviceResponse(byte[] bytes){
		// A null or empty reply is reported as a timeout.
		if(bytes == null || bytes.length == 0){
			return DeviceCommandResponse.fail(ResponseCodeEnum.请求超时);
		}
		// Only a 14-byte reply is checked. Bytes 10 and 11 both 0x00 mean a data mismatch, and
		// both (byte) 0xFF mean a wrong password. The casts are needed because bytes are signed.
		// Any other length or value counts as success.
		if (bytes.length == 14) {
			if(bytes[10] == 0x00 && bytes[11] == 0x00){
				log.error("数据不对应实体：{}", JSONObject.fromObject(request));
				log.error("数据不对应字节：{}", BasicUtil.ByteToHexStr(sendUdpBytes));
				return DeviceCommandResponse.fail(ResponseCodeEnum.数据不对应);
			}else if(bytes[10] == (byte) 0xFF && bytes[11] == (byte) 0xFF){
				return DeviceCommandResponse.fail(ResponseCodeEnum.密码错误);
			}
		}
		return DeviceCommandResponse.success();
	}

}
