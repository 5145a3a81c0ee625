/*
 * Pairs each response constant with a numeric code and a message text: 200 marks success, 500 a
 * general failure, and 501 to 504 specific failures.
 */
package galvatro.com.base.enums;

/**
 * 返回信息枚举
 *
 **/
public enum ResponseCodeEnum {

    请求成功(200,"请求成功"),
    请求失败(500,"请求失败"),

    设备当前不在线(501,"设备当前不在线"),
    密码错误(502,"密码错误"),
    请求超时(503,"请求超时"),
    数据不对应(504,"数据不对应")
    ;

    private int code;
    private String message;

    ResponseCodeEnum(int _code, String _message) {
        this.code = _code;
        this.message = _message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
