/*
 * Describes message 2EH (storm alarm) in CmdField order: a length-4 authentication string, then a
 * length-1 frame identifier, package count and function tag, then the list. Unlike the other
 * messages, its numeric fields are boxed Integer, so they can be null.
 */
package galvatro.com.cmd.request;

import java.util.List;

import lombok.Data;
import galvatro.com.cmd.annotation.CmdField;
import galvatro.com.cmd.response.GaleWavePoliceInfoF;
import galvatro.com.cmd.response.GaleWavePoliceInfoS;

/**
 * 报文2E,风暴告警
 */
@Data
public class Cmd2EHRequest {
    /**
     * 密文鉴别
     */
    @CmdField(order = 1,length = 4)
    private String cipherTextAuthentication;
    /**
     * 帧标识,数据帧的顺序位置
     */
    @CmdField(order = 2,length = 1)
    private Integer frameIdentification;
    /**
     * 包个数
     */
    @CmdField(order = 3,length = 1,listLengthField = "list")
    private Integer packageNum;
    /**
     * 功能标签
     */
    @CmdField(order = 4,length = 1)
    private Integer functionTag;
    /**
     * Order 5, last field. packageNum points here through listLengthField, and listClass names
     * GaleWavePoliceInfoF or GaleWavePoliceInfoS as the element types.
     */
    @CmdField(order = 5,parent = true,listClass = {GaleWavePoliceInfoF.class,GaleWavePoliceInfoS.class})
    private List<Object> list;
}
