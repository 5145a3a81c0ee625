/*
 * Ten-byte request body announcing an image: six date-time bytes, then channel and preset bytes,
 * then a two-byte package count.
 */
package galvatro.com.cmd.request;

import java.util.Date;

import lombok.Data;
import galvatro.com.cmd.annotation.CmdField;
import galvatro.com.cmd.enums.CmdFieldType;

/**
 * 6字节，日期时间
 * 2字节，图像包数目
 */
@Data
public class Cmd84HRequest {

    @CmdField(order = 1,length = 6,type = CmdFieldType.TIME_YEAR_SECOND)
    private Date date;
    @CmdField(order = 2,length = 1)
    private int channelNo;
    @CmdField(order = 3,length = 1)
    private int preset;
    /**
     * Two bytes wide, so the count ranges from 0 to 65535.
     */
    @CmdField(order = 4,length = 2)
    private int packageNum;
}
