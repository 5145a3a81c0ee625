/*
 * Groups an image path, alarm time, device code, channel, preset and alarm type with a list of
 * alarm details.
 */
package galvatro.com.base.vo;

import java.util.Date;
import java.util.List;

import lombok.Data;
import galvatro.com.cmd.request.AlarmDetail;

@Data
public class ImageAlarmRecord {

    private String imagePath;

    private Date alarmDate;

    private String deviceCode;

    private int channelNo;

    private int preset;

    private int alarmType;

    private List<AlarmDetail> details;
}
