/*
 * Server-side command that sends a Cmd8EHRequest to the device over UDP, logs the whole request
 * through its toString, and waits for the device's reply with the argument 30000L.
 * Device-originated frames of this type are not handled.
 */
package galvatro.com.cmd.ex;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import galvatro.com.cmd.CmdBase;
import galvatro.com.cmd.annotation.CmdType;
import galvatro.com.cmd.enums.CmdCtrlEnum;
import galvatro.com.cmd.request.Cmd8EHRequest;
import galvatro.com.cmd.response.DeviceCommandResponse;

@CmdType(ctrlWord = CmdCtrlEnum.Cmd8EH, request = Cmd8EHRequest.class)
public class Cmd8EH extends CmdBase {

    private static final Logger log = LoggerFactory.getLogger(Cmd8EH.class);

    @Override
    public boolean exeCmdByDevice() {
        return false;
    }

    @Override
    public DeviceCommandResponse exeCmdByServer() {
        Cmd8EHRequest request = (Cmd8EHRequest) this.sendUdpInfoToDevice();
        // The log holds whatever Cmd8EHRequest's toString produces, rather than chosen fields.
        log.info(request.toString());
        return this.deviceResponse(30000L);
    }
}
