package galvatro.com.service.impl;

import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import net.sf.json.JSONObject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import galvatro.com.base.dto.DeviceInfo;
import galvatro.com.base.enums.ResponseCodeEnum;
import galvatro.com.base.util.CmdUtil;
import galvatro.com.base.vo.CapStrategy;
import galvatro.com.cmd.BridgeContext;
import galvatro.com.cmd.CmdBase;
import galvatro.com.cmd.CmdFactory;
import galvatro.com.cmd.callback.CapPicCallback;
import galvatro.com.cmd.callback.ShootVideoCallback;
import galvatro.com.cmd.callback.UpgradeCallback;
import galvatro.com.cmd.callback.UploadCallback;
import galvatro.com.cmd.enums.CmdCtrlEnum;
import galvatro.com.cmd.enums.UpgradeStatusEnum;
import galvatro.com.cmd.ex.CmdFAH;
import galvatro.com.cmd.request.Cmd01HRequest;
import galvatro.com.cmd.request.Cmd02HRequest;
import galvatro.com.cmd.request.Cmd03HRequest;
import galvatro.com.cmd.request.Cmd06HRequest;
import galvatro.com.cmd.request.Cmd08HRequest;
import galvatro.com.cmd.request.Cmd09HRequest;
import galvatro.com.cmd.request.Cmd0BHRequest;
import galvatro.com.cmd.request.Cmd81HRequest;
import galvatro.com.cmd.request.Cmd82HRequest;
import galvatro.com.cmd.request.Cmd82HRequestDetail;
import galvatro.com.cmd.request.Cmd83HRequest;
import galvatro.com.cmd.request.Cmd88HRequest;
import galvatro.com.cmd.request.Cmd89HRequest;
import galvatro.com.cmd.request.Cmd8AHRequest;
import galvatro.com.cmd.request.Cmd8BHRequest;
import galvatro.com.cmd.request.Cmd8CHRequest;
import galvatro.com.cmd.request.Cmd8DHRequest;
import galvatro.com.cmd.request.Cmd8EHRequest;
import galvatro.com.cmd.request.Cmd8FHRequest;
import galvatro.com.cmd.request.Cmd90HRequest;
import galvatro.com.cmd.request.Cmd91HRequest;
import galvatro.com.cmd.request.Cmd93HRequest;
import galvatro.com.cmd.request.CmdCAHRequest;
import galvatro.com.cmd.request.CmdF1HRequest;
import galvatro.com.cmd.request.CmdF4HRequest;
import galvatro.com.cmd.request.CmdF5HRequest;
import galvatro.com.cmd.request.CmdFAHRequest;
import galvatro.com.cmd.response.Cmd8BHResponse;
import galvatro.com.cmd.response.CmdF2HResponse;
import galvatro.com.cmd.response.DeviceCommandResponse;
import galvatro.com.cmd.response.ShoutConfig;
import galvatro.com.service.IDeviceBridge;
import galvatro.com.service.ServiceCallback;

/**
 * service实现类
 */
public class DeviceBridgeImpl implements IDeviceBridge {
    private static final Logger log = LoggerFactory.getLogger(DeviceBridgeImpl.class);

    private BridgeContext bridgeContext;

    @Override
    public void init(BridgeContext bridgeContext) {
        this.bridgeContext = bridgeContext;
    }

    @Override
    public void onDeviceCommand(DeviceInfo device, String deviceCode, CmdCtrlEnum cmdName, JSONObject cmdProperties, ServiceCallback<DeviceCommandResponse> callback) {
        CmdBase cmdBase = null;
        try {
            log.info("Received command, deviceCode:{}, cmdName:{}, cmdProperties:{}", deviceCode, cmdName, cmdProperties);
            DeviceInfo deviceInfo = bridgeContext.deviceInfoMap.get(deviceCode);
            if(deviceInfo == null){
                // 设备不在线，不用开始指令，直接回复不在线
                DeviceCommandResponse deviceCommandResponse = new DeviceCommandResponse();
                deviceCommandResponse.setResponseCode(ResponseCodeEnum.设备当前不在线.getCode());
                deviceCommandResponse.setMessage(ResponseCodeEnum.设备当前不在线.getMessage());
                callback.onResponse(deviceCommandResponse);
                return;
            }
            cmdBase = CmdFactory.getCmdBaseByServer(
                    cmdName,
                    bridgeContext,
                    deviceCode,
                    cmdProperties,
                    callback);
            cmdBase.exeCmdByServer();
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            // a command already waiting hands the device's answer to the callback itself
            if (cmdBase == null || !cmdBase.callbackPending) {
                callback.onResponse(DeviceCommandResponse.fail(ResponseCodeEnum.请求失败.getCode(), e.getMessage()));
            }
        }
    }

    @Override
    public DeviceCommandResponse onDeviceCommand(DeviceInfo device, String deviceCode, CmdCtrlEnum cmdName, JSONObject cmdProperties) {
        try {
            log.info("Received command, deviceCode:{}, cmdName:{}, cmdProperties:{}", deviceCode, cmdName, cmdProperties);
            DeviceInfo deviceInfo = bridgeContext.deviceInfoMap.get(deviceCode);
            if(deviceInfo == null){
                // 设备不在线，不用开始指令，直接回复不在线
                DeviceCommandResponse deviceCommandResponse = new DeviceCommandResponse();
                deviceCommandResponse.setResponseCode(ResponseCodeEnum.设备当前不在线.getCode());
                deviceCommandResponse.setMessage(ResponseCodeEnum.设备当前不在线.getMessage());
                return deviceCommandResponse;
            }
            CmdBase cmdBase = CmdFactory.getCmdBaseByServer(
                    cmdName,
                    bridgeContext,
                    deviceCode,
                    cmdProperties);
            return cmdBase.exeCmdByServer();
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            return DeviceCommandResponse.fail(ResponseCodeEnum.请求失败.getCode(), e.getMessage());
        }
    }

