/*
 * Request carrying channel and preset numbers, an alarm date of type TIME_YEAR_SECOND with length
 * 6, then a list of AlarmDetail entries.
 */
package galvatro.com.cmd.request;

import java.util.Date;
import java.util.List;

import lombok.Data;
import galvatro.com.cmd.annotation.CmdField;
import galvatro.com.cmd.enums.CmdFieldType;

@Data
public class CmdA7HRequest {

    @CmdField(order = 1, length = 1)
    private int channelNo;

    @CmdField(order = 2, length = 1)
    private int preset;

    @CmdField(order = 3, length = 6, type = CmdFieldType.TIME_YEAR_SECOND)
    private Date alarmDate;

    /**
     * Flagged lastArrayLength and ordered just before the parent list.
     */
    @CmdField(order = 4, length = 1, lastArrayLength = true)
    private int alarmNum;

    @CmdField(order = 5, parent = true)
    private List<AlarmDetail> details;
}
