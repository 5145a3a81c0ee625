package galvatro.com.base.util;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.Arrays;
import java.util.concurrent.ConcurrentLinkedQueue;

import lombok.Data;
import lombok.SneakyThrows;
import lombok.extern.slf4j.Slf4j;

/**
 * Wraps one DatagramSocket. receive() runs a reader thread that keeps the last packet, can queue
 * it, and calls back. transmit() drains that queue to a remote address.
 */
@Data
@Slf4j
public class UdpManager {
    public int receivceCount = 0;
    private byte[] receiveBytes;
    public String receiveResult = "";
    private DatagramSocket udpSocket;
    private Thread receiveThread;
    private ConcurrentLinkedQueue<byte[]> updQueue = new ConcurrentLinkedQueue();//received packets waiting to be forwarded
    public Integer transmitCount = 0;
    public boolean putInQueueOnReceive = false;//queue received packets for transmit()


    /**
     * Binds a local UDP socket.
     *
     * @param port
     */
    @SneakyThrows
    public void init(Integer port) {
        try {
            udpSocket = new DatagramSocket(port);
            // Buffer sizes are hints to the OS, which may round or cap them.
            udpSocket.setReceiveBufferSize(2048);
            udpSocket.setSendBufferSize(2048);
            if (udpSocket == null) {
                log.info("\u65b0\u5efa\u672c\u5730udp:" + port + "\u5931\u8d25");
            } else {
                log.info("\u65b0\u5efa\u672c\u5730udp:" + port + "\u6210\u529f!");
            }

        } catch (Throwable ex) {
            throw ex;
        }
    }

    /**
     * Binds a local UDP socket.
     *
     * @param ip
     * @param port
     */
    public void init(String ip, int port) {
        init(ip, port, false);
    }

    /**
     * Binds a local UDP socket.
     *
     * @param ip
     * @param port
     * @param reset kill whatever holds the port first
     */
    @SneakyThrows
    public void init(String ip, int port, boolean reset) {
        try {
            if (reset) {
                // reset frees the port first, then waits 2 s for the release before binding.
                ShellCmdUtil.killPort(port);
                Thread.sleep(2000);
            }
            // ip is only used in the log lines. The socket binds the port on all local addresses.
            if (ip == null) ip = SysUtil.getCurIp();
            udpSocket = new DatagramSocket(port);
            // 41943040 bytes is 40 MiB of receive buffer, so bursts wait in the OS while the
            // reader thread is busy.
            udpSocket.setReceiveBufferSize(41943040);
            udpSocket.setSendBufferSize(2048);
            if (udpSocket == null) {
                log.error("\u65b0\u5efa\u672c\u5730udp:" + ip + ":" + port + "\u5931\u8d25");
            } else {
                log.info("\u65b0\u5efa\u672c\u5730udp:" + ip + ":" + port + "\u6210\u529f\uff01");
            }

        } catch (Throwable ex) {
            throw ex;
        }

    }

    /**
     * Creates a UDP socket on any free local port.
     */
    @SneakyThrows
    public void init() {
        try {
            udpSocket = new DatagramSocket();
            udpSocket.setReceiveBufferSize(41943040);
            // 20971520 bytes is 20 MiB of send buffer.
            udpSocket.setSendBufferSize(20971520);
        } catch (Throwable ex) {
            throw ex;
        }

    }


    /**
     * Sends UDP data.
     *
     *
     * @return
     */
    public Boolean sendUdpPacket(byte[] sendBytes, String dstHost, int dstPort) {
        return sendUdpPacket(sendBytes, dstHost, dstPort, false);
    }

