/*
 * Describes one detected alarm as six length-1 CmdField values in orders 1 to 6: type, confidence,
 * then the two corners of its image region; the fields are public and also get Lombok @Data
 * accessors.
 */
package galvatro.com.cmd.request;

import lombok.Data;
import galvatro.com.cmd.annotation.CmdField;

@Data
public class AlarmDetail {
    @CmdField(order =1,length = 1)
    public int type;              //类型
    @CmdField(order =2,length = 1)
    public int confidenceLevel;   //置信度
    @CmdField(order =3,length = 1)
    public int regionLeftX;       //图像左上角X坐标
    @CmdField(order =4,length = 1)
    public int regionLeftY;       //图像左上角Y坐标
    @CmdField(order =5,length = 1)
    public int regionRightX;      //图像右下角X坐标
    @CmdField(order =6,length = 1)
    public int regionRightY;      //图像右下角Y坐标
}
