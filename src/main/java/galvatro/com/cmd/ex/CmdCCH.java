/*
 * Sends the end-of-transfer command and waits for the device's missing-packet list. It hands that
 * list back to CmdCBH so the listed packets can be resent. The list arrives through the static
 * lackRequest map, which CmdCDH fills when the device reports. The requestLack map lets CmdCAH
 * stop a running wait for a device when a new upgrade begins.
 */
package galvatro.com.cmd.ex;

import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import galvatro.com.base.enums.ResponseCodeEnum;
import galvatro.com.base.util.BasicUtil;
import galvatro.com.cmd.CmdBase;
import galvatro.com.cmd.annotation.CmdType;
import galvatro.com.cmd.enums.CmdCtrlEnum;
import galvatro.com.cmd.request.CmdCCHRequest;
import galvatro.com.cmd.response.CmdCDHRequest;
import galvatro.com.cmd.response.DeviceCommandResponse;

@CmdType(ctrlWord = CmdCtrlEnum.CmdCCH, request = CmdCCHRequest.class)
public class CmdCCH extends CmdBase {
    private static final Logger log = LoggerFactory.getLogger(CmdCCH.class);
    /**
     * Holds the latest missing-packet list for each device, keyed by device code; CmdCDH writes it
     * and exeCmdByServer takes it out.
     */
    public static ConcurrentHashMap<String, CmdCDHRequest> lackRequest = new ConcurrentHashMap<>();
    int channelNo;
    /**
     * Keyed by device code. True keeps the wait loop in exeCmdByServer running; CmdCAH sets it to
     * false.
     */
    public static ConcurrentHashMap<String, Boolean> requestLack = new ConcurrentHashMap<>();
    @Override
    public boolean exeCmdByDevice() {
        return false;
    }

    @Override
    public DeviceCommandResponse exeCmdByServer() throws Exception {
        Thread.sleep(2000);
        // Drops any list left from an earlier round, so only a reply to this end command is
        // returned.
        lackRequest.remove(deviceInfo.getDeviceCode());
        CmdCCHRequest request = new CmdCCHRequest();
        request.setChannelNo(channelNo);
        byte []bytes = objToBytes(request);
        int i = 0;
        requestLack.put(deviceInfo.getDeviceCode(), true);
        while(requestLack.get(deviceInfo.getDeviceCode())) {
            // Each round checks for a list, and if none has arrived, resends the command and waits
            // 3 s, up to five times.
            for (int n=0;n<5;n++) {
                if (lackRequest.containsKey(deviceInfo.getDeviceCode())) {
                    DeviceCommandResponse deviceCommandResponse = new DeviceCommandResponse();
                    deviceCommandResponse.setCmdResponse(lackRequest.get(deviceInfo.getDeviceCode()));
                    deviceCommandResponse.setSuccess(true);
                    lackRequest.remove(deviceInfo.getDeviceCode());
                    if (deviceCommandResponse.isSuccess()) {
                        return deviceCommandResponse;
                    }
                }

                sendUdpInfoToDevice(bytes);
                Thread.sleep(3000);
            }
            // The loop ends after the 61st round. That makes up to 305 sends over about 45
            // minutes: 61 rounds of 15 s plus 60 pauses of 30 s.
            if (i++ >= 60) {
                break;
            }
            Thread.sleep(30000);
        }
        // Also reached when requestLack is set to false for this device.
        return DeviceCommandResponse.fail(ResponseCodeEnum.请求失败.getCode(), "设备无响应");
    }

    @Override
    protected DeviceCommandResponse waitDeviceResponse(long timeout) {
        long startTime = System.currentTimeMillis();
        // Replies are looked up under the device code joined with the CmdCCH control word.
        String key = deviceInfo.getDeviceCode()+CmdCtrlEnum.CmdCCH;
        log.info("waitDeviceResponse 响应，判断：waiteResponse.containsKey="+key);
        while(true) {
            if(waiteResponse.containsKey(key) && waiteResponse.get(key)!=null && waiteResponse.get(key).length>0) {
                deviceResponseBytes = waiteResponse.get(key);
                waiteResponse.remove(key);
                DeviceCommandResponse response = checkDeviceResponse(deviceResponseBytes);
                if(!response.isSuccess()) {
                    return response;
                }
                try {
                    log.info("CmdCDH.waitDeviceResponse 响应返回数据包:" + BasicUtil.ByteToHexStr(deviceResponseBytes));
                    // The reply is parsed as a CmdCDHRequest, the missing-packet list.
                    deviceResponseObj = byteToObj(deviceResponseBytes, CmdCDHRequest.class, 10);
                    log.info("CmdCCH.waitDeviceResponse 数据包转,CDH->obj:" + deviceResponseObj.toString());
                } catch (Exception e) {
                    log.error(e.getMessage(), e);
                    return DeviceCommandResponse.fail(ResponseCodeEnum.请求失败.getCode(), e.getMessage());
                }
                return DeviceCommandResponse.success(deviceResponseObj);
            }
            // On timeout or interrupt the key is removed, so a late reply does not linger for the
            // next wait.
            if(System.currentTimeMillis()-startTime>timeout) {
                log.info("设备{}指令{}超时", deviceInfo.getDeviceCode(), CmdCtrlEnum.CmdCCH);
                waiteResponse.remove(key);
                return DeviceCommandResponse.fail(ResponseCodeEnum.请求超时);
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                waiteResponse.remove(key);
                return DeviceCommandResponse.fail(ResponseCodeEnum.请求失败);
            }
        }
    }
}
