package galvatro.com.cmd.request;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import galvatro.com.cmd.annotation.CmdField;
import galvatro.com.cmd.param.InspectStrategySet;

/**
 * B7H：向设备写入策略集
 */
@Builder
@AllArgsConstructor
@NoArgsConstructor
@Data
public class CmdB7HRequest {

    // 管理员密码
    @CmdField(order = 1, length = 4)
    private String password;

    // 通道号
    @CmdField(order = 2, length = 1)
    private int channelNo;

    // 写入策略个数
    @CmdField(order = 3, length = 1, lastArrayLength = true)
    private int strategySetNum;

    // 策略集参数
    @CmdField(order = 4, parent = true)
    private List<InspectStrategySet> strategySets;
}
