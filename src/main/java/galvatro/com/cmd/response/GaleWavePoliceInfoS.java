/*
 * Holds one response record of seven two-byte values, laid out by CmdField order 1 to 7, so the
 * declared lengths total 14 bytes.
 */
package galvatro.com.cmd.response;

import lombok.Data;
import galvatro.com.cmd.annotation.CmdField;

@Data
public class GaleWavePoliceInfoS {

    @CmdField(order = 1,length = 2)
    private Long time;

    @CmdField(order = 2,length = 2,describe = "拉力平均值：单位为千克；采用大端模式。装置上送值即为实际拉力平均值（有效位保留到个位）")
    private Integer avgPull;

    @CmdField(order = 3,length = 2,describe = "拉力变化幅值（2字节）")
    private Integer pullChangeRange;

    /**
     * Holds the raw value as sent; per the describe text, dividing by 100 gives Hz, so 1234 means
     * 12.34 Hz.
     */
    @CmdField(order = 4,length = 2,describe = "单位Hz， 采用大端模式， 主站将装置上送值除以 100即为实际频率值（有效位到小数点后两位）。")
    private Integer pullChangeFre ;

    @CmdField(order = 5,length = 2)
    private Integer avgWindDefAngle;

    @CmdField(order = 6,length = 2)
    private Integer windDefAngleRange;

    @CmdField(order = 7,length = 2)
    private Integer windDefAngleChangeRange;

}
