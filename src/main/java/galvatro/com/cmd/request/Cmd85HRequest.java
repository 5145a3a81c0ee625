/*
 * One image packet: channel, preset and a two-byte sequence number, then the image bytes.
 */
package galvatro.com.cmd.request;

import lombok.Data;
import galvatro.com.cmd.annotation.CmdField;

/**
 * 每包图片内容数据，imageBytes为剩余全部字节
 */
@Data
public class Cmd85HRequest {

    @CmdField(order = 1,length = 1)
    private int channelNo;
    @CmdField(order = 2,length = 1)
    private int preset;
    @CmdField(order = 3,length = 2)
    private int seq;
    /**
     * It has no length because last=true makes it take every byte after the first four.
     */
    @CmdField(order = 4,last = true)
    private byte[] imageBytes;
}