    /**
     * @param sendBytes
     * @return
     */
    public Boolean sendUdpPacket(byte[] sendBytes, String dstHost, int dstPort, boolean isLog) {

        // Returns false when the packet cannot be built or sent.
        try {
            int MAX_DATA_PACKET_LENGTH = 2048;
            byte[] buffer = new byte[MAX_DATA_PACKET_LENGTH];
            DatagramPacket dataPacket = null;
            try {
                dataPacket = new DatagramPacket(buffer, MAX_DATA_PACKET_LENGTH);
                // setData replaces the 2048-byte buffer, so the whole of sendBytes is sent
                // whatever its length.
                dataPacket.setData(sendBytes);
                dataPacket.setLength(sendBytes.length);
                dataPacket.setPort(dstPort);
                InetAddress dstAddress = InetAddress.getByName(dstHost);
                dataPacket.setAddress(dstAddress);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (isLog) log.info("\u53d1\u9001\u5230" + dstHost + "\u7684\u7aef\u53e3" + dstPort + ":" + BasicUtil.byteToHexStr(sendBytes));
                this.udpSocket.send(dataPacket);
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * @param sendBytes
     * @return
     */
    public Boolean sendUdpPacket(byte[] sendBytes, int srcPort, String dstHost, int dstPort) {
        // Each call binds a new socket to srcPort and closes it after sending. The 40-byte buffer
        // is replaced by setData, so it does not limit the length.
        int MAX_DATA_PACKET_LENGTH = 40;
        byte[] buffer = new byte[MAX_DATA_PACKET_LENGTH];
        DatagramPacket dataPacket = null;
        DatagramSocket myUpdSocket = null;
        try {
            try {
                myUpdSocket = new DatagramSocket(srcPort);
                dataPacket = new DatagramPacket(buffer, MAX_DATA_PACKET_LENGTH);
                dataPacket.setData(sendBytes);
                dataPacket.setLength(sendBytes.length);
                dataPacket.setPort(dstPort);
                InetAddress dstAddress = InetAddress.getByName(dstHost);
                dataPacket.setAddress(dstAddress);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                myUpdSocket.send(dataPacket);
            } catch (Exception e) {
                e.printStackTrace();
                myUpdSocket.close();
                return false;
            }
            myUpdSocket.close();

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Starts the receive thread.
     */
    public void receive(UdpReceiveCallBack receiveCallBack) {
        try {
            // Calling receive again interrupts the previous reader, which still hands on the packet
            // it is waiting for and then ends, and drops queued packets before starting a new one.
            if (receiveThread != null) {
                receiveThread.interrupt();
            }
            synchronized (updQueue) {
                updQueue.clear();
            }
            receiveThread = new Thread(() -> {
                boolean mIsRecvUdpFlg = true;
                while (mIsRecvUdpFlg) {
                    // A fresh buffer per packet keeps bytes already handed out from being
                    // overwritten. Datagrams longer than 2048 bytes are truncated to 2048.
                    byte[] buf = new byte[2048];
                    DatagramPacket packet = new DatagramPacket(buf, buf.length);
                    try {
                        udpSocket.receive(packet);
                    } catch (Exception exp) {
                        // closeUdpSocket makes receive fail with "Socket closed", which ends the
                        // loop quietly. Any other error ends the thread with a RuntimeException.
                        if (!exp.getMessage().equalsIgnoreCase("socket closed")) {
                            log.error("RcvUdpMsg error :" + exp.toString(), exp);
                            throw new RuntimeException(exp);
                        } else {
                            log.error("socket closed :" + udpSocket.getInetAddress() + " " + udpSocket.getPort());
                            // nothing more can be received on a closed socket
                            break;
                        }
                    }
                    byte[] rcvSrcBytes = packet.getData();
                    int rcvLen = packet.getLength();
                    byte[] rcvBytes = new byte[rcvLen];
                    receivceCount++;
                    // Copies only the bytes received, e.g. 120 out of the 2048-byte buffer.
                    rcvBytes = Arrays.copyOfRange(rcvSrcBytes, 0, rcvLen);
                    this.receiveBytes = rcvBytes;
                    if (putInQueueOnReceive) {
                        // drop the backlog once it grows too large
                        if (updQueue.size() > 1000) {

                            // The whole backlog is discarded, not just the oldest entries, once
                            // more than 1000 packets are waiting.
                            synchronized (updQueue) {
                                updQueue.clear();
                            }
                        }
                        updQueue.offer(rcvBytes);
                    }
                    if (receiveCallBack != null) {
                        try {
                            // A failing callback is logged and does not stop the reader.
                            receiveCallBack.run(rcvBytes, packet, receivceCount);
                        } catch (Exception ex) {
                            log.error("\u63a5\u6536\u56de\u8c03\u51fa\u9519\uff1a" + ex.getMessage(), ex);
                        }
                    }
                    try {
                        Thread.sleep(1);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        break;
                    }
                }

            });
            receiveThread.start();
        } catch (Throwable ex) {
            throw ex;
        }

    }

    /**
     * Closes the UDP socket.
     */
    public void closeUdpSocket() {
        this.udpSocket.close();
        log.info("\u5173\u95edudp\u6210\u529f");
    }

    /**
     * Clears the last received data.
     */
    public void clearReceive() {
        this.receiveResult = null;
        this.receiveBytes = null;
    }

    /**
     * Forwards queued packets to the remote address.
     *
     * @param remoteIp
     * @param remotePort
     * @param udpTransmitCallBack
     */
    public void transmit(String remoteIp, Integer remotePort, UdpTransmitCallBack udpTransmitCallBack) {
        // Starts a thread that polls the queue every 1 ms and forwards each packet to
        // remoteIp:remotePort until this manager's socket is closed, then closes its own socket.
        // Nothing is queued unless putInQueueOnReceive is true.
        SocketCom socketCom = new SocketCom(remoteIp, remotePort);
        socketCom.genUdpSocketToBindIPPort();
        new Thread(() -> {
            while (!this.udpSocket.isClosed()) {
                try {
                    if (!this.updQueue.isEmpty() && this.updQueue.size() > 0) {
                        byte[] bytes = this.updQueue.poll();
                        this.transmitCount++;
                        socketCom.sendUdpInfo(bytes, new SendUdpCallback() {
                            @Override
                            public void run(DatagramPacket udpSendPacket) {
                                if (udpTransmitCallBack != null) {
                                    udpTransmitCallBack.run(bytes, socketCom.udpSocket, udpSendPacket, transmitCount);
                                }
                            }
                        }, false);
                    }

                    Thread.sleep(1);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    break;
                }
            }
            socketCom.udpSocket.close();
        }).start();

    }
}
