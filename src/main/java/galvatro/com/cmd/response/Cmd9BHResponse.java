package galvatro.com.cmd.response;

import lombok.Data;
import galvatro.com.cmd.annotation.CmdField;

/**
 * @description: 0X9BH命令响应 语音广播 响应
 **/
@Data
public class Cmd9BHResponse {
    /**
     * 通道号
     */
    @CmdField(order = 1, length = 1)
    private int channelNo;

    /**
     * 应答成功代码
     * 0：成功 1：通道不存在 2：通道非活动状态 3：网络连接失败 4：通道已存在
     */
    @CmdField(order = 2, length = 2)
    private int resultCode;

    /**
     * 服务端RTP SSRC ID
     */
    @CmdField(order = 3, length = 4)
    private long ssrc;
}
