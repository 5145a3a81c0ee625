package galvatro.com.cmd.response;

import lombok.Data;
import galvatro.com.cmd.annotation.CmdField;

/**
 * @description: 文件类型 查询响应
 **/
@Data
public class CmdA6HResponse {

    /**
     * 通道号
     */
    @CmdField(order = 1, length = 1)
    public int channelNo;

    /**
     * 文件类型个数
     */
    @CmdField(order = 2, length = 1)
    public int typeNum;

    /**
     * 文件类型列表
     */
    @CmdField(order = 3, last = true)
    public int[] typeCodes;
}
