/*
 * Handles a device's message about the short-video packages it has sent. It finds the
 * DeviceFileHandle that Cmd94H registered for the device and channel, checks for missing packages
 * and reports them back through Cmd97H. When nothing is missing, it saves the file and removes the
 * handle. It then builds a ShortVideoUploadVO with the capture time from Cmd94H's request and the
 * duration from Cmd93H.requestMap, passes it to the server bridge, and fires any callback
 * registered for the device.
 */
package galvatro.com.cmd.ex;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import galvatro.com.base.vo.ShortVideoUploadVO;
import galvatro.com.cmd.CmdBase;
import galvatro.com.cmd.CmdFactory;
import galvatro.com.cmd.annotation.CmdType;
import galvatro.com.cmd.enums.CmdCtrlEnum;
import galvatro.com.cmd.handle.DeviceFileHandle;
import galvatro.com.cmd.handle.ShortVideoHandle;
import galvatro.com.cmd.request.Cmd93HRequest;
import galvatro.com.cmd.request.Cmd94HRequest;
import galvatro.com.cmd.request.Cmd96HRequest;
import galvatro.com.cmd.response.DeviceCommandResponse;

/**
 * 功能描述:设备请求接收短视频包
 */
@CmdType(ctrlWord = CmdCtrlEnum.Cmd96H, request = Cmd96HRequest.class)
public class Cmd96H extends CmdBase {

    private static final Logger log = LoggerFactory.getLogger(Cmd96H.class);

    @Override
    public boolean exeCmdByDevice() {
        Cmd96HRequest request = null;
        try {
            // A parse failure is logged at info level and the frame is rejected.
            request = (Cmd96HRequest) this.byteToObj();
        } catch (Exception e) {
            log.info(e.getMessage(), e);
            return false;
        }

        // Must match the key Cmd94H used when registering the handle: the device code followed
        // directly by the channel number.
        String keyThread = this.deviceInfo.getDeviceCode() + request.getChannelNo();
        ShortVideoHandle shortVideoHandle = this.getShortVideoHandle();
        DeviceFileHandle fileHandle = shortVideoHandle.getDeviceFileHandle(keyThread);

        // With no upload in progress for this key, for example if Cmd94H never arrived or the
        // handle was already removed, the frame is rejected.
        if (fileHandle == null) {
            return false;
        }

        //检验补包
        int[] lack = fileHandle.checkLackPackage();
        if (lack != null && lack.length > 0) {
            log.info("进入补包状态");
        }

        Cmd94HRequest cmd94HRequest = (Cmd94HRequest) fileHandle.getFileInfo();
        // Cmd97H is sent in both cases: with the missing numbers while packages are lacking, and
        // with the null or empty result once the file is complete. Channel number and type come
        // from the original upload request, not from this frame.
        this.sendCmd97H(lack, cmd94HRequest.getChannelNo(), cmd94HRequest.getChannelType());

        if (lack == null || lack.length == 0) {
            //数据包完整
            log.info("补包结束");
        } else {
            // Packages are still missing, so the handle stays registered and the file is not saved
            // until a later frame finds the set complete.
            return true;
        }

        log.info("短视频包完整，结束收取短视频包");
        String filePathName = fileHandle.saveFile();
        // A null or empty path means no file was produced. The handle is left registered and the
        // upload is not reported.
        if (filePathName == null || filePathName.length() == 0) {
            log.info("设备{}上传短视频失败，没有生成短视频 key={}", this.deviceInfo.getDeviceCode(), keyThread);
            return false;
        }

        // The handle is removed only after a successful save, so a later Cmd94H on the same key
        // starts fresh.
        shortVideoHandle.removeDeviceFileHandle(keyThread);
        log.info("短视频上传成功");

        ShortVideoUploadVO uploadVO = new ShortVideoUploadVO();
        uploadVO.setShotDate(cmd94HRequest.getCollectDate());
        uploadVO.setFilePathName(filePathName);
        uploadVO.setChannelNo(cmd94HRequest.getChannelNo());
        uploadVO.setChannelType(cmd94HRequest.getChannelType());
        // The duration lookup uses the underscore key that Cmd93H writes, e.g. "D1_3". Without a
        // matching entry, the shot duration is left unset.
        Cmd93HRequest req = (Cmd93HRequest) Cmd93H.requestMap
                .get(this.deviceInfo.getDeviceCode() + "_" + request.getChannelNo());
        if (req != null) {
            uploadVO.setShotDuration(req.getCapTime());
        }
        // The server is notified before the callback, and both receive the same uploadVO.
        this.serverBridge.shortVideoUpload(this.deviceInfo.getDeviceCode(), uploadVO);

        //回调
        if (this.bridgeContext.shootVideoCallbackMap != null
                && this.bridgeContext.shootVideoCallbackMap.get(this.deviceInfo.getDeviceCode()) != null) {
            this.bridgeContext.shootVideoCallbackMap.get(this.deviceInfo.getDeviceCode())
                    .uploadSuccess(this.deviceInfo.getDeviceCode(), uploadVO);
        }

        return true;
    }

    @Override
    public DeviceCommandResponse exeCmdByServer() {
        // This command has no server-initiated form; the server path returns null.
        return null;
    }

    private void sendCmd97H(int[] lack, int channelNo, int channelType) {
        // CmdFactory supplies a Cmd97H built with this command as context. It is filled and run
        // through its device-direction method. The lack array is passed as is, even when null.
        Cmd97H cmd97H = (Cmd97H) CmdFactory.getCmdBase(CmdCtrlEnum.Cmd97H, this);
        cmd97H.setLack(lack);
        cmd97H.setChannelNo(channelNo);
        cmd97H.setChannelType(channelType);
        cmd97H.exeCmdByDevice();
    }
}
