/*
 * Test harness that is both the platform side and the device side of one bridge. The bridge is
 * built through BridgeContext with this object as its IServerBridge, so each platform call comes
 * back here and is kept in calls and values. A loopback UDP socket plays the device. A test makes
 * one per device code and calls online so the bridge knows the device. It then uses send, receive,
 * answer and exchange to act as the device, and waitCall or await to see what the bridge reported.
 */
package galvatro.com.cmd;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import net.sf.json.JSONObject;

import galvatro.com.base.dto.DeviceInfo;
import galvatro.com.base.util.BasicUtil;
import galvatro.com.base.util.CmdUtil;
import galvatro.com.base.vo.ImageAlarmRecord;
import galvatro.com.base.vo.ShortVideoUploadVO;
import galvatro.com.cmd.config.AgentConfig;
import galvatro.com.cmd.enums.CmdCtrlEnum;
import galvatro.com.cmd.enums.UpgradeStatusEnum;
import galvatro.com.cmd.response.DeviceCommandResponse;
import galvatro.com.service.IDeviceBridge;
import galvatro.com.service.IServerBridge;
import galvatro.com.service.ServiceCallback;

/**
 * Test harness: a bridge started as a platform starts it, and a device socket on loopback that
 * sends and receives frames. Every call the bridge makes to the platform is recorded in calls.
 */
public class TestDevice implements IServerBridge, AutoCloseable {

    public final BridgeContext context = new BridgeContext();
    public final IDeviceBridge bridge;
    /**
     * Ephemeral loopback socket standing for the device; frames from it carry this device's code.
     */
    public final DatagramSocket socket;
    public final String code;
    public final int bridgePort;
    public final AgentConfig config;
    /** "method:arg" lines, one per IServerBridge call. */
    public final List<String> calls = new CopyOnWriteArrayList<>();
    /**
     * The argument of each recorded call, at the same index as its line in calls.
     */
    public final List<Object> values = new CopyOnWriteArrayList<>();

    public TestDevice(String code) throws Exception {
        this.code = code;
        // Binding port 0 yields a free port number. The probe is closed so the bridge can bind
        // that port.
        try (DatagramSocket probe = new DatagramSocket(0)) {
            bridgePort = probe.getLocalPort();
        }
        // A fresh temp folder per device, so its image and video folders start empty.
        String dir = Files.createTempDirectory("bridge").toString();
        config = AgentConfig.builder().offLine(10).udpPort(bridgePort).imagePath(dir + "/img")
                .shortVideoPath(dir + "/video").build();
        // init gets this object as the IServerBridge, so the bridge's platform calls land in the
        // overrides below.
        bridge = context.init(config, this);
        socket = new DatagramSocket(0, InetAddress.getLoopbackAddress());
        socket.setSoTimeout(5000);
    }

    /** A frame as a device builds it, with the library's own checksum. */
    public byte[] frame(int ctrl, byte[] data) {
        // Twelve bytes around the data: start byte, six code bytes, control byte, two length
        // bytes, checksum and end byte 0x16.
        byte[] f = new byte[data.length + 12];
        f[0] = 'h';
        // Copies exactly six bytes, so the code must be at least six bytes long.
        System.arraycopy(code.getBytes(), 0, f, 1, 6);
        f[7] = (byte) ctrl;
        // Length is big-endian: 300 data bytes give 1 and 44.
        f[8] = (byte) (data.length >> 8);
        f[9] = (byte) data.length;
        System.arraycopy(data, 0, f, 10, data.length);
        // Computed while the last two bytes are still zero.
        f[f.length - 2] = CmdBase.getCheckNo(f);
        f[f.length - 1] = 0x16;
        return f;
    }

    public void send(int ctrl, byte[] data) throws Exception {
        sendRaw(frame(ctrl, data));
    }

    public void sendRaw(byte[] f) throws Exception {
        socket.send(new DatagramPacket(f, f.length, InetAddress.getLoopbackAddress(), bridgePort));
    }

