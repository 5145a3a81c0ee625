/*
 * Starts a picture upload when the device announces one. The announcement is parsed, and any
 * unfinished receiver for the same device, channel and preset is stopped and removed. A new
 * DeviceFileHandle thread is then started and registered with the ImageHandle under that key. That
 * receiver assembles the packets, and Cmd86H looks it up by the same key. The server path only
 * returns success.
 */
package galvatro.com.cmd.ex;

import java.text.SimpleDateFormat;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import galvatro.com.base.util.BasicUtil;
import galvatro.com.cmd.CmdBase;
import galvatro.com.cmd.annotation.CmdType;
import galvatro.com.cmd.enums.CmdCtrlEnum;
import galvatro.com.cmd.enums.FileTypeEnum;
import galvatro.com.cmd.handle.DeviceFileHandle;
import galvatro.com.cmd.handle.ImageHandle;
import galvatro.com.cmd.request.Cmd84HRequest;
import galvatro.com.cmd.response.DeviceCommandResponse;

@CmdType(ctrlWord = CmdCtrlEnum.Cmd84H, request = Cmd84HRequest.class)
public class Cmd84H extends CmdBase {
	private static final Logger log = LoggerFactory.getLogger(Cmd84H.class);

	@Override
	public boolean exeCmdByDevice() {
		Cmd84HRequest request = null;
		try {
			request = (Cmd84HRequest) this.byteToObj();
		} catch (Exception e) {
			log.error(e.getMessage(), e);
			return false;
		}
		// A null parse result is logged with the frame in hex, and no upload is started.
		if (request == null) {
			log.info("84信令解析错误:" + BasicUtil.byteToHexStr(cmdBytes));
			return false;
		}
		// The key is device code, channel, "_" and preset joined as text. Cmd86H builds the same key
		// to find this receiver.
		String key = this.deviceInfo.getDeviceCode() + request.getChannelNo() + "_" + request.getPreset();
		ImageHandle imageHandle = this.getImageHandle();
		DeviceFileHandle<Cmd84HRequest> fileHandleOld = imageHandle.getImageHandleThread(key);
		if (fileHandleOld != null) {
			log.info(
					"{}，在上一条线程未完成图片生成时，设备端又发起一次图片上传请求，结束上一条线程，生成新线程",key);
			// The old receiver is stopped and interrupted, then removed after short pauses, so its
			// entry is gone before the new one is added under the same key.
			fileHandleOld.endThread();
			fileHandleOld.interrupt();
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
			}
			imageHandle.removeThread(key);
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
			}
		}
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		log.info("{}请求图片上传，包数目{}，图片记录时间{}", key, request.getPackageNum(),
				format.format(request.getDate()));
		DeviceFileHandle<Cmd84HRequest> fileHandle = new DeviceFileHandle<Cmd84HRequest>(imageHandle.getImagePath(),
				FileTypeEnum.jpg, this.deviceInfo.getDeviceCode(), request.getDate(), request.getPackageNum(), key,
				request);
		fileHandle.start();
		imageHandle.addThread(fileHandle);
		// Answered once the receiver is registered, so packets sent right after the answer are kept.
		this.originalOrderResponse();
		return false;
	}

	@Override
	public DeviceCommandResponse exeCmdByServer() {
		return DeviceCommandResponse.success();
	}

}
