/*
 * Schedule-setting body: a four-byte password, a one-byte channel, a one-byte group count, then
 * the groups.
 */
package galvatro.com.cmd.request;

import java.util.List;

import lombok.Data;
import galvatro.com.cmd.annotation.CmdField;

/**
 * 请求参数（82H），拍照时间表设置，与8BH响应相同，前加密码
 */
@Data
public class Cmd82HRequest {
    @CmdField(order = 1, length = 4)
    private String password;
    @CmdField(order = 2, length = 1)
    private int channelNo;
    /**
     * Flagged as the count for the list that follows, so decoding reads that many details.
     */
    @CmdField(order = 3, length = 1, lastArrayLength = true)
    private int groupNum;
    @CmdField(order = 4, parent = true)
    private List<Cmd82HRequestDetail> details;
}
