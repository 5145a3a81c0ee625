/*
 * Holds one ground-wire tension and angle sample whose fields are laid out by CmdField order, 1 to
 * 13, each two bytes long, so a record spans 26 bytes. It carries the same twelve measurements as
 * GroundWireInfoF, but starts with a two-byte gap in seconds since the previous packet instead of
 * a six-byte absolute time.
 */
package galvatro.com.cmd.response;

import lombok.Data;
import galvatro.com.cmd.annotation.CmdField;

/**
 * Lombok generates the getters, setters, equals, hashCode and toString, so field values are filled
 * through setters after decoding rather than through a constructor.
 */
@Data
public class GroundWireInfoS {
    /**
     * 与上一包的采样时间差，秒。second
     */
    @CmdField(order = 1,length = 2, describe = "与上一包的采样时间差，秒")
    private long time;
    /**
     * 最大拉力
     */
    @CmdField(order = 2,length = 2, describe = "最大拉力")
    private int maxPull;
    /**
     * 最大拉力的风偏角
     */
    @CmdField(order = 3,length = 2, describe = "最大拉力的风偏角")
    private int windDefAngleOfMaxPull;
    /**
     * 最大拉力的倾斜角
     */
    @CmdField(order = 4,length = 2, describe = "最大拉力的倾斜角")
    private int incAngleOfMaxPull;
    /**
     * 最小拉力
     */
    @CmdField(order = 5,length = 2, describe = "最小拉力")
    private int minPull;
    /**
     * 最小拉力的风偏角
     */
    @CmdField(order = 6,length = 2, describe = "最小拉力的风偏角")
    private int windDefAngleOfMinPull;
    /**
     * 最小拉力的倾斜角
     */
    @CmdField(order = 7,length = 2, describe = "最小拉力的倾斜角")
    private int incAngleOfMinPull;
    /**
     * 最大风偏角
     */
    @CmdField(order = 8,length = 2, describe = "最大风偏角")
    private int maxWindDefAngle;
    /**
     * 最大风偏角的倾斜角
     */
    @CmdField(order = 9,length = 2, describe = "最大风偏角的倾斜角")
    private int incAngleOfMaxWind;
    /**
     * 最大风偏角的拉力
     */
    @CmdField(order = 10,length = 2, describe = "最大风偏角的拉力")
    private int pullOfMaxWind;
    /**
     * 最小风偏角
     */
    @CmdField(order = 11,length = 2, describe = "最小风偏角")
    private int minWindDefAngle;
    /**
     * 最小风偏角的倾斜角
     */
    @CmdField(order = 12,length = 2, describe = "最小风偏角的倾斜角")
    private int incAngleOfMinWind;
    /**
     * 最小风偏角的拉力
     */
    @CmdField(order = 13,length = 2, describe = "最小风偏角的拉力")
    private int pullOfMinWind;


}
