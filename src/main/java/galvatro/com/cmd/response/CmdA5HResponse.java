package galvatro.com.cmd.response;

import java.util.List;

import lombok.Data;
import galvatro.com.cmd.annotation.CmdField;
import galvatro.com.cmd.param.CmdA5HAlarmParam;
import galvatro.com.cmd.param.CmdA5HRegionParam;

/**
 * @description: 查询报警参数响应
 **/
@Data
public class CmdA5HResponse {

    /**
     * 通道号
     */
    @CmdField(order = 1, length = 1)
    private Integer channelNo;

    /**
     * 结果编号
     */
    @CmdField(order = 2, length = 1)
    private int resultNo;

    /**
     * 起始位
     */
    @CmdField(order = 3, length = 1)
    private Integer startTag;

    /**
     * 预制位编号
     */
    @CmdField(order = 4, length = 1)
    private Integer presetNo;

    /**
     * 预制位点数n
     */
    @CmdField(order = 5, length = 1)
    private Integer presetCount;

    /**
     * 报警告警类型数量
     */
    @CmdField(order = 6, length = 1, lastArrayLength = true)
    private Integer alarmTypeNumber;

    /**
     * 告警列表
     */
    @CmdField(order = 7, parent = true)
    private List<CmdA5HAlarmParam> alarmParams;

    /**
     * 告警区域数量
     */
    @CmdField(order = 8, length = 1, lastArrayLength = true)
    private Integer alarmRegionNumber;

    /**
     * 告警区域列表
     */
    @CmdField(order = 9, parent = true)
    private List<CmdA5HRegionParam> regionParams;
}
