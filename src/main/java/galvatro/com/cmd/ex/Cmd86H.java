/*
 * Handles the device's end-of-upload signal for a picture begun through Cmd84H. It finds that
 * receiver and sends the device the missing-packet list through Cmd87H. Once nothing is missing,
 * it saves the file and drops the receiver. It then reports the picture to a waiting capture
 * callback, or else to the server as a picture alarm.
 */
package galvatro.com.cmd.ex;

import java.text.SimpleDateFormat;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import galvatro.com.base.vo.ImageAlarmRecord;
import galvatro.com.cmd.CmdBase;
import galvatro.com.cmd.CmdFactory;
import galvatro.com.cmd.annotation.CmdType;
import galvatro.com.cmd.enums.CmdCtrlEnum;
import galvatro.com.cmd.handle.DeviceFileHandle;
import galvatro.com.cmd.handle.ImageHandle;
import galvatro.com.cmd.request.Cmd84HRequest;
import galvatro.com.cmd.request.Cmd86HRequest;
import galvatro.com.cmd.response.DeviceCommandResponse;

@CmdType(ctrlWord = CmdCtrlEnum.Cmd86H,request = Cmd86HRequest.class)
public class Cmd86H extends CmdBase {
	private static final Logger log = LoggerFactory.getLogger(Cmd86H.class);

	@Override
	public boolean exeCmdByDevice() {
		Cmd86HRequest request = null;
		try {
			request = (Cmd86HRequest) this.byteToObj();
		} catch (Exception e) {
			log.info(e.getMessage(), e);
			return false;
		}
		// Must match the key under which Cmd84H registers the receiver, or no upload would be
		// found.
		String keyThread = this.deviceInfo.getDeviceCode() + request.getChannelNo() + "_" + request.getPreset();
		ImageHandle imageHandle = this.getImageHandle();
		DeviceFileHandle<Cmd84HRequest> imageHandleThread = imageHandle.getImageHandleThread(keyThread);
		if (imageHandleThread == null) {
			log.info("{}未申请图片上传，拒绝处理", keyThread);
			return false;
		}
		int[] lack = imageHandleThread.checkLackPackage();
		if (lack != null  && lack.length > 0)
			log.info("进入补包状态");
		Cmd84HRequest cmd84HRequest = imageHandleThread.getFileInfo();
		sendCmd87H(lack, cmd84HRequest.getChannelNo(), cmd84HRequest.getPreset());
		// 如果正在补包,直接返回
		if (imageHandleThread.isLacking()) {
			log.info("已经有线程在处理补包，直接响应，结束本次线程");
			return true;
		}
		if (lack == null || lack.length == 0) {
			imageHandleThread.lack();
			log.info("补包结束");
			String imagePathName = imageHandleThread.saveFile();
			// A null or empty path means no picture was produced; the receiver then stays
			// registered and nothing is reported.
			if (imagePathName == null || imagePathName.length() == 0) {
				log.info("设备{}上传图片失败，没有生成图片 key={}", this.deviceInfo.getDeviceCode(), keyThread);
				return false;
			} else {
				imageHandle.removeThread(keyThread);
			}
			SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
			// The alarm key is the record time as yyyyMMddHHmmss followed by channel, "_" and
			// preset, all as text.
			String key = format.format(cmd84HRequest.getDate()) + cmd84HRequest.getChannelNo()
					+ "_" + cmd84HRequest.getPreset();
			// Looks up an alarm record stored under this key; without one, the picture is reported
			// as a plain picture with alarm type 0.
			ImageAlarmRecord record = imageHandle.getImageAlarmRecord(key);
			if(record == null){
				log.info("这张图片非告警图片");
				record = new ImageAlarmRecord();
				record.setAlarmDate(cmd84HRequest.getDate());
				record.setChannelNo(cmd84HRequest.getChannelNo());
				record.setPreset(cmd84HRequest.getPreset());
				record.setDeviceCode(this.deviceInfo.getDeviceCode());
				record.setAlarmType(0);// 图片的告警类型
			}else{
				log.info("{}告警图片",key);
			}
			record.setImagePath(imagePathName);
			log.info("通知服务器图片上传成功");
			
			// A capture callback registered for this device gets the record and is then removed,
			// so it fires once; otherwise the record goes to the server as a picture alarm.
			if(bridgeContext.capPicCallbackMap != null && bridgeContext.capPicCallbackMap.get(deviceInfo.getDeviceCode()) != null){
				bridgeContext.capPicCallbackMap.get(deviceInfo.getDeviceCode()).uploadSuccess(deviceInfo.getDeviceCode(),record);
				bridgeContext.capPicCallbackMap.remove(deviceInfo.getDeviceCode());
			}else{
				serverBridge.pictureAlarm(this.deviceInfo.getDeviceCode(), record);
			}
		}
		return true;
	}

	/**
	 * Builds a Cmd87H from this command through CmdFactory and fills in the missing packets plus
	 * the channel and preset from the stored upload request. It then runs the command's device
	 * path to send it.
	 */
	private void sendCmd87H(int[] lack, int channelNo, int preset) {
		Cmd87H cmd87H = (Cmd87H)CmdFactory.getCmdBase(CmdCtrlEnum.Cmd87H, this);
		cmd87H.setLack(lack);
		cmd87H.setChannelNo(channelNo);
		cmd87H.setPreset(preset);
		cmd87H.exeCmdByDevice();
	}

	@Override
	public DeviceCommandResponse exeCmdByServer() {
		return DeviceCommandResponse.success();
	}

}
