/*
 * Carries a parameter set as seventeen integer fields of fixed declared length, in order 1 to 17,
 * followed by a trailing byte array at order 18. Lombok's Data annotation generates the accessors.
 */
package galvatro.com.cmd.request;

import lombok.Data;
import galvatro.com.cmd.annotation.CmdField;

/**
 * @Description: 上报参数
 */
@Data
public class Cmd0AHRequest {

    /**
     * The heartbeat and reboot fields take orders 1–7, with declared lengths 1+2+2+2+1+1+1 = 10.
     */
    @CmdField(order = 1,length = 1)
    private int heartbeatInterval;
    @CmdField(order = 2,length = 2)
    private int heartbeatCollect;
    @CmdField(order = 3,length = 2)
    private int heartbeatDormancy;
    @CmdField(order = 4,length = 2)
    private int heartbeatOnline;
    @CmdField(order = 5,length = 1)
    private int heartbeatRebootDate;
    @CmdField(order = 6,length = 1)
    private int heartbeatRebootHour;
    @CmdField(order = 7,length = 1)
    private int heartbeatRebootMinute;
    /**
     * The picture settings repeat as two groups of five one-length fields, orders 8–12 and 13–17,
     * which adds 10 more for 20 in total.
     */
    @CmdField(order = 8,length = 1)
    private int pictureColor1;
    @CmdField(order = 9,length = 1)
    private int pictureResolution1;
    @CmdField(order = 10,length = 1)
    private int pictureBrightness1;
    @CmdField(order = 11,length = 1)
    private int pictureContrast1;
    @CmdField(order = 12,length = 1)
    private int pictureSaturation1;
    @CmdField(order = 13,length = 1)
    private int pictureColor2;
    @CmdField(order = 14,length = 1)
    private int pictureResolution2;
    @CmdField(order = 15,length = 1)
    private int pictureBrightness2;
    @CmdField(order = 16,length = 1)
    private int pictureContrast2;
    @CmdField(order = 17,length = 1)
    private int pictureSaturation2;
    /**
     * Marked last and given no length, so it holds whatever follows the 20 declared units above.
     */
    @CmdField(order = 18,last = true)
    public byte[] validFunction;
}
