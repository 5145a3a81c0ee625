/*
 * Wraps the five playback commands, 98H to 9CH, in service methods that all use one BridgeContext.
 * Each method gets a request object, either built from its arguments or supplied by the caller. It
 * then asks CmdFactory for a command bound to that request, its CmdCtrlEnum value, the context and
 * the device code, and returns what exeCmdByServer yields. Any exception is logged and turned into
 * a failure response with the 请求失败 code and the exception message, so these methods report errors
 * as results rather than throwing. The class itself enforces no order between the calls.
 */
package galvatro.com.service;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import galvatro.com.base.enums.ResponseCodeEnum;
import galvatro.com.cmd.BridgeContext;
import galvatro.com.cmd.CmdBase;
import galvatro.com.cmd.CmdFactory;
import galvatro.com.cmd.enums.CmdCtrlEnum;
import galvatro.com.cmd.request.Cmd98HRequest;
import galvatro.com.cmd.request.Cmd99HRequest;
import galvatro.com.cmd.request.Cmd9AHRequest;
import galvatro.com.cmd.request.Cmd9BHRequest;
import galvatro.com.cmd.request.Cmd9CHRequest;
import galvatro.com.cmd.response.Cmd98HResponse;
import galvatro.com.cmd.response.Cmd99HResponse;
import galvatro.com.cmd.response.Cmd9AHResponse;
import galvatro.com.cmd.response.Cmd9BHResponse;
import galvatro.com.cmd.response.Cmd9CHResponse;
import galvatro.com.cmd.response.DeviceCommandResponse;

/**
 * @Description 回放视频业务接口
 */
public class VideoPlaybackService {

    private static final Logger log = LoggerFactory.getLogger(VideoPlaybackService.class);
    /**
     * The single context handed to every CmdFactory call, so all commands from one instance go
     * through the same bridge.
     */
    private BridgeContext bridgeContext;

    /**
     * Stores the context as given, with no null check here.
     */
    public VideoPlaybackService(BridgeContext bridgeContext){
        this.bridgeContext = bridgeContext;
    }
    /**
     * 98H 获得录像文件总数
     * @param code  唯一标识
     * @param channelNo 逻辑通道
     * @param videotapeType 录像类型
     * @param videotapeStartDate 录像开始时间
     * @param videotapeEndDate 录像结束时间
     */
    public DeviceCommandResponse<Cmd98HResponse> getVideoFileNum(String code, int channelNo, byte[] videotapeType, Date videotapeStartDate, Date videotapeEndDate){
        try {
            // Raw arguments are packed into the request here, while the 9AH to 9CH methods take a
            // request the caller has already built.
            Cmd98HRequest request = Cmd98HRequest.builder()
                    .channelNo(channelNo)
                    .videotapeType(videotapeType)
                    .videotapeEndDate(videotapeEndDate)
                    .videotapeStartDate(videotapeStartDate)
                    .build();
            // Both a failure while the factory builds the command and a failure while it runs fall
            // into the same catch below.
            CmdBase cmdBase = CmdFactory.getCmdBaseByServer(request, CmdCtrlEnum.Cmd98H, bridgeContext, code);
            // This return is unchecked because of erasure. A payload of another type is not caught
            // here and only fails where the caller reads it, outside this try.
            return cmdBase.exeCmdByServer();
        }catch (Exception e){
            // The exception message is used as the log text and the full stack trace is attached.
            // The message may be null, and then the failure response also carries null as its
            // message.
            log.error(e.getMessage(),e);
            // Converts any exception, including one from the builder, into a failure result, so
            // callers must check success instead of catching.
            return DeviceCommandResponse.fail(ResponseCodeEnum.请求失败.getCode(),e.getMessage());
        }
    }


    /**
     * 99H 获得录像文件列表
     * @param code   唯一标识
     * @param channelNo 逻辑通道
     * @param videotapeType 录像类型
     * @param videotapeStartDate 录像开始时间
     * @param videotapeEndDate 录像结束时间
     * @param fileNum 文件数量
     * @param startIndex 起始文件索引
     * @param endIndex 结束文件索引
     */
    public DeviceCommandResponse<Cmd99HResponse> getVideoFiles(String code, int channelNo, byte[] videotapeType, Date videotapeStartDate, Date videotapeEndDate,
                                                               int fileNum, int startIndex, int endIndex){
        try {
            // fileNum, startIndex and endIndex are passed through unchecked, and no relation
            // between them, such as startIndex not exceeding endIndex, is enforced here.
            Cmd99HRequest request = Cmd99HRequest.builder()
                    .channelNo(channelNo)
                    .videotapeType(videotapeType)
                    .videotapeEndDate(videotapeEndDate)
                    .videotapeStartDate(videotapeStartDate)
                    .fileNum(fileNum)
                    .startIndex(startIndex)
                    .endIndex(endIndex)
                    .build();
            CmdBase cmdBase = CmdFactory.getCmdBaseByServer(request, CmdCtrlEnum.Cmd99H, bridgeContext, code);
            return cmdBase.exeCmdByServer();
        }catch (Exception e){
            log.error(e.getMessage(),e);
            return DeviceCommandResponse.fail(ResponseCodeEnum.请求失败.getCode(),e.getMessage());
        }
    }

    /**
     * 9AH 回放开始
     * @param code   唯一标识
     * @param cmd9AHRequest  回放开始参数
     */
    public DeviceCommandResponse<Cmd9AHResponse> beginVideoPlayback(String code, Cmd9AHRequest cmd9AHRequest){
        try {
            // The caller's request object goes to the factory unchanged and is not validated here.
            CmdBase cmdBase = CmdFactory.getCmdBaseByServer(cmd9AHRequest, CmdCtrlEnum.Cmd9AH, bridgeContext, code);
            return cmdBase.exeCmdByServer();
        }catch (Exception e){
            log.error(e.getMessage(),e);
            return DeviceCommandResponse.fail(ResponseCodeEnum.请求失败.getCode(),e.getMessage());
        }
    }

    /**
     * 9BH 回放控制
     * @param code   唯一标识
     * @param cmd9BHRequest  回放控制参数
     */
    public DeviceCommandResponse<Cmd9BHResponse> controlVideoPlayback(String code, Cmd9BHRequest cmd9BHRequest){
        try {
            CmdBase cmdBase = CmdFactory.getCmdBaseByServer(cmd9BHRequest, CmdCtrlEnum.Cmd9BH, bridgeContext, code);
            return cmdBase.exeCmdByServer();
        }catch (Exception e){
            log.error(e.getMessage(),e);
            return DeviceCommandResponse.fail(ResponseCodeEnum.请求失败.getCode(),e.getMessage());
        }
    }

    /**
     * 9CH 回放结束
     * @param code   唯一标识
     * @param cmd9CHRequest  回放结束参数
     */
    public DeviceCommandResponse<Cmd9CHResponse> endVideoPlayback(String code, Cmd9CHRequest cmd9CHRequest){
        try {
            CmdBase cmdBase = CmdFactory.getCmdBaseByServer(cmd9CHRequest, CmdCtrlEnum.Cmd9CH, bridgeContext, code);
            // Ending playback follows the same path as starting or controlling it, and nothing
            // here checks that a 9AH playback was begun first.
            return cmdBase.exeCmdByServer();
        }catch (Exception e){
            log.error(e.getMessage(),e);
            return DeviceCommandResponse.fail(ResponseCodeEnum.请求失败.getCode(),e.getMessage());
        }
    }

}
