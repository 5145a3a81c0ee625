/*
 * Maps message 2CH (channel security) onto fields read in CmdField order: a length-4
 * authentication string, then a length-1 frame identifier, package count and function tag, then
 * the list. Lombok @Data generates the accessors.
 */
package galvatro.com.cmd.request;

import java.util.List;

import lombok.Data;
import galvatro.com.cmd.annotation.CmdField;
import galvatro.com.cmd.response.ComSecurityInfoF;
import galvatro.com.cmd.response.ComSecurityInfoS;

/**
 * 报文2C,通道安防信息
 */
@Data
public class Cmd2CHRequest {
    /**
     * 密文鉴别
     */
    @CmdField(order = 1,length = 4)
    private String cipherTextAuthentication;
    /**
     * 帧标识,数据帧的顺序位置
     */
    @CmdField(order = 2,length = 1)
    private int frameIdentification;
    /**
     * 包个数
     */
    @CmdField(order = 3,length = 1,listLengthField = "list")
    private int packageNum;
    /**
     * 功能标签
     */
    @CmdField(order = 4,length = 1)
    private int functionTag;
    /**
     * Order 5, after the function tag. packageNum refers to this list through listLengthField, and
     * its elements are ComSecurityInfoF or ComSecurityInfoS.
     */
    @CmdField(order = 5,parent = true,listClass = {ComSecurityInfoF.class,ComSecurityInfoS.class})
    private List<Object> list;
}
