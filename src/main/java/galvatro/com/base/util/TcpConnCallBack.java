/*
 * Hook that TcpHandler.run calls with the socket before any reading.
 */
package galvatro.com.base.util;

import java.net.Socket;

public interface TcpConnCallBack {
	
	void run(Socket socket,TcpHandler tcpHandler);
}
