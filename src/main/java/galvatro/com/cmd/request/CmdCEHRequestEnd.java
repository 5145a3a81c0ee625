/*
 * Holds the fields of an upgrade request in CmdField orders 1 to 6. The two dates use the
 * TIME_YEAR_SECOND field type and the two version strings use the default type, all four with
 * length 6.
 */
package galvatro.com.cmd.request;

import java.util.Date;

import lombok.Data;
import galvatro.com.cmd.annotation.CmdField;
import galvatro.com.cmd.enums.CmdFieldType;

/**
 * 升级请求
 */
@Data
public class CmdCEHRequestEnd {
    @CmdField(order = 1, length = 1)
    private int channelNo;

    @CmdField(order = 2, length = 1)
    private int result;

    @CmdField(order = 3, length = 6, type = CmdFieldType.TIME_YEAR_SECOND)
    private Date startDate;

    @CmdField(order = 4, length = 6, type = CmdFieldType.TIME_YEAR_SECOND)
    private Date endDate;

    @CmdField(order = 5, length = 6)
    private String beforeVersion;

    @CmdField(order = 6, length = 6)
    private String afterVersion;
}
