/*
 * Opens a ServerSocket on the given port and runs a blocking accept loop that hands each client to
 * a TcpHandler on its own thread, keeping the accepted sockets so that bytes can later be written
 * to a client chosen by remote address and port. The constructor binds the port, and if that fails
 * it frees the port and tries once more. init blocks its calling thread until close() shuts the
 * server socket, which makes accept throw and ends the loop. The socket list is shared between the
 * accept loop and the send methods.
 */
package galvatro.com.base.util;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import lombok.Data;
import lombok.SneakyThrows;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Data
public class TcpServer {
    private static final Logger log = LoggerFactory.getLogger(TcpServer.class);
    public Integer receivceCount ;
    public Integer transmitCount;
    public boolean receiveVideoData = true;
    private int port = 8000;
    private ServerSocket serverSocket = null;
    private Boolean readData = true;//passed on to every connection handler
    /**
     * A copy-on-write list lets send() iterate while the accept thread adds and removes sockets,
     * without a ConcurrentModificationException.
     */
    private List<Socket> socketList = new CopyOnWriteArrayList();
    public boolean acceptConn = true;//keeps the accept loop running

    @SneakyThrows
    public TcpServer(int port) {
        try {
            this.port = port;
            if (serverSocket == null) {
                serverSocket = new ServerSocket(port);
            }
            System.out.println(" Server Up in " + port + "!");
        } catch (IOException e) {
            // port is taken: free it and try once more
            ShellCmdUtil.killPort(port);
            // Waits one second after freeing the port before binding again; an IOException on this
            // second attempt is rethrown out of the constructor.
            try {
                Thread.sleep(1000L);
                serverSocket = new ServerSocket(port);
            } catch (InterruptedException interruptedException) {
                interruptedException.printStackTrace();
            } catch (IOException ioException) {
                ioException.printStackTrace();
                System.out.println("Server Up Error!");
                throw ioException;

            }

        }
    }

    public void init() {
        this.init(null);
    }

    public void init(TcpReceiveCallBack receiveCallBack) {
        init(null, receiveCallBack);
    }

    /**
     * Blocks the caller, so it is normally run on its own thread; either callback may be null, as
     * the shorter overloads pass.
     */
    public void init(TcpConnCallBack tcpConnCallBack, TcpReceiveCallBack receiveCallBack) {
        this.acceptConn = true;
        while (this.acceptConn) {
            Socket socket = null;
            try {
                socket = serverSocket.accept();
                // Closed sockets are only pruned when a new client connects, so the list can still
                // hold ended connections between accepts.
                socketList.removeIf(Socket::isClosed);// drop the connections that have ended
                socketList.add(socket);
                TcpHandler tcpHandler = new TcpHandler(socket, tcpConnCallBack, receiveCallBack);
                // Every handler receives the same readData value held by this server at the moment
                // the connection is accepted.
                tcpHandler.setReadData(this.readData);
                tcpHandler.setTcpServer(this);
                Thread workThread = new Thread(tcpHandler);
                workThread.start();
            } catch (Exception e) {
                // These messages come from accept failing on a socket that close() has shut, so
                // they are logged as a normal stop; any other error is printed, and every
                // exception ends the loop.
                if (e.getMessage() != null && (e.getMessage().equals("Socket is closed") || e.getMessage().equals("socket closed"))) {
                    log.info("\u5df2\u5173\u95edsocket,\u7aef\u53e3:"+this.port);
                } else {
                    e.printStackTrace();
                }
                break;
            }
        }
    }

    /**
     * Demo: serves port 8000 and prints each received chunk as hex.
     */
    public static void main(String[] args) {
        TcpServer tcpServer = new TcpServer(8000);
        tcpServer.init(new TcpReceiveCallBack() {
            @Override
            public void run(byte[] receiveBytes, Socket socket) {
                System.out.println("[R]"+BasicUtil.byteToHexStr(receiveBytes));
            }
        });
    }

    @SneakyThrows
    public void close() {
        try {
            // Closing first makes a blocked accept() throw, which is what ends init's loop;
            // clearing the flag only matters if the loop is still between accepts.
            serverSocket.close();
            this.acceptConn = false;
        } catch (Throwable ex) {
            throw ex;
        }
    }

    /**
     * Writes to every listed socket whose remote IP string and port both match, so no match means
     * nothing is sent; an exception on one socket stops the remaining writes and is rethrown.
     */
    @SneakyThrows
    public void send(byte[] bytes, String targetHost, int port) {
        try {
            for (Socket socket : socketList) {
                if (socket.getInetAddress().getHostAddress().equals(targetHost) && socket.getPort() == port) {
                    socket.getOutputStream().write(bytes);

                }
            }
        } catch (Throwable ex) {
            throw ex;
        }

    }

    @SneakyThrows
    public void send(Socket socket, byte[] bytes) {
        try {
            socket.getOutputStream().write(bytes);
        } catch (Throwable ex) {
            throw ex;
        }
    }

}
