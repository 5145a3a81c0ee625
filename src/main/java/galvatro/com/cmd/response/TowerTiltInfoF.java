/*
 * Lombok @Data bean for a tilt record: a collection date followed by four integer readings,
 * annotated with CmdField order 1 to 5 and lengths summing to 6 + 2×4 = 14.
 */
package galvatro.com.cmd.response;

import java.util.Date;

import lombok.Data;
import galvatro.com.cmd.annotation.CmdField;
import galvatro.com.cmd.enums.CmdFieldType;

@Data
public class TowerTiltInfoF {
    /**
     * This is the only field here typed TIME_YEAR_SECOND and the only one with length 6.
     */
    @CmdField(order = 1, length = 6, type = CmdFieldType.TIME_YEAR_SECOND, describe = "采集时间")
    private Date collectDate;
    @CmdField(order = 2, length = 2)
    private int inLineOfF;
    @CmdField(order = 3, length = 2)
    private int horizontalLineOfF;
    @CmdField(order = 4, length = 2)
    private int inLineOfS;
    @CmdField(order = 5, length = 2)
    private int horizontalLineOfS;
}
