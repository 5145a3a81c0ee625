/*
 * Describes a clip by shot time, duration, file path, channel number and channel type.
 */
package galvatro.com.base.vo;

import java.util.Date;

import lombok.Data;

@Data
public class ShortVideoUploadVO {

    private Date shotDate;

    private int shotDuration;

    private String filePathName;

    private int channelNo;

    private int channelType;
}
