/*
 * Lists the command control words as constants named Cmd, two uppercase hex digits, then H.
 * getCmdByName maps a raw control byte to its constant by building that name and searching for it.
 */
package galvatro.com.cmd.enums;

/**
 * 控制字枚举
 */
public enum CmdCtrlEnum {
	Cmd00H,
	Cmd01H,
	Cmd02H,
	Cmd03H,
	Cmd05H,
	Cmd06H,
	Cmd07H,
	Cmd08H,
	Cmd09H,
	Cmd0AH,
	Cmd0BH,
	Cmd0CH,
	Cmd0DH,
	Cmd0EH,
	Cmd21H,
	Cmd22H,
	Cmd25H,
	Cmd26H,
	Cmd27H,
	Cmd29H,
	Cmd2AH,
	Cmd2BH,
	Cmd2CH,
	Cmd2DH,
	Cmd2EH,
	Cmd30H,
	Cmd31H,
	Cmd32H,
	Cmd89H,
	Cmd8AH,
	Cmd83H,
	Cmd84H,
	Cmd85H,
	Cmd86H,
	Cmd87H,
	Cmd88H,
	CmdA4H,
	CmdA5H,
	CmdA6H,
	CmdA7H,
	CmdA8H,
	CmdA9H,
	Cmd81H,
	Cmd82H,
	Cmd8BH,
	Cmd8CH,
	Cmd8DH,
	Cmd8EH,
	Cmd8FH,
	Cmd90H,
	Cmd91H,
	Cmd92H,
	Cmd93H,
	Cmd94H,
	Cmd95H,
	Cmd96H,
	Cmd97H,
	Cmd98H,
	Cmd99H,
	Cmd9AH,
	Cmd9BH,
	Cmd9CH,
	CmdCAH,
	CmdCBH,
	CmdCCH,
	CmdCDH,
	CmdCEH,
	CmdF1H,
	CmdF2H,
	CmdF4H,
	CmdFAH,
	CmdFBH,
	CmdFCH,
	CmdFDH,
	CmdF5H,
	CmdF6H,
	CmdF7H,
	CmdB5H,
	CmdB6H,
	CmdB2H,
	CmdB3H,
	CmdB7H,
	CmdB8H,
	;

	public static CmdCtrlEnum getCmdByName(byte ctrlByte) {
		// Masking with 0xFF reads the byte as unsigned, so (byte) 0x8A gives "8a" rather than a
		// negative number. The padding turns 0x0A ("a") into "0a" and then "Cmd0AH".
		String ctrlStr = Integer.toHexString(ctrlByte & 0xFF);
		if (ctrlStr.length() == 1) {
			ctrlStr = "0" + ctrlStr;
		}
		ctrlStr = "Cmd" + ctrlStr.toUpperCase() + "H";
		for (CmdCtrlEnum ctrlEnum : values()) {
			if (ctrlStr.equals(ctrlEnum.toString())) {
				return ctrlEnum;
			}
		}
		// Returns null for a byte that has no constant, such as 0x04.
		return null;
	}
}
