package galvatro.com.cmd.request;

import java.util.Date;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import galvatro.com.cmd.annotation.CmdField;
import galvatro.com.cmd.enums.CmdFieldType;

/**
 * {@link CmdType #CMD_99} 后台对前端音视频回放地址索引成功请求数据体
 */
@AllArgsConstructor(access = AccessLevel.PACKAGE)
@Builder
@Data
public class Cmd99HRequest {

    /** 调用通道号 */
    @CmdField(order = 1, length = 1)
    private int channelNo;

    /** 音视频类型（按位表示）：
     * byte1:0 : 视频 1:音频
     * byte2:0:录像 1:报警 2:录像/报警
     * byte3:0:定时 1:手动 2:定时/手动 3 :移动报警
     * byte4:0:定时/录像/和手动+录像报警全部都有
     * 1:历史视频，按照用户设置的开始时间和结束时间进行查询；
     * 当该字段为 0 时，表示不限制视频通道号 Videochannelnumber 的取值范围；
     **/
    @CmdField(order = 2, length = 4)
    private byte[] videotapeType;

    /** 录像开始时间（年、月、日、时、分、秒） */
    @CmdField(order = 3, length = 6, type = CmdFieldType.TIME_YEAR_SECOND)
    private Date videotapeStartDate;

    /** 录像结束时间（年、月、日、时、分、秒） */
    @CmdField(order = 4, length = 6, type = CmdFieldType.TIME_YEAR_SECOND)
    private Date videotapeEndDate;

    /** 通知前后端文件索引个数 */
    @CmdField(order = 5, length = 2)
    private int fileNum;

    /** 文件索引起始位置（从 0 开始） */
    @CmdField(order = 6, length = 2)
    private int startIndex;

    /** 文件索引结束位置（从 0 开始） */
    @CmdField(order = 7, length = 2)
    private int endIndex;

}
