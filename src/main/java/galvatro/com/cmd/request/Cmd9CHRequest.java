package galvatro.com.cmd.request;

import lombok.Data;
import galvatro.com.cmd.annotation.CmdField;

/**
 * {@link CmdType #CMD_9C} 后台对前端关闭音视频索引成功应答请求数据体
 */
@Data
public class Cmd9CHRequest {

    /** 调用通道号 */
    @CmdField(order = 1, length = 1)
    private int channelNo;

    /** 同步源标识符， 暂定以通道号表示；语音单路语音，表示语音下发；语音多路， 每路还为 0 */
    @CmdField(order = 2, length = 4)
    private long ssrc;


}
