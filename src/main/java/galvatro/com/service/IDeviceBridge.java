package galvatro.com.service;

import net.sf.json.JSONObject;

import galvatro.com.base.dto.DeviceInfo;
import galvatro.com.base.vo.CapStrategy;
import galvatro.com.cmd.BridgeContext;
import galvatro.com.cmd.callback.CapPicCallback;
import galvatro.com.cmd.callback.ShootVideoCallback;
import galvatro.com.cmd.callback.UpgradeCallback;
import galvatro.com.cmd.callback.UploadCallback;
import galvatro.com.cmd.enums.CmdCtrlEnum;
import galvatro.com.cmd.request.Cmd01HRequest;
import galvatro.com.cmd.request.Cmd02HRequest;
import galvatro.com.cmd.request.Cmd03HRequest;
import galvatro.com.cmd.request.Cmd06HRequest;
import galvatro.com.cmd.request.Cmd08HRequest;
import galvatro.com.cmd.request.Cmd09HRequest;
import galvatro.com.cmd.request.Cmd0BHRequest;
import galvatro.com.cmd.request.Cmd81HRequest;
import galvatro.com.cmd.request.Cmd82HRequest;
import galvatro.com.cmd.request.Cmd8BHRequest;
import galvatro.com.cmd.request.Cmd8CHRequest;
import galvatro.com.cmd.request.Cmd8DHRequest;
import galvatro.com.cmd.request.Cmd8EHRequest;
import galvatro.com.cmd.request.Cmd8FHRequest;
import galvatro.com.cmd.request.Cmd90HRequest;
import galvatro.com.cmd.request.Cmd91HRequest;
import galvatro.com.cmd.response.DeviceCommandResponse;
import galvatro.com.cmd.response.ShoutConfig;

/**
 * 该接口是框架与设备端交互的核心接口，bridge桥接包缺省的实现类基于 CMD 指令实现  IDeviceBridge 接口，
 * 在其他框架使用时，按照业务需要实现 IDeviceBridge 接口即可
 * 比较通用的操作，如心跳、接受请求平台方注册、获取图片、获取视频等
 */
public interface IDeviceBridge {
	/**
	 * 初始化桥接服务，可以在该方法中初始化业务需要的服务，
	 * 如 ES 服务、MQ 服务、数据库服务等
	 * @param context
	 */
	void init(BridgeContext context);

    /**
     * 当由平台管理方向设备端发送指令时，这时才会调用到该方法（如果在需要主动框架
     * 应该调用设备端的 API 接口来实现特定的操作）
     *
     * @param deviceInfo                        设备信息
     *
     * @param code                              设备唯一编码
     * @param cmd                               命令号
     * @param params                            指令参数
     * @param callback                          回调
     */
    void onDeviceCommand(DeviceInfo deviceInfo , String code, CmdCtrlEnum cmd, JSONObject params, ServiceCallback<DeviceCommandResponse> callback);

    /**
     * 当由平台管理方向设备端发送指令时，这时才会调用到该方法（如果在需要主动框架
     * 应该调用设备端的 API 接口来实现特定的操作）
     *
     * @param deviceInfo                        设备信息
     *
     * @param code                              设备唯一编码
     * @param cmd                               命令号
     * @param params                            指令参数
     */
    DeviceCommandResponse onDeviceCommand(DeviceInfo deviceInfo , String code, CmdCtrlEnum cmd, JSONObject params);
    
    /**
     * The call returns a response and also takes two callbacks: a ServiceCallback for the command
     * result and a CapPicCallback for the capture itself.
     */
    DeviceCommandResponse capture(String deviceCode , int channelNo , int preset , ServiceCallback<DeviceCommandResponse> serviceCallback , CapPicCallback capCallback);

    /**
     * The device is named by deviceImei here, where most other methods take deviceCode.
     * durationSeconds is the clip length in seconds.
     */
    DeviceCommandResponse shootShortVideo(String deviceImei ,  int channelNo ,  int durationSeconds, ServiceCallback<DeviceCommandResponse> callback ,  ShootVideoCallback shootVideoCallback);

	/**
	 * 修改接收报警等配置信息
	 * @param deviceCode
	 * @return
	 */
    DeviceCommandResponse setShoutConfig(String deviceCode, String password, ShoutConfig shoutConfig, ServiceCallback<DeviceCommandResponse> callback);

    /**
     * 获取配置信息
     * @param deviceCode
     * @param password
     * @param settingType
     * @param callback
     * @return
     */
    DeviceCommandResponse getConfig(String deviceCode, String password, String settingType, ServiceCallback<DeviceCommandResponse> callback);
	
	/**
	 * 远程调制
	 * @param deviceCode
	 * @param password
	 * @param channelNo
	 * @param actionCmd
	 * @param actionParam
	 * @return
	 */
    DeviceCommandResponse remoteModulation(String deviceCode, String password, int channelNo, int actionCmd, int actionParam);