    @Override
    public DeviceCommandResponse capture(String deviceCode, int channelNo, int preset, ServiceCallback<DeviceCommandResponse> callback, CapPicCallback capPicCallback) {
        try {
            Cmd83HRequest request = Cmd83HRequest.builder()
                    .channelNo(channelNo)
                    .preset(preset)
                    .build();
            JSONObject jsonObject = JSONObject.fromObject(request);
            log.info("Received command, deviceCode:{}, cmdName:{}, cmdProperties:{}", deviceCode, CmdCtrlEnum.Cmd83H, jsonObject);
            CmdBase cmdBase = CmdFactory.getCmdBaseByServer(CmdCtrlEnum.Cmd83H, bridgeContext, deviceCode, jsonObject, callback);
            bridgeContext.capPicCallbackMap.put(deviceCode, capPicCallback);
            return cmdBase.exeCmdByServer();
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            return DeviceCommandResponse.fail(ResponseCodeEnum.请求失败.getCode(), e.getMessage());
        }
    }

    @Override
    public DeviceCommandResponse shootShortVideo(String deviceCode,int channelNo ,int time, ServiceCallback<DeviceCommandResponse> callback, ShootVideoCallback shootVideoCallback) {
        try {
            Cmd93HRequest request = Cmd93HRequest.builder()
                    .channelNo(channelNo)
                    .channelType(0)  //固定 0
                    .capTime(time)
                    .build();
            JSONObject jsonObject = JSONObject.fromObject(request);
            log.info("Received command, deviceCode:{}, cmdName:{}, cmdProperties:{}",deviceCode, CmdCtrlEnum.Cmd93H, jsonObject);
            CmdBase cmdBase = CmdFactory.getCmdBaseByServer(CmdCtrlEnum.Cmd93H, bridgeContext,deviceCode, jsonObject, callback);
            bridgeContext.shootVideoCallbackMap.put(deviceCode, shootVideoCallback);
            return cmdBase.exeCmdByServer();
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            return DeviceCommandResponse.fail(ResponseCodeEnum.请求失败.getCode(), e.getMessage());
        }
    }

    @Override
    public void setOSD(String deviceCode, String password, int channelNo, String osdContent, ServiceCallback<DeviceCommandResponse> callback) {
        setOSD(deviceCode,password,channelNo,1,1,osdContent,callback);
    }

    @Override
    public void setOSD(String deviceCode, String password, int channelNo, int showTime, int showText, String osdContent, ServiceCallback<DeviceCommandResponse> callback) {
        try{
            Cmd8EHRequest request = Cmd8EHRequest.builder()
                    .channelNo(channelNo)
                    .password(password)
                    .showText(showText)
                    .showTime(showTime)
                    .text(osdContent)
                    .build();
            JSONObject jsonObject = JSONObject.fromObject(request);
            log.info("Send command, deviceCode:{}, cmdName:{}, cmdProperties:{}", deviceCode, CmdCtrlEnum.Cmd8EH, jsonObject);
            CmdBase cmdBase = CmdFactory.getCmdBaseByServer(CmdCtrlEnum.Cmd8EH, bridgeContext, deviceCode, jsonObject, callback);
            if(cmdBase != null){
                cmdBase.exeCmdByServer();
            }
        }catch (Exception e) {
            log.error(e.getMessage(), e);
            if (callback != null) {
                callback.onResponse(DeviceCommandResponse.fail(ResponseCodeEnum.请求失败.getCode(), e.getMessage()));
            }
        }
    }

    @Override
    public DeviceCommandResponse getConfig(String deviceCode, String password, String entity, ServiceCallback<DeviceCommandResponse> callback) {
        try{
            CmdF4HRequest request = CmdF4HRequest.builder()
                    .entity(entity)
                    .password(password).build();
            JSONObject jsonObject = JSONObject.fromObject(request);
            log.info("Received command, deviceCode:{}, cmdName:{}, cmdProperties:{}",deviceCode, CmdCtrlEnum.CmdF4H, jsonObject);
            CmdBase cmdBase = CmdFactory.getCmdBaseByServer(CmdCtrlEnum.CmdF4H, bridgeContext,deviceCode, jsonObject);
            if(cmdBase == null){
                log.error("设备没上线");
                return DeviceCommandResponse.fail(ResponseCodeEnum.请求失败.getCode(), "设备没上线");
            }
            return cmdBase.exeCmdByServer();
        }catch (Exception e){
            log.error(e.getMessage(), e);
            return DeviceCommandResponse.fail(ResponseCodeEnum.请求失败.getCode(), e.getMessage());
        }
    }

