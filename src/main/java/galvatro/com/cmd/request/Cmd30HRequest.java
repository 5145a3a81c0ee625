/*
 * Lays out message 30H (device fault) in CmdField order: a length-4 authentication string, then a
 * length-1 frame identifier and package count. Order 4 holds a device status byte instead of a
 * function tag, and the list follows.
 */
package galvatro.com.cmd.request;

import java.util.List;

import galvatro.com.cmd.annotation.CmdField;
import galvatro.com.cmd.response.DeviceFaultInfoF;
import galvatro.com.cmd.response.DeviceFaultInfoS;

/**
 * 报文30，设备故障
 */
public class Cmd30HRequest {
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
     * 设备状态
     */
    @CmdField(order = 4,length = 1)
    private int deviceStatus;
    /**
     * packageNum names this list via listLengthField. parent and listClass declare
     * DeviceFaultInfoF or DeviceFaultInfoS elements.
     */
    @CmdField(order = 5,parent = true,listClass = {DeviceFaultInfoF.class,DeviceFaultInfoS.class})
    private List<Object> list;
}
