/*
 * Registers the Cmd95H command with its request class, but neither direction does anything: device
 * frames return false and the server path returns null without sending.
 */
package galvatro.com.cmd.ex;

import galvatro.com.cmd.CmdBase;
import galvatro.com.cmd.annotation.CmdType;
import galvatro.com.cmd.enums.CmdCtrlEnum;
import galvatro.com.cmd.request.Cmd95HRequest;
import galvatro.com.cmd.response.DeviceCommandResponse;

@CmdType(ctrlWord = CmdCtrlEnum.Cmd95H, request = Cmd95HRequest.class)
public class Cmd95H extends CmdBase {

    @Override
    public boolean exeCmdByDevice() {
        return false;
    }

    @Override
    public DeviceCommandResponse exeCmdByServer() {
        // Callers of the server path get null, not a DeviceCommandResponse.
        return null;
    }
}
