/*
 * Handles the device's notice that it has finished sending a download. After a 1-second pause, it
 * lists every number from 1 to the announced package count that is absent from the registered
 * CmdFAH's receiveHashMap. If none are missing, it clears startReceiveData so the CmdFAH callback
 * writes the file. Otherwise it sends CmdFDH, and the missing numbers stay in
 * noReceivePackNumList.
 */
package galvatro.com.cmd.ex;

import lombok.SneakyThrows;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import galvatro.com.cmd.CmdBase;
import galvatro.com.cmd.CmdFactory;
import galvatro.com.cmd.annotation.CmdType;
import galvatro.com.cmd.enums.CmdCtrlEnum;
import galvatro.com.cmd.response.DeviceCommandResponse;

@CmdType(ctrlWord = CmdCtrlEnum.CmdFCH)
/**
 * 文件上传完成
 */
public class CmdFCH extends CmdBase {
	private static final Logger log = LoggerFactory.getLogger(CmdFCH.class);

	@SneakyThrows
	@Override
	public boolean exeCmdByDevice() {
		Thread.sleep(1000);
		// Requires a CmdFAH registered in uploads under this device's code, because the next lines
		// use it without a check.
		CmdFAH upload = CmdFAH.uploads.get(this.deviceInfo.getDeviceCode());
		upload.noReceivePackNumList.clear();
		// With 5 announced packages and {1,2,4} received, the list becomes [3,5] and the else
		// branch runs.
		for (int i = 1; i <= upload.request.getPackageNum(); i++) {
			if (!upload.receiveHashMap.containsKey(i)) {
				upload.noReceivePackNumList.add(i);
			}
		}
		if (upload.noReceivePackNumList.size() == 0) {
			log.info("恭喜！包数都全了，不需要补包，设备文件上传成功！");
			upload.startReceiveData = false;
			log.info("结束接收文件，开始生成文件 ");
		} else {
			log.info("需要补包数:" + upload.noReceivePackNumList.size());
			// CmdFDH receives a null JSON object, so the missing numbers reach it only through the
			// shared CmdFAH state.
			CmdFDH cmdFDH = (CmdFDH) CmdFactory.getCmdBaseByServer(CmdCtrlEnum.CmdFDH, this.bridgeContext, this.deviceInfo.getDeviceCode(), null);
			cmdFDH.exeCmdByServer();
		}
		return false;
	}

	@Override
	public DeviceCommandResponse exeCmdByServer() {
		sendUdpInfoToDevice();
		return this.deviceResponse(30000);
	}
}
