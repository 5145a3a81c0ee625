/*
 * Handles an alarm upload from the device. The packet is decoded into a CmdA7HRequest, and when
 * the alarm count matches the number of details, an ImageAlarmRecord is stored through ImageHandle
 * and a status 0 reply is sent. A zero count, a mismatched count or any exception falls through to
 * a status 1 reply and a false return. The server-side path returns success without sending
 * anything.
 */
package galvatro.com.cmd.ex;

import java.text.SimpleDateFormat;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import galvatro.com.base.vo.ImageAlarmRecord;
import galvatro.com.cmd.CmdBase;
import galvatro.com.cmd.annotation.CmdType;
import galvatro.com.cmd.enums.CmdCtrlEnum;
import galvatro.com.cmd.handle.ImageHandle;
import galvatro.com.cmd.request.CmdA7HRequest;
import galvatro.com.cmd.response.CmdA7HResponse;
import galvatro.com.cmd.response.DeviceCommandResponse;

/**
 * 上传告警信息
 **/
@CmdType(ctrlWord= CmdCtrlEnum.CmdA7H,request = CmdA7HRequest.class)
public class CmdA7H extends CmdBase {
    private final static Logger log = LoggerFactory.getLogger(CmdA7H.class);
    @Override
    public boolean exeCmdByDevice() {
        // The response is built before decoding so the fallback reply below can still be sent if
        // byteToObj throws.
        CmdA7HResponse response =new CmdA7HResponse();
        try{
            CmdA7HRequest request = (CmdA7HRequest) byteToObj();
            // Status starts at 0 and is echoed back only on the success branch; the fallback
            // overwrites it.
            response.setStatus(0);
            response.setAlarmDate(request.getAlarmDate());
            response.setChannelNo(request.getChannelNo());
            response.setPreset(request.getPreset());
            // A zero alarm count is not an error path, but it still ends with the status 1 reply
            // below.
            if(request.getAlarmNum()==0){
                log.info("告警数目为0，不处理");
            }else if(request.getAlarmNum()==request.getDetails().size()){

                ImageAlarmRecord record = new ImageAlarmRecord();
                record.setDeviceCode(deviceInfo.getDeviceCode());
                record.setPreset(request.getPreset());
                record.setChannelNo(request.getChannelNo());
                record.setAlarmDate(request.getAlarmDate());
                // Type 1 marks the record as an image alarm.
                record.setAlarmType(1);	// 图片报警
                record.setDetails(request.getDetails());
                ImageHandle imageHandle = getImageHandle();
                // The record is stored before the reply, so a failure while storing is caught and
                // answered with status 1.
                imageHandle.addImageAlarmRecord(record);
                // The formatter is used only for the log line below.
                SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                log.info("设备{}通道号{}预置位{}时间{}，上传{}条告警记录，等待84指令联动",
                        deviceInfo.getDeviceCode(),
                        request.getChannelNo(),
                        request.getPreset(),
                        sdf.format(record.getAlarmDate()),
                        request.getAlarmNum());
                byte[] bytes = objToBytes(response);
                sendUdpInfoToDevice(bytes);
                // Returning here skips the status 1 fallback.
                return true;
            }else{
                log.info("告警数目{}与告警记录长度{}不统一，不处理",request.getAlarmNum(),request.getDetails().size());
            }
        }catch (Exception e){
            log.error(e.getMessage(),e);
        }
        // This is reached on a zero count, a mismatch or a caught exception, and it overwrites the
        // status set above.
        response.setStatus(1);
        byte[] bytes = objToBytes(response);
        sendUdpInfoToDevice(bytes);
        return false;
    }

    @Override
    public DeviceCommandResponse exeCmdByServer() {
        // No device exchange happens; success is returned immediately.
        return DeviceCommandResponse.success();
    }
}
