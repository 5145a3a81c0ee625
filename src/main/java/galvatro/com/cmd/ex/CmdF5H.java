/*
 * Pushes a local file to a device in pages of 4000 bytes. exeCmdByServer parses the request from
 * jsonObject, finds the file by its last name segment under d:\ and announces the page count with
 * an F5H packet. If the device accepts, it sends each page as a CmdF6H with a 1-based package
 * number, then ends the transfer with CmdF7H. Fixed sleeps between these sends pace the traffic.
 * readBytes is a standalone helper that loads a whole file into memory.
 */
package galvatro.com.cmd.ex;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;

import lombok.Data;
import lombok.SneakyThrows;
import net.sf.json.JSONObject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import galvatro.com.base.enums.ResponseCodeEnum;
import galvatro.com.cmd.CmdBase;
import galvatro.com.cmd.CmdFactory;
import galvatro.com.cmd.annotation.CmdType;
import galvatro.com.cmd.enums.CmdCtrlEnum;
import galvatro.com.cmd.request.CmdF5HRequest;
import galvatro.com.cmd.request.CmdF6HRequest;
import galvatro.com.cmd.response.CmdF5HResponse;
import galvatro.com.cmd.response.DeviceCommandResponse;

@Data
@CmdType(ctrlWord = CmdCtrlEnum.CmdF5H, request = CmdF5HRequest.class, response = CmdF5HResponse.class)
/**
 * 推送文件命令
 */
public class CmdF5H extends CmdBase {
	private static final Logger log = LoggerFactory.getLogger(CmdF5H.class);

	@Override
	public boolean exeCmdByDevice() {
		return false;
	}

	/**
	 * SneakyThrows lets checked exceptions from objToBytes and sendUdpInfoToDevice escape this
	 * method without a throws clause.
	 */
	@SneakyThrows
	@Override
	public DeviceCommandResponse exeCmdByServer() {
		CmdF5HRequest cmdF5HRequest = (CmdF5HRequest) JSONObject.toBean(jsonObject, CmdF5HRequest.class);
		String fileSimpleName = "";
		String[] items = null;
		// Device SX1002 gets a backslash-separated name and every other device a slash-separated
		// one, e.g. "a\b\c.bin" for SX1002 yields "c.bin".
		if (this.deviceInfo.getDeviceCode().equals("SX1002")) {
			items = cmdF5HRequest.getFileName().split("\\\\");
		} else {
			items = cmdF5HRequest.getFileName().split("\\/");
		}

		if (items != null) {
			fileSimpleName = items[items.length - 1];
		}
		// Only the last name segment is kept, so the local file is always looked up directly under
		// d:\.
		File file = new File("d:\\" + fileSimpleName);
		if (!file.exists()) {
			return DeviceCommandResponse.fail(ResponseCodeEnum.请求失败.getCode(), "文件不存在");
		}
		int pageByteCount = 4000;
		// Ceiling division, e.g. 10000 bytes gives 2 full pages plus 2000 left over, so 3
		// packages; an empty file gives 0 and skips straight to CmdF7H.
		long packageNum = (file.length() / pageByteCount + (file.length() % pageByteCount > 0 ? 1 : 0));
		cmdF5HRequest.setPackageNum(packageNum);
		byte[] bytes = this.objToBytes(cmdF5HRequest);
		this.sendUdpInfoToDevice(bytes);


		DeviceCommandResponse deviceCommandResponse = this.deviceResponse();
		if (!deviceCommandResponse.isSuccess()) {
			return deviceCommandResponse;
		}
		CmdF5HResponse cmdF5HResponse = (CmdF5HResponse) deviceCommandResponse.getCmdResponse();
		// A nonzero device error code turns the otherwise successful reply into a failure, and no
		// pages are sent.
		if (cmdF5HResponse.getErrorCode() > 0) {
			deviceCommandResponse.setSuccess(false);
			return deviceCommandResponse;
		}
		try {
			for (int i = 0; i < packageNum; i++) {
				long byteCount = pageByteCount;
				// The last page carries only the rest, e.g. for 10000 bytes, i=2 reads
				// 10000-8000=2000 bytes.
				if (i == packageNum - 1) {
					byteCount = file.length() - (long) i * pageByteCount;
				}
				CmdF6HRequest f6hRequest = new CmdF6HRequest();
				f6hRequest.channelNo = cmdF5HRequest.channelNo;
				f6hRequest.packageNum = i + 1;
				// The file is reopened for every page and skipped to offset i*4000, so pages do
				// not depend on a shared stream position.
				FileInputStream fileInputStream = new FileInputStream(file);
				fileInputStream.skip((long) i * pageByteCount);
				byte[] readBytes = new byte[(int) byteCount];
				fileInputStream.read(readBytes);
				fileInputStream.close();
				f6hRequest.fileStreamBytes = readBytes;
				try {
					Thread.sleep(10);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				if (i == 0) {
					log.info("发送第一包报文");
				}
				// A fresh CmdF6H comes from CmdFactory for each page; its request is set directly
				// rather than parsed from the empty JSONObject.
				CmdF6H cmdF6H = (CmdF6H) CmdFactory.getCmdBaseByServer(CmdCtrlEnum.CmdF6H, this.bridgeContext, this.deviceInfo.getDeviceCode(), new JSONObject());
				cmdF6H.setCmdF6HRequest(f6hRequest);
				if (i == 0) {
					// Only the first page's send is logged, which keeps the log from recording
					// every page.
					cmdF6H.printLog = true;
				}
				cmdF6H.exeCmdByServer();
				try {
					Thread.sleep(50);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			try {
				Thread.sleep(2000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			// CmdF7H is sent only after all pages and a 2-second pause, and marks the end of the
			// push.
			CmdF7H cmdF7H = (CmdF7H) CmdFactory.getCmdBaseByServer(CmdCtrlEnum.CmdF7H, this.bridgeContext, this.deviceInfo.getDeviceCode(), new JSONObject());
			cmdF7H.exeCmdByServer();
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		} catch (Exception ex) {
			log.error(ex.getMessage(), ex);
			deviceCommandResponse.setMessage(ex.getMessage());
			deviceCommandResponse.setSuccess(false);
		}
		return deviceCommandResponse;
	}

	/**
	 * Reads one byte at a time until read() returns -1; an empty file yields an empty array.
	 */
	public static byte[] readBytes(File inFile) throws Exception {
		//打开文件
		FileInputStream fileInputStream = new FileInputStream(inFile);
		//创建内存输出流
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
		int i;
		//使用内存输出流存储数据
		while ((i = fileInputStream.read()) != -1) {
			byteArrayOutputStream.write(i);
		}
		//关闭文件输入流
		fileInputStream.close();
		//从内存输出流中获取二进制文件数据
		byte[] fileBytes = byteArrayOutputStream.toByteArray();
		//关闭内存输出流
		byteArrayOutputStream.close();
		//返回二进制文件数据
		return fileBytes;
	}

}
