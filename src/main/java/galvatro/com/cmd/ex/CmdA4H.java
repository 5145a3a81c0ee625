/*
 * Sends the device-information request to the device and returns deviceResponse called with an
 * explicit 30000L argument. The annotation registers only a request class, with no response class.
 */
package galvatro.com.cmd.ex;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import galvatro.com.cmd.CmdBase;
import galvatro.com.cmd.annotation.CmdType;
import galvatro.com.cmd.enums.CmdCtrlEnum;
import galvatro.com.cmd.request.CmdA4HRequest;
import galvatro.com.cmd.response.DeviceCommandResponse;

/**
 * 相应请求设备信息
 **/
@CmdType(ctrlWord= CmdCtrlEnum.CmdA4H,request = CmdA4HRequest.class)
public class CmdA4H extends CmdBase {

    private final static Logger log = LoggerFactory.getLogger(CmdA4H.class);


    @Override
    public boolean exeCmdByDevice() {
        return false;
    }

    @Override
    public DeviceCommandResponse exeCmdByServer() {
        sendUdpInfoToDevice();

        // Uses the overload taking 30000L, not the no-argument form most sibling commands call.
        return deviceResponse(30000L);
    }

}
