/*
 * Serves one accepted TCP connection. run first calls the optional connection callback, then reads
 * data and hands it to the receive callback, and in every case closes the socket at the end. In
 * the framed mode chosen by tcpServer.receiveVideoData, the reading thread parses length-prefixed
 * packets into tcpPackets, and a second thread started by run consumes them. Otherwise raw chunks
 * go straight to the callback on the reading thread. When readData is true, tcpServer must be set
 * through the generated setter before run.
 */
package galvatro.com.base.util;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.net.Socket;
import java.util.Arrays;
import java.util.concurrent.ConcurrentLinkedQueue;

import lombok.Data;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Data
public class TcpHandler implements Runnable {
	private final static Logger log= LoggerFactory.getLogger(TcpHandler.class);
	private TcpConnCallBack tcpConnCallBack;
	private Socket socket = null;
	private TcpReceiveCallBack receiveCallBack;
	/**
	 * If the connection callback sets this to false, run skips reading and shuts the socket down.
	 */
	private boolean readData=true;
	private TcpServer tcpServer;
	/**
	 * Shared between the read loop, which fills it, and the consumer thread, which drains it.
	 */
	private ConcurrentLinkedQueue<byte[]> tcpPackets=new ConcurrentLinkedQueue<byte[]>();
	public TcpHandler(Socket socket, TcpReceiveCallBack receiveCallBack) {
		this.socket = socket;
		this.receiveCallBack = receiveCallBack;
	}
	
	public TcpHandler(Socket socket, TcpConnCallBack tcpConnCallBack,TcpReceiveCallBack receiveCallBack) {
		this.socket = socket;
		this.receiveCallBack = receiveCallBack;
		this.tcpConnCallBack=tcpConnCallBack;
	}
	
	public PrintWriter getWriter(Socket socket) throws IOException {
		OutputStream socketOut = socket.getOutputStream();
		// Auto-flush is on, so each println is sent at once.
		return new PrintWriter(socketOut, true);
	}

	public BufferedReader getReader(Socket socket) throws IOException {
		InputStreamReader socketIn = new InputStreamReader(socket.getInputStream());
		return new BufferedReader(socketIn);
	}

	public String Echo(String msg) {
		return "Echo：" + msg;
	}

	@Override
	public void run() {
		DataInputStream input = null;
		try {
			System.out.println("New Connection " + socket.getInetAddress() + "：" + socket.getPort());
			InputStream is = socket.getInputStream();
			if (tcpConnCallBack != null) {
				// Runs before readData and the mode are checked, so the callback can still change
				// them through this handler.
				tcpConnCallBack.run(socket,this);
			}
			if(readData){
				if (tcpServer.receiveVideoData) {
					// A consumer thread takes packets off the queue and calls receiveCallBack. It
					// sleeps 10 ms whenever the queue is empty, and ends once the socket is closed
					// and the queue is drained.
					new Thread(() -> {
						while (!socket.isClosed() || !tcpPackets.isEmpty()) {
							if (tcpPackets.size() == 0) {
								try {
									Thread.sleep(10);
								} catch (InterruptedException e) {
									e.printStackTrace();
								}
								continue;
							}
							byte[] tcpbytes = tcpPackets.poll();
							if (receiveCallBack != null && tcpbytes != null) {
								try {
									receiveCallBack.run(tcpbytes, socket);
								} catch (IllegalAccessException e) {
									e.printStackTrace();
								} catch (InstantiationException e) {
									e.printStackTrace();
								}
							}
							try {
								Thread.sleep(1);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
						}
					}).start();
					input = new DataInputStream(is);
					// This loop has no normal exit. It ends when readFully throws at end of
					// stream; the finally block then closes the socket, which lets the consumer
					// finish once the queue is empty.
					while (true) {
						byte[] buf = new byte[2];
						input.readFully(buf);
						// A 0x24 0x00 marker is followed by a two-byte big-endian length, so 0x01
						// 0x02 gives a 258-byte payload.
						if (buf[0] == 0x24 && buf[1] == 0x00) {
							byte[] lengthBytes = new byte[2];
							input.readFully(lengthBytes);
							int length = (lengthBytes[0] & 0xff) * 256 + (lengthBytes[1] & 0xff);
							byte[] datas = new byte[length];
							input.readFully(datas);
							// Past 1000 queued payloads, all of them are dropped, which bounds
							// memory when the consumer falls behind.
							if (tcpPackets.size() > 1000) {
								synchronized(tcpPackets){
									log.info("tcp队列超过1000，清空队列");
									tcpPackets.clear();
								}

							}
							if (datas != null) {
								tcpPackets.add(datas);
							}
						} else if (buf[0] == 0x00 && buf[1] == 0x00) {
							// A zero pair is skipped as filler.
							Thread.sleep(10);
						} else {
							// Any other pair is itself the big-endian length, so 0x00 0x10 reads a
							// 16-byte payload.
							int length = (buf[0] & 0xff) * 256 + (buf[1] & 0xff);
							byte[] datas = new byte[length];
							input.readFully(datas);
							if (datas != null) {
								tcpPackets.add(datas);
							}
						}

					}

				} else {
					// Without framing, each read of up to 1444 bytes is passed on as an
					// exact-length copy, with a 5 ms pause between reads.
					byte[] buf = new byte[1444];
					int len;
					while ((len = is.read(buf)) != -1) {
						byte[] receiveBytes = Arrays.copyOfRange(buf, 0, len);
						if (receiveCallBack != null) {
							receiveCallBack.run(receiveBytes,socket);
						}

						Thread.sleep(5);
					}

				}

			}

			// Reached only at end of stream in unframed mode, or when readData is false.
			socket.shutdownInput();
			socket.shutdownOutput();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {

			try {
				if (socket != null) {
					socket.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

}
