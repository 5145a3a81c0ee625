/*
 * Holds one galloping sample: a six-byte collection time typed TIME_YEAR_SECOND, then five
 * two-byte measurements and a one-byte sensor voltage. The fields are laid out by CmdField order 1
 * to 7, so the declared lengths total 17 bytes.
 */
package galvatro.com.cmd.response;

import java.util.Date;

import lombok.Data;
import galvatro.com.cmd.annotation.CmdField;
import galvatro.com.cmd.enums.CmdFieldType;

@Data
public class GallopingAmplitudeFreF {
    /**
     *  采集时间
     */
    @CmdField(order = 1,length=6,type = CmdFieldType.TIME_YEAR_SECOND,describe = "采集时间")
    private Date collectDate;

    /**
     *  舞动频率
     */
    @CmdField(order = 2,length=2,describe = "舞动频率")
    public int gallopingFre;

    /**
     *  舞动幅值
     */
    @CmdField(order = 3,length=2,describe = "舞动幅值")
    public int gallopingAmplitude;

    /**
     * 垂直舞动幅值
     */
    @CmdField(order = 4,length=2,describe = "垂直舞动幅值")
    public int verticalGallopingAmplitude;

    /**
     * 水平舞动幅值
     */
    @CmdField(order = 5,length=2,describe = "水平舞动幅值")
    public int levelGallopingAmplitude;

    /**
     * 舞动椭圆倾斜角
     */
    @CmdField(order = 6,length=2,describe = "舞动椭圆倾斜角")
    public int gallopingIncAngleOfEllipse;

    /**
     * 传感器工作电压
     */
    @CmdField(order = 7,length=1,describe = "传感器工作电压")
    public int voltage;

}
