/*
 * Sends inspection-group and inspection-strategy commands to a device through CmdFactory and the
 * shared BridgeContext. The two queries build CmdB6H (per channel) and CmdB8H requests with a
 * builder. The two saves pass either a filled CmdB5H request or the caller's CmdB7H request as
 * JSON. Every method runs its command with exeCmdByServer and returns a DeviceCommandResponse,
 * logging caught exceptions and turning them into a fail response.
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
import galvatro.com.cmd.request.CmdB5HRequest;
import galvatro.com.cmd.request.CmdB6HRequest;
import galvatro.com.cmd.request.CmdB7HRequest;
import galvatro.com.cmd.request.CmdB8HRequest;
import galvatro.com.cmd.response.CmdB6HResponse;
import galvatro.com.cmd.response.CmdB8HResponse;
import galvatro.com.cmd.response.DeviceCommandResponse;

/**
 * 该类能实现的主要功能有：
 * 1、执行巡检相关代码
 *
 */
public class InspectService {

    private static final Logger log = LoggerFactory.getLogger(InspectService.class);
    //增加
    public static final int CMD_TYPE_ADD = 1;
    //删除
    public static final int CMD_TYPE_DEL = 2;
    //修改
    public static final int CMD_TYPE_UPDATE = 3;

    /**
     * Set once in the constructor; every command is built against it.
     */
    private BridgeContext bridgeContext;
    
    public InspectService(BridgeContext bridgeContext){
    	this.bridgeContext = bridgeContext;
    }

    /**
     * 获取指定通道的巡检分组信息
     * @param code 设备code
     * @param channelNo 通道号
     * @return
     */
    public DeviceCommandResponse<CmdB6HResponse> getInspectionArguments(String code, int channelNo) {
        // The builder and the execution share one try, so errors in either become a fail response
        // rather than an exception.
        try {
            CmdB6HRequest request = CmdB6HRequest.builder()
                    .channelNo(channelNo)
                    .build();
            CmdBase cmdBase = CmdFactory.getCmdBaseByServer(request, CmdCtrlEnum.CmdB6H , bridgeContext , code);
            return cmdBase.exeCmdByServer();
        } catch (Exception e) {
            log.error(e.getMessage() ,e);
            return DeviceCommandResponse.fail(ResponseCodeEnum.请求失败.getCode() ,
                    e.getMessage());
        }
    }

    /**
     * 设置巡检相关参数（增改删）
     * @param deviceCode 设备code
     * @param channelNo 通道号
     * @param cmd 设置命令
     * @param groupNum 组号
     * @param pointIndex 点位索引
     * @return
     */
    public DeviceCommandResponse saveInspectionArguments(String deviceCode, int channelNo, String password, int cmd, int groupNum, int pointIndex) {
        // Only channel, password, point index, set command and group number are set here; any
        // other CmdB5H fields keep their defaults before the JSON conversion.
        CmdB5HRequest cmdB5HRequest = new CmdB5HRequest();
        cmdB5HRequest.setChannelNo(channelNo);
        cmdB5HRequest.setPassword(password);
        cmdB5HRequest.setInspectPointIndex(pointIndex);
        cmdB5HRequest.setSetCmd(cmd);
        cmdB5HRequest.setGroupNum(groupNum);
        // Created outside the try: an exception from CmdFactory or fromObject reaches the caller,
        // while only exeCmdByServer errors are caught below.
        CmdBase cmdBase = CmdFactory.getCmdBaseByServer(CmdCtrlEnum.CmdB5H, bridgeContext,  deviceCode, JSONObject.fromObject(cmdB5HRequest));
        try {
            return cmdBase.exeCmdByServer();
        } catch (Exception e) {
            log.error(e.getMessage() ,e);
            // The failure uses the request-failed code with the exception message as its detail.
            return DeviceCommandResponse.fail(ResponseCodeEnum.请求失败.getCode() ,
                    e.getMessage());
        }
    }

    /**
     * 获取编码器巡检策略
     * @param deviceCode 设备code
     * @return
     */
    public DeviceCommandResponse<CmdB8HResponse> getInspectiontTactics(String deviceCode) {
        try {
            // The strategy query takes no channel argument and always asks for channel 1.
            CmdB8HRequest request = CmdB8HRequest.builder()
                    .channelNo(1)
                    .build();
            CmdBase cmdBase = CmdFactory.getCmdBaseByServer(request, CmdCtrlEnum.CmdB8H , bridgeContext , deviceCode);
            return cmdBase.exeCmdByServer();
        } catch (Exception e) {
            log.error(e.getMessage() ,e);
            return DeviceCommandResponse.fail(ResponseCodeEnum.请求失败.getCode() ,
                    e.getMessage());
        }
    }

    /**
     * 设置编码器巡检策略
     * @param deviceCode 设备code
     */
    public DeviceCommandResponse saveInspectiontTactics(String deviceCode, CmdB7HRequest cmdB7HRequest) {
        // The caller's request is converted to JSON as given and outside the try, so conversion or
        // factory errors reach the caller.
        CmdBase cmdBase = CmdFactory.getCmdBaseByServer(CmdCtrlEnum.CmdB7H, bridgeContext,  deviceCode, JSONObject.fromObject(cmdB7HRequest));
        try {
            return cmdBase.exeCmdByServer();
        } catch (Exception e) {
            log.error(e.getMessage() ,e);
            return DeviceCommandResponse.fail(ResponseCodeEnum.请求失败.getCode() ,
                    e.getMessage());
        }
    }
}
