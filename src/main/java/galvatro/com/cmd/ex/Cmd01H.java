/*
 * Handles time synchronisation, control word 01H. Both the device-initiated path and the
 * server-initiated path answer the same way: they encode a Cmd01HResponse stamped with the
 * server's current clock and send it to the device over UDP.
 */
package galvatro.com.cmd.ex;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import galvatro.com.cmd.CmdBase;
import galvatro.com.cmd.annotation.CmdType;
import galvatro.com.cmd.enums.CmdCtrlEnum;
import galvatro.com.cmd.response.Cmd01HResponse;
import galvatro.com.cmd.response.DeviceCommandResponse;

/**
 * 实时时间同步命令<br>
 * 设备：
 * 	设备发出校时命令，被动校时<br>
 * 服务器：
 * 	与设备交互一次即可完成校时<br>
 *
 *
 */
@CmdType(ctrlWord = CmdCtrlEnum.Cmd01H)
public class Cmd01H extends CmdBase{
	private static final Logger log = LoggerFactory.getLogger(Cmd01H.class);

	@Override
	public boolean exeCmdByDevice() {
		//设备发起的命令，服务器被动校时返回
		if(cmdBytes.length > 12){
			//设备还没有主动发过命令前，就已经收到了长度大于12的命令，那么这个命令就是主站回复后，设备才回复的。
			log.info("设备之前主动发的请求，主站回复后，设备又回复了主站，不处理");
			// Returning here skips the reply below, so a longer frame gets no time sent back.
			return false;
		}
		Cmd01HResponse response = new Cmd01HResponse();
		// The clock is read at the moment of sending, so the device receives the server time as of
		// this call.
		response.setDate(new Date());
		byte[] bytes = objToBytes(response);
		sendUdpInfoToDevice(bytes);
		return false;
	}

	@Override
	public DeviceCommandResponse exeCmdByServer() {
		Cmd01HResponse response = new Cmd01HResponse();
		response.setDate(new Date());
		byte[] bytes = objToBytes(response);
		sendUdpInfoToDevice(bytes);
		// Does not wait through deviceResponse; it finishes with sentWithoutReply, the same ending
		// Cmd0BH uses.
		return sentWithoutReply();
	}

}
