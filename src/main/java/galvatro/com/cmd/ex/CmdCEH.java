/*
 * Handles the device's upgrade progress and end reports and forwards them to any per-device
 * callback and to serverBridge. The server side queries progress on channel 1.
 */
package galvatro.com.cmd.ex;

import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import galvatro.com.base.enums.DeviceStatusEnum;
import galvatro.com.cmd.CmdBase;
import galvatro.com.cmd.annotation.CmdType;
import galvatro.com.cmd.callback.UpgradeCallback;
import galvatro.com.cmd.enums.CmdCtrlEnum;
import galvatro.com.cmd.enums.UpgradeStatusEnum;
import galvatro.com.cmd.request.CmdCEHRequestByDevice;
import galvatro.com.cmd.request.CmdCEHRequestByServer;
import galvatro.com.cmd.request.CmdCEHRequestEnd;
import galvatro.com.cmd.response.DeviceCommandResponse;

@CmdType(ctrlWord = CmdCtrlEnum.CmdCEH)
public class CmdCEH extends CmdBase {
    private static final Logger log = LoggerFactory.getLogger(CmdCEH.class);



    /**
     * Marks devices whose 100% report has already been logged. CmdCAH clears the entry when an
     * upgrade starts.
     */
    public static ConcurrentHashMap receivceSuccessMap = new ConcurrentHashMap<String, Boolean>();
    @Override
    public boolean exeCmdByDevice() {
        // A 14-byte frame is a progress report; any other length is read as the end report.
        if(cmdBytes.length==14) {
            log.info("【收到设备主动上报升级进度】");
            CmdCEHRequestByDevice cmdCEHRequestByDevice = null;
            try {
                cmdCEHRequestByDevice = byteToObj(cmdBytes, CmdCEHRequestByDevice.class);
            }catch (Exception e) {
                log.error(e.getMessage(), e);
            }
            if (cmdCEHRequestByDevice == null) {
                return false;
            }
            // Logs the banner only for the first 100% report after the flag was cleared, while
            // every report is still forwarded.
            if(cmdCEHRequestByDevice.getProgress()==100 && !receivceSuccessMap.containsKey(this.deviceInfo.getDeviceCode())) {
                log.info("****************************************");
                log.info("*  congratulations Update complete!!!  *");
                log.info("*           恭喜你，升级成功！！！          *");
                log.info("****************************************");
                receivceSuccessMap.put(deviceInfo.getDeviceCode(), true);
            }

            if (bridgeContext.upgradeCallbackMap.containsKey(deviceInfo.getDeviceCode())) {
                UpgradeCallback cb = bridgeContext.upgradeCallbackMap.get(deviceInfo.getDeviceCode());
                cb.upgradeProgressNotice(deviceInfo.getDeviceCode(), cmdCEHRequestByDevice.getChannelNo(), cmdCEHRequestByDevice.getProgress());
            }
            serverBridge.upgradeProgressNotice(deviceInfo.getDeviceCode(), cmdCEHRequestByDevice.getChannelNo(), cmdCEHRequestByDevice.getProgress());
        } else {
            CmdCEHRequestEnd cmdCEHRequestEnd = null;
            try {
                cmdCEHRequestEnd = byteToObj(cmdBytes, CmdCEHRequestEnd.class);
            }catch (Exception e) {
                log.error(e.getMessage(), e);
            }
            if (cmdCEHRequestEnd == null) {
                return false;
            }
            // The end report always counts as success, and carries the start and end dates and the
            // versions before and after.
            deviceInfo.setStatus(DeviceStatusEnum.UpgradeEnd);
            if (bridgeContext.upgradeCallbackMap.containsKey(deviceInfo.getDeviceCode())) {
                UpgradeCallback cb = bridgeContext.upgradeCallbackMap.get(deviceInfo.getDeviceCode());
                cb.upgradeProgressNotice(deviceInfo.getDeviceCode(), cmdCEHRequestEnd.getChannelNo(), UpgradeStatusEnum.success, cmdCEHRequestEnd.getStartDate(), cmdCEHRequestEnd.getEndDate(),cmdCEHRequestEnd.getBeforeVersion(),cmdCEHRequestEnd.getAfterVersion());
            }
            serverBridge.upgradeProgressNotice(deviceInfo.getDeviceCode(), cmdCEHRequestEnd.getChannelNo(), UpgradeStatusEnum.success, cmdCEHRequestEnd.getStartDate(), cmdCEHRequestEnd.getEndDate(),cmdCEHRequestEnd.getBeforeVersion(),cmdCEHRequestEnd.getAfterVersion());
        }
        // Returns false only when the frame could not be parsed.
        return true;
    }

    @Override
    public DeviceCommandResponse exeCmdByServer() throws Exception {
        CmdCEHRequestByServer cmdCEHRequestByServer = new CmdCEHRequestByServer();
        // The channel is fixed at 1.
        cmdCEHRequestByServer.setChannelNo(1);
        byte []bytes = objToBytes(cmdCEHRequestByServer);
        sendUdpInfoToDevice(bytes);
        return deviceResponse(3000);
    }
}
