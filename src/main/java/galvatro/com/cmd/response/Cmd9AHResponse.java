package galvatro.com.cmd.response;

import lombok.Data;
import galvatro.com.cmd.annotation.CmdField;

/**
 * @description: 0X9AH命令响应 语音对讲 响应
 **/
@Data
public class Cmd9AHResponse {

    /**
     * 通道号
     */
    @CmdField(order = 1, length = 1)
    private int channelNo;

    /**
     * 应答成功代码
     * 0：成功 1：通道不存在 2：通道非活动状态 3：网络连接失败 4：设备已经在与其他终端语音交互
     */
    @CmdField(order = 2, length = 2)
    private int resultCode;

    /**
     * 服务端RTP SSRC ID
     */
    @CmdField(order = 3, length = 4)
    private int ssrc;
}
