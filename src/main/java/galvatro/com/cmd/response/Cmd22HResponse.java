/*
 * Holds a header of authentication text, frame identification, package count and function tag,
 * followed by a list whose entries are typed as GroundWireInfoF or GroundWireInfoS.
 */
package galvatro.com.cmd.response;

import java.util.List;

import lombok.Data;

import galvatro.com.cmd.annotation.CmdField;

@Data
public class Cmd22HResponse {

    @CmdField(order = 1, length = 4)
    private String cipherTextAuthentication;

    @CmdField(order = 2, length = 1)
    private int frameIdentification;

    /**
     * listLengthField names the list field below, linking this count to it.
     */
    @CmdField(order = 3, length = 1, listLengthField = "list")
    private int packageNum;

    @CmdField(order = 4, length = 1)
    private int functionTag;

    @CmdField(order = 5, parent = true, listClass = {GroundWireInfoF.class, GroundWireInfoS.class})
    private List<Object> list;

}
