/*
 * Describes message 2BH (wire aeolian vibration) field by field in CmdField order: a length-4
 * authentication string, then a length-1 frame identifier, package count and function tag, then
 * the record list. Lombok @Data supplies getters and setters.
 */
package galvatro.com.cmd.request;

import java.util.List;

import lombok.Data;
import galvatro.com.cmd.annotation.CmdField;
import galvatro.com.cmd.response.WireAeolianVibrationInfoF;
import galvatro.com.cmd.response.WireAeolianVibrationInfoS;

/**
 * 报文2B，导线微风振动
 */
@Data
public class Cmd2BHRequest {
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
     * Last field at order 5. packageNum names it via listLengthField, and listClass limits
     * elements to WireAeolianVibrationInfoF or WireAeolianVibrationInfoS.
     */
    @CmdField(order = 5,parent = true,listClass = {WireAeolianVibrationInfoF.class,WireAeolianVibrationInfoS.class})
    private List<Object> list;
}
