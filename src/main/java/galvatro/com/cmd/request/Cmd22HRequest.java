/*
 * Holds a measurement result: an authentication string, a frame identifier, a package count, a
 * function tag and a list of entries. There is no Lombok annotation here, so no accessors are
 * generated.
 */
package galvatro.com.cmd.request;

import java.util.List;

import galvatro.com.cmd.annotation.CmdField;
import galvatro.com.cmd.response.GroundWireInfoF;
import galvatro.com.cmd.response.GroundWireInfoS;

/**
 * @Description: 地线电流测量结果
 */
public class Cmd22HRequest {

    @CmdField(order = 1,length = 4)
    private String cipherTextAuthentication;
    @CmdField(order = 2,length = 1)
    private int frameIdentification;
    /**
     * listLengthField names the list field, which ties this one-length count to that list.
     */
    @CmdField(order = 3,length=1,listLengthField = "list")
    private int packageNum;
    @CmdField(order = 4,length = 1)
    private int functionTag;
    /**
     * parent is true and two classes are listed for the entries, which are typed only as Object.
     */
    @CmdField(order = 5,parent = true,listClass = {GroundWireInfoF.class,GroundWireInfoS.class})
    private List<Object> list;

}