    /** The next frame with this control byte, skipping others; null after the timeout. */
    public byte[] receive(int ctrl, long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            // A datagram longer than 4096 bytes is cut to the buffer.
            byte[] buf = new byte[4096];
            DatagramPacket p = new DatagramPacket(buf, buf.length);
            // The timeout is the time left, at least 1 ms, because a timeout of 0 would mean
            // waiting forever.
            socket.setSoTimeout((int) Math.max(1, end - System.currentTimeMillis()));
            try {
                socket.receive(p);
            } catch (SocketTimeoutException e) {
                return null;
            }
            byte[] f = Arrays.copyOf(buf, p.getLength());
            // Frames with another control byte are thrown away here and cannot be received later.
            if ((f[7] & 0xFF) == ctrl) {
                return f;
            }
        }
        return null;
    }

    public byte[] receive(int ctrl) throws Exception {
        // Five seconds by default.
        return receive(ctrl, 5000);
    }

    /** The data part of a frame. */
    public static byte[] data(byte[] frame) {
        // Drops the ten header bytes and the trailing checksum and end byte.
        return Arrays.copyOfRange(frame, 10, frame.length - 2);
    }

    /** Answers the next frame with this control byte with a reply carrying data. */
    public void answer(int ctrl, byte[] data) {
        // Runs on its own thread so the test can go on to the call that makes the bridge send. If
        // no frame comes within five seconds, nothing is sent; an exception ends that thread, not
        // the test.
        new Thread(() -> {
            try {
                if (receive(ctrl) != null) {
                    send(ctrl, data);
                }
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }).start();
    }

    /** Logs the device in (00H) and heartbeats (05H) until the bridge knows it. */
    public TestDevice online() throws Exception {
        // The bridge's replies are waited for but their content is not checked.
        send(0x00, new byte[] { 1, 0 });
        receive(0x00);
        send(0x05, heartbeat(new Date()));
        receive(0x05);
        return this;
    }

    public static byte[] heartbeat(Date time) {
        Date d = time;
        // Deprecated Date getters: year minus 100 gives 24 for 2024, and months count from 0, so
        // one is added. The last two bytes are fixed.
        return new byte[] { (byte) (d.getYear() - 100), (byte) (d.getMonth() + 1), (byte) d.getDate(),
                (byte) d.getHours(), (byte) d.getMinutes(), (byte) d.getSeconds(), 30, 123 };
    }

    /** Waits until some recorded call starts with prefix. */
    public boolean waitCall(String prefix, long millis) throws InterruptedException {
        return await(() -> calls.stream().anyMatch(c -> c.startsWith(prefix)), millis);
    }

    /** Polls condition until it holds; false after the timeout. */
    public static boolean await(BooleanSupplier condition, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        // The condition is checked at least once, even when the timeout has already passed, then
        // every 10 ms.
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            Thread.sleep(10);
        }
        return true;
    }

    private void record(String call, Object value) {
        // The value goes in first, so whoever finds the call also finds its value at the same
        // index.
        values.add(value);
        calls.add(call);
    }

    @Override
    public void requestToServer(String deviceCode, CmdCtrlEnum cmdCtrlEnum, JSONObject params,
            ServiceCallback<DeviceCommandResponse> callback) {
        record("requestToServer:" + cmdCtrlEnum + ":" + params, params);
    }

    @Override
    public void register(DeviceInfo deviceInfo) {
        record("register:" + deviceInfo.getDeviceCode(), deviceInfo);
    }

    @Override
    public void offLine(DeviceInfo deviceInfo) {
        record("offLine:" + deviceInfo.getDeviceCode(), deviceInfo);
    }

    @Override
    public void pictureAlarm(String imei, ImageAlarmRecord alarmRecord) {
        record("pictureAlarm:" + imei, alarmRecord);
    }

    @Override
    public void online(DeviceInfo deviceInfo) {
        record("online:" + deviceInfo.getDeviceCode(), deviceInfo);
    }

    @Override
    public void dormancyNotice(DeviceInfo deviceInfo) {
        record("dormancyNotice:" + deviceInfo.getDeviceCode(), deviceInfo);
    }

    @Override
    public void shortVideoUpload(String imei, ShortVideoUploadVO videoUpload) {
        record("shortVideoUpload:" + imei, videoUpload);
    }

    @Override
    public void upgradeProgressNotice(String imei, int upgradeId, UpgradeStatusEnum status, Date startTime,
            Date endTime, String errMsg, String version) {
        // The line carries the status text, as in upgradeProgressNotice:FT0701:success.
        record("upgradeProgressNotice:" + imei + ":" + status, status);
    }

    @Override
    public void upgradeProgressNotice(String imei, int upgradeId, int progress) {
        // Progress lines start with upgradeProgress: rather than upgradeProgressNotice:, so
        // waiting on a status prefix never matches them.
        record("upgradeProgress:" + imei + ":" + progress, progress);
    }

    @Override
    public void close() {
        // Only the device socket is closed here.
        socket.close();
    }

    /**
     * Runs job on another thread, checks the frame with this control byte that the device receives
     * (data as hex, and checksum), answers it with replyHex (not when null) and returns the job's result.
     */
    public <T> T exchange(int ctrl, String sentHex, String replyHex, Callable<T> job)
            throws Exception {
        // The job starts first, so the bridge sends the frame this thread then waits for.
        FutureTask<T> task = new FutureTask<>(job);
        new Thread(task).start();
        byte[] f = receive(ctrl);
        assertNotNull(f, "no frame " + Integer.toHexString(ctrl));
        assertEquals(sentHex, BasicUtil.byteToHexStrNoBlank2(data(f)));
        // Rebuilding the frame from its data checks start byte, code, length, checksum and end
        // byte in one comparison.
        assertArrayEquals(frame(ctrl, data(f)), f);
        if (replyHex != null) {
            Thread.sleep(20); // the bridge starts waiting just after it has sent
            // An empty replyHex sends a reply with no data.
            send(ctrl, replyHex.isEmpty() ? new byte[0] : CmdUtil.hexStringToBytes(replyHex));
        }
        return task.get(5, TimeUnit.SECONDS);
    }
}
