/*
 * Forwards the extension-report command to the device over UDP and returns the reply from
 * deviceResponse. The device-side handler does nothing and reports false.
 */
package galvatro.com.cmd.ex;

import galvatro.com.cmd.CmdBase;
import galvatro.com.cmd.annotation.CmdType;
import galvatro.com.cmd.enums.CmdCtrlEnum;
import galvatro.com.cmd.request.CmdB3HRequest;
import galvatro.com.cmd.response.CmdB3HResponse;
import galvatro.com.cmd.response.DeviceCommandResponse;

/**
 * 回报灯台扩展指令
 **/
@CmdType(ctrlWord= CmdCtrlEnum.CmdB3H,request=CmdB3HRequest.class,response=CmdB3HResponse.class)
public class CmdB3H extends CmdBase {


    @Override
    public boolean exeCmdByDevice() {
        return false;
    }

    @Override
    public DeviceCommandResponse exeCmdByServer() {
        sendUdpInfoToDevice();
        // The reply is read only after the send above.
        return deviceResponse();
    }
}
