package galvatro.com.base.util;

import java.net.DatagramPacket;
import java.net.DatagramSocket;

/**
 * Handler receives the payload with its socket and packet; cid counts the packets forwarded so far.
 */
public interface UdpTransmitCallBack {

    public abstract void run (byte[] content, DatagramSocket datagramSocket, DatagramPacket datagramPacket, Integer cid);
}
