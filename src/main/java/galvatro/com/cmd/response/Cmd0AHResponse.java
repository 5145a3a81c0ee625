/*
 * Holds a device response as seventeen int fields followed by a trailing byte array, each tagged
 * with a CmdField order that fixes its position in the sequence; Lombok's @Data generates the
 * getters and setters used to fill and read them.
 */
package galvatro.com.cmd.response;

import lombok.Data;

import galvatro.com.cmd.annotation.CmdField;

@Data
public class Cmd0AHResponse {

    @CmdField(order = 1 , length = 1)
    private int heartbeatInterval;

    /**
     * Heartbeat collect, dormancy and online are declared with length 2, while the interval and
     * the reboot date, hour and minute use length 1.
     */
    @CmdField(order = 2 , length = 2)
    private int heartbeatCollect;

    @CmdField(order = 3 , length = 2)
    private int heartbeatDormancy;

    @CmdField(order = 4 , length = 2)
    private int heartbeatOnline;

    @CmdField(order = 5 , length = 1)
    private int heartbeatRebootDate;

    @CmdField(order = 6 , length = 1)
    private int heartbeatRebootHour;

    @CmdField(order = 7 , length = 1)
    private int heartbeatRebootMinute;

    /**
     * Orders 8–12 and 13–17 repeat the same five picture settings, with suffix 1 for the first
     * group and 2 for the second.
     */
    @CmdField(order = 8 , length = 1)
    private int pictureColor1;

    @CmdField(order = 9 , length = 1)
    private int pictureResolution1;

    @CmdField(order = 10 , length = 1)
    private int pictureBrightness1;

    @CmdField(order = 11 , length = 1)
    private int pictureContrast1;

    @CmdField(order = 12 , length = 1)
    private int pictureSaturation1;

    @CmdField(order = 13 , length = 1)
    private int pictureColor2;

    @CmdField(order = 14 , length = 1)
    private int pictureResolution2;

    @CmdField(order = 15 , length = 1)
    private int pictureBrightness2;

    @CmdField(order = 16 , length = 1)
    private int pictureContrast2;

    @CmdField(order = 17 , length = 1)
    private int pictureSaturation2;

    /**
     * Marked last and given no length, unlike every int field; order 18 places it after all of
     * them.
     */
    @CmdField(order = 18, last = true)
    public byte[] validFunction;
}
