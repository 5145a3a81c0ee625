/*
 * Sends the F1H command to the device and waits for its reply.
 */
package galvatro.com.cmd.ex;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import galvatro.com.base.util.BasicUtil;
import galvatro.com.cmd.CmdBase;
import galvatro.com.cmd.annotation.CmdType;
import galvatro.com.cmd.enums.CmdCtrlEnum;
import galvatro.com.cmd.request.CmdF1HRequest;
import galvatro.com.cmd.response.DeviceCommandResponse;

@CmdType(ctrlWord = CmdCtrlEnum.CmdF1H, request = CmdF1HRequest.class)
public class CmdF1H extends CmdBase {
    private static final Logger log = LoggerFactory.getLogger(CmdF1H.class);
    @Override
    public boolean exeCmdByDevice() {
        return false;
    }

    @Override
    public DeviceCommandResponse exeCmdByServer() {
        sendUdpInfoToDevice();
        // Waits up to 30*1000 for a reply.
        return deviceResponse(30*1000L);
    }
}
