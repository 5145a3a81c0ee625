package galvatro.com.base.util;

import java.net.DatagramPacket;

/**
 * Callback for received UDP data.
 */
public interface UdpReceiveCallBack {

    /**
     * receivceCount is the running total of packets, including this one.
     */
    void run(byte[] receiveBytes, DatagramPacket datagramPacket, Integer receivceCount);

}