    //取消结尾的0：audioFilePath后面的0问题
    public static void main(String[] args) {
        String s ="auroraAlarm/warning_leave.mp3000000000000000000000";
        int index = s.length()-1;
        for (int i = s.length()-1; i>0  ; i--) {
            if(s.charAt(i)!='0'){
                index = i;
                break;
            }
        }
        log.info("0的index："+index);
        s = s.substring(0,index+1);
        System.out.println(s);
    }
    @Override
    public DeviceCommandResponse getShoutConfig(String deviceCode, ServiceCallback<DeviceCommandResponse> callback) {
        try {
            CmdF1HRequest request = CmdF1HRequest.builder().build();
            JSONObject jsonObject = JSONObject.fromObject(request);
            log.info("Received command, deviceCode:{}, cmdName:{}, cmdProperties:{}", deviceCode, CmdCtrlEnum.CmdF2H, jsonObject);
            CmdBase cmdBase = CmdFactory.getCmdBaseByServer(CmdCtrlEnum.CmdF2H, bridgeContext, deviceCode, jsonObject);
            DeviceCommandResponse response = cmdBase.exeCmdByServer();
            if (response.getCmdResponse() instanceof CmdF2HResponse) {
                CmdF2HResponse cmdF2HResponse = (CmdF2HResponse) response.getCmdResponse();
                if (cmdF2HResponse.config != null) {
                    String audioFilePath =  cmdF2HResponse.config.audioFilePath;
                    audioFilePath = audioFilePath.replaceAll("[\u0000]","");
                    log.info("清空audioFilePath后面的0");
                    //修正audioFilePath string字符串结尾多个空0的问题
                    audioFilePath =  CmdUtil.removeLastZero(audioFilePath);
                    cmdF2HResponse.config.audioFilePath  = audioFilePath;
                }

            }
            return response;
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            return DeviceCommandResponse.fail(ResponseCodeEnum.请求失败.getCode(), e.getMessage());
        }
    }

    @Override
    public DeviceCommandResponse setShoutConfig(String deviceCode,String password, ShoutConfig config, ServiceCallback<DeviceCommandResponse> callback) {
        try {
            CmdF1HRequest request = CmdF1HRequest.builder()
                    .audioFilePath(config.audioFilePath)
                    .openShout(config.openShout)
                    .password(password)
                    .voiceFre(config.voiceFre)
                    .voiceMinute(config.voiceMinute)
                    .voiceVolume(config.voiceVolume)
                    .voiceMode(config.voiceMode)
                    .build();
            JSONObject jsonObject = JSONObject.fromObject(request);
            log.info("Received command, deviceCode:{}, cmdName:{}, cmdProperties:{}", deviceCode, CmdCtrlEnum.CmdF1H, jsonObject);
            CmdBase cmdBase = CmdFactory.getCmdBaseByServer(CmdCtrlEnum.CmdF1H, bridgeContext, deviceCode, jsonObject);
            return cmdBase.exeCmdByServer();
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            return DeviceCommandResponse.fail(ResponseCodeEnum.请求失败.getCode(), e.getMessage());
        }
    }

    @Override
    public DeviceCommandResponse remoteModulation(String deviceCode, String password, int channelNo, int actionCmd, int actionParam) {
        try {
            Cmd88HRequest request = Cmd88HRequest.builder()
                    .channelNo(channelNo)
                    .password(password)
                    .actionCmd(actionCmd)
                    .actionParam(actionParam)
                    .build();
            JSONObject jsonObject = JSONObject.fromObject(request);
            log.info("Received command, deviceCode:{}, cmdName:{}, cmdProperties:{}",deviceCode, CmdCtrlEnum.Cmd88H, jsonObject);
            CmdBase cmdBase = CmdFactory.getCmdBaseByServer(CmdCtrlEnum.Cmd88H, bridgeContext, deviceCode, jsonObject);
            return cmdBase.exeCmdByServer();
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            return DeviceCommandResponse.fail(ResponseCodeEnum.请求失败.getCode(), e.getMessage());
        }
    }

    Date stopTime = null;
    public static Integer g_ssrc = 1000;  //协商通道id



    @Override
    public DeviceCommandResponse startPlayRealtimeVideo(String deviceCode, int channelNo, int codeType, int protocol, String ip, int port) {

        int ssrc;
        synchronized (DeviceBridgeImpl.class) {
            ssrc = g_ssrc += 2;
        }
        //deviceCode SSRC的值要保证唯一性
        DeviceInfo deviceInfo = bridgeContext.deviceInfoMap.get(deviceCode);
        if (deviceInfo == null) {
            return DeviceCommandResponse.fail(ResponseCodeEnum.设备当前不在线);
        }
        deviceInfo.setSsrc(ssrc); //需要协商发给设备

        return startPlayRealtimeVideo(deviceCode, channelNo, codeType, ssrc, protocol, ip, port );
    }

    @Override
    public DeviceCommandResponse startPlayRealtimeVideo(String deviceCode, int channelNo, int codeType, int ssrc, int protocol, String ip, int port) {
        try {
            Cmd89HRequest request = Cmd89HRequest.builder()
                    .channelNo(channelNo)
                    .codeType(codeType)
                    .ssrc(ssrc)
                    .protocol(protocol)
                    .ip(ip)
                    .port(port)
                    .build();
            JSONObject jsonObject = JSONObject.fromObject(request);
            log.info("Received command, deviceCode:{}, cmdName:{}, cmdProperties:{}",deviceCode, CmdCtrlEnum.Cmd89H, jsonObject);
            CmdBase cmdBase = CmdFactory.getCmdBaseByServer(CmdCtrlEnum.Cmd89H, bridgeContext, deviceCode, jsonObject);
            return cmdBase.exeCmdByServer();
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            return DeviceCommandResponse.fail(ResponseCodeEnum.请求失败.getCode(), e.getMessage());
        }
    }

