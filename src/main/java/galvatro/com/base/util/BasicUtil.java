/*
 * Byte and hex helpers. The Byte[] form and the capitalised form delegate to byteToHexStr, and
 * every number conversion goes through longToBytes or bytesToLong.
 */
package galvatro.com.base.util;

/**
 * 字节与数值、十六进制文本的转换，数值均为大端（高字节在前）且按无符号读取
 */
public class BasicUtil {

    /**
     * 字节转十六进制文本，以空格分隔，供日志使用
     */
    public static String byteToHexStr(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // Masking gives 0 to 255, so byte -1 prints as "FF". The trailing space is trimmed,
            // and an empty array gives "".
            sb.append(String.format("%02X ", b & 0xFF));
        }
        return sb.toString().trim();
    }

    public static String ByteToHexStr(byte[] bytes) {
        return byteToHexStr(bytes);
    }

    public static String byteToHexStr(Byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        byte[] b = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            // A null element is written as 00.
            b[i] = bytes[i] == null ? 0 : bytes[i];
        }
        return byteToHexStr(b);
    }

    /**
     * 字节转连续的大写十六进制文本，与CmdUtil.hexStringToBytes互逆
     */
    public static String byteToHexStrNoBlank2(byte[] bytes) {
        return byteToHexStr(bytes).replace(" ", "");
    }

    /**
     * 整数转length个字节，高字节在前
     */
    public static byte[] intToBytes(int value, int length) {
        // Widening to an unsigned long keeps a negative int from filling the high bytes with FF.
        // Only the low length bytes survive, so intToBytes(0x1234, 1) gives {0x34}.
        return longToBytes(value & 0xFFFFFFFFL, length);
    }

    /**
     * 整数转2个字节，高字节在前
     */
    public static byte[] intToBytes2(int value) {
        return intToBytes(value, 2);
    }

    public static byte[] longToBytes(long value, int length) {
        byte[] bytes = new byte[length];
        // Fills from the last index, so longToBytes(300, 2) gives {0x01, 0x2C}. A length above 8
        // leaves leading zeros.
        for (int i = length - 1; i >= 0; i--) {
            bytes[i] = (byte) (value & 0xFF);
            value >>>= 8;
        }
        return bytes;
    }

    public static int bytesToInt(byte[] bytes) {
        // Keeps the low 32 bits, so {FF, FF, FF, FF} becomes -1 and an empty array gives 0.
        return (int) bytesToLong(bytes);
    }

    public static long bytesToLong(byte[] bytes) {
        long value = 0;
        for (byte b : bytes) {
            value = (value << 8) | (b & 0xFF);
        }
        return value;
    }

    public static byte[] float2byte(float value) {
        return intToBytes(Float.floatToIntBits(value), 4);
    }

    public static byte[] double2Bytes(double value) {
        return longToBytes(Double.doubleToLongBits(value), 8);
    }
}