    /**
     * 打开实时视频
     * @param deviceCode
     * @param channelNo
     * @param streamType
     * @param ssrc
     * @param protocol 传输协议
     * @param streamServerIp    视频流服务器的 IP
     * @param streamServerPort  视频流服务器的端口
     * @return
     */
    DeviceCommandResponse startPlayRealtimeVideo(String deviceCode, int channelNo, int streamType, int ssrc, int protocol , String streamServerIp,
			int streamServerPort);

    /**
     * 打开实时视频
     * @param deviceCode
     * @param channelNo
     * @param streamType
     * @param protocol
     * @param streamServerIp
     * @param streamServerPort
     * @return
     */
    DeviceCommandResponse startPlayRealtimeVideo(String deviceCode, int channelNo, int streamType, int protocol , String streamServerIp,
			int streamServerPort);

    /**
     * 关闭实时视频
     * @param deviceCode
     * @param channelNo
     * @param operation
     * @return
     */
    DeviceCommandResponse endPlayRealtimeVideo(String deviceCode, int channelNo, int operation);

    /**
     * 关闭实时视频
     * @param deviceCode
     * @param channelNo
     * @param operation
     * @param ssrc
     * @return
     */
    DeviceCommandResponse endPlayRealtimeVideo(String deviceCode, int channelNo, int operation, int ssrc);

    /**
     * 设置抓拍策略
     * @param deviceCode
     * @param password
     * @param capStrategy
     * @return
     */
    DeviceCommandResponse capStrategySet(String deviceCode, String password, CapStrategy capStrategy);

    /**
     * 查询抓拍策略
     * @param deviceCode
     * @param channelNo
     * @return
     */
    DeviceCommandResponse<CapStrategy> capStrategyQuery(String deviceCode, int channelNo);

	/**
	 * 开关门
	 * @param deviceCode
	 * @param password
	 * @param ip
	 * @param port
	 * @param cardNo
	 * @return
	 */
    DeviceCommandResponse Cmd06H(String deviceCode, String password, String ip, int port, String cardNo);

    /**
     * 重启设备
     * @param deviceCode
     * @return
     */
    DeviceCommandResponse Cmd07H(String deviceCode);

    /**
     * 硬件版本升级
     * @param deviceCode
     * @return
     */
    DeviceCommandResponse CmdCAH(String deviceCode, int password, int channelNo, String fileName, long packageNum, int upgradeType);

    /**
     * 硬件版本升级
     * @param deviceCode
     * @return
     */
    DeviceCommandResponse CmdCAH(String deviceCode, int password, int channelNo, String fileName, int upgradeType, UpgradeCallback upgradeCallback);

    /**
     * 查询硬件版本信息
     * @param deviceCode
     * @return
     */
    DeviceCommandResponse Cmd0AH(String deviceCode);

    /**
     * 设备自检
     * @param deviceCode
     * @return
     */
    DeviceCommandResponse Cmd22H(String deviceCode);

    /**
     * 获取设备网络配置
     * @param deviceCode
     * @return
     */
    DeviceCommandResponse Cmd25H(String deviceCode);

    /**
     * 设置硬件并口工作模式
     * @param deviceCode
     * @return
     */
    DeviceCommandResponse Cmd26H(String deviceCode);

    /**
     * 设置硬件串口工作模式
     * @param deviceCode
     * @return
     */
    DeviceCommandResponse Cmd27H(String deviceCode);

    /**
     * 编码器-巡航分组参数设置
     * @param deviceCode
     * @return
     */
    DeviceCommandResponse Cmd29H(String deviceCode);

    /**
     * 编码器：获取巡航分组参数（中转基站重启后相关重要参数保存完成）
     * @param deviceCode
     * @return
     */
    DeviceCommandResponse Cmd30H(String deviceCode);

    /**
     * 获取配置信息
     * @param deviceCode
     * @return
     */
    DeviceCommandResponse Cmd2AH(String deviceCode);

    /**
     * 设置网络中心IP地址
     * @param deviceCode
     * @return
     */
    DeviceCommandResponse Cmd2BH(String deviceCode);

    /**
     * 设置基站服务器IP地址
     * @param deviceCode
     * @return
     */
    DeviceCommandResponse Cmd2CH(String deviceCode);

    /**
     * 设置网络中心服务器IP地址
     * @param deviceCode
     * @return
     */
    DeviceCommandResponse Cmd2DH(String deviceCode);

    /**
     * 设置IP地址
     * @param deviceCode
     * @return
     */
    DeviceCommandResponse Cmd2EH(String deviceCode);

    /**
     * 编码器-获取巡航分组配置
     * @param deviceCode
     * @return
     */
    DeviceCommandResponse Cmd03H(String deviceCode, Cmd03HRequest request);

    /**
     * 获取巡航分组状态
     * @param deviceCode
     * @return
     */
    DeviceCommandResponse Cmd0BH(String deviceCode, Cmd0BHRequest request);

