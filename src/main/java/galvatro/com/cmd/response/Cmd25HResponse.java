/*
 * Holds authentication text, frame identification and a package count; it has no function tag, so
 * the list sits at order 4 with MicroMeteF or MicroMeteS entries.
 */
package galvatro.com.cmd.response;

import java.util.List;

import lombok.Data;

import galvatro.com.cmd.annotation.CmdField;

@Data
public class Cmd25HResponse {

    /**
     * 密文验证
     */
    @CmdField(order = 1, length = 4)
    private String cipherTextAuthentication;

    /**
     * 帧识别标识
     */
    @CmdField(order = 2, length = 1)
    private int frameIdentification;

    /**
     * 数据包数量
     */
    @CmdField(order = 3, length = 1, listLengthField = "list")
    private int packageNum;


    /**
     * Declared parent with two listClass entries and no length, unlike the fixed-length fields
     * above it.
     */
    @CmdField(order = 4, parent = true, listClass = {MicroMeteF.class, MicroMeteS.class})
    private List<Object> list;

}
