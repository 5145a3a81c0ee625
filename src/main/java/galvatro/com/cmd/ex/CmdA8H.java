/*
 * Sends a recording request, linked to command 92, to the device and returns deviceResponse's
 * result. exeCmdByServer declares throws Exception, so send failures reach the caller. The
 * device-side path returns false.
 */
package galvatro.com.cmd.ex;

import galvatro.com.cmd.CmdBase;
import galvatro.com.cmd.annotation.CmdType;
import galvatro.com.cmd.enums.CmdCtrlEnum;
import galvatro.com.cmd.request.CmdA8HRequest;
import galvatro.com.cmd.response.DeviceCommandResponse;

/**
 * 92指令联动,录像
 **/
@CmdType(ctrlWord= CmdCtrlEnum.CmdA8H,request= CmdA8HRequest.class)
public class CmdA8H extends CmdBase {
    @Override
    public boolean exeCmdByDevice() {
        return false;
    }

    @Override
    public DeviceCommandResponse exeCmdByServer() throws Exception {
        //发送相机指令
        sendUdpInfoToDevice();
        // The reply is returned to the caller unchanged.
        return deviceResponse();
    }
}
