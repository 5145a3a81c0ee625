/*
 * Reports the operating-system family from the os.name property, and the local host's IP.
 */
package galvatro.com.base.util;

import java.net.InetAddress;

import lombok.Data;

/**
 * 系统信息
 */
public class SysUtil {

    /**
     * Computed once, when the class loads.
     */
    public static OsInfo osInfo = getCurrentOSinfo();

    /**
     * 当前操作系统，osIndex：0 Windows，1 Mac，2 Linux及其他
     */
    public static OsInfo getCurrentOSinfo() {
        String name = System.getProperty("os.name", "").toLowerCase();
        OsInfo info = new OsInfo();
        // A missing os.name becomes "" and so index 2.
        info.osIndex = name.startsWith("windows") ? 0 : name.startsWith("mac") ? 1 : 2;
        return info;
    }

    /**
     * 本机IP
     */
    public static String getCurIp() {
        try {
            return InetAddress.getLocalHost().getHostAddress();
        } catch (Exception e) {
            // Any lookup failure falls back to the loopback address.
            return "127.0.0.1";
        }
    }

    @Data
    public static class OsInfo {
        public int osIndex;
    }
}
