/*
 * Lays out message 2AH (tower tilt) in CmdField order: a length-4 authentication string, then a
 * length-1 frame identifier and package count, then the list. Lombok @Data generates the
 * accessors.
 */
package galvatro.com.cmd.request;

import java.util.List;

import lombok.Data;
import galvatro.com.cmd.annotation.CmdField;
import galvatro.com.cmd.response.TowerTiltInfoF;
import galvatro.com.cmd.response.TowerTiltInfoS;

/**
 * 报文2A，杆塔倾斜信息
 */
@Data
public class Cmd2AHRequest {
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
     * At order 4, with no function tag before it. packageNum refers to this field by name, and
     * TowerTiltInfoF or TowerTiltInfoS are the allowed element classes.
     */
    @CmdField(order = 4,parent = true,listClass = {TowerTiltInfoF.class,TowerTiltInfoS.class})
    private List<Object> list;
}
