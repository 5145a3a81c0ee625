/*
 * Server-side command that sends a Cmd91HRequest to the device over UDP, logs its channel number
 * and channel type, and waits for the reply. The annotation binds Cmd91HResponse as the reply
 * type. Frames of this type arriving from the device return false.
 */
package galvatro.com.cmd.ex;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import galvatro.com.cmd.CmdBase;
import galvatro.com.cmd.annotation.CmdType;
import galvatro.com.cmd.enums.CmdCtrlEnum;
import galvatro.com.cmd.request.Cmd91HRequest;
import galvatro.com.cmd.response.Cmd91HResponse;
import galvatro.com.cmd.response.DeviceCommandResponse;

@CmdType(ctrlWord = CmdCtrlEnum.Cmd91H, request = Cmd91HRequest.class, response = Cmd91HResponse.class)
public class Cmd91H extends CmdBase {

    private static final Logger log = LoggerFactory.getLogger(Cmd91H.class);

    @Override
    public boolean exeCmdByDevice() {
        return false;
    }

    @Override
    public DeviceCommandResponse exeCmdByServer() {
        // The cast holds because Cmd91HRequest is the annotated request class.
        Cmd91HRequest request = (Cmd91HRequest) this.sendUdpInfoToDevice();
        log.info("通道号{}，通道类型{}", request.getChannelNo(), request.getChannelType());
        return this.deviceResponse();
    }
}
