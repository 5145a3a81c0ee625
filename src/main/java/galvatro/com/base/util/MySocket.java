package galvatro.com.base.util;

import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.UnknownHostException;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MySocket {
    private final static Logger log = LoggerFactory.getLogger(MySocket.class);
    /**
     * The state lives in the instance and is never reset to start, so it carries over between
     * createSocket calls.
     */
    private MySocketEnum mySocketEnum = MySocketEnum.start;

    private String ip;
    private Integer port;


    public MySocket(String ip, Integer port) {
        this.ip = ip;
        this.port = port;
    }

    public MySocket(Integer port) {
        this.port = port;
    }

    public MySocket() {

    }

    public void  setMySocketEnum(MySocketEnum mySocketEnum) {
        this.mySocketEnum = mySocketEnum;
    }

    public MySocketEnum getMySocketEnum() {
        return this.mySocketEnum;
    }


    /**
     * Creates a UDP socket through a state machine. It goes start, then create, then end on
     * success. On failure it goes create, then wait, then create again every 5 seconds. It returns
     * null once more than 3 minutes have passed since the call began, or when the thread is
     * interrupted while it waits. On an instance already left
     * in end, it returns null at once without creating anything.
     */
    public DatagramSocket createSocket() {
        MySocketEnum dkySocketEnum;
        DatagramSocket datagramSocket = null;
        long tickTime = System.currentTimeMillis();
        while (true) {
            dkySocketEnum = getMySocketEnum();
            switch (dkySocketEnum) {
                case start:
                    setMySocketEnum(MySocketEnum.create);
                    break;
                case create:
                    try {
                        // A null or zero port lets the OS choose an ephemeral port, and ip is then
                        // ignored.
                        if (port == null || port == 0) {
                            datagramSocket = new DatagramSocket();
                        } else {
                            //判断ip为空
                            if (StringUtils.isEmpty(ip)) {
                                datagramSocket = new DatagramSocket(port);
                            } else {
                                datagramSocket = new DatagramSocket(port, InetAddress.getByName(ip));
                            }
                        }
                        setMySocketEnum(MySocketEnum.end);
                    } catch (SocketException e) {
                        log.error("create udp error,ip : " + ip + ", port : " + port + ", message: " + e.getLocalizedMessage());
                        setMySocketEnum(MySocketEnum.wait);
                    } catch (UnknownHostException e) {
                        log.error("create udp error,ip : " + ip + ", port : " + port + ", message: " + e.getLocalizedMessage());
                        setMySocketEnum(MySocketEnum.wait);
                    }
                    break;
                case wait:
                    //判断三分钟
                    if (System.currentTimeMillis() - tickTime > 3 * 60 * 1000) {
                        log.info("3分钟未创建成功");
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                        }
                        return datagramSocket;
                    }

                    try {
                        // An interrupt here stops the retries: it is kept and null is returned.
                        Thread.sleep(5000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        Thread.currentThread().interrupt();
                        return datagramSocket;
                    }
                    setMySocketEnum(MySocketEnum.create);
                    break;
                case end:
                    return datagramSocket;
            }
        }
    }
}
