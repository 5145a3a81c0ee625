/*
 * Exercises UdpManager's relay, TcpServer's framing and ShellCmdUtil's port lookup and command
 * execution, using loopback sockets and a temporary script. The TCP tests share tcpServer, which
 * starts a server whose callback collects each payload into a thread-safe list. They then poll
 * that list for a bounded time before closing the server. The shell tests either replace the
 * command runner with canned netstat output or run a real script under sh.
 */
package galvatro.com.base.util;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.jupiter.api.Test;

/** The UDP relay, the TCP receiver and the shell helpers the library offers its callers. */
class NetUtilTest {

    private static final InetAddress LOOPBACK = InetAddress.getLoopbackAddress();

    @Test
    void udpManagerForwardsReceivedDatagramsInOrderUnchanged() throws Exception {
        UdpManager relay = new UdpManager();
        relay.init();
        relay.setPutInQueueOnReceive(true);
        relay.receive(null);
        List<Integer> counts = new CopyOnWriteArrayList<>();
        try (DatagramSocket source = new DatagramSocket(); DatagramSocket target = new DatagramSocket(0, LOOPBACK)) {
            target.setSoTimeout(5000);
            // The callback's fourth argument is collected; the test expects 1, 2 and 3 for the
            // three datagrams, in send order.
            relay.transmit("127.0.0.1", target.getLocalPort(), (bytes, socket, packet, cid) -> counts.add(cid));
            // Sizes 80, 1 and 1400 cover a typical packet, a single byte and one near a common MTU
            // payload. Each fill value marks its datagram.
            byte[][] sent = { fill(80, 1), fill(1, 2), fill(1400, 3) };
            for (byte[] s : sent) {
                source.send(new DatagramPacket(s, s.length, LOOPBACK, relay.getUdpSocket().getLocalPort()));
            }
            for (byte[] s : sent) {
                DatagramPacket p = new DatagramPacket(new byte[2048], 2048);
                target.receive(p);
                assertArrayEquals(s, Arrays.copyOf(p.getData(), p.getLength()));
            }
            assertEquals(Arrays.asList(1, 2, 3), counts);
        } finally {
            relay.closeUdpSocket();
        }
    }

    @Test
    void tcpServerHandsPacketsOfBothHeaderFormsInOrderAndSkipsPadding() throws Exception {
        List<byte[]> got = new CopyOnWriteArrayList<>();
        TcpServer server = tcpServer(got);
        byte[][] sent = { fill(80, 1), fill(80, 2), fill(300, 3), fill(512, 4) };
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // Frames at even indexes get a "$", 0 prefix and odd ones start at the length, so both
        // header forms alternate. Each frame is then a two-byte big-endian length (300 is 01 2C),
        // the payload and two zero padding bytes.
        for (int i = 0; i < sent.length; i++) {
            if (i % 2 == 0) {
                stream.write(new byte[] { '$', 0 });
            }
            stream.write(new byte[] { (byte) (sent[i].length >> 8), (byte) sent[i].length });
            stream.write(sent[i]);
            stream.write(new byte[] { 0, 0 });
        }
        try (Socket client = new Socket(LOOPBACK, server.getPort())) {
            client.getOutputStream().write(stream.toByteArray());
            // Polls up to 500 times at 10 ms, about five seconds, and stops once every frame has
            // arrived.
            for (int i = 0; i < 500 && got.size() < sent.length; i++) {
                Thread.sleep(10);
            }
        } finally {
            server.close();
        }
        assertEquals(sent.length, got.size());
        for (int i = 0; i < sent.length; i++) {
            assertArrayEquals(sent[i], got.get(i));
        }
    }

    @Test
    void tcpServerTakesManySmallFramesASecond() throws Exception {
        List<byte[]> got = new CopyOnWriteArrayList<>();
        TcpServer server = tcpServer(got);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // Writes 300 frames in one go. Each is "$", 0, a length of 10 and ten bytes, so 14 bytes
        // per frame and 4200 in total, with about two seconds to arrive.
        for (int i = 0; i < 300; i++) {
            stream.write(new byte[] { '$', 0, 0, 10 });
            stream.write(fill(10, i));
        }
        try (Socket client = new Socket(LOOPBACK, server.getPort())) {
            client.getOutputStream().write(stream.toByteArray());
            for (int i = 0; i < 200 && got.size() < 300; i++) {
                Thread.sleep(10);
            }
        } finally {
            server.close();
        }
        assertEquals(300, got.size());
    }