    @Override
    public DeviceCommandResponse endPlayRealtimeVideo(String deviceCode, int channelNo, int codeType) {
        DeviceInfo deviceInfo = bridgeContext.deviceInfoMap.get(deviceCode);
        if (deviceInfo == null) {
            return DeviceCommandResponse.fail(ResponseCodeEnum.设备当前不在线);
        }
        return  endPlayRealtimeVideo(deviceCode,channelNo,codeType,deviceInfo.getSsrc());

    }
    @Override
    public DeviceCommandResponse endPlayRealtimeVideo(String deviceCode, int channelNo, int codeType,int ssrc) {


        try {
            Cmd8AHRequest request = Cmd8AHRequest.builder()
                    .channelNo(channelNo)
                    .codeType(codeType)
                    .ssrc(ssrc)
                    .build();
            JSONObject jsonObject = JSONObject.fromObject(request);
            log.info("Received command, deviceCode:{}, cmdName:{}, cmdProperties:{}",deviceCode, CmdCtrlEnum.Cmd8AH, jsonObject);
            CmdBase cmdBase = CmdFactory.getCmdBaseByServer(CmdCtrlEnum.Cmd8AH, bridgeContext, deviceCode, jsonObject);
            stopTime =  new Date();  // 记录最后停止播放的时间

            return cmdBase.exeCmdByServer();
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            return DeviceCommandResponse.fail(ResponseCodeEnum.请求失败.getCode(), e.getMessage());
        }
    }

    @Override
    public DeviceCommandResponse capStrategySet(String deviceCode, String password, CapStrategy capStrategy) {
        Cmd82HRequest cmd82HRequest = new Cmd82HRequest();
        cmd82HRequest.setChannelNo(capStrategy.getChannelNo());
        cmd82HRequest.setGroupNum(capStrategy.getDetails().size());
        cmd82HRequest.setPassword(password);
        List<Cmd82HRequestDetail> cmd82HRequestDetails = new ArrayList<>();
        capStrategy.getDetails().stream().map( s->{
            Cmd82HRequestDetail cmd82HRequestDetail = new Cmd82HRequestDetail();
            cmd82HRequestDetail.setHour(s.getHour());
            cmd82HRequestDetail.setMinute(s.getMinute());
            cmd82HRequestDetail.setPreset(s.getPreset());
            cmd82HRequestDetails.add(cmd82HRequestDetail);
            return true;
        }).collect(Collectors.toList());
        cmd82HRequest.setDetails(cmd82HRequestDetails);

        CmdBase cmdBase = CmdFactory.getCmdBaseByServer(CmdCtrlEnum.Cmd82H, bridgeContext, deviceCode,JSONObject.fromObject(cmd82HRequest));
         try {
            return cmdBase.exeCmdByServer();
        } catch (Exception e) {
             log.error(e.getMessage(), e);
             return DeviceCommandResponse.fail(ResponseCodeEnum.请求失败.getCode(), e.getMessage());
        }

    }

