/*
 * Builds command replies on top of BaseResponse: each static factory sets the success flag, a
 * response code and a message, and attaches a payload. Success codes and messages come from
 * ResponseCodeEnum.请求成功; failures take them from a given enum constant or from values the caller
 * passes in.
 */
package galvatro.com.cmd.response;

import net.sf.json.JSONObject;

import galvatro.com.base.enums.ResponseCodeEnum;

/**
 * 通用设备命令返回
 */
public class DeviceCommandResponse <T > extends BaseResponse  {
    // 命令响应内容
    private T cmdResponse;

    public T getCmdResponse() {
        return cmdResponse;
    }

    public void setCmdResponse(T cmdResponse) {
        this.cmdResponse = cmdResponse;
    }

    /**
     * Leaves the payload null, unlike the first two fail factories, which put in an empty JSON
     * object.
     */
    public static DeviceCommandResponse success(){
        DeviceCommandResponse deviceCommandResponse = new DeviceCommandResponse();
        deviceCommandResponse.setSuccess(true);
        deviceCommandResponse.setResponseCode(ResponseCodeEnum.请求成功.getCode());
        deviceCommandResponse.setMessage(ResponseCodeEnum.请求成功.getMessage());
        return deviceCommandResponse;
    }

    /**
     * Returns a raw type, so the payload's type is not checked; the Object passed in, null
     * included, is stored as given.
     */
    public static DeviceCommandResponse success(Object cmdResponse){
        DeviceCommandResponse deviceCommandResponse = new DeviceCommandResponse();
        deviceCommandResponse.setSuccess(true);
        deviceCommandResponse.setResponseCode(ResponseCodeEnum.请求成功.getCode());
        deviceCommandResponse.setMessage(ResponseCodeEnum.请求成功.getMessage());
        deviceCommandResponse.setCmdResponse(cmdResponse);
        return deviceCommandResponse;
    }

    /**
     * The empty JSONObject gives callers an empty object rather than null as the failure payload.
     */
    public static DeviceCommandResponse fail(ResponseCodeEnum responseCodeEnum){
        DeviceCommandResponse deviceCommandResponse = new DeviceCommandResponse();
        deviceCommandResponse.setSuccess(false);
        deviceCommandResponse.setResponseCode(responseCodeEnum.getCode());
        deviceCommandResponse.setMessage(responseCodeEnum.getMessage());
        deviceCommandResponse.setCmdResponse(new JSONObject());
        return deviceCommandResponse;
    }

    public static DeviceCommandResponse fail(int code,String message){
        DeviceCommandResponse deviceCommandResponse = new DeviceCommandResponse();
        deviceCommandResponse.setSuccess(false);
        deviceCommandResponse.setResponseCode(code);
        deviceCommandResponse.setMessage(message);
        deviceCommandResponse.setCmdResponse(new JSONObject());
        return deviceCommandResponse;
    }

    /**
     * The only failure factory that keeps the caller's payload, so passing null here leaves the
     * payload null.
     */
    public static DeviceCommandResponse fail(int code,String message,Object cmdResponse){
        DeviceCommandResponse deviceCommandResponse = new DeviceCommandResponse();
        deviceCommandResponse.setSuccess(false);
        deviceCommandResponse.setResponseCode(code);
        deviceCommandResponse.setMessage(message);
        deviceCommandResponse.setCmdResponse(cmdResponse);
        return deviceCommandResponse;
    }
}
