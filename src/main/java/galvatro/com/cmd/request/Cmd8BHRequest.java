package galvatro.com.cmd.request;

import lombok.Data;
import galvatro.com.cmd.annotation.CmdField;

/**
 * @Description: 停止实时传输命令
 * Cmd8BHRequest
 */
@Data
public class Cmd8BHRequest {
    /**
     * 通道号
     */
    @CmdField(order = 1, length = 1)
    private int channelNo;
}
