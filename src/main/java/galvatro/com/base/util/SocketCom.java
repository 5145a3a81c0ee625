/*
 * Wraps one UDP socket that talks to a fixed remote peer. genUdpSocketToBindIPPort creates and
 * binds udpSocket through MySocket, and receiveUdpInfo and sendUdpInfo then use that socket. It
 * has to be called first: until then, receive returns null and send only logs. The public fields
 * hold the local binding and the remote address that every send goes to.
 */
package galvatro.com.base.util;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.Arrays;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Socket 通信类 UDP
 */
public class SocketCom {
    private final static Logger log = LoggerFactory.getLogger(SocketCom.class);

    /*
     *============================通信部分===============================
     */

    public DatagramSocket udpSocket = null;
    public String bindLocalIP = "";
    public int bindLocalPort = 0;
    public String remoteIP = "";
    public int remotePort = 0;

    public SocketCom(String BindLocalIP, int BindLocalPort, String RemoteIP, int RemotePort) {
        bindLocalIP = BindLocalIP;
        bindLocalPort = BindLocalPort;

        remoteIP = RemoteIP;
        remotePort = RemotePort;
    }

    /**
     * With the local IP left empty, genUdpSocketToBindIPPort lets the system choose the local
     * port.
     */
    public SocketCom(String RemoteIP, int RemotePort) {
        remoteIP = RemoteIP;
        remotePort = RemotePort;
    }

    /**
     * 设置本地 UDPSocket 端口号
     *
     * @return 是否成功
     */
    public boolean genUdpSocketToBindIPPort() {
        try {
            // A socket that is still open is reused rather than rebound, and the method still
            // returns true.
            if (udpSocket != null && !udpSocket.isClosed()) {
                log.info("genUdpSocket接口生成一个udp socket时发现存在一个socket ："
                        + bindLocalIP + ":" + bindLocalPort + ",系统不再创建DatagramSocket");
            } else {
                MySocket mySocket = null;
                // With no local IP, the no-argument MySocket is used, so bindLocalPort is ignored
                // and an ephemeral port is bound.
                if (bindLocalIP == null || bindLocalIP.equals("")) {
                    mySocket = new MySocket();
                } else {
                    mySocket = new MySocket(bindLocalIP, bindLocalPort);
                }

                // createSocket retries for up to three minutes and can return null; the next line
                // then throws, and the catch returns false.
                udpSocket = mySocket.createSocket();
                // 4096 * 10240 is 41,943,040 bytes; the operating system may grant less than this.
                udpSocket.setSendBufferSize(4096 * 10240);
                udpSocket.setReceiveBufferSize(4096 * 10240);
                log.info("genUdpSocket接口生成一个udp socket OK :" + bindLocalIP + ":" + bindLocalPort);
            }

            return true;
        } catch (Exception exception) {
            log.error("genUdpSocket接口生成一个udp socket error :" + bindLocalIP + ":" + bindLocalPort + exception.getMessage(), exception);
            return false;
        }
    }

    /**
     * 获取网络数据
     *
     * @return 收到的数据，出错时为 null
     */
    public byte[] receiveUdpInfo() {
        try {
            if (null == udpSocket) {
                return null;
            }
            // Blocks until a datagram arrives; one longer than 2048 bytes is cut to 2048. The copy
            // keeps only the received length, so a 10-byte datagram gives a 10-byte array.
            byte[] buf = new byte[2048];
            DatagramPacket packet = new DatagramPacket(buf, buf.length);
            udpSocket.receive(packet);
            byte[] rcvSrcBytes = packet.getData();
            int rcvLen = packet.getLength();
            return Arrays.copyOfRange(rcvSrcBytes, 0, rcvLen);
        } catch (Exception exp) {
            log.info("RcvUdpMsg error :" + exp.toString());
            return null;
        }
    }

    /**
     * 发送网络数据
     */
    public void sendUdpInfo(byte[] sendForByte, Boolean isLogFlg) {
        sendUdpInfo(sendForByte, null, isLogFlg);
    }


    public void sendUdpInfo(byte[] sendForByte, SendUdpCallback sendUdpCallback, Boolean isLogFlg) {
        //按16进制打印发送内容
        if (isLogFlg) {
            String str = BasicUtil.ByteToHexStr(sendForByte);
            log.info("[ip]：" + remoteIP + ",[port]：" + remotePort + "[S]: " + str);
        }
        try {
            if (udpSocket == null || udpSocket.isClosed()) {
                log.info("sendUdpInfo时出错 :mUdpSocket == null,或 mUdpSocket.isClosed！");
            } else {
                DatagramPacket UdpSendPacket = null;
                try {
                    // remoteIP is resolved again on every send.
                    UdpSendPacket = new DatagramPacket(sendForByte, sendForByte.length, InetAddress.getByName(remoteIP), remotePort);
                } catch (Exception e) {
                    log.error("创建DatagramPacket时出错 : " + e.getMessage(), e);
                }
                try {
                    // The callback gets the packet before it goes out, so it can change its data
                    // or address.
                    if (sendUdpCallback != null) {
                        sendUdpCallback.run(UdpSendPacket);
                    }
                    udpSocket.send(UdpSendPacket);
                } catch (IOException e) {
                    log.info("SendUdpPacket send data IOException:" + e.getMessage());
                    // A "Stream closed" error is logged only at info level; other I/O errors are
                    // also logged with a stack trace.
                    if (!"Stream closed".equals(e.getMessage())) {
                        log.error(e.getMessage(), e);
                    }
                }
            }
        } catch (Exception e) {
            log.error("SendUdpPacket send data Exception :" + e.getMessage(), e);
        }
    }
}
