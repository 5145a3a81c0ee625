package galvatro.com.cmd.request;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import galvatro.com.cmd.annotation.CmdField;
import galvatro.com.cmd.enums.CmdFieldType;

/**
 * @Description: 音视频传输请求
 * Cmd89HRequest
 */
@Builder
@Data
@AllArgsConstructor
@NoArgsConstructor
public class Cmd89HRequest {
    /**
     * 通道号
     */
    @CmdField(order = 1, length = 1)
    private int channelNo;

    /**
     * 码流类型
     */
    @CmdField(order = 2, length = 1)
    private int codeType;

    /**
     * 传输协议
     */
    @CmdField(order = 3, length = 1)
    private int protocol;

    /**
     * IP
     */
    @CmdField(order = 4, length = 4, type = CmdFieldType.IP)
    private String ip;

    /**
     * 端口
     */
    @CmdField(order = 5, length = 2)
    private int port;

    /**
     * Ssrc
     */
    @CmdField(order = 6, length = 4)
    private int ssrc;
}
