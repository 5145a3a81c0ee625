/*
 * Callback that only logs each device command response at info level: its success flag, message
 * and payload.
 */
package galvatro.com.service.impl;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import galvatro.com.cmd.response.DeviceCommandResponse;
import galvatro.com.service.ServiceCallback;

public class ServiceCallbackImpl implements ServiceCallback<DeviceCommandResponse> {
    private static final Logger log = LoggerFactory.getLogger(ServiceCallbackImpl.class);
    @Override
    public void onResponse(DeviceCommandResponse response) {
        // The raw type means the payload is logged through its string form, whatever its type.
        log.info("是否成功{}，提示语{}，响应结果{}",response.isSuccess(),response.getMessage(),response.getCmdResponse());

    }
}
