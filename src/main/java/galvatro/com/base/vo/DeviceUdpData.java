/*
 * Carries a source IP, a source port and raw command bytes together.
 */
package galvatro.com.base.vo;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class DeviceUdpData {

    private String srcIp;

    private int srcPort;

    private byte[] cmdBytes;

}
