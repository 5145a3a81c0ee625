/*
 * Server-side command that sends a Cmd89HRequest over UDP and returns at once through
 * sentWithoutReply, without waiting for the device to answer.
 */
package galvatro.com.cmd.ex;

import galvatro.com.cmd.CmdBase;
import galvatro.com.cmd.annotation.CmdType;
import galvatro.com.cmd.enums.CmdCtrlEnum;
import galvatro.com.cmd.request.Cmd89HRequest;
import galvatro.com.cmd.response.DeviceCommandResponse;

@CmdType(ctrlWord = CmdCtrlEnum.Cmd89H, request = Cmd89HRequest.class)
public class Cmd89H extends CmdBase {

    @Override
    public boolean exeCmdByDevice() {
        // Device-originated frames of this type are not handled.
        return false;
    }

    @Override
    public DeviceCommandResponse exeCmdByServer() {
        this.sendUdpInfoToDevice();
        return sentWithoutReply();
    }
}
