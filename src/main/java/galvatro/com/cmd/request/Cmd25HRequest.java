/*
 * Holds a measurement result: an authentication string, a frame identifier, a package count and a
 * list of entries, with accessors from Lombok's Data annotation.
 */
package galvatro.com.cmd.request;

import java.util.List;

import lombok.Data;
import galvatro.com.cmd.annotation.CmdField;
import galvatro.com.cmd.response.MicroMeteF;
import galvatro.com.cmd.response.MicroMeteS;

/**
 * @Description: 微气象测量结果
 */
@Data
public class Cmd25HRequest {

    @CmdField(order = 1,length = 4)
    private String cipherTextAuthentication;
    @CmdField(order = 2,length = 1)
    private int frameIdentification;
    /**
     * listLengthField points at the list, which links this one-length count to it.
     */
    @CmdField(order = 3,length = 1,listLengthField = "list")
    private int packageNum;
    /**
     * Entries are declared as one of two listed classes but typed only as Object.
     */
    @CmdField(order = 4,parent = true,listClass ={MicroMeteF.class,MicroMeteS.class})
    private List<Object> list;

}
