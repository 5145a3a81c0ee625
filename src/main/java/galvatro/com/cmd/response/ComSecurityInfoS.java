/*
 * Same layout as the Date-stamped security record, except that it opens with a two-byte numeric
 * time held in a long instead of a six-byte Date, so the body is four bytes shorter.
 */
package galvatro.com.cmd.response;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import galvatro.com.cmd.annotation.CmdField;

/**
 * 通用安全信息体
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ToString
public class ComSecurityInfoS {
    @CmdField(order = 1, length = 2)
    private long time;

    @CmdField(order = 2, length = 1)
    private int extForceDesPolice  ;

    @CmdField(order = 3, length = 2)
    private int speedEff  ;

    @CmdField(order = 4, length = 1)
    private int shockPolice  ;

    @CmdField(order = 5, length = 1)
    private int infraredPolice ;

    @CmdField(order = 6, length = 1)
    private int infraredDetectionArea;


}
