/*
 * Outcome of a command: a success flag, a response code and a message.
 */
package galvatro.com.cmd.response;

import lombok.Data;

/**
 * 通用返回
 */
@Data
public class BaseResponse {
    private boolean success;
    private int responseCode;
    private String message;
}
