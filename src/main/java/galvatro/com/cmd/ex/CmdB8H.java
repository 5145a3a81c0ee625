/*
 * Sends its request to the device over UDP and returns the reply from deviceResponse, with
 * CmdB8HResponse as the registered response class. The device-side path returns false.
 */
package galvatro.com.cmd.ex;

import galvatro.com.cmd.CmdBase;
import galvatro.com.cmd.annotation.CmdType;
import galvatro.com.cmd.enums.CmdCtrlEnum;
import galvatro.com.cmd.request.CmdB8HRequest;
import galvatro.com.cmd.response.CmdB8HResponse;
import galvatro.com.cmd.response.DeviceCommandResponse;

/**
 * 设置自动巡检时间
 **/
@CmdType(ctrlWord=CmdCtrlEnum.CmdB8H,request=CmdB8HRequest.class,response=CmdB8HResponse.class)
public class CmdB8H extends CmdBase {
    @Override
    public boolean exeCmdByDevice() {
        return false;
    }

    @Override
    public DeviceCommandResponse exeCmdByServer() {
        sendUdpInfoToDevice();
        // The reply is passed back to the caller unchanged.
        return deviceResponse();
    }
}
