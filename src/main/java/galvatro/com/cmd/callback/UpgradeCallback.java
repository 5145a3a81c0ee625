/*
 * Two overloads report firmware upgrade progress for a device and version. One takes a numeric
 * progress value; the other takes a status, times, a vehicle number and a VIN.
 */
package galvatro.com.cmd.callback;

import java.util.Date;

import galvatro.com.cmd.enums.UpgradeStatusEnum;

/**
 * 固件升级方法回调
 */
public interface UpgradeCallback {

    void upgradeProgressNotice(String deviceCode, int version, int progress);

    void upgradeProgressNotice(String deviceCode, int version, UpgradeStatusEnum status, Date updateTime, Date createTime, String vehicleNo, String vin);

}
