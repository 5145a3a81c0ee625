/*
 * Holds the same galloping measurements and voltage as GallopingAmplitudeFreF, but the time is a
 * plain long declared as one byte instead of a six-byte date, so the declared lengths total 12
 * bytes.
 */
package galvatro.com.cmd.response;

import lombok.Data;
import galvatro.com.cmd.annotation.CmdField;

@Data
public class GallopingAmplitudeFreS {
	/**
	 * 时间
	 */
	@CmdField(order = 1,length=1)
    private long time;

	/**
	 * 舞动频率
	 */
	@CmdField(order = 2,length=2,describe = "舞动频率")
	private int gallopingFre;

	/**
	 * 舞动幅值
	 */
	@CmdField(order = 3,length=2,describe = "舞动幅值")
	private int gallopingAmplitude;

	/**
	 * 垂直舞动幅值
	 */
	@CmdField(order = 4,length=2,describe = "垂直舞动幅值")
	private int verticalGallopingAmplitude;

	/**
	 * 水平舞动幅值
	 */
	@CmdField(order = 5,length=2,describe = "水平舞动幅值")
	private int levelGallopingAmplitude;

	/**
	 * 舞动椭圆倾斜角
	 */
	@CmdField(order = 6,length=2,describe = "舞动椭圆倾斜角")
	private int gallopingIncAngleOfEllipse;

	/**
	 * 传感器工作电压
	 */
	@CmdField(order = 7,length=1,describe = "传感器工作电压")
	private int voltage;

}
