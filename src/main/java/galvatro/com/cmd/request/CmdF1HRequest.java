/*
 * Carries device parameters for setting or querying: a password, five one-length integer settings
 * and an audio file path of length 50, in CmdField orders 1 to 7.
 */
package galvatro.com.cmd.request;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import galvatro.com.cmd.annotation.CmdField;

/**
 * 设备参数设置 / 设备参数查询
 */
@Builder
@Data
@AllArgsConstructor
@NoArgsConstructor
public class CmdF1HRequest {

    @CmdField(order = 1, length = 4)
    public String password;

    /**
     * These settings are boxed Integer, so a builder that skips one leaves it null rather than 0.
     */
    @CmdField(order = 2, length = 1)
    public Integer openShout;

    @CmdField(order = 3, length = 1)
    public Integer voiceMinute;

    @CmdField(order = 4, length = 1)
    public Integer voiceFre;

    @CmdField(order = 5, length = 1)
    public Integer voiceMode;

    @CmdField(order = 6, length = 1)
    public Integer voiceVolume;

    @CmdField(order = 7, length = 50)
    public String audioFilePath;
}
