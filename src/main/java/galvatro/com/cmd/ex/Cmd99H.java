/*
 * Relays a video record query response to the device. exeCmdByServer sends over UDP and returns
 * deviceResponse's result, while exeCmdByDevice does nothing and reports false.
 */
package galvatro.com.cmd.ex;

import galvatro.com.cmd.CmdBase;
import galvatro.com.cmd.annotation.CmdType;
import galvatro.com.cmd.enums.CmdCtrlEnum;
import galvatro.com.cmd.request.Cmd99HRequest;
import galvatro.com.cmd.response.Cmd99HResponse;
import galvatro.com.cmd.response.DeviceCommandResponse;

/**
 * 录像查询响应
 **/
@CmdType(ctrlWord= CmdCtrlEnum.Cmd99H,request = Cmd99HRequest.class,response=Cmd99HResponse.class)
public class Cmd99H extends CmdBase {

    @Override
    public boolean exeCmdByDevice() {
        return false;
    }

    @Override
    public DeviceCommandResponse exeCmdByServer() {
        // The request object this call returns is not needed here.
        sendUdpInfoToDevice();
        return deviceResponse();
    }
}
