/*
 * Carries one package of image bytes for a channel and preset, numbered by packageNum, on top of
 * CmdInfo.
 */
package galvatro.com.cmd.vo;

import lombok.Data;
import galvatro.com.cmd.CmdInfo;

@Data
public class ImageByteVO extends CmdInfo {
    /**
     * 通道号
     */
    private int channelNo;
    /**
     * 预置点号
     */
    private int preset;

    private int packageNum;

    private byte[] imageBytes;
}
