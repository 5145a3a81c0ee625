/*
 * Holds one decoded tension and wind-deflection alarm: a six-byte collection time, then six
 * two-byte values for average tension, tension change range and frequency, and the wind deflection
 * angle's average and ranges.
 */
package galvatro.com.cmd.response;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import galvatro.com.cmd.annotation.CmdField;
import galvatro.com.cmd.enums.CmdFieldType;

/**
 * 拉力/风偏角告警信息体
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ToString
public class GaleWavePoliceInfoF {

    @CmdField(order = 1, length = 6, type = CmdFieldType.TIME_YEAR_SECOND, describe = "采集时间")
    private Date collectDate;

    @CmdField(order = 7, length = 2, describe = "拉力平均值：单位为千克；采用大端模式。装置上送值即为实际拉力平均值（有效位保留到个位）")
    private Integer avgPull;

    @CmdField(order = 8,length = 2, describe = "拉力变化幅值（2字节）")
    private Integer pullChangeRange;

    /**
     * Kept as the raw reported value; by its describe text, a reading of 250 becomes 2.50 Hz after
     * dividing by 100.
     */
    @CmdField(order = 9,length = 2, describe = "单位Hz， 采用大端模式， 主站将装置上送值除以 100即为实际频率值（有效位到小数点后两位）。")
    private Integer pullChangeFre;

    @CmdField(order = 10,length = 2)
    private Integer avgWindDefAngle;

    @CmdField(order = 11,length = 2)
    private Integer windDefAngleRange;

    @CmdField(order = 12,length = 2)
    private Integer windDefAngleChangeRange;



}
