/*
 * Carries 03H settings: a password, intervals, sleep and online times, a restart day and time, and
 * a verification code, as nine CmdField values whose lengths total 18.
 */
package galvatro.com.cmd.request;

import lombok.Data;
import galvatro.com.cmd.annotation.CmdField;

/**
 * 请求参数（03H）
 */
@Data
public class Cmd03HRequest {
    @CmdField(order = 1, length = 4)
    public String password;
    @CmdField(order = 2, length = 1)
    public int heartbeatInterval;
    /**
     * Length 2, like sleepTime and onlineTime; the other integers take length 1.
     */
    @CmdField(order = 3, length = 2)
    public int acquisitionInterval;
    @CmdField(order = 4, length = 2)
    public int sleepTime;
    @CmdField(order = 5, length = 2)
    public int onlineTime;
    @CmdField(order = 6, length = 1)
    public int restartDate;
    @CmdField(order = 7, length = 1)
    public int restartHour;
    @CmdField(order = 8, length = 1)
    public int restartMinute;
    @CmdField(order = 9, length = 4)
    public String verCode;

}
