/*
 * Describes one recorded file in the 0x99 response list: start and end times, then size and type,
 * each with the byte length and position given by its CmdField annotation, totalling 20 bytes.
 */
package galvatro.com.cmd.response;

import java.util.Date;

import lombok.Data;
import galvatro.com.cmd.annotation.CmdField;
import galvatro.com.cmd.enums.CmdFieldType;

/**
 * Cmd99HResponse holds a list of these entries, and its fileNum field gives how many there are.
 */
@Data
public class Cmd99HResponseDetail {

    /**
     * 文件起始时间
     */
    @CmdField(order = 1, length = 6, type = CmdFieldType.TIME_YEAR_SECOND)
    private Date fileStartDate;

    /**
     * 文件终止时间
     */
    @CmdField(order = 2, length = 6, type = CmdFieldType.TIME_YEAR_SECOND)
    private Date fileEndDate;

    /**
     * 文件大小，以字节为单位
     */
    @CmdField(order = 3, length = 4)
    private int fileSize;

    /**
     * 文件类型
     */
    @CmdField(order = 4, length = 4)
    private int fileType;


}
