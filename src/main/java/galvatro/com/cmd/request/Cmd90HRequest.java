package galvatro.com.cmd.request;

import java.util.List;

import lombok.Data;
import galvatro.com.cmd.annotation.CmdField;

/**
 * @Description: 通道逻辑通道名称协议请求
 * Cmd90HRequest
 */
@Data
public class Cmd90HRequest {
    /**
     * 密码
     */
    @CmdField(order = 1, length = 4)
    private String password;

    /**
     * 通道号
     */
    @CmdField(order = 2, length = 1)
    private int channelNo;

    /**
     * 起始协议组
     */
    @CmdField(order = 3, length = 1)
    private int channelType;

    /**
     * 协议组个数
     */
    @CmdField(order = 4, length = 1, lastArrayLength = true)
    private int groupNum;

    /**
     * 通道详细信息
     */
    @CmdField(order = 5, length = 7, parent = true)
    private List<Cmd90HRequestDetail> details;
}
