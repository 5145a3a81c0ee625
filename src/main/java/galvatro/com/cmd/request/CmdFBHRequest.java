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
     * Flagged last and array as in CmdF6HRequest: takes exactly the bytes the device sent.
     */
    @CmdField(order = 6, last = true, array = true)
    public byte[] fileStreamBytes;
}
