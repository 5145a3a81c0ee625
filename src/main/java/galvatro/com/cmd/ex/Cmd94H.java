/*
 * Handles a device's request to upload a short video. The request is parsed, and any upload still
 * running for the same device and channel is ended and removed. The package count is derived, and
 * a new DeviceFileHandle thread is started and registered in ShortVideoHandle under the device
 * code followed directly by the channel number. The device is then answered. Cmd96H later finds
 * that handle by the same key to check for missing packages and save the file. In the server
 * direction the command is sent and the reply awaited.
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
import galvatro.com.cmd.handle.ShortVideoHandle;
import galvatro.com.cmd.request.Cmd94HRequest;
import galvatro.com.cmd.response.DeviceCommandResponse;

/**
 * 功能描述:短视频上传请求
 */
@CmdType(ctrlWord = CmdCtrlEnum.Cmd94H, request = Cmd94HRequest.class)
public class Cmd94H extends CmdBase {

    private static final Logger log = LoggerFactory.getLogger(Cmd94H.class);

    @Override
    public boolean exeCmdByDevice() {
        Cmd94HRequest request;
        try {
            // A parse exception makes the frame count as unprocessed, and no file handle is
            // created.
            request = (Cmd94HRequest) this.byteToObj();
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            return false;
        }

        // A null parse result is logged as hex of the raw bytes and rejected.
        if (request == null) {
            log.info("94信令解析错误:" + BasicUtil.byteToHexStr(this.cmdBytes));
            return false;
        }

        // No separator is used here: device "D1" with channel 3 gives "D1" + 3 = "D13". This
        // differs from the underscore key used in Cmd93H.requestMap.
        String key = this.deviceInfo.getDeviceCode() + request.getChannelNo();
        ShortVideoHandle shortVideoHandle = this.getShortVideoHandle();

        DeviceFileHandle fileHandleOld = shortVideoHandle.getDeviceFileHandle(key);
        // When an earlier upload on this key is still running, its thread is ended and
        // interrupted, and it is removed before the new handle is registered. Otherwise the new
        // handle would replace it while it still runs.
        if (fileHandleOld != null) {
            log.info("{}，在上一条线程未完成视频文件生成时，设备端又发起一次短视频上传请求，结束上一条线程，生成新线程", key);
            fileHandleOld.endThread();
            fileHandleOld.interrupt();
            try {
                // The short pauses around removal give the old thread time to react. If
                // interrupted, the trace is printed and processing continues.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            shortVideoHandle.removeDeviceFileHandle(key);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The count is sent as a high byte and a low byte: high 2 and low 10 give 2*256+10 = 522
        // packages.
        int packageNum = request.getPackageHighNum() * 256 + request.getPackageLawNum();
        log.info("{}请求mp4上传，包数目{}，短视频记录时间{}",
                key, packageNum, format.format(request.getCollectDate()));
        DeviceFileHandle fileHandle = new DeviceFileHandle<Cmd94HRequest>(shortVideoHandle.getShortVideoPath(), FileTypeEnum.mp4,
                this.deviceInfo.getDeviceCode(), request.getCollectDate(), packageNum, key, request);

        // The thread is started before registration, and Cmd96H cannot see it until
        // addDeviceFileHandle runs.
        fileHandle.start();
        shortVideoHandle.addDeviceFileHandle(fileHandle);

        // The device is answered only after the handle exists, so packets that follow have a
        // receiver.
        this.originalOrderResponse();

        return true;
    }

    @Override
    public DeviceCommandResponse exeCmdByServer() {
        this.sendUdpInfoToDevice();
        return this.deviceResponse();
    }

}
