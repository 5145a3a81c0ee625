/*
 * Server-side command that sends a Cmd8AHRequest over UDP and waits for the device's reply. Unlike
 * most sibling commands, it calls deviceResponse with 30000L rather than the no-argument form.
 * Frames from the device are not handled.
 */
package galvatro.com.cmd.ex;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import galvatro.com.cmd.CmdBase;
import galvatro.com.cmd.annotation.CmdType;
import galvatro.com.cmd.enums.CmdCtrlEnum;
import galvatro.com.cmd.request.Cmd8AHRequest;
import galvatro.com.cmd.response.DeviceCommandResponse;

@CmdType(ctrlWord = CmdCtrlEnum.Cmd8AH, request = Cmd8AHRequest.class)
public class Cmd8AH extends CmdBase {

    private static final Logger log = LoggerFactory.getLogger(Cmd8AH.class);

    @Override
    public boolean exeCmdByDevice() {
        return false;
    }

    @Override
    public DeviceCommandResponse exeCmdByServer() {
        // The returned request object is ignored, since nothing from it is logged.
        this.sendUdpInfoToDevice();
        return this.deviceResponse(30000L);
    }
}
