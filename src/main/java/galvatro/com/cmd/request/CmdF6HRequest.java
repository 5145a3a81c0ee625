package galvatro.com.cmd.request;

import galvatro.com.cmd.annotation.CmdField;

/**
 * 文件响应
 */
public class CmdF6HRequest {

    @CmdField(order = 2, length = 1)
    public int channelNo;

    @CmdField(order = 3, length = 1)
    public int preset;

    @CmdField(order = 4, length = 4)
    public int packageNum;

    /**
     * Flagged last and array with no length, as in CmdFBHRequest.
     */
    @CmdField(order = 6, last = true, array = true)
    public byte[] fileStreamBytes;

}
