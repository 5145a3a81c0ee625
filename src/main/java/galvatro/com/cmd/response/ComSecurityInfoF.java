/*
 * Holds one decoded security record: a collection time read as a six-byte year-to-second
 * timestamp, followed by alarm and speed fields whose sequence follows the CmdField order values
 * and whose widths are given by length.
 */
package galvatro.com.cmd.response;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import galvatro.com.cmd.annotation.CmdField;
import galvatro.com.cmd.enums.CmdFieldType;

/**
 * 通用安全信息体
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ToString
public class ComSecurityInfoF {

    @CmdField(order = 1, length = 6, type = CmdFieldType.TIME_YEAR_SECOND, describe = "采集时间")
    private Date collectDate;

    @CmdField(order = 2, length = 1)
    private int extForceDesPolice  ;

    /**
     * The only two-byte field after the timestamp; every other alarm field here is one byte wide.
     */
    @CmdField(order = 3, length = 2)
    private int speedEff  ;

    @CmdField(order = 4, length = 1)
    private int shockPolice  ;

    @CmdField(order = 5, length = 1)
    private int infraredPolice ;

    @CmdField(order = 6, length = 1)
    private int infraredDetectionArea;



}
