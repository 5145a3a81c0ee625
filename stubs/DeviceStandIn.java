/*
 * Stand-in for a field device (not part of the library). There is no camera or line-monitoring unit
 * here, so this plain program plays one over UDP: it knows the frame ('h', the first 6 bytes of the
 * device code, control byte, 2 length bytes high byte first, data, checksum, 0x16) and nothing of
 * the commands; everything it sends comes from its script.
 *
 * Run: java stubs/DeviceStandIn.java HOST PORT DEVICECODE SCRIPT
 * Script lines, run in order ('#' starts a comment):
 *   send CC HEX                             a frame with control word CC (hex) and data HEX; the
 *                                           token NOW stands for the current time as 6 bytes
 *   sendfile CC HEADHEX PATH CHUNK [SEQBYTES]
 *                                           one frame per CHUNK bytes of the file: HEADHEX (- for
 *                                           none), the package number from 1 in SEQBYTES bytes
 *                                           (default 2), the chunk
 *   expect CC [SECONDS]                     wait for a frame CC from the bridge (default 30 s)
 *   sleep MS
 *   heartbeat SECONDS [HEX]                 a 05H with NOW (then HEX) every SECONDS, in the background
 *   reply CC HEX|echo|none                  how to answer frames CC; several lines for one CC are
 *                                           used in turn and the last one stays. Unset: echo
 * A frame whose control word matches one this program sent and has not yet seen answered is taken
 * as that answer and not answered again.
 * When the script ends, it keeps answering until stopped.
 */
import java.io.ByteArrayOutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class DeviceStandIn {

    static DatagramSocket socket;
    static InetAddress host;
    static int port;
    static byte[] code;
    static final Map<Integer, List<String>> replies = new ConcurrentHashMap<>();
    static final Map<Integer, Integer> awaiting = new ConcurrentHashMap<>();
    static final LinkedBlockingQueue<Integer> received = new LinkedBlockingQueue<>();

    public static void main(String[] args) throws Exception {
        host = InetAddress.getByName(args[0]);
        port = Integer.parseInt(args[1]);
        code = Arrays.copyOf(args[2].getBytes("utf-8"), 6);
        socket = new DatagramSocket();
        Thread receiver = new Thread(DeviceStandIn::receive);
        receiver.start();
        for (String line : Files.readAllLines(Paths.get(args[3]))) {
            String[] w = line.replaceAll("#.*", "").trim().split("\\s+");
            if (w[0].isEmpty()) {
                continue;
            }
            switch (w[0]) {
                case "send":
                    send(hex(w[1])[0], hex(w.length > 2 ? w[2] : ""));
                    break;
                case "sendfile":
                    sendFile(hex(w[1])[0], w[2].equals("-") ? "" : w[2], w[3], Integer.parseInt(w[4]),
                            w.length > 5 ? Integer.parseInt(w[5]) : 2);
                    break;
                case "expect":
                    expect(hex(w[1])[0] & 0xFF, w.length > 2 ? Integer.parseInt(w[2]) : 30);
                    break;
                case "sleep":
                    Thread.sleep(Long.parseLong(w[1]));
                    break;
                case "heartbeat":
                    long every = Long.parseLong(w[1]) * 1000;
                    String tail = w.length > 2 ? w[2] : "";
                    Thread beat = new Thread(() -> {
                        while (true) {
                            try {
                                send((byte) 0x05, hex("NOW" + tail));
                                Thread.sleep(every);
                            } catch (Exception e) {
                                return;
                            }
                        }
                    });
                    beat.setDaemon(true);
                    beat.start();
                    break;
                case "reply":
                    replies.computeIfAbsent(hex(w[1])[0] & 0xFF, k -> new ArrayList<>()).add(w[2]);
                    break;
                default:
                    System.out.println("unknown script line: " + line);
            }
        }
        System.out.println("script done, answering until stopped");
        receiver.join();
    }

    static void receive() {
        while (true) {
            try {
                byte[] buf = new byte[65536];
                DatagramPacket p = new DatagramPacket(buf, buf.length);
                socket.receive(p);
                byte[] f = Arrays.copyOf(buf, p.getLength());
                int cc = f[7] & 0xFF;
                print("R", f);
                received.add(cc);
                // the bridge's answer to a frame sent from here is not answered again
                if (awaiting.merge(cc, -1, Integer::sum) >= 0) {
                    continue;
                }
                awaiting.merge(cc, 1, Integer::sum);
                List<String> list = replies.get(cc);
                String answer = list == null ? "echo" : list.size() > 1 ? list.remove(0) : list.get(0);
                if (answer.equals("echo")) {
                    sendFrame(f);
                } else if (!answer.equals("none")) {
                    sendFrame(frame(f[7], hex(answer)));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    static void expect(int cc, int seconds) throws InterruptedException {
        long end = System.currentTimeMillis() + seconds * 1000L;
        Integer got;
        while ((got = received.poll(Math.max(1, end - System.currentTimeMillis()), TimeUnit.MILLISECONDS)) != null) {
            if (got == cc) {
                return;
            }
        }
        System.out.printf("expect %02X: nothing came in %d s%n", cc, seconds);
    }

    static void sendFile(byte cc, String head, String path, int chunk, int seqBytes) throws Exception {
        byte[] file = Files.readAllBytes(Paths.get(path));
        for (int n = 1, off = 0; off < file.length; n++, off += chunk) {
            ByteArrayOutputStream data = new ByteArrayOutputStream();
            data.write(hex(head));
            for (int i = seqBytes - 1; i >= 0; i--) {
                data.write(n >> (8 * i));
            }
            data.write(file, off, Math.min(chunk, file.length - off));
            send(cc, data.toByteArray());
        }
    }

    /** A frame from the script: its answer is expected. */
    static void send(byte cc, byte[] data) throws Exception {
        awaiting.merge(cc & 0xFF, 1, Integer::sum);
        sendFrame(frame(cc, data));
    }

    static byte[] frame(byte cc, byte[] data) {
        byte[] f = new byte[data.length + 12];
        f[0] = 'h';
        System.arraycopy(code, 0, f, 1, 6);
        f[7] = cc;
        f[8] = (byte) (data.length >> 8);
        f[9] = (byte) data.length;
        System.arraycopy(data, 0, f, 10, data.length);
        // checksum as the library computes it: the signed sum of bytes 1.. (checksum and end still
        // zero), Java's remainder by 256, inverted
        int sum = 0;
        for (int i = 1; i < f.length; i++) {
            sum += f[i];
        }
        f[f.length - 2] = (byte) ~(sum % 256);
        f[f.length - 1] = 0x16;
        return f;
    }

    static synchronized void sendFrame(byte[] f) throws Exception {
        print("S", f);
        socket.send(new DatagramPacket(f, f.length, host, port));
    }

    static void print(String dir, byte[] f) {
        StringBuilder sb = new StringBuilder();
        for (byte b : f) {
            sb.append(String.format("%02X ", b & 0xFF));
        }
        System.out.printf("[%s] %02XH %s%n", dir, f.length > 7 ? f[7] & 0xFF : 0, sb.toString().trim());
    }

    static byte[] hex(String text) {
        LocalDateTime t = LocalDateTime.now();
        String s = text.replace("NOW", String.format("%02X%02X%02X%02X%02X%02X", t.getYear() - 2000,
                t.getMonthValue(), t.getDayOfMonth(), t.getHour(), t.getMinute(), t.getSecond()));
        byte[] b = new byte[s.length() / 2];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        }
        return b;
    }
}
