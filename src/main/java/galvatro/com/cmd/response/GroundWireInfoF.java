package galvatro.com.cmd.response;

import java.util.Date;

import lombok.Data;
import galvatro.com.cmd.annotation.CmdField;
import galvatro.com.cmd.enums.CmdFieldType;

/**
 * 绝对时间格式
 */
@Data
public class GroundWireInfoF {
    /**
     * 采样时间
     */
    @CmdField(order = 1,length = 6, type = CmdFieldType.TIME_YEAR_SECOND, describe = "采集时间")
    private Date collectDate;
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