    @Test
    void tcpHandlerConsumerEndsWithItsConnection() throws Exception {
        List<byte[]> got = new CopyOnWriteArrayList<>();
        TcpServer server = tcpServer(got);
        try (Socket client = new Socket(LOOPBACK, server.getPort())) {
            // One frame: "$", 0, length 1, payload byte 7.
            client.getOutputStream().write(new byte[] { '$', 0, 0, 1, 7 });
            for (int i = 0; i < 200 && got.isEmpty(); i++) {
                Thread.sleep(10);
            }
        } finally {
            server.close();
        }
        // After the server closes, counts for up to two seconds the threads running a lambda in
        // TcpHandler. None may remain once the connection is gone.
        long consumers = 1;
        for (int i = 0; i < 200 && consumers > 0; i++) {
            Thread.sleep(10);
            consumers = Thread.getAllStackTraces().keySet().stream().filter(t -> Arrays.stream(t.getStackTrace())
                    .anyMatch(f -> f.getClassName().equals(TcpHandler.class.getName()) && f.getMethodName().startsWith("lambda$"))).count();
        }
        assertEquals(1, got.size());
        assertEquals(0, consumers);
    }

    @Test
    void windowsPortKillTakesOnlyRowsOfThatLocalPort() {
        List<Integer> killed = new ArrayList<>();
        ShellCmdUtil shell = new ShellCmdUtil() {
            @Override
            public boolean exeCmd(String command, ConcurrentLinkedQueue<String> dataInfo, boolean isPrintLogs) {
                // what "netstat -ano|findstr 80" prints
                dataInfo.add("  UDP    0.0.0.0:8080           *:*                                    4321");
                dataInfo.add("  UDP    0.0.0.0:80             *:*                                    1234");
                dataInfo.add("  UDP    0.0.0.0:5353           *:*                                    1808");
                return true;
            }

            @Override
            public boolean killWinProcess(Integer pid) {
                killed.add(pid);
                return true;
            }
        };
        // findstr 80 also matches the 8080 row and the row whose PID is 1808. Only the row for
        // local port 80 may pick PID 1234.
        shell.findWinOcuppiedPordProcessAndKill("80");
        assertEquals(Arrays.asList(1234), killed);
    }

    @Test
    void execReadsToTheEndOfACommandThatFillsStderr() throws Exception {
        Path script = Files.createTempFile("stderr", ".sh");
        // The script writes 200000 bytes to stderr before printing to stdout. A child whose stderr
        // is left unread blocks once its pipe fills, so exec has to read it to return within ten
        // seconds.
        Files.write(script, "head -c 200000 /dev/zero >&2\necho done\n".getBytes());
        PrintStream out = System.out;
        // Standard output goes to a discard buffer during the call; it is restored, and the script
        // deleted, in finally.
        System.setOut(new PrintStream(new ByteArrayOutputStream()));
        try {
            assertTimeoutPreemptively(Duration.ofSeconds(10), () -> new ShellCmdUtil().exec("sh " + script, false));
        } finally {
            System.setOut(out);
            Files.delete(script);
        }
    }

    private static TcpServer tcpServer(List<byte[]> got) throws Exception {
        // Takes a free port number from a throwaway UDP socket bound to port 0, and closes that
        // socket before the TCP server uses the number.
        int port;
        try (DatagramSocket probe = new DatagramSocket(0)) {
            port = probe.getLocalPort();
        }
        TcpServer server = new TcpServer(port);
        // init runs on its own thread, so the helper returns without waiting on it.
        new Thread(() -> server.init(null, (bytes, socket) -> got.add(bytes))).start();
        return server;
    }

    private static byte[] fill(int length, int value) {
        // Every byte holds the low eight bits of value, so fill(10, 299) repeats 0x2B.
        byte[] b = new byte[length];
        Arrays.fill(b, (byte) value);
        return b;
    }
}
