package galvatro.com.cmd.request;

import lombok.Data;
import galvatro.com.cmd.annotation.CmdField;

/**
 * @Description: 远程图像采集设置
 * Cmd8CHRequest
 */
@Data
public class Cmd8CHRequest {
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
     * 通道类型
     */
    @CmdField(order = 3, length = 1)
    private int channelType;

    /**
     * 图像帧率
     */
    @CmdField(order = 4, length = 1)
    private int frameRate;

    /**
     * I帧间隔
     */
    @CmdField(order = 5, length = 1)
    private int IFrameInterval;

    /**
     * 编码格式
     */
    @CmdField(order = 6, length = 1)
    private int codeType;

    /**
     * 码流大小
     */
    @CmdField(order = 7, length = 2)
    private int bitRate;

    /**
     * 码流类型
     */
    @CmdField(order = 8, length = 1)
    private int bitRateType;

    /**
     * 质量等级
     */
    @CmdField(order = 9, length = 1)
    private int resolutionRate;
}
