/*
 * Models a resend reply with a 100-length file name, a lackNums count flagged lastArrayLength, and
 * a packetNum list at order 6 with length 2.
 */
package galvatro.com.cmd.request;

import java.util.List;

import galvatro.com.cmd.annotation.CmdField;

/**
 * 补包应答
 */
public class CmdFDHRequest {

    @CmdField(order = 1, length = 100)
    public String filename;

    @CmdField(order = 3, length = 1, lastArrayLength = true)
    public int lackNums;

    @CmdField(order = 6, length = 2)
    public List packetNum;
}
