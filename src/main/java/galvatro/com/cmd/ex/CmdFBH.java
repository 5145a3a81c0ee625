/*
 * Receives one data package from a device during a download. The frame is parsed into a
 * CmdFBHRequest and stored in the receiveHashMap of the CmdFAH that uploads holds for this device,
 * keyed by package number. CmdFCH's completeness check and generateFile read it from there.
 */
package galvatro.com.cmd.ex;

import lombok.SneakyThrows;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import galvatro.com.cmd.CmdBase;
import galvatro.com.cmd.annotation.CmdType;
import galvatro.com.cmd.enums.CmdCtrlEnum;
import galvatro.com.cmd.request.CmdFAHRequest;
import galvatro.com.cmd.request.CmdFBHRequest;
import galvatro.com.cmd.response.DeviceCommandResponse;

@CmdType(ctrlWord = CmdCtrlEnum.CmdFBH, request = CmdFBHRequest.class)
/**
 * 上传文件返回指令
 */
public class CmdFBH extends CmdBase {
	private static final Logger log = LoggerFactory.getLogger(CmdFBH.class);

	@SneakyThrows
	@Override
	public boolean exeCmdByDevice() {
		CmdFBHRequest request = byteToObj(this.cmdBytes, CmdFBHRequest.class);
		int num = request.packageNum;
		CmdFAH upload = CmdFAH.uploads.get(this.deviceInfo.getDeviceCode());
		CmdFAHRequest uploadRequest = upload == null ? null : upload.request;
		// A package is dropped when no download is registered, its number is outside 1..packageNum
		// (e.g. 0 or 26 when 25 were announced) or it has no bytes.
		if (uploadRequest == null || num < 1 || num > uploadRequest.getPackageNum() || request.fileStreamBytes == null) {
			log.info("收到的包号超出范围，忽略：" + num);
			return false;
		}
		// A repeated package number replaces the earlier entry, so a resent package overwrites
		// rather than duplicates.
		upload.receiveHashMap.put(num, request);
		return false;
	}

	@Override
	public DeviceCommandResponse exeCmdByServer() throws Exception {
		return null;
	}
}
