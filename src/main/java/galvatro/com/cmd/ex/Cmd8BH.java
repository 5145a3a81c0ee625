/*
 * Server-side command that sends a Cmd8BHRequest to the device over UDP, logs its channel number
 * and then waits for the reply. The annotation binds Cmd8BHResponse as the reply type.
 * Device-originated frames of this type return false and are not processed.
 */
package galvatro.com.cmd.ex;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import galvatro.com.cmd.CmdBase;
import galvatro.com.cmd.annotation.CmdType;
import galvatro.com.cmd.enums.CmdCtrlEnum;
import galvatro.com.cmd.request.Cmd8BHRequest;
import galvatro.com.cmd.response.Cmd8BHResponse;
import galvatro.com.cmd.response.DeviceCommandResponse;

@CmdType(ctrlWord = CmdCtrlEnum.Cmd8BH, request = Cmd8BHRequest.class, response = Cmd8BHResponse.class)
public class Cmd8BH extends CmdBase {

    private static final Logger log = LoggerFactory.getLogger(Cmd8BH.class);

    @Override
    public boolean exeCmdByDevice() {
        return false;
    }

    @Override
    public DeviceCommandResponse exeCmdByServer() {
        // The cast holds because the annotation declares Cmd8BHRequest as this command's request
        // class.
        Cmd8BHRequest request = (Cmd8BHRequest) this.sendUdpInfoToDevice();
        log.info("通道号{}", request.getChannelNo());
        return this.deviceResponse();
    }
}
