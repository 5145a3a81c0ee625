/*
 * Sends the timed-setting parameter query to the device over UDP and returns deviceResponse's
 * result. Calls from the device side are ignored with false.
 */
package galvatro.com.cmd.ex;

import galvatro.com.cmd.CmdBase;
import galvatro.com.cmd.annotation.CmdType;
import galvatro.com.cmd.enums.CmdCtrlEnum;
import galvatro.com.cmd.request.CmdB6HRequest;
import galvatro.com.cmd.response.CmdB6HResponse;
import galvatro.com.cmd.response.DeviceCommandResponse;

/**
 * 询问定时设置参数
 **/
@CmdType(ctrlWord=CmdCtrlEnum.CmdB6H,request=CmdB6HRequest.class,response=CmdB6HResponse.class)
public class CmdB6H extends CmdBase {
    @Override
    public boolean exeCmdByDevice() {
        return false;
    }

    @Override
    public DeviceCommandResponse exeCmdByServer() {
        sendUdpInfoToDevice();
        // The caller receives deviceResponse's result without change.
        return deviceResponse();
    }
}
