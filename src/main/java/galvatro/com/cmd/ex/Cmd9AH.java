/*
 * Sends this command's request to the device over UDP and returns the reply from deviceResponse.
 * The device-side handler does nothing and returns false.
 */
package galvatro.com.cmd.ex;

import galvatro.com.cmd.CmdBase;
import galvatro.com.cmd.annotation.CmdType;
import galvatro.com.cmd.enums.CmdCtrlEnum;
import galvatro.com.cmd.request.Cmd9AHRequest;
import galvatro.com.cmd.response.Cmd9AHResponse;
import galvatro.com.cmd.response.DeviceCommandResponse;

/**
 * 报告服务器状态
 **/
@CmdType(ctrlWord= CmdCtrlEnum.Cmd9AH,request = Cmd9AHRequest.class,response=Cmd9AHResponse.class)
public class Cmd9AH extends CmdBase {
    @Override
    public boolean exeCmdByDevice() {
        return false;
    }

    @Override
    public DeviceCommandResponse exeCmdByServer() {
        sendUdpInfoToDevice();
        // Whatever deviceResponse yields is passed back to the caller unchanged.
        return deviceResponse();
    }
}
