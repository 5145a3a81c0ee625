/*
 * Maps message 29H (icing galloping amplitude) onto annotated fields in CmdField order: a length-4
 * authentication string, then a length-1 frame identifier, package count and function tag, and
 * last the record list.
 */
package galvatro.com.cmd.request;

import java.util.List;

import galvatro.com.cmd.annotation.CmdField;
import galvatro.com.cmd.response.GallopingAmplitudeFreF;
import galvatro.com.cmd.response.GallopingAmplitudeFreS;

/**
 * 报文29，覆冰舞动振幅
 */
public class Cmd29HRequest {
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
     * This field is last at order 5 and is the list that packageNum names via listLengthField.
     * parent and listClass declare GallopingAmplitudeFreF or GallopingAmplitudeFreS elements.
     */
    @CmdField(order = 5,parent = true,listClass = {GallopingAmplitudeFreF.class,GallopingAmplitudeFreS.class})
    private List<Object> list;
}
