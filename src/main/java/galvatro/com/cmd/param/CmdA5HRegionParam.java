/*
 * One alarm region as written in a frame: the alarm type, then the rectangle's top-left and
 * bottom-right corners, one byte per value in that order.
 */
package galvatro.com.cmd.param;

import lombok.Data;
import galvatro.com.cmd.annotation.CmdField;

@Data
public class CmdA5HRegionParam {
    @CmdField(order = 1, length = 1)
    private Integer type;           //报警类型
    @CmdField(order = 2, length = 1)
    private Integer regionLeftX;    //区域左上角X坐标
    @CmdField(order = 3, length = 1)
    private Integer regionLeftY;    //区域左上角Y坐标
    @CmdField(order = 4, length = 1)
    private Integer regionRightX;   //区域右下角X坐标
    @CmdField(order = 5, length = 1)
    private Integer regionRightY;   //区域右下角Y坐标
}
