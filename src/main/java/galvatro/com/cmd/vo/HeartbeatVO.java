/*
 * Carries heartbeat data on top of CmdInfo: creation date, signal strength and voltage.
 */
package galvatro.com.cmd.vo;

import java.util.Date;

import lombok.Data;
import galvatro.com.cmd.CmdInfo;

@Data
public class HeartbeatVO extends CmdInfo {

    //创建时间
    private Date date;
    //信号强度
    private int signalIntensity;
    //电压
    private float voltage;
}
