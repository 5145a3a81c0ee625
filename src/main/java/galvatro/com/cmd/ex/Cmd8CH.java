/*
 * Server-side command that sends a Cmd8CHRequest over UDP, logs its password and channel number,
 * and waits for the device's reply with the no-argument deviceResponse. No response class is
 * declared, and device-originated frames are not handled.
 */
package galvatro.com.cmd.ex;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import galvatro.com.cmd.CmdBase;
import galvatro.com.cmd.annotation.CmdType;
import galvatro.com.cmd.enums.CmdCtrlEnum;
import galvatro.com.cmd.request.Cmd8CHRequest;
import galvatro.com.cmd.response.DeviceCommandResponse;

@CmdType(ctrlWord = CmdCtrlEnum.Cmd8CH, request = Cmd8CHRequest.class)
public class Cmd8CH extends CmdBase {

    private static final Logger log = LoggerFactory.getLogger(Cmd8CH.class);

    @Override
    public boolean exeCmdByDevice() {
        return false;
    }

    @Override
    public DeviceCommandResponse exeCmdByServer() {
        Cmd8CHRequest request = (Cmd8CHRequest) this.sendUdpInfoToDevice();
        // The password is written to the info log as it appears in the request.
        log.info("密码{}，通道号{}", request.getPassword(), request.getChannelNo());

        return this.deviceResponse();
    }
}
