package galvatro.com.service;

import galvatro.com.cmd.response.BaseResponse;

/**
 * 回调接口
 * @param <T>
 */
public interface ServiceCallback<T extends BaseResponse> {

	/**
	 * 指令执行结束后调用该方法
	 * @param response	执行指令结果
	 */
    void onResponse(T response);
}
