package galvatro.com.cmd.request;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import galvatro.com.cmd.annotation.CmdField;

/**
 * 81H指令请求
 */
@AllArgsConstructor
@Data
@Builder
public class Cmd81HRequest {
    /**
     * 登录用户密码
     */
    @CmdField(order = 1,length = 4)
    private String password;
    /**
     * 色彩1
     */
    @CmdField(order = 2,length = 1)
    private int color1;
    /**
     * 图像大小1
     */
    @CmdField(order = 3,length = 1)
    private int imageSize1;
    /**
     * 亮度1
     * 取值0-255
     */
    @CmdField(order = 4,length = 1)
    private int brightness1;
    /**
     * 对比度1
     * 取值0-255
     */
    @CmdField(order = 5,length = 1)
    private int contrastRatio1;
    /**
     * 饱和度1
     * 取值0-255
     */
    @CmdField(order = 6,length = 1)
    private int saturation1;
    /**
     * 色彩2
     */
    @CmdField(order = 7,length = 1)
    private int color2;
    /**
     * 图像大小2
     */
    @CmdField(order = 8,length = 1)
    private int imageSize2;
    /**
     * 亮度2
     * 取值0-255
     */
    @CmdField(order = 9,length = 1)
    private int brightness2;
    /**
     * 对比度2
     * 取值0-255
     */
    @CmdField(order = 10,length = 1)
    private int contrastRatio2;
    /**
     * 饱和度2
     * 取值0-255
     */
    @CmdField(order = 11,length = 1)
    private int saturation2;
}
