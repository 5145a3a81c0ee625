/*
 * Server-side command that sends a Cmd88HRequest to the device over UDP, logs its password,
 * channel, action and parameter, and then waits for the device's reply through deviceResponse with
 * the argument 30000L. Device-originated frames of this type are not handled.
 */
package galvatro.com.cmd.ex;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import galvatro.com.cmd.CmdBase;
import galvatro.com.cmd.annotation.CmdType;
import galvatro.com.cmd.enums.CmdCtrlEnum;
import galvatro.com.cmd.request.Cmd88HRequest;
import galvatro.com.cmd.response.DeviceCommandResponse;

@CmdType(ctrlWord = CmdCtrlEnum.Cmd88H, request = Cmd88HRequest.class)
public class Cmd88H extends CmdBase {

    private static final Logger log = LoggerFactory.getLogger(Cmd88H.class);

    @Override
    public boolean exeCmdByDevice() {
        // Returning false means a frame of this type arriving from the device is not processed.
        return false;
    }

    @Override
    public DeviceCommandResponse exeCmdByServer() {
        // The request object that was sent is returned, so its fields can be logged after sending.
        Cmd88HRequest request = (Cmd88HRequest) this.sendUdpInfoToDevice();
        log.info("密码{}，通道号{}，动作指令{}，指令参数{}", request.getPassword(), request.getChannelNo(), request.getActionCmd(),
                request.getActionParam());

        return this.deviceResponse(30000L);
    }
}
