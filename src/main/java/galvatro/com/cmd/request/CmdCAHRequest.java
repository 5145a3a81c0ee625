package galvatro.com.cmd.request;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import galvatro.com.cmd.annotation.CmdField;

/**
 * CAH：设置升级包
 */
@Builder
@AllArgsConstructor
@NoArgsConstructor
@Data
public class CmdCAHRequest {
    // 密码
    @CmdField(order = 1, length = 4)
    private int password;

    // 通道
    @CmdField(order = 2, length = 1)
    private int channelNo;

    // 文件名
    @CmdField(order = 3, length = 64)
    private String fileName;

    // 包序号
    @CmdField(order = 4, length = 4)
    private long packageNum;

    // 升级类型
    @CmdField(order = 5, length = 1)
    private int upgradeType;
}
