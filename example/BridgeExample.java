/*
 * Starts the device bridge from command-line arguments and takes the platform's side, printing
 * each call the bridge makes. main passes the arguments to start. start builds an AgentConfig and
 * hands it to BridgeContext.init, with a new BridgeExample as the listener. init returns an
 * IDeviceBridge, the handle for sending commands to devices. Every IServerBridge method only
 * forwards its arguments to print, which writes one line to standard output.
 */
import java.util.Date;

import net.sf.json.JSONObject;

import galvatro.com.base.dto.DeviceInfo;
import galvatro.com.base.vo.ImageAlarmRecord;
import galvatro.com.base.vo.ShortVideoUploadVO;
import galvatro.com.cmd.BridgeContext;
import galvatro.com.cmd.config.AgentConfig;
import galvatro.com.cmd.enums.CmdCtrlEnum;
import galvatro.com.cmd.enums.UpgradeStatusEnum;
import galvatro.com.cmd.response.DeviceCommandResponse;
import galvatro.com.service.IDeviceBridge;
import galvatro.com.service.IServerBridge;
import galvatro.com.service.ServiceCallback;

/**
 * The README example: a platform's side. It starts the bridge and prints every call the bridge
 * makes to the platform. Usage: BridgeExample UDPPORT PICTUREFOLDER SHORTVIDEOFOLDER
 */
public class BridgeExample implements IServerBridge {

    /**
     * The arguments are, in order, the UDP port, the picture folder and the short video folder. A
     * missing argument or a non-numeric port throws before the bridge starts.
     */
    public static void main(String[] args) throws Exception {
        start(Integer.parseInt(args[0]), args[1], args[2]);
        // the bridge's threads keep the program running
    }

    public static IDeviceBridge start(int udpPort, String imagePath, String shortVideoPath) throws Exception {
        AgentConfig config = AgentConfig.builder().udpPort(udpPort).imagePath(imagePath)
                .shortVideoPath(shortVideoPath).build();
        return new BridgeContext().init(config, new BridgeExample());
    }

    /**
     * Joins the call name and each value with single spaces after a "[platform]" prefix; a null
     * value prints as "null".
     */
    private static void print(String call, Object... values) {
        StringBuilder sb = new StringBuilder("[platform] ").append(call);
        for (Object v : values) {
            sb.append(' ').append(v);
        }
        System.out.println(sb);
    }

    private static void print(String call, DeviceInfo d) {
        print(call, d.getDeviceCode(), d.getHost(), d.getPort(), "voltage=" + d.getVoltage(),
                "signal=" + d.getSignalIntensity());
    }

    @Override
    public void requestToServer(String deviceCode, CmdCtrlEnum cmdCtrlEnum, JSONObject params,
            ServiceCallback<DeviceCommandResponse> callback) {
        print("requestToServer", deviceCode, cmdCtrlEnum, params);
    }

    @Override
    public void register(DeviceInfo deviceInfo) {
        print("register", deviceInfo);
    }

    @Override
    public void offLine(DeviceInfo deviceInfo) {
        print("offLine", deviceInfo);
    }

    @Override
    public void pictureAlarm(String imei, ImageAlarmRecord alarmRecord) {
        print("pictureAlarm", imei, alarmRecord.getImagePath(), alarmRecord);
    }

    @Override
    public void online(DeviceInfo deviceInfo) {
        print("online", deviceInfo);
    }

    @Override
    public void dormancyNotice(DeviceInfo deviceInfo) {
        print("dormancyNotice", deviceInfo);
    }

    @Override
    public void shortVideoUpload(String imei, ShortVideoUploadVO videoUpload) {
        print("shortVideoUpload", imei, videoUpload);
    }

    /**
     * Reports the final upgrade outcome; the three-argument overload below carries only a progress
     * value.
     */
    @Override
    public void upgradeProgressNotice(String imei, int upgradeId, UpgradeStatusEnum status, Date startTime,
            Date endTime, String errMsg, String version) {
        print("upgradeProgressNotice", imei, upgradeId, status, startTime, endTime, errMsg, version);
    }

    @Override
    public void upgradeProgressNotice(String imei, int upgradeId, int progress) {
        print("upgradeProgressNotice", imei, upgradeId, progress);
    }
}
