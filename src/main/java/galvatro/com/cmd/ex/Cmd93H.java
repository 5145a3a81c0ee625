/*
 * Server-side command that sends a Cmd93HRequest over UDP and records each sent request in two
 * static maps shared by every instance. Both maps use the key of device code, underscore and
 * channel number. Cmd96H later reads requestMap with the same key to find the capture time for an
 * uploaded short video.
 */
package galvatro.com.cmd.ex;

import java.util.concurrent.ConcurrentHashMap;

import galvatro.com.cmd.CmdBase;
import galvatro.com.cmd.annotation.CmdType;
import galvatro.com.cmd.enums.CmdCtrlEnum;
import galvatro.com.cmd.request.Cmd93HRequest;
import galvatro.com.cmd.response.Cmd93HErrorResponse;
import galvatro.com.cmd.response.DeviceCommandResponse;

@CmdType(ctrlWord = CmdCtrlEnum.Cmd93H, request = Cmd93HRequest.class, originalReturn = true, errorResponse = Cmd93HErrorResponse.class)
public class Cmd93H extends CmdBase {

    /**
     * 已发送的请求，键为 设备编码_通道号
     */
    public static ConcurrentHashMap requestMap = new ConcurrentHashMap();

    /**
     * 请求处理状态，0 未处理
     */
    public static ConcurrentHashMap processMap = new ConcurrentHashMap();

    @Override
    public boolean exeCmdByDevice() {
        return false;
    }

    @Override
    public DeviceCommandResponse exeCmdByServer() {
        Cmd93HRequest req = (Cmd93HRequest)this.sendUdpInfoToDevice();
        // Example key: device code "D1" with channel 3 gives "D1_3". Cmd96H builds the same
        // underscore form to look it up.
        requestMap.put(deviceInfo.getDeviceCode()+"_"+req.getChannelNo(), req);
        processMap.put(deviceInfo.getDeviceCode()+"_"+req.getChannelNo(), 0);
        return this.deviceResponse();
    }
}
