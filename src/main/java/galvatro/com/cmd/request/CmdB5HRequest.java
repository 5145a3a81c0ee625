/*
 * Request whose describe texts name a configuration command, inspection group number and
 * inspection point index, after a length-4 password and a channel number.
 */
package galvatro.com.cmd.request;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import galvatro.com.cmd.annotation.CmdField;

/**
 * Lombok adds a no-argument constructor alongside the builder and the all-argument constructor.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class CmdB5HRequest {

    @CmdField(order = 1, length = 4)
    private String password;

    @CmdField(order = 2, length = 1)
    private int channelNo;

    @CmdField(order = 3, length = 1, describe = "配置指令")
    private int setCmd;

    @CmdField(order = 4, length = 1, describe = "巡检组号")
    private int groupNum;

    @CmdField(order = 5, length = 1, describe = "巡检点序号")
    private int inspectPointIndex;
}
