package galvatro.com.cmd.callback;

import java.util.Date;

import galvatro.com.cmd.enums.UpgradeStatusEnum;

/**
 * 图片上传方法回调
 */
public interface UploadCallback {

    /**
     * 进度上报
     * @param deviceCode
     * @param version
     * @param progress
     */
    void uploadProgressNotice(String deviceCode, int version, int progress);

    /**
     * 进度上报
     * @param deviceCode
     * @param version
     * @param uploadStatus
     * @param updateDate
     * @param endDate
     * @param simNumber
     * @param imei
     */
    void uploadProgressNotice(String deviceCode, int version, UpgradeStatusEnum uploadStatus, Date updateDate, Date endDate, String simNumber, String imei);

}
