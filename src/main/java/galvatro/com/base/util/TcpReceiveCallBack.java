/*
 * Receives each payload that TcpHandler reads, together with its source socket.
 */
package galvatro.com.base.util;

import java.net.Socket;

public interface TcpReceiveCallBack {

	void run(byte[] bytes,Socket s) throws IllegalAccessException, InstantiationException;
}
