package galvatro.com.cmd.request;

import java.util.Date;

import lombok.Data;
import galvatro.com.cmd.annotation.CmdField;
import galvatro.com.cmd.enums.CmdFieldType;

/**
 * 请求参数（9AH），回放开始
 */
@Data
public class Cmd9AHRequest {
    /** 调用通道号 */
    @CmdField(order = 1, length = 1)
    private int channelNo;
    /** 回放开始时间 */
    @CmdField(order = 2, length = 6, type = CmdFieldType.TIME_YEAR_SECOND)
    private Date startDate;
    /** 回放结束时间 */
    @CmdField(order = 3, length = 6, type = CmdFieldType.TIME_YEAR_SECOND)
    private Date endDate;
    /** 同步源标识符 */
    @CmdField(order = 4, length = 4)
    private int ssrc;
    /** 接收端IP */
    @CmdField(order = 5, length = 4, type = CmdFieldType.IP)
    private String ip;
    /** 接收端端口 */
    @CmdField(order = 6, length = 2)
    private int port;
}
