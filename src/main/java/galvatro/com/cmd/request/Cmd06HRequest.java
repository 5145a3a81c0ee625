/*
 * Holds one request as a flat record in which each CmdField annotation gives a value its position
 * and declared length; Lombok supplies accessors, a builder and both constructors. The declared
 * lengths add up to 4+4+2+4+2+6+6 = 28.
 */
package galvatro.com.cmd.request;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import galvatro.com.cmd.annotation.CmdField;
import galvatro.com.cmd.enums.CmdFieldType;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class Cmd06HRequest {

    @CmdField(order = 1,length = 4)
    private String password;

    /**
     * The two IP/port pairs and the two card numbers each follow the same layout, and the IP and
     * CARD_NO types set these values apart from the plain int and String fields.
     */
    @CmdField(order = 2,length = 4,type = CmdFieldType.IP)
    private String ip1;

    @CmdField(order = 3,length = 2)
    private int port1;

    @CmdField(order = 4,length = 4,type = CmdFieldType.IP)
    private String ip2;

    @CmdField(order = 5,length = 2)
    private int port2;

    @CmdField(order = 6,length = 6,type = CmdFieldType.CARD_NO)
    private String cardNo1;

    @CmdField(order = 7,length = 6,type = CmdFieldType.CARD_NO)
    private String cardNo2;
}
