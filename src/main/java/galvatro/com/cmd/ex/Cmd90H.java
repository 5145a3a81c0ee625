/*
 * Server-side command that sends a Cmd90HRequest to the device over UDP and logs its password,
 * channel number, channel type and details. It then waits for the reply, which the annotation
 * binds to Cmd90HResponse. Device-originated frames are not handled.
 */
package galvatro.com.cmd.ex;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import galvatro.com.cmd.CmdBase;
import galvatro.com.cmd.annotation.CmdType;
import galvatro.com.cmd.enums.CmdCtrlEnum;
import galvatro.com.cmd.request.Cmd90HRequest;
import galvatro.com.cmd.response.Cmd90HResponse;
import galvatro.com.cmd.response.DeviceCommandResponse;

@CmdType(ctrlWord = CmdCtrlEnum.Cmd90H, request = Cmd90HRequest.class, response = Cmd90HResponse.class)
public class Cmd90H extends CmdBase {

    private static final Logger log = LoggerFactory.getLogger(Cmd90H.class);

    @Override
    public boolean exeCmdByDevice() {
        return false;
    }

    @Override
    public DeviceCommandResponse exeCmdByServer() {
        Cmd90HRequest request = (Cmd90HRequest) this.sendUdpInfoToDevice();
        // Channel type and details fill the third and fourth placeholders of this message.
        log.info("密码{}，通道号{},动作指令{}，指令参数{}", request.getPassword(), request.getChannelNo(), request.getChannelType(),
                request.getDetails());
        return this.deviceResponse();
    }
}
