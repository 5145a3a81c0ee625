/*
 * Request whose describe texts name a configuration command, cruise group number, cruise point
 * index, cruise preset, stay time and speed, each of length 1, after a length-4 password and a
 * channel number.
 */
package galvatro.com.cmd.request;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import galvatro.com.cmd.annotation.CmdField;

/**
 * Lombok supplies accessors, both constructors and a builder, so instances can be created empty or
 * fully set.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class CmdB2HRequest {

    @CmdField(order = 1, length = 4)
    private String password;

    @CmdField(order = 2, length = 1)
    private int channelNo;

    @CmdField(order = 3, length = 1, describe = "配置指令")
    private int setCmd;

    @CmdField(order = 4, length = 1, describe = "巡航组号")
    private int groupNum;

    @CmdField(order = 5, length = 1, describe = "巡航点序号")
    private int cruiseIndex;

    @CmdField(order = 6, length = 1, describe = "巡航预置位号")
    private int cruisePreset;

    @CmdField(order = 7, length = 1, describe = "巡航停留时间")
    private int cruiseStayTime;

    @CmdField(order = 8, length = 1, describe = "巡航速度")
    private int cruiseSpeed;
}
