package galvatro.com.cmd.request;

import galvatro.com.cmd.annotation.CmdField;

/**
 * 下载应答
 */
public class CmdFBHRequest {

    @CmdField(order = 2, length = 1)
    public int channelNo;

    @CmdField(order = 3, length = 1)
    public int preset;

    @CmdField(order = 4, length = 4)
    public int packageNum;

    /**
     * Byte array with a fixed length of 2000, not flagged last or array as in CmdF6HRequest.
     */
    @CmdField(order = 6, length = 2000)
    public byte[] fileStreamBytes;
}
