package galvatro.com.cmd.request;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import galvatro.com.cmd.annotation.CmdField;

/**
 * @Description: 视图数据下发
 * Cmd8EHRequest
 */
@Builder
@Data
@AllArgsConstructor
@NoArgsConstructor
public class Cmd8EHRequest {
    /**
     * 密码
     */
    @CmdField(order = 1, length = 4)
    private String password;

    /**
     * 通道号
     */
    @CmdField(order = 2, length = 1)
    private int channelNo;

    /**
     * 停留时间
     */
    @CmdField(order = 3, length = 1)
    private int showTime;

    /**
     * OSD 显示类型
     */
    @CmdField(order = 4, length = 1)
    private int showText;

    /**
     * 品牌文字
     */
    @CmdField(order = 5, last = true)
    private String text;
}
