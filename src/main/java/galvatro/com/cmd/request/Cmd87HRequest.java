/*
 * Lists image frame sequence numbers for one channel and preset, with the list prefixed by its
 * one-byte count.
 */
package galvatro.com.cmd.request;

import lombok.Data;
import galvatro.com.cmd.annotation.CmdField;

/**
 * 1字节，设备序号
 * 1字节，预置位
 * 1字节，图像帧数目
 * 2字节 * 图像帧数目，图像帧序号列表
 */
@Data
public class Cmd87HRequest {

    @CmdField(order = 1,length = 1)
    private int channelNo;
    @CmdField(order = 2,length = 1)
    private int preset;
    /**
     * seq数组的长度
     */
    @CmdField(order = 3,length = 1,lastArrayLength = true)
    private int packageNum;
    /**
     * Each entry is two bytes and the entry count comes from packageNum, so three entries occupy
     * six bytes.
     */
    @CmdField(order = 4,array = true,length = 2)
    private int[] seq;
}
