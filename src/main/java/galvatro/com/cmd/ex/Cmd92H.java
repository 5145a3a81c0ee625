/*
 * Server-side command that sends a Cmd92HRequest over UDP and waits for the reply, which the
 * annotation binds to Cmd92HResponse. Nothing is logged, and device-originated frames are not
 * handled.
 */
package galvatro.com.cmd.ex;

import galvatro.com.cmd.CmdBase;
import galvatro.com.cmd.annotation.CmdType;
import galvatro.com.cmd.enums.CmdCtrlEnum;
import galvatro.com.cmd.request.Cmd92HRequest;
import galvatro.com.cmd.response.Cmd92HResponse;
import galvatro.com.cmd.response.DeviceCommandResponse;

@CmdType(ctrlWord = CmdCtrlEnum.Cmd92H, request = Cmd92HRequest.class, response = Cmd92HResponse.class)
public class Cmd92H extends CmdBase {

    @Override
    public boolean exeCmdByDevice() {
        return false;
    }

    @Override
    public DeviceCommandResponse exeCmdByServer() {
        // The returned request object is not needed here.
        this.sendUdpInfoToDevice();
        return this.deviceResponse();
    }
}
