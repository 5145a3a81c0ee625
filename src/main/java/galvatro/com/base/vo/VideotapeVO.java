/*
 * Pairs a channel number and an array of type codes with start and end dates.
 */
package galvatro.com.base.vo;

import java.util.Date;

import lombok.Data;

@Data
public class VideotapeVO {

    private int channelNo;

    private int[] videotapeType;

    private Date videotapeStartDate;

    private Date videotapeEndDate;
}
