/*
 * Sends the set-device-information request to the device over UDP and returns the reply. Like
 * CmdA4H, it calls deviceResponse with 30000L instead of the default form. The device-side handler
 * returns false.
 */
package galvatro.com.cmd.ex;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import galvatro.com.cmd.CmdBase;
import galvatro.com.cmd.annotation.CmdType;
import galvatro.com.cmd.enums.CmdCtrlEnum;
import galvatro.com.cmd.request.CmdA5HRequest;
import galvatro.com.cmd.response.CmdA5HResponse;
import galvatro.com.cmd.response.DeviceCommandResponse;

/**
 * 设置设备信息
 **/
@CmdType(ctrlWord= CmdCtrlEnum.CmdA5H,request = CmdA5HRequest.class,response=CmdA5HResponse.class)
public class CmdA5H extends CmdBase {
    private final static Logger log = LoggerFactory.getLogger(CmdA5H.class);
    @Override
    public boolean exeCmdByDevice() {
        return false;
    }

    @Override
    public DeviceCommandResponse exeCmdByServer() {
        sendUdpInfoToDevice();
        // Any change to the 30000L argument affects only this command.
        return deviceResponse(30000L);
    }
}
