package galvatro.com.cmd.request;

import lombok.Data;
import lombok.ToString;
import galvatro.com.cmd.annotation.CmdField;

/**
 * 报文31，设备标识信息
 *
 */
@Data
@ToString
public class Cmd31HRequest {
    /**
     * 功能码
     */
    @CmdField(order =1,length =1)
    private int functionCode;
}
