/*
 * Server-side command that sends a Cmd8FHRequest to the device over UDP, logs the full request
 * through toString, and waits for the reply. The reply is bound to Cmd8FHResponse by the
 * annotation. Frames of this type coming from the device return false.
 */
package galvatro.com.cmd.ex;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import galvatro.com.cmd.CmdBase;
import galvatro.com.cmd.annotation.CmdType;
import galvatro.com.cmd.enums.CmdCtrlEnum;
import galvatro.com.cmd.request.Cmd8FHRequest;
import galvatro.com.cmd.response.Cmd8FHResponse;
import galvatro.com.cmd.response.DeviceCommandResponse;

@CmdType(ctrlWord = CmdCtrlEnum.Cmd8FH, request = Cmd8FHRequest.class, response = Cmd8FHResponse.class)
public class Cmd8FH extends CmdBase {

    private static final Logger log = LoggerFactory.getLogger(Cmd8FH.class);

    @Override
    public boolean exeCmdByDevice() {
        return false;
    }

    @Override
    public DeviceCommandResponse exeCmdByServer() {
        Cmd8FHRequest request = (Cmd8FHRequest) this.sendUdpInfoToDevice();
        // The log holds whatever the request's toString produces.
        log.info(request.toString());
        return this.deviceResponse();
    }
}
