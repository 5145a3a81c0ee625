package galvatro.com.cmd.request;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import galvatro.com.cmd.annotation.CmdField;

/**
 * @Description: 文字信息协议
 * Cmd8FHRequest
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class Cmd8FHRequest {
    /**
     * 通道号
     */
    @CmdField(order = 1, length = 1)
    private int channelNo;
}
