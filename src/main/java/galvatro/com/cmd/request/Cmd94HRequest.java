/*
 * Starts with a six-byte collection time typed TIME_YEAR_SECOND. It is followed by a one-byte
 * channel number and data type, and then a package count split across two one-byte fields, in
 * @CmdField order one to five.
 */
package galvatro.com.cmd.request;

import java.util.Date;

import lombok.Data;
import galvatro.com.cmd.annotation.CmdField;
import galvatro.com.cmd.enums.CmdFieldType;

@Data
public class Cmd94HRequest {
    /**
     * 采集时间
     */
    @CmdField(order = 1, length = 6, type = CmdFieldType.TIME_YEAR_SECOND)
    private Date collectDate;
    /**
     * 逻辑通道号
     */
    @CmdField(order = 2, length = 1)
    private int channelNo;
    /**
     * 数据类型
     */
    @CmdField(order = 3, length = 1)
    private int channelType;
    /**
     * 包数量高位
     */
    @CmdField(order = 4, length = 1)
    private int packageHighNum;
    /**
     * 包数量低位
     */
    @CmdField(order = 5, length = 1)
    private int packageLawNum;
}
