/*
 * Sends the lamp-post extension request to the device and returns deviceResponse's result. The
 * annotation sets originalReturn=true and registers no response class. The device-side path
 * returns false.
 */
package galvatro.com.cmd.ex;

import galvatro.com.cmd.CmdBase;
import galvatro.com.cmd.annotation.CmdType;
import galvatro.com.cmd.enums.CmdCtrlEnum;
import galvatro.com.cmd.request.CmdB2HRequest;
import galvatro.com.cmd.response.DeviceCommandResponse;

/**
 * 灯台扩展指令请求
 **/
@CmdType(ctrlWord= CmdCtrlEnum.CmdB2H,request = CmdB2HRequest.class,originalReturn=true)
public class CmdB2H extends CmdBase {

    @Override
    public boolean exeCmdByDevice() {
        return false;
    }

    @Override
    public DeviceCommandResponse exeCmdByServer() {
        sendUdpInfoToDevice();
        // The reply is handed back unchanged.
        return deviceResponse();
    }
}
