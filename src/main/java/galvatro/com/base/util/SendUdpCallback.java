/*
 * Hook that SocketCom.sendUdpInfo calls with a packet before sending it.
 */
package galvatro.com.base.util;

import java.net.DatagramPacket;

public interface SendUdpCallback {
    void run(DatagramPacket UdpSendPacket);
}
