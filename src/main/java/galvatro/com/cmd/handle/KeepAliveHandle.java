/*
 * Marks silent devices offline. run sleeps 10 minutes and then calls checkOffLine, repeating
 * forever. checkOffLine walks bridgeContext.deviceInfoMap and calls serverBridge.offLine for each
 * device whose last heartbeat is more than offLIne minutes old.
 */
package galvatro.com.cmd.handle;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import galvatro.com.base.dto.DeviceInfo;
import galvatro.com.cmd.BridgeContext;
import galvatro.com.service.IServerBridge;

public class KeepAliveHandle extends Thread {
    private static final Logger log = LoggerFactory.getLogger(KeepAliveHandle.class);

    private BridgeContext bridgeContext;
    private IServerBridge serverBridge;
    private int offLIne;

    public KeepAliveHandle(BridgeContext bridgeContext, IServerBridge serverBridge, int offLIne) {
        this.bridgeContext = bridgeContext;
        this.serverBridge = serverBridge;
        this.offLIne = offLIne;
    }

    @Override
    public void run() {
        while (true) {
            try {
                // An interrupt is only logged; the check still runs and the loop continues.
                Thread.sleep(10 * 60 * 1000);
            } catch (InterruptedException e) {
                log.error(e.getMessage(), e);
            }
            checkOffLine();
        }
    }

    /**
     * 检查离线设备
     */
    public void checkOffLine() {
        try {
            Map<String, DeviceInfo> map = bridgeContext.deviceInfoMap;
            for (Map.Entry<String, DeviceInfo> entry : map.entrySet()) {
                DeviceInfo deviceInfo = entry.getValue();
                // A device with no heartbeat time (0 or less) is skipped. With offLIne 30 the
                // limit is 1 800 000 ms, so a heartbeat 31 minutes old counts as offline.
                if (deviceInfo.getLastHeartTime() > 0 && (System.currentTimeMillis() - deviceInfo.getLastHeartTime()) > offLIne * 60 * 1000) {
                    log.info("设备{}已经30分钟以上没有发送心跳，确定离线", deviceInfo.getDeviceCode());
                    serverBridge.offLine(deviceInfo);
                }
            }
        } catch (Exception e) {
            log.error(e.getMessage(), e);
        }
    }
}
