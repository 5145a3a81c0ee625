/*
 * Two master-station addresses and two card numbers. Each has a four-byte IP, a two-byte port and
 * a six-byte card number, for 24 data bytes in all. CodecTest's 06H frame adds a password and so
 * carries 28.
 */
package galvatro.com.cmd.response;

import lombok.Data;
import galvatro.com.cmd.annotation.CmdField;
import galvatro.com.cmd.enums.CmdFieldType;

/**
 * 响应（07H），主站IP地址、端口号和卡号，与06H请求相同，不含密码
 */
@Data
public class Cmd07HResponse {
    @CmdField(order = 1, length = 4, type = CmdFieldType.IP)
    private String ip1;
    @CmdField(order = 2, length = 2)
    private int port1;
    @CmdField(order = 3, length = 4, type = CmdFieldType.IP)
    private String ip2;
    @CmdField(order = 4, length = 2)
    private int port2;
    @CmdField(order = 5, length = 6, type = CmdFieldType.CARD_NO)
    private String cardNo1;
    @CmdField(order = 6, length = 6, type = CmdFieldType.CARD_NO)
    private String cardNo2;
}
