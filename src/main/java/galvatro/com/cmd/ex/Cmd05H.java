/*
 * Handles the device heartbeat, control word 05H. The frame is decoded and turned into a
 * HeartbeatVO, and a reply goes back to the device. The shared deviceInfo is then updated, and
 * serverBridge is told when the device registers or comes back online.
 */
package galvatro.com.cmd.ex;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import galvatro.com.cmd.CmdBase;
import galvatro.com.cmd.annotation.CmdType;
import galvatro.com.cmd.enums.CmdCtrlEnum;
import galvatro.com.cmd.request.Cmd05HRequest;
import galvatro.com.cmd.response.DeviceCommandResponse;
import galvatro.com.cmd.vo.HeartbeatVO;

/**
 * 心跳信号命令<br>
 * 设备：
 * 	心跳信号发送<br>
 * 服务器：
 * 	直接服务器回复<br>
 *
 *
 */
@CmdType(ctrlWord = CmdCtrlEnum.Cmd05H, request = Cmd05HRequest.class)
public class Cmd05H extends CmdBase{
	private static final Logger log = LoggerFactory.getLogger(Cmd05H.class);

	@Override
	public boolean exeCmdByDevice() {
		//设备发起的命令
		Cmd05HRequest cmd05HRequest = null;
		try {
			cmd05HRequest = (Cmd05HRequest) byteToObj();
		} catch (Exception e) {
			log.error(e.getMessage(), e);
			// A frame that fails to decode gets no reply and leaves deviceInfo unchanged.
			return false;
		}
		HeartbeatVO heartbeatVO = new HeartbeatVO();
		heartbeatVO.setSignalIntensity(cmd05HRequest.getSignalIntensity());
		heartbeatVO.setDate(cmd05HRequest.getTime());
		// The raw voltage is in tenths, so 123 becomes 12.3.
		heartbeatVO.setVoltage((float) (cmd05HRequest.getVoltage() / 10D));
		// The reply goes out before deviceInfo changes, so the device is answered even if a later
		// step throws.
		originalOrderResponse();
		// Decided from the time the previous heartbeat carried: more than 600000 ms (10 minutes)
		// before this one's gives online, none gives registration.
		boolean online = (deviceInfo.getLastHeartTime() > 0 && heartbeatVO.getDate().getTime() - deviceInfo.getLastHeartTime() > (10 * 60 * 1000));//上次心跳大于10分钟
		boolean register = (deviceInfo.getLastHeartTime() == 0);//没有上次心跳时间，设备没有注册
		// Both flags must be worked out before this line, because it overwrites the previous
		// heartbeat time that they compare against.
		deviceInfo.setLastHeartTime(heartbeatVO.getDate().getTime());
		deviceInfo.setVoltage(heartbeatVO.getVoltage());
		deviceInfo.setSignalIntensity(heartbeatVO.getSignalIntensity());
		if (register) {
			serverBridge.register(deviceInfo);
		}
		if (online) {
			serverBridge.online(deviceInfo);
			// lastOnline uses the server clock, while lastHeartTime holds the time the device
			// reported.
			deviceInfo.setLastOnline(System.currentTimeMillis());
		}
		// Returns true only when the frame decoded, unlike the false returned at the decode
		// failure above.
		return true;
	}

	@Override
	public DeviceCommandResponse exeCmdByServer() {
		//设备发起的命令，服务器不回复
		return DeviceCommandResponse.success();
	}
}
