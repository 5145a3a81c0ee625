/*
 * Describes a recording time range for one channel: a one-byte channel number, a four-byte
 * recording type held as raw bytes, then start and end times, each six bytes typed
 * TIME_YEAR_SECOND.
 */
package galvatro.com.cmd.request;

import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import galvatro.com.cmd.annotation.CmdField;
import galvatro.com.cmd.enums.CmdFieldType;

/**
 * Lombok generates no-arg and all-args constructors, a builder and accessors.
 */
@AllArgsConstructor
@NoArgsConstructor
@Data
@Builder
public class Cmd98HRequest {

    /**
     * 逻辑通道号
     */
    @CmdField(order = 1, length = 1)
    private int channelNo;
    /**
     * 录像类型
     */
    @CmdField(order = 2, length = 4)
    private byte[] videotapeType;
    /**
     * 录像开始时间
     */
    @CmdField(order = 3, length = 6, type = CmdFieldType.TIME_YEAR_SECOND)
    private Date videotapeStartDate;
    /**
     * 录像结束时间
     */
    @CmdField(order = 4, length = 6, type = CmdFieldType.TIME_YEAR_SECOND)
    private Date videotapeEndDate;
}
