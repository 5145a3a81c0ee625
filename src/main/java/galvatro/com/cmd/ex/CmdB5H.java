/*
 * Sends the timed-inspection mode setting to the device, logs its fields and returns
 * deviceResponse's result. The annotation sets originalReturn=true, and the device-side path
 * returns false.
 */
package galvatro.com.cmd.ex;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import galvatro.com.cmd.CmdBase;
import galvatro.com.cmd.annotation.CmdType;
import galvatro.com.cmd.enums.CmdCtrlEnum;
import galvatro.com.cmd.request.CmdB5HRequest;
import galvatro.com.cmd.response.DeviceCommandResponse;

/**
 * 设置定时巡检模式
 **/
@CmdType(ctrlWord= CmdCtrlEnum.CmdB5H,request = CmdB5HRequest.class,originalReturn=true)
public class CmdB5H extends CmdBase {

    private final static Logger log = LoggerFactory.getLogger(CmdB5H.class);
    @Override
    public boolean exeCmdByDevice() {
        return false;
    }

    @Override
    public DeviceCommandResponse exeCmdByServer() {
        // The request that was sent comes back from the no-argument send, and the cast assumes it
        // is a CmdB5HRequest.
        CmdB5HRequest request = (CmdB5HRequest) sendUdpInfoToDevice();
        // 密码不写入日志
        log.info("密码{}，通道号{}，pointIndex{}，groupNum{}，cmd{}","******",
                request.getChannelNo(), request.getInspectPointIndex(), request.getGroupNum(), request.getSetCmd());
        // Logging happens between send and reply, so the log line appears even if no reply
        // arrives.
        return deviceResponse();
    }
}
