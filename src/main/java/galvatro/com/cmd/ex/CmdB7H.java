/*
 * Sends the automatic inspection time setting to the device and returns the reply. The annotation
 * sets originalReturn=true with no response class. The device-side path returns false.
 */
package galvatro.com.cmd.ex;

import galvatro.com.cmd.CmdBase;
import galvatro.com.cmd.annotation.CmdType;
import galvatro.com.cmd.enums.CmdCtrlEnum;
import galvatro.com.cmd.request.CmdB7HRequest;
import galvatro.com.cmd.response.DeviceCommandResponse;

/**
 * 设置自动巡检时间
 **/
@CmdType(ctrlWord=CmdCtrlEnum.CmdB7H,request=CmdB7HRequest.class,originalReturn=true)
public class CmdB7H extends CmdBase {
    @Override
    public boolean exeCmdByDevice() {
        return false;
    }

    @Override
    public DeviceCommandResponse exeCmdByServer() {
        sendUdpInfoToDevice();
        // The reply is read after sending.
        return deviceResponse();
    }
}
