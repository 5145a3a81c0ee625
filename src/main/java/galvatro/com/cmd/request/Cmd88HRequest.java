package galvatro.com.cmd.request;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import galvatro.com.cmd.annotation.CmdField;

/**
 * 88指令
 */
@AllArgsConstructor
@NoArgsConstructor
@Data
@Builder
public class Cmd88HRequest {
    /**
     * 登录用户密码
     */
    @CmdField(order = 1,length = 4)
    private String password;
    /**
     * 序号
     */
    @CmdField(order = 2,length = 1)
    private int channelNo;
    /**
     * 动作
     */
    @CmdField(order = 3,length = 1)
    private int actionCmd;
    /**
     * 动作参数
     */
    @CmdField(order = 4,length = 1)
    private int actionParam;
}
