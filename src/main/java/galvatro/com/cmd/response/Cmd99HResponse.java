package galvatro.com.cmd.response;

import java.util.Date;
import java.util.List;

import lombok.Data;
import galvatro.com.cmd.annotation.CmdField;
import galvatro.com.cmd.enums.CmdFieldType;

/**
 * @description: 0x99H命令响应
 **/
@Data
public class Cmd99HResponse {

    /**
     * 通道号
     */
    @CmdField(order = 1, length = 1)
    private int channelNo;

    /**
     * 录像类型
     */
    @CmdField(order = 2, length = 4)
    private byte[] videotapeType;

    /**
     * 录像起始时间
     */
    @CmdField(order = 3, length = 6, type = CmdFieldType.TIME_YEAR_SECOND)
    private Date videotapeStartDate;
    /**
     * 录像终止时间
     */
    @CmdField(order = 4, length = 6, type = CmdFieldType.TIME_YEAR_SECOND)
    private Date videotapeEndDate;

    /**
     * 文件个数
     */
    @CmdField(order = 5, length = 2, lastArrayLength = true)
    private int fileNum;

    /**
     * One Cmd99HResponseDetail per recorded file. It follows fileNum, which is flagged
     * lastArrayLength, so fileNum gives the entry count: 3 files means 3 details.
     */
    @CmdField(order = 6, parent = true, listClass = Cmd99HResponseDetail.class)
    private List<Cmd99HResponseDetail> details;

}
