package galvatro.com.service;

import java.util.Date;

import net.sf.json.JSONObject;

import galvatro.com.base.dto.DeviceInfo;
import galvatro.com.base.vo.ImageAlarmRecord;
import galvatro.com.base.vo.ShortVideoUploadVO;
import galvatro.com.cmd.enums.CmdCtrlEnum;
import galvatro.com.cmd.enums.UpgradeStatusEnum;
import galvatro.com.cmd.response.DeviceCommandResponse;

/**
 * 该接口定义了设备主动与服务端互相操作的方法
 */
public interface IServerBridge {

    /**
     * 设备需要请求服务端时可以调用该方法
     * @param deviceCode
     * @param cmdCtrlEnum
     * @param params
     * @param callback
     */
    void requestToServer(String deviceCode , CmdCtrlEnum cmdCtrlEnum, JSONObject params,
                         ServiceCallback<DeviceCommandResponse> callback);

    /**
     * 设备注册
     * @param deviceInfo    设备信息
     */
    void register(DeviceInfo deviceInfo);

    /**
     * 设备下线，该方法在 网络断开（TCP 连接断开或心跳中断）时调用
     * @param deviceInfo
     */
    void offLine(DeviceInfo deviceInfo);

    /**
     * 图片报警
     * @param imei          设备 imei
     * @param alarmRecord   报警信息
     */
    void pictureAlarm(String imei , ImageAlarmRecord alarmRecord);

    /**
     * 设备心跳报活
     * @param deviceInfo    设备基本信息
     */
    void online(DeviceInfo deviceInfo);

    /**
     * 设备休眠通知
     * @param deviceInfo    设备信息
     */
    void dormancyNotice(DeviceInfo deviceInfo);

    /**
     * 设备主动上传短视频
     * @param imei          设备 imei
     * @param videoUpload   视频信息
     */
    void shortVideoUpload(String imei , ShortVideoUploadVO videoUpload);

    /**
     * 报告升级进度，升级分为 升级指令、下载升级文件、升级完成，每个步骤都单独上报
     * @param imei          设备 imei
     * @param upgradeId     升级任务 ID
     * @param status        当前升级进度
     */
    void upgradeProgressNotice(String imei , int upgradeId, UpgradeStatusEnum status, Date startTime,
                               Date endTime , String errMsg, String version);

    /**
     * 报告升级进度，升级分为 升级指令、下载升级文件、升级完成，每个步骤都单独上报
     * @param imei          设备 imei
     * @param upgradeId     升级任务 ID
     * @param progress      当前升级进度
     */
    void upgradeProgressNotice(String imei , int upgradeId, int progress);
}