    /**
     * 获取编码器配置参数
     * @param deviceCode
     * @return
     */
    DeviceCommandResponse Cmd8EH(String deviceCode, Cmd8EHRequest request);

    /**
     * 获取编码器状态
     * @param deviceCode
     * @return
     */
    DeviceCommandResponse Cmd8FH(String deviceCode, Cmd8FHRequest request);

    /**
     * 编码器-开关门
     * @param deviceCode
     * @return
     */
    DeviceCommandResponse Cmd06H(String deviceCode, Cmd06HRequest request);

    /**
     * 编码器-摄像机云台
     * @param deviceCode
     * @return
     */
    DeviceCommandResponse Cmd08H(String deviceCode, Cmd08HRequest request);

    /**
     * 编码器-镜头调整
     * @param deviceCode
     * @return
     */
    DeviceCommandResponse Cmd09H(String deviceCode, Cmd09HRequest request);

    /**
     * 编码器-巡航分组控制
     * @param deviceCode
     * @return
     */
    DeviceCommandResponse Cmd81H(String deviceCode, Cmd81HRequest request);

    /**
     * 星光灯控制
     * @param deviceCode
     * @return
     */
    DeviceCommandResponse Cmd01H(String deviceCode, Cmd01HRequest request);

    /**
     * 雨刷开关控制
     * @param deviceCode
     * @return
     */
    DeviceCommandResponse Cmd02H(String deviceCode, Cmd02HRequest request);

    /**
     * 云台类别设置
     * @param deviceCode
     * @return
     */
    DeviceCommandResponse Cmd0CH(String deviceCode);

    /**
     * 云台类别查询
     * @param deviceCode
     * @return
     */
    DeviceCommandResponse Cmd0DH(String deviceCode);

    /**
     * 色温参数设置
     * @param deviceCode
     * @return
     */
    DeviceCommandResponse Cmd8DH(String deviceCode, Cmd8DHRequest request);

    /**
     * 色温参数查询
     * @param deviceCode
     * @return
     */
    DeviceCommandResponse Cmd8CH(String deviceCode, Cmd8CHRequest request);

    /**
     * 图片质量参数设置
     * @param deviceCode
     * @return
     */
    DeviceCommandResponse Cmd8BH(String deviceCode, Cmd8BHRequest request);

    /**
     * 接收报警配置信息设置
     * @param deviceCode
     * @return
     */
    DeviceCommandResponse Cmd82H(String deviceCode, Cmd82HRequest request);

    /**
     * 通信链路控制
     * @param deviceCode
     * @return
     */
    DeviceCommandResponse Cmd91H(String deviceCode, Cmd91HRequest request);

    /**
     * 获取通信链路状态
     * @param deviceCode
     * @return
     */
    DeviceCommandResponse Cmd90H(String deviceCode, Cmd90HRequest request);

    /**
     * 图像参数设置
     * @param deviceCode        设备code
     * @param password          密码
     * @param brightness        亮度
     * @param contrast          对比度
     * @param saturation        饱和度
     * @param color             色彩
     * @param imageSize         图像大小
     * @return
     */
    DeviceCommandResponse setPicParams(String deviceCode, String password, int brightness, int contrast, int saturation,
                                       int color, int imageSize);

    /**
     * 下载文件
     * @param deviceCode
     * @param password
     * @param fileName
     * @param callback
     * @return
     */
    DeviceCommandResponse download(String deviceCode, String password, String fileName,
                                   ServiceCallback<DeviceCommandResponse> callback);

    /**
     * 上传文件（上传文件需要指定服务器地址和端口，这部分数据从上下文中获取）
     * @param deviceCode        设备code
     * @param password          密码
     * @param fileName          文件名
     * @return
     */
    DeviceCommandResponse uploadFile(String deviceCode, String password, String fileName);

    /**
     * 执行上传文件，有回调
     * @param deviceCode    设备code
     * @param password      密码
     * @param fileName      文件名
     * @param uploadCallback 回调
     * @return
     */
    DeviceCommandResponse uploadFile(String deviceCode, String password, String fileName, UploadCallback uploadCallback);

    /**
     * 设置 OSD
     * @param deviceCode        设备code
     * @param password          密码
     * @param channelNo         通道号
     * @param osdString         OSD 字符串
     * @param callback
     */
    void setOSD(String deviceCode, String password, int channelNo, String osdString, ServiceCallback<DeviceCommandResponse> callback);

    /**
     * 设置 OSD
     * @param deviceCode
     * @param password
     * @param channelNo
     * @param showTime
     * @param showText
     * @param osdString
     * @param callback
     */
    void setOSD(String deviceCode, String password, int channelNo, int showTime, int showText, String osdString, ServiceCallback<DeviceCommandResponse> callback);

    /**
     * 获取报警配置信息
     * @param deviceCode 设备唯一编码
     * @param callback   回调
     */
    DeviceCommandResponse getShoutConfig(String deviceCode, ServiceCallback<DeviceCommandResponse> callback);
}
