/*
 * Holds one device's record: its code and address, its login, online and heartbeat times, last
 * reported voltage and signal strength, status and live-video channel id, with Lombok accessors.
 */
package galvatro.com.base.dto;

import lombok.Data;

import galvatro.com.base.enums.DeviceStatusEnum;

/**
 * 设备信息
 */
@Data
public class DeviceInfo {
    // 设备编号
    private String deviceCode;
    private String host;
    private int port;
    // 联机时间
    private long loginTime;
    // 上次上线通知时间
    private long lastOnline;
    // 上次心跳时间
    private long lastHeartTime;
    // 电压
    private float voltage;
    // 信号强度
    private int signalIntensity;
    private DeviceStatusEnum status;
    // 实时视频协商通道id
    private int ssrc;
}
