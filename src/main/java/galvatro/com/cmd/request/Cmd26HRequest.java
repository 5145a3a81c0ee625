/*
 * Declares the wire-information message 26H as annotated fields, where each CmdField order gives
 * the field's position: a length-4 authentication string, then a length-1 frame identifier,
 * package count and function tag, then the record list.
 */
package galvatro.com.cmd.request;

import java.util.List;

import galvatro.com.cmd.annotation.CmdField;
import galvatro.com.cmd.response.WireInfoF;
import galvatro.com.cmd.response.WireInfoS;

/**
 * 报文26，导线信息
 */
public class Cmd26HRequest {
    /**
     * 密文鉴别
     */
    @CmdField(order =1,length =4)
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
     * Order 5 puts this field last. packageNum names it through listLengthField, and listClass
     * allows WireInfoF or WireInfoS elements.
     */
    @CmdField(order = 5,parent = true,listClass = {WireInfoF.class,WireInfoS.class})
    private List<Object> list;
}
