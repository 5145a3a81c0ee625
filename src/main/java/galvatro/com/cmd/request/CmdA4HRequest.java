package galvatro.com.cmd.request;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import galvatro.com.cmd.annotation.CmdField;
import galvatro.com.cmd.param.CmdA5HAlarmParam;
import galvatro.com.cmd.param.CmdA5HRegionParam;

/**
 * {@link CmdType #CMD_A4} 前端对后台报警参数设置请求数据体
 */
@Builder
@AllArgsConstructor
@NoArgsConstructor
@Data
public class CmdA4HRequest {
    /** 设置密码 */
    @CmdField(order = 1, length = 4)
    private String password;

    /** 调用通道号 */
    @CmdField(order = 2, length = 1)
    private Integer channelNo;

    /**
     * 启动标识(按位):
     * bit0 : 开启预置位监视报警;
     * bit1 : 开启报警区域配置
     * bit2  预留
     * bit3 :自动清除报警分类设置
     * bit4~7 : 预留；
     * 当为 0 时，表示不对原有报警参数进行操作(修改扩展功能)
     * */
    @CmdField(order = 3, length = 1)
    private Integer startTag;

    /** 预置位序号 */
    @CmdField(order = 4, length = 1)
    private Integer presetNo;

    /** 报警分类数目 =n */
    @CmdField(order = 5, length = 1, lastArrayLength = true)
    private Integer alarmTypeNumber;

    /** 报警分类参数位置数据 */
    @CmdField(order = 6, parent = true)
    private List<CmdA5HAlarmParam> alarmParams;

    /** 报警区域分类数目 =m */
    @CmdField(order = 7, length = 1, lastArrayLength = true)
    private Integer alarmRegionNumber;

    /** 报警区域设置数据 */
    @CmdField(order = 8, parent = true)
    private List<CmdA5HRegionParam> regionParams;

}