    @Override
    public DeviceCommandResponse<CapStrategy> capStrategyQuery(String deviceCode, int channelNo) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("channelNo",channelNo);
        CmdBase cmdBase = CmdFactory.getCmdBaseByServer(CmdCtrlEnum.Cmd8BH, bridgeContext, deviceCode,jsonObject);
        try {
            DeviceCommandResponse response = cmdBase.exeCmdByServer();
            if (response.getCmdResponse() instanceof Cmd8BHResponse) {
                response.setCmdResponse(new Gson().fromJson(new Gson().toJson(response.getCmdResponse()), CapStrategy.class));
            }
            return response;
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            return DeviceCommandResponse.fail(ResponseCodeEnum.请求失败.getCode(), e.getMessage());
        }
    }

    @Override
    public DeviceCommandResponse Cmd06H(String deviceCode, String password, String ip, int port, String cardNo) {
        Cmd06HRequest cmd06HRequest = new Cmd06HRequest();
        cmd06HRequest.setIp1(ip);
        cmd06HRequest.setPort1(port);
        cmd06HRequest.setCardNo1(cardNo);
        cmd06HRequest.setPassword(password);
        CmdBase cmdBase = CmdFactory.getCmdBaseByServer(CmdCtrlEnum.Cmd06H, bridgeContext, deviceCode,JSONObject.fromObject(cmd06HRequest));
        try {
            return cmdBase.exeCmdByServer();
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            return DeviceCommandResponse.fail(ResponseCodeEnum.请求失败.getCode(), e.getMessage());
        }
    }

    @Override
    public DeviceCommandResponse Cmd07H(String deviceCode) {
        CmdBase cmdBase = CmdFactory.getCmdBaseByServer(CmdCtrlEnum.Cmd07H, bridgeContext, deviceCode,JSONObject.fromObject(null));
        try {
            return cmdBase.exeCmdByServer();
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            return DeviceCommandResponse.fail(ResponseCodeEnum.请求失败.getCode(), e.getMessage());
        }
    }


    @Override
    public DeviceCommandResponse CmdCAH(String deviceCode, int password, int channelNo, String fileName, long packageNum,int upgradeType ) {
        CmdCAHRequest cmdcAHRequest = new CmdCAHRequest();
        cmdcAHRequest.setPassword(password);
        cmdcAHRequest.setChannelNo(channelNo);
        cmdcAHRequest.setFileName(fileName);
        cmdcAHRequest.setPackageNum(packageNum);
        cmdcAHRequest.setUpgradeType(upgradeType);
        CmdBase cmdBase = CmdFactory.getCmdBaseByServer(CmdCtrlEnum.CmdCAH, bridgeContext, deviceCode,JSONObject.fromObject(cmdcAHRequest));
        try {
            return cmdBase.exeCmdByServer();
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            System.out.println("CAH 远程更新RK3328工控机程序：一共有5个指令，当前CAH是主站开始发起升级的第一条指令" + e.getMessage());
            return DeviceCommandResponse.fail(ResponseCodeEnum.请求失败.getCode(), e.getMessage());
        }
    }

    /****
     * CAH 远程更新
     * @param deviceCode
     * @param password
     * @param channelNo
     * @param fileName   本地文件名
     * @param upgradeType
     * @return
     */
    @Override
    public DeviceCommandResponse CmdCAH(String deviceCode, int password, int channelNo, String fileName, int upgradeType, UpgradeCallback upgradeCallback ) {

        CmdCAHRequest cmdcAHRequest = new CmdCAHRequest();
        cmdcAHRequest.setPassword(password);
        cmdcAHRequest.setChannelNo(channelNo);
        cmdcAHRequest.setFileName(fileName);
        File file = new File(fileName);
        if (!file.exists()){
            return DeviceCommandResponse.fail(ResponseCodeEnum.请求失败.getCode(), "文件不存在");
        }
        int pageByteCount = 2048;  //每页2k
        long packageNum = file.length()/pageByteCount + (file.length()%pageByteCount >0 ? 1: 0);
        cmdcAHRequest.setPackageNum( packageNum);
        cmdcAHRequest.setUpgradeType(upgradeType);
        bridgeContext.upgradeCallbackMap.put(deviceCode, upgradeCallback);
        CmdBase cmdBase = CmdFactory.getCmdBaseByServer(CmdCtrlEnum.CmdCAH, bridgeContext, deviceCode,JSONObject.fromObject(cmdcAHRequest));
        try {
            return cmdBase.exeCmdByServer();
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            System.out.println("CAH 远程更新RK3328工控机程序：一共有5个指令，当前CAH是主站开始发起升级的第一条指令" + e.getMessage());
            return DeviceCommandResponse.fail(ResponseCodeEnum.请求失败.getCode(), e.getMessage());
        }

    }


    @Override
    public DeviceCommandResponse Cmd0AH(String deviceCode) {
        CmdBase cmdBase = CmdFactory.getCmdBaseByServer(CmdCtrlEnum.Cmd0AH, bridgeContext, deviceCode,JSONObject.fromObject(null));
        try {
            return cmdBase.exeCmdByServer();
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            System.out.println("主站查询装置配置参数" + e.getMessage());
            return DeviceCommandResponse.fail(ResponseCodeEnum.请求失败.getCode(), e.getMessage());
        }
    }
    @Override
    public DeviceCommandResponse Cmd22H(String deviceCode) {
        CmdBase cmdBase = CmdFactory.getCmdBaseByServer(CmdCtrlEnum.Cmd22H, bridgeContext, deviceCode,JSONObject.fromObject(null));
        try {
            return cmdBase.exeCmdByServer();
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            System.out.println("主站查询气象数据参数" + e.getMessage());
            return DeviceCommandResponse.fail(ResponseCodeEnum.请求失败.getCode(), e.getMessage());
        }
    }
    @Override
    public DeviceCommandResponse Cmd25H(String deviceCode) {
        CmdBase cmdBase = CmdFactory.getCmdBaseByServer(CmdCtrlEnum.Cmd25H, bridgeContext, deviceCode,JSONObject.fromObject(null));
        try {
            return cmdBase.exeCmdByServer();
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            System.out.println("主站查询气象数据参数" + e.getMessage());
            return DeviceCommandResponse.fail(ResponseCodeEnum.请求失败.getCode(), e.getMessage());
        }
    }
    @Override
    public DeviceCommandResponse Cmd26H(String deviceCode) {
        CmdBase cmdBase = CmdFactory.getCmdBaseByServer(CmdCtrlEnum.Cmd26H, bridgeContext, deviceCode,JSONObject.fromObject(null));
        try {
            return cmdBase.exeCmdByServer();
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            System.out.println("主站查询导线温度参数" + e.getMessage());
            return DeviceCommandResponse.fail(ResponseCodeEnum.请求失败.getCode(), e.getMessage());
        }
    }
    @Override
    public DeviceCommandResponse Cmd27H(String deviceCode) {
        CmdBase cmdBase = CmdFactory.getCmdBaseByServer(CmdCtrlEnum.Cmd27H, bridgeContext, deviceCode,JSONObject.fromObject(null));
        try {
            return cmdBase.exeCmdByServer();
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            System.out.println("主站查询导线温度参数" + e.getMessage());
            return DeviceCommandResponse.fail(ResponseCodeEnum.请求失败.getCode(), e.getMessage());
        }
    }
    @Override
    public DeviceCommandResponse Cmd29H(String deviceCode) {
        CmdBase cmdBase = CmdFactory.getCmdBaseByServer(CmdCtrlEnum.Cmd29H, bridgeContext, deviceCode,JSONObject.fromObject(null));
        try {
            return cmdBase.exeCmdByServer();
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            System.out.println("主站查询导线温度参数" + e.getMessage());
            return DeviceCommandResponse.fail(ResponseCodeEnum.请求失败.getCode(), e.getMessage());
        }
    }
    @Override
    public DeviceCommandResponse Cmd30H(String deviceCode) {
        CmdBase cmdBase = CmdFactory.getCmdBaseByServer(CmdCtrlEnum.Cmd30H, bridgeContext, deviceCode,JSONObject.fromObject(null));
        try {
            return cmdBase.exeCmdByServer();
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            System.out.println("主站查询导线温度参数" + e.getMessage());
            return DeviceCommandResponse.fail(ResponseCodeEnum.请求失败.getCode(), e.getMessage());
        }
    }
    @Override
    public DeviceCommandResponse Cmd2AH(String deviceCode) {
        CmdBase cmdBase = CmdFactory.getCmdBaseByServer(CmdCtrlEnum.Cmd2AH, bridgeContext, deviceCode,JSONObject.fromObject(null));
        try {
            return cmdBase.exeCmdByServer();
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            System.out.println("主站查询导线温度参数" + e.getMessage());
            return DeviceCommandResponse.fail(ResponseCodeEnum.请求失败.getCode(), e.getMessage());
        }
    }
    @Override
    public DeviceCommandResponse Cmd2BH(String deviceCode) {
        CmdBase cmdBase = CmdFactory.getCmdBaseByServer(CmdCtrlEnum.Cmd2BH, bridgeContext, deviceCode,JSONObject.fromObject(null));
        try {
            return cmdBase.exeCmdByServer();
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            System.out.println("主站查询导线温度参数" + e.getMessage());
            return DeviceCommandResponse.fail(ResponseCodeEnum.请求失败.getCode(), e.getMessage());
        }
    }
    @Override
    public DeviceCommandResponse Cmd2CH(String deviceCode) {
        CmdBase cmdBase = CmdFactory.getCmdBaseByServer(CmdCtrlEnum.Cmd2CH, bridgeContext, deviceCode,JSONObject.fromObject(null));
        try {
            return cmdBase.exeCmdByServer();
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            System.out.println("主站查询导线温度参数" + e.getMessage());
            return DeviceCommandResponse.fail(ResponseCodeEnum.请求失败.getCode(), e.getMessage());
        }
    }
    @Override
    public DeviceCommandResponse Cmd2DH(String deviceCode) {
        CmdBase cmdBase = CmdFactory.getCmdBaseByServer(CmdCtrlEnum.Cmd2DH, bridgeContext, deviceCode,JSONObject.fromObject(null));
        try {
            return cmdBase.exeCmdByServer();
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            System.out.println("主站查询导线温度参数" + e.getMessage());
            return DeviceCommandResponse.fail(ResponseCodeEnum.请求失败.getCode(), e.getMessage());
        }
    }
    @Override
    public DeviceCommandResponse Cmd2EH(String deviceCode) {
        CmdBase cmdBase = CmdFactory.getCmdBaseByServer(CmdCtrlEnum.Cmd2EH, bridgeContext, deviceCode,JSONObject.fromObject(null));
        try {
            return cmdBase.exeCmdByServer();
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            System.out.println("主站查询导线温度参数" + e.getMessage());
            return DeviceCommandResponse.fail(ResponseCodeEnum.请求失败.getCode(), e.getMessage());
        }
    }
    @Override
    public DeviceCommandResponse Cmd03H(String deviceCode,Cmd03HRequest cmd03HRequest) {
        CmdBase cmdBase = CmdFactory.getCmdBaseByServer(CmdCtrlEnum.Cmd03H, bridgeContext, deviceCode,JSONObject.fromObject(cmd03HRequest));
        try {
            return cmdBase.exeCmdByServer();
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            System.out.println("主站下发参数配置" + e.getMessage());
            return DeviceCommandResponse.fail(ResponseCodeEnum.请求失败.getCode(), e.getMessage());
        }
    }
    @Override
    public DeviceCommandResponse Cmd0BH(String deviceCode,Cmd0BHRequest cmd0BHRequest) {
        CmdBase cmdBase = CmdFactory.getCmdBaseByServer(CmdCtrlEnum.Cmd0BH, bridgeContext, deviceCode,JSONObject.fromObject(cmd0BHRequest));
        try {
            return cmdBase.exeCmdByServer();
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            System.out.println("主站配置装置功能配置" + e.getMessage());
            return DeviceCommandResponse.fail(ResponseCodeEnum.请求失败.getCode(), e.getMessage());
        }
    }
    @Override
    public DeviceCommandResponse Cmd8EH(String deviceCode,Cmd8EHRequest cmd8EHRequest) {
        CmdBase cmdBase = CmdFactory.getCmdBaseByServer(CmdCtrlEnum.Cmd8EH, bridgeContext, deviceCode,JSONObject.fromObject(cmd8EHRequest));
        try {
            return cmdBase.exeCmdByServer();
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            System.out.println("OSD参数配置" + e.getMessage());
            return DeviceCommandResponse.fail(ResponseCodeEnum.请求失败.getCode(), e.getMessage());
        }
    }
    @Override
    public DeviceCommandResponse Cmd8FH(String deviceCode,Cmd8FHRequest cmd8FHRequest) {
        CmdBase cmdBase = CmdFactory.getCmdBaseByServer(CmdCtrlEnum.Cmd8FH, bridgeContext, deviceCode,JSONObject.fromObject(cmd8FHRequest));
        try {
            return cmdBase.exeCmdByServer();
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            System.out.println("OSD参数查询" + e.getMessage());
            return DeviceCommandResponse.fail(ResponseCodeEnum.请求失败.getCode(), e.getMessage());
        }
    }
    /** 配置主站IP 地址、端口号和卡号 */
    @Override
    public DeviceCommandResponse Cmd06H(String deviceCode, Cmd06HRequest cmd06HRequest) {
        CmdBase cmdBase = CmdFactory.getCmdBaseByServer(CmdCtrlEnum.Cmd06H, bridgeContext, deviceCode, JSONObject.fromObject(cmd06HRequest));
        try {
            return cmdBase.exeCmdByServer();
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            System.out.println("主站配置主站 IP 地址、端口号和卡号" + e.getMessage());
            return DeviceCommandResponse.fail(ResponseCodeEnum.请求失败.getCode(), e.getMessage());
        }
    }
    @Override
    public DeviceCommandResponse Cmd08H(String deviceCode,Cmd08HRequest cmd08HRequest) {
        CmdBase cmdBase = CmdFactory.getCmdBaseByServer(CmdCtrlEnum.Cmd08H, bridgeContext, deviceCode,JSONObject.fromObject(cmd08HRequest));
        try {
            return cmdBase.exeCmdByServer();
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            System.out.println("装置重启" + e.getMessage());
            return DeviceCommandResponse.fail(ResponseCodeEnum.请求失败.getCode(), e.getMessage());
        }
    }
    @Override
    public DeviceCommandResponse Cmd09H(String deviceCode,Cmd09HRequest cmd09HRequest) {
        CmdBase cmdBase = CmdFactory.getCmdBaseByServer(CmdCtrlEnum.Cmd09H, bridgeContext, deviceCode,JSONObject.fromObject(cmd09HRequest));
        try {
            return cmdBase.exeCmdByServer();
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            System.out.println("短信唤醒" + e.getMessage());
            return DeviceCommandResponse.fail(ResponseCodeEnum.请求失败.getCode(), e.getMessage());
        }
    }
    @Override
    public DeviceCommandResponse Cmd81H(String deviceCode,Cmd81HRequest cmd81HRequest) {
        CmdBase cmdBase = CmdFactory.getCmdBaseByServer(CmdCtrlEnum.Cmd81H, bridgeContext, deviceCode,JSONObject.fromObject(cmd81HRequest));
        try {
            return cmdBase.exeCmdByServer();
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            System.out.println("主站配置图像采集参数配置" + e.getMessage());
            return DeviceCommandResponse.fail(ResponseCodeEnum.请求失败.getCode(), e.getMessage());
        }
    }
    @Override
    public DeviceCommandResponse Cmd01H(String deviceCode,Cmd01HRequest cmd01HRequest) {
        CmdBase cmdBase = CmdFactory.getCmdBaseByServer(CmdCtrlEnum.Cmd01H, bridgeContext, deviceCode,JSONObject.fromObject(cmd01HRequest));
        try {
            return cmdBase.exeCmdByServer();
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            System.out.println("校时" + e.getMessage());
            return DeviceCommandResponse.fail(ResponseCodeEnum.请求失败.getCode(), e.getMessage());
        }
    }
    @Override
    public DeviceCommandResponse Cmd02H(String deviceCode,Cmd02HRequest cmd02HRequest) {
        CmdBase cmdBase = CmdFactory.getCmdBaseByServer(CmdCtrlEnum.Cmd02H, bridgeContext, deviceCode,JSONObject.fromObject(cmd02HRequest));
        try {
            return cmdBase.exeCmdByServer();
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            System.out.println("主站设置装置密码" + e.getMessage());
            return DeviceCommandResponse.fail(ResponseCodeEnum.请求失败.getCode(), e.getMessage());
        }
    }
    @Override
    public DeviceCommandResponse Cmd0CH(String deviceCode) {
        CmdBase cmdBase = CmdFactory.getCmdBaseByServer(CmdCtrlEnum.Cmd0CH, bridgeContext, deviceCode,JSONObject.fromObject(null));
        try {
            return cmdBase.exeCmdByServer();
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            System.out.println("主站查询装置设备时间" + e.getMessage());
            return DeviceCommandResponse.fail(ResponseCodeEnum.请求失败.getCode(), e.getMessage());
        }
    }
    @Override
    public DeviceCommandResponse Cmd0DH(String deviceCode) {
        CmdBase cmdBase = CmdFactory.getCmdBaseByServer(CmdCtrlEnum.Cmd0DH, bridgeContext, deviceCode,JSONObject.fromObject(null));
        try {
            return cmdBase.exeCmdByServer();
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            System.out.println("主站查询装置设备时间" + e.getMessage());
            return DeviceCommandResponse.fail(ResponseCodeEnum.请求失败.getCode(), e.getMessage());
        }
    }
    @Override
    public DeviceCommandResponse Cmd8DH(String deviceCode,Cmd8DHRequest cmd8DHRequest) {
        CmdBase cmdBase = CmdFactory.getCmdBaseByServer(CmdCtrlEnum.Cmd8DH, bridgeContext, deviceCode,JSONObject.fromObject(cmd8DHRequest));
        try {
            return cmdBase.exeCmdByServer();
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            System.out.println("主站查询视频采集参数" + e.getMessage());
            return DeviceCommandResponse.fail(ResponseCodeEnum.请求失败.getCode(), e.getMessage());
        }
    }
    @Override
    public DeviceCommandResponse setPicParams(String deviceCode, String pass, int brightness, int contrast, int saturation, int pictureColor1, int pictureResolution1) {
        try {
            Cmd81HRequest request = Cmd81HRequest.builder()
                    .password(pass)
                    .brightness1(brightness)
                    .contrastRatio1(contrast)
                    .saturation1(saturation)
                    .color1(pictureColor1)
                    .imageSize1(pictureResolution1)
                    .build();
            JSONObject jsonObject = JSONObject.fromObject(request);
            log.info("Received command, deviceCode:{}, cmdName:{}, cmdProperties:{}",deviceCode, CmdCtrlEnum.Cmd81H, jsonObject);
            CmdBase cmdBase = CmdFactory.getCmdBaseByServer(CmdCtrlEnum.Cmd81H, bridgeContext, deviceCode, jsonObject);

            return cmdBase.exeCmdByServer();
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            return DeviceCommandResponse.fail(ResponseCodeEnum.请求失败.getCode(), e.getMessage());
        }
    }
    @Override
    public DeviceCommandResponse Cmd8CH(String deviceCode, Cmd8CHRequest cmd8CHRequest) {
        CmdBase cmdBase = CmdFactory.getCmdBaseByServer(CmdCtrlEnum.Cmd8CH, bridgeContext, deviceCode, JSONObject.fromObject(cmd8CHRequest));
        try {
            return cmdBase.exeCmdByServer();
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            System.out.println("主站视频采集参数配置" + e.getMessage());
            return DeviceCommandResponse.fail(ResponseCodeEnum.请求失败.getCode(), e.getMessage());
        }
    }
    @Override
    public DeviceCommandResponse download(String deviceCode, String pass,String filename, ServiceCallback<DeviceCommandResponse> firstResponseCallback) {
        try {
            if(filename==null || filename.isEmpty()){
                throw new Exception("文件名不能为空");
            }

            CmdFAHRequest request = CmdFAHRequest.builder()
                    .password(pass)
                    .fileName(filename)
                    .build();
            JSONObject jsonObject = JSONObject.fromObject(request);
            log.info("Received command, deviceCode:{}, cmdName:{}, cmdProperties:{}",deviceCode, CmdCtrlEnum.CmdFAH, jsonObject);
            CmdFAH cmdFAH = (CmdFAH)CmdFactory.getCmdBaseByServer(CmdCtrlEnum.CmdFAH, bridgeContext, deviceCode, jsonObject);
            cmdFAH.request = request;
            cmdFAH.firstResponseCallback = firstResponseCallback;
            return cmdFAH.exeCmdByServer();
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            return DeviceCommandResponse.fail(ResponseCodeEnum.请求失败.getCode(), e.getMessage());
        }
    }
    @Override
    public DeviceCommandResponse Cmd8BH(String deviceCode,Cmd8BHRequest cmd8BHRequest) {
        CmdBase cmdBase = CmdFactory.getCmdBaseByServer(CmdCtrlEnum.Cmd8BH, bridgeContext, deviceCode,JSONObject.fromObject(cmd8BHRequest));
        try {
            return cmdBase.exeCmdByServer();
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            System.out.println("主站查询拍照时间表" + e.getMessage());
            return DeviceCommandResponse.fail(ResponseCodeEnum.请求失败.getCode(), e.getMessage());
        }
    }
    @Override
    public DeviceCommandResponse uploadFile(String deviceCode, String pass, String fileName) {
        try {
            CmdF5HRequest request = CmdF5HRequest.builder()
                    .password(pass)
                    .fileName(fileName)
                    .build();
            JSONObject jsonObject = JSONObject.fromObject(request);
            log.info("Received command, deviceCode:{}, cmdName:{}, cmdProperties:{}",deviceCode, CmdCtrlEnum.CmdF5H, jsonObject);
            CmdBase cmdBase = CmdFactory.getCmdBaseByServer(CmdCtrlEnum.CmdF5H, bridgeContext, deviceCode, jsonObject);
            return cmdBase.exeCmdByServer();
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            return DeviceCommandResponse.fail(ResponseCodeEnum.请求失败.getCode(), e.getMessage());
        }
    }

    @Override
    public DeviceCommandResponse uploadFile(String deviceCode, String pass, String fileName,UploadCallback uploadCallback) {
        try {
            CmdF5HRequest request = CmdF5HRequest.builder()
                    .password(pass)
                    .fileName(fileName)
                    .build();
            JSONObject jsonObject = JSONObject.fromObject(request);
            log.info("Received command, deviceCode:{}, cmdName:{}, cmdProperties:{}",deviceCode, CmdCtrlEnum.CmdF5H, jsonObject);
            CmdBase cmdBase = CmdFactory.getCmdBaseByServer(CmdCtrlEnum.CmdF5H, bridgeContext, deviceCode, jsonObject);
            DeviceCommandResponse response = cmdBase.exeCmdByServer();
            uploadCallback.uploadProgressNotice(deviceCode, request.getChannelNo(), response.isSuccess() ? UpgradeStatusEnum.success : UpgradeStatusEnum.failed, null, null, null, null);
            return response;
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            return DeviceCommandResponse.fail(ResponseCodeEnum.请求失败.getCode(), e.getMessage());
        }
    }

    @Override
    public DeviceCommandResponse Cmd82H(String deviceCode,Cmd82HRequest cmd82HRequest) {
        CmdBase cmdBase = CmdFactory.getCmdBaseByServer(CmdCtrlEnum.Cmd82H, bridgeContext, deviceCode,JSONObject.fromObject(cmd82HRequest));
        try {
            return cmdBase.exeCmdByServer();
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            System.out.println("主站拍照时间表设置" + e.getMessage());
            return DeviceCommandResponse.fail(ResponseCodeEnum.请求失败.getCode(), e.getMessage());
        }
    }
    @Override
    public DeviceCommandResponse Cmd91H(String deviceCode,Cmd91HRequest cmd91HRequest) {
        CmdBase cmdBase = CmdFactory.getCmdBaseByServer(CmdCtrlEnum.Cmd91H, bridgeContext, deviceCode,JSONObject.fromObject(cmd91HRequest));
        try {
            return cmdBase.exeCmdByServer();
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            System.out.println("录像策略参数查询" + e.getMessage());
            return DeviceCommandResponse.fail(ResponseCodeEnum.请求失败.getCode(), e.getMessage());
        }
    }
    @Override
    public DeviceCommandResponse Cmd90H(String deviceCode,Cmd90HRequest cmd90HRequest) {
        CmdBase cmdBase = CmdFactory.getCmdBaseByServer(CmdCtrlEnum.Cmd90H, bridgeContext, deviceCode,JSONObject.fromObject(cmd90HRequest));
        try {
            return cmdBase.exeCmdByServer();
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            System.out.println("录像策略参数配置" + e.getMessage());
            return DeviceCommandResponse.fail(ResponseCodeEnum.请求失败.getCode(), e.getMessage());
        }
    }
}
