/*
 * Recording-policy result for one channel: the channel number, the channel type and a result code,
 * one byte each.
 */
package galvatro.com.cmd.response;

import lombok.Data;
import galvatro.com.cmd.annotation.CmdField;

/**
 * 响应（90H），录像策略设置结果
 */
@Data
public class Cmd90HResponse {
    @CmdField(order = 1, length = 1)
    private int channelNo;
    @CmdField(order = 2, length = 1)
    private int channelType;
    @CmdField(order = 3, length = 1)
    private int resultCode;
}
