/*
 * Sends the device status query to the device over UDP and returns deviceResponse's result.
 * Messages handled on the device-side path are dropped with false.
 */
package galvatro.com.cmd.ex;

import galvatro.com.cmd.CmdBase;
import galvatro.com.cmd.annotation.CmdType;
import galvatro.com.cmd.enums.CmdCtrlEnum;
import galvatro.com.cmd.request.CmdA6HRequest;
import galvatro.com.cmd.response.CmdA6HResponse;
import galvatro.com.cmd.response.DeviceCommandResponse;

/**
 * 查询设备状态
 **/
@CmdType(ctrlWord= CmdCtrlEnum.CmdA6H,request = CmdA6HRequest.class,response=CmdA6HResponse.class)
public class CmdA6H extends CmdBase {


    @Override
    public boolean exeCmdByDevice() {
        return false;
    }

    @Override
    public DeviceCommandResponse exeCmdByServer() {
        sendUdpInfoToDevice();
        // The send above must come before this call so a reply can be read.
        return deviceResponse();
    }


}
