/*
 * Forwards the 0x9B request to the device over UDP and hands back deviceResponse's result. Calls
 * arriving from the device are ignored and answered with false.
 */
package galvatro.com.cmd.ex;

import galvatro.com.cmd.CmdBase;
import galvatro.com.cmd.annotation.CmdType;
import galvatro.com.cmd.enums.CmdCtrlEnum;
import galvatro.com.cmd.request.Cmd9BHRequest;
import galvatro.com.cmd.response.Cmd9BHResponse;
import galvatro.com.cmd.response.DeviceCommandResponse;

/**
 * 指令id:0x9b
 **/
@CmdType(ctrlWord= CmdCtrlEnum.Cmd9BH,request = Cmd9BHRequest.class,response=Cmd9BHResponse.class)
public class Cmd9BH extends CmdBase {
    @Override
    public boolean exeCmdByDevice() {
        return false;
    }

    @Override
    public DeviceCommandResponse exeCmdByServer() {
        sendUdpInfoToDevice();
        // The reply is read only after the send above has been issued.
        return deviceResponse();
    }
}
