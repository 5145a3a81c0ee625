/*
 * Holds authentication text, frame identification and package count, then a list typed with
 * TowerVibrationInfoF or TowerVibrationInfoS, placed at order 4.
 */
package galvatro.com.cmd.response;

import java.util.List;

import lombok.Data;

import galvatro.com.cmd.annotation.CmdField;

@Data
public class Cmd27HResponse {

    @CmdField(order = 1, length = 4)
    private String cipherTextAuthentication;

    @CmdField(order = 2, length = 1)
    private int frameIdentification;

    /**
     * listLengthField names the list field, linking this count to it.
     */
    @CmdField(order = 3, length = 1, listLengthField = "list")
    private int packageNum;

    @CmdField(order = 4, parent = true, listClass = {TowerVibrationInfoF.class, TowerVibrationInfoS.class})
    private List<Object> list;

}
