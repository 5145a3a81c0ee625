/*
 * Lays out message 27H (tower vibration) by CmdField order: a length-4 authentication string, then
 * a length-1 frame identifier and package count. There is no function tag, so the list comes
 * fourth.
 */
package galvatro.com.cmd.request;

import java.util.List;

import galvatro.com.cmd.annotation.CmdField;
import galvatro.com.cmd.response.TowerVibrationInfoF;
import galvatro.com.cmd.response.TowerVibrationInfoS;

/**
 * 报文27，杆塔振动
 */
public class Cmd27HRequest {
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
     * packageNum names this list through listLengthField. Its elements are declared as
     * TowerVibrationInfoF or TowerVibrationInfoS.
     */
    @CmdField(order = 4,parent = true,listClass = {TowerVibrationInfoF.class,TowerVibrationInfoS.class})
    private List<Object> list;
}
