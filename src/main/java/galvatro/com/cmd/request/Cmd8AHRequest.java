/*
 * Request payload of three fields: channel number and stream type at one byte each, then a
 * four-byte SSRC, declared in CmdField order.
 */
package galvatro.com.cmd.request;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import galvatro.com.cmd.annotation.CmdField;

/**
 * Lombok provides a builder, getters, setters and both constructors.
 */
@Builder
@Data
@AllArgsConstructor
@NoArgsConstructor
public class Cmd8AHRequest {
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
     * 需要实时传输的视频服务器的SSRC
     */
    @CmdField(order = 3, length = 4)
    private int ssrc;
}
