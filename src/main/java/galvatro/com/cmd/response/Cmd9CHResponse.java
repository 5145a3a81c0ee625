package galvatro.com.cmd.response;

import lombok.Data;
import galvatro.com.cmd.annotation.CmdField;

/**
 * @description: 0X9CH命令响应  查询终端 URL 响应
 **/
@Data
public class Cmd9CHResponse {

    /**
     * 通道号
     */
    @CmdField(order = 1, length = 1)
    private int channelNo;

    /**
     * 应答成功代码
     * 0：成功 1：Streammedia 连接失败
     */
    @CmdField(order = 2, length = 2)
    private int resultCode;

    /**
     * URL 字符串
     */
    @CmdField(order = 3, length = 10)
    private String ssrc;
}
