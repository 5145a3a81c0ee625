/*
 * Lays out message 2DH (forest fire alarm) in CmdField order: a length-4 authentication string,
 * then a length-1 frame identifier and package count. It has no function tag, so the list is
 * fourth. Lombok @Data supplies the accessors.
 */
package galvatro.com.cmd.request;

import java.util.List;

import lombok.Data;
import galvatro.com.cmd.annotation.CmdField;
import galvatro.com.cmd.response.WildfirePoliceInfoF;
import galvatro.com.cmd.response.WildfirePoliceInfoS;

/**
 * 报文2D，森林防火告警
 */
@Data
public class Cmd2DHRequest {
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
     * packageNum names this list via listLengthField. The list holds WildfirePoliceInfoF or
     * WildfirePoliceInfoS objects.
     */
    @CmdField(order = 4,parent = true,listClass = {WildfirePoliceInfoF.class,WildfirePoliceInfoS.class})
    private List<Object> list;
}
