package galvatro.com.cmd.request;

import lombok.Data;
import galvatro.com.cmd.annotation.CmdField;

/**
 * @Description: 通道云台请求
 * Cmd8DHRequest
 */
@Data
public class Cmd8DHRequest {
    /**
     * 通道号
     */
    @CmdField(order = 1, length = 1)
    private int channelNo;

    /**
     * 设置的云台类型
     */
    @CmdField(order = 2, length = 1)
    private int channelType;
}
