/*
 * Server-side command that sends a Cmd8DHRequest to the device over UDP, logs its channel number
 * and channel type, and waits for the reply. The annotation binds Cmd8DHResponse as the reply
 * type. Frames of this type arriving from the device return false.
 */
package galvatro.com.cmd.ex;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import galvatro.com.cmd.CmdBase;
import galvatro.com.cmd.annotation.CmdType;
import galvatro.com.cmd.enums.CmdCtrlEnum;
import galvatro.com.cmd.request.Cmd8DHRequest;
import galvatro.com.cmd.response.Cmd8DHResponse;
import galvatro.com.cmd.response.DeviceCommandResponse;

@CmdType(ctrlWord = CmdCtrlEnum.Cmd8DH, request = Cmd8DHRequest.class, response = Cmd8DHResponse.class)
public class Cmd8DH extends CmdBase {

    private static final Logger log = LoggerFactory.getLogger(Cmd8DH.class);

    @Override
    public boolean exeCmdByDevice() {
        return false;
    }

    @Override
    public DeviceCommandResponse exeCmdByServer() {
        // The cast matches the request class named in the annotation.
        Cmd8DHRequest request = (Cmd8DHRequest) this.sendUdpInfoToDevice();
        log.info("通道号{}，通道类型{}", request.getChannelNo(), request.getChannelType());
        return this.deviceResponse();
    }
}
