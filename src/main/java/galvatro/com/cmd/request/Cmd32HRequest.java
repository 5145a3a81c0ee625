package galvatro.com.cmd.request;

import lombok.Data;
import lombok.ToString;
import galvatro.com.cmd.annotation.CmdField;

/**
 * 报文32，设备所要更改的参数
 *
 */
@Data
@ToString
public class Cmd32HRequest {
    /**
     * 功能码
     */
    @CmdField(order =1,length =1)
    private int functionCode;
    /**
     * 采样频率
     */
    @CmdField(order =2,length =2)
    private int samplingFre;
    /**
     * 包个数
     */
    @CmdField(order =3,length =2)
    private int packageNum;
    /**
     * 数据长度列表
     */
    @CmdField(order =4,length =2,last = true)
    private int[] dataLength;
}
