/*
 * Handles one device command in both directions, with its request and reply types bound through
 * the CmdType annotation. When the device sends the frame, exeCmdByDevice parses the inherited
 * cmdBytes, forwards the result as JSON to the server under the device code and this control word,
 * then sends an acknowledgement back to the device. When the server starts the exchange,
 * exeCmdByServer sends the request and reads the device reply. It acknowledges that reply and
 * returns it attached to the response, unless the reply is the no-data case.
 */
package galvatro.com.cmd.ex;

import net.sf.json.JSONObject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import galvatro.com.base.enums.ResponseCodeEnum;
import galvatro.com.cmd.CmdBase;
import galvatro.com.cmd.annotation.CmdType;
import galvatro.com.cmd.enums.CmdCtrlEnum;
import galvatro.com.cmd.request.Cmd22HRequest;
import galvatro.com.cmd.response.Cmd22HResponse;
import galvatro.com.cmd.response.DeviceCommandResponse;
import galvatro.com.cmd.response.SensorResponseToDevice;
import galvatro.com.service.impl.ServiceCallbackImpl;

/**
 * 查询安放姿态
 **/
@CmdType(ctrlWord = CmdCtrlEnum.Cmd22H, response = Cmd22HResponse.class, request = Cmd22HRequest.class)
public class Cmd22H extends CmdBase{

    private static final Logger log = LoggerFactory.getLogger(Cmd22H.class);
    
    @Override
    public boolean exeCmdByDevice() {
        Cmd22HResponse response = null;

        //正常数据处理
        try {
            response = byteToObj(cmdBytes, Cmd22HResponse.class);
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            // A frame that cannot be parsed is logged and reported as false, so nothing is
            // forwarded to the server and no acknowledgement is sent.
            return false;
        }

        serverBridge.requestToServer(deviceInfo.getDeviceCode(), CmdCtrlEnum.Cmd22H, JSONObject.fromObject(response), new ServiceCallbackImpl());
        //回复生长传感器收到数据
        SensorResponseToDevice responseToDevice = new SensorResponseToDevice();
        responseToDevice.setCode(new byte[]{(byte) 0xAA, 0x55});
        // The acknowledgement echoes the frame identification of the parsed frame, which ties it
        // to the frame it answers.
        responseToDevice.setFrameIdentification(response.getFrameIdentification());
        byte[] bytes = objToBytes(responseToDevice);
        sendUdpInfoToDevice(bytes);

        return true;
    }

    @Override
    public DeviceCommandResponse exeCmdByServer() {

        sendUdpInfoToDevice();
        DeviceCommandResponse response = deviceResponse();
        // An empty reply is reported as success with no payload attached; this test depends on the
        // exact "no data" text set in checkDeviceResponse.
        if(!response.isSuccess() && response.getMessage().equals("no data")){
            return DeviceCommandResponse.success();
        }
        if(!response.isSuccess()){
            return response;
        }

        // The cast assumes that, once deviceResponse succeeds, deviceResponseObj holds this
        // command's reply type; any other type throws ClassCastException.
        Cmd22HResponse cmd22HResponse = (Cmd22HResponse)deviceResponseObj;
        //回复生长传感器收到数据
        SensorResponseToDevice responseToDevice = new SensorResponseToDevice();
        responseToDevice.setCode(new byte[]{(byte) 0xAA, 0x55});
        responseToDevice.setFrameIdentification(cmd22HResponse.getFrameIdentification());
        byte[] bytes = objToBytes(responseToDevice);
        sendUdpInfoToDevice(bytes);

        response.setCmdResponse(cmd22HResponse);
        return response;
    }

    @Override
    public DeviceCommandResponse checkDeviceResponse(byte[] bytes) {
        // A reply of exactly 12 bytes is taken to mean the device has no data; null or any other
        // length passes as success.
        if(bytes != null && bytes.length == 12){
            return DeviceCommandResponse.fail(ResponseCodeEnum.请求失败.getCode(), "no data");
        }
        return DeviceCommandResponse.success();
    }
}
