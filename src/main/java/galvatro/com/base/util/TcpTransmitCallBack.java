/*
 * Callback given the bytes that were sent and their socket.
 */
package galvatro.com.base.util;

import java.net.Socket;

/**
 * 数据发送接口
 */
public interface TcpTransmitCallBack {

    public void run(byte[] sendBytes, Socket socket);

}
