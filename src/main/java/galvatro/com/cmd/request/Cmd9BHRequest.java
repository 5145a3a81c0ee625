package galvatro.com.cmd.request;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import galvatro.com.cmd.annotation.CmdField;

/**
 * {@link CmdType #CMD_9B} 前端对后台发送音视频比例索引成功请求数据体
 */
@Builder
@AllArgsConstructor
@NoArgsConstructor
@Data
public class Cmd9BHRequest {
    /** 调用通道号 */
    @CmdField(order = 1, length = 1)
    private int channelNo;

    /** 错误码(按位)：其余 bit 位待定 */
    @CmdField(order = 2, length = 2)
    private int errorCode;

    /** 比例系数 */
    @CmdField(order = 3, length = 4)
    private float scale;

    /** 单双声道偏移量 */
    @CmdField(order = 4, length = 2)
    private int offset;

    /** 同步源标识符，暂定以通道号表示；语音单路语音，表示语音下发；语音多路，每路还为 0 */
    @CmdField(order = 5, length = 4)
    private long ssrc;


}
