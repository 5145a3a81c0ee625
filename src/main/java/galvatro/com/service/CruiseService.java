/*
 * Sends cruise-group commands to a device through CmdFactory and the shared BridgeContext. The
 * query builds a CmdB3H request for one channel. The save fills a CmdB2H request and passes it as
 * JSON under CmdB2H. Both run the command with exeCmdByServer and log any exception they catch,
 * returning a fail response instead of throwing.
 */
package galvatro.com.service;

import net.sf.json.JSONObject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import galvatro.com.base.enums.ResponseCodeEnum;
import galvatro.com.cmd.BridgeContext;
import galvatro.com.cmd.CmdBase;
import galvatro.com.cmd.CmdFactory;
import galvatro.com.cmd.enums.CmdCtrlEnum;
import galvatro.com.cmd.request.CmdB2HRequest;
import galvatro.com.cmd.request.CmdB3HRequest;
import galvatro.com.cmd.response.CmdB3HResponse;
import galvatro.com.cmd.response.DeviceCommandResponse;

/**
 * 该类能实现的主要功能有：
 * 1、执行巡航相关代码
 *
 */
public class CruiseService {

    private static final Logger log = LoggerFactory.getLogger(CruiseService.class);
    //增加
    public static final int CMD_TYPE_ADD = 1;
    //删除
    public static final int CMD_TYPE_DEL = 2;
    //修改
    public static final int CMD_TYPE_UPDATE = 3;
    
    /**
     * Set once in the constructor and handed to CmdFactory on every call.
     */
    private BridgeContext bridgeContext;
    
    public CruiseService(BridgeContext bridgeContext){
    	this.bridgeContext = bridgeContext;
    }

    /**
     * 获取指定通道的巡航分组信息
     * @param code 设备code
     * @param channelNo 通道号
     * @return
     */
    public DeviceCommandResponse<CmdB3HResponse> getCruiseArguments(String code, int channelNo) {
        // Building and executing sit in one try, so a failure while creating the command also
        // comes back as a fail response.
        try {
            CmdB3HRequest request = CmdB3HRequest.builder()
                    .channelNo(channelNo)
                    .build();
            CmdBase cmdBase = CmdFactory.getCmdBaseByServer(request, CmdCtrlEnum.CmdB3H , bridgeContext , code);
            return cmdBase.exeCmdByServer();
        } catch (Exception e) {
            log.error(e.getMessage() ,e);
            // The failure carries the request-failed code with the exception message as its
            // detail.
            return DeviceCommandResponse.fail(ResponseCodeEnum.请求失败.getCode() ,
                    e.getMessage());
        }
    }

    /**
     * 设置巡航相关参数（含增改删）
     * @param deviceCode 设备code
     * @param channelNo 通道号
     * @param cmd 设置命令
     * @param groupNum 组号
     * @param pointIndex 点位索引
     * @param preset 预置点号
     * @param speed 速度
     * @param stayTime 停留时间
     * @return
     */
    public DeviceCommandResponse saveCruiseArguments(String deviceCode, int channelNo, String password, int cmd, int groupNum, int pointIndex, int preset, int speed, int stayTime) {
        CmdB2HRequest cmdB2HRequest = new CmdB2HRequest();
        cmdB2HRequest.setChannelNo(channelNo);
        cmdB2HRequest.setPassword(password);
        cmdB2HRequest.setCruiseIndex(pointIndex);
        cmdB2HRequest.setSetCmd(cmd);
        cmdB2HRequest.setGroupNum(groupNum);
        cmdB2HRequest.setCruisePreset(preset);
        cmdB2HRequest.setCruiseSpeed(speed);
        cmdB2HRequest.setCruiseStayTime(stayTime);

        // The command is built outside the try, so an exception from CmdFactory or the JSON
        // conversion reaches the caller; only errors from exeCmdByServer become a fail response.
        CmdBase cmdBase = CmdFactory.getCmdBaseByServer(CmdCtrlEnum.CmdB2H, bridgeContext,  deviceCode, JSONObject.fromObject(cmdB2HRequest));
        try {
            return cmdBase.exeCmdByServer();
        } catch (Exception e) {
            log.error(e.getMessage() ,e);
            return DeviceCommandResponse.fail(ResponseCodeEnum.请求失败.getCode() ,
                    e.getMessage());
        }
    }
}
