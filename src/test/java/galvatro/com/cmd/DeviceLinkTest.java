/*
 * Checks what the bridge does with frames a device sends, using a TestDevice. The TestDevice
 * records each platform call as a "name:argument" string in calls and sends, receives and waits
 * for frames. Most tests bring the device online first, then send one frame and check the echo or
 * reply and the calls that followed. staleDevice builds a device whose last heartbeat time lies 11
 * minutes back, for the online and offline checks.
 */
package galvatro.com.cmd;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Date;

import org.junit.jupiter.api.Test;

import galvatro.com.base.dto.DeviceInfo;
import galvatro.com.cmd.handle.KeepAliveHandle;
import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

/** The jobs a device starts: login, heartbeat, offline check, time, dormancy and a sensor report. */
class DeviceLinkTest {

    @Test
    void loginIsCachedWithTheDeviceAddressAndEchoed() throws Exception {
        try (TestDevice d = new TestDevice("DL0001")) {
            // A login frame with data 1, 0; the reply must be the identical bytes.
            byte[] login = d.frame(0x00, new byte[] { 1, 0 });
            d.sendRaw(login);
            assertArrayEquals(login, d.receive(0x00));
            DeviceInfo info = d.context.deviceInfoMap.get(d.code);
            // The cached entry holds the sender's loopback address and the device socket's port.
            assertEquals("127.0.0.1", info.getHost());
            assertEquals(d.socket.getLocalPort(), info.getPort());
        }
    }

    @Test
    void firstHeartbeatRegistersOnceAndLaterOnesKeepTheEntry() throws Exception {
        try (TestDevice d = new TestDevice("DL0002").online()) {
            assertTrue(d.waitCall("register:", 5000));
            DeviceInfo info = d.context.deviceInfoMap.get(d.code);
            byte[] beat = d.frame(0x05, TestDevice.heartbeat(new Date()));
            d.sendRaw(beat);
            assertArrayEquals(beat, d.receive(0x05));
            // The 300 ms pause leaves room for any second register call before calls is compared.
            Thread.sleep(300);
            assertEquals(Arrays.asList("register:" + d.code), d.calls);
            // The entry must be the same object, updated with the voltage 12.3 and signal 30 that
            // the heartbeat helper encodes.
            assertSame(info, d.context.deviceInfoMap.get(d.code));
            assertEquals(12.3f, info.getVoltage());
            assertEquals(30, info.getSignalIntensity());
        }
    }

    @Test
    void heartbeatMoreThanTenMinutesAfterThePreviousGivesOnline() throws Exception {
        try (TestDevice d = staleDevice("DL0003")) {
            d.send(0x05, TestDevice.heartbeat(new Date()));
            assertTrue(d.waitCall("online:", 5000));
            // Exactly one register and then one online, nothing more.
            assertEquals(Arrays.asList("register:" + d.code, "online:" + d.code), d.calls);
        }
    }

    @Test
    void keepAliveReportsOnlyADeviceSilentLongerThanOffLine() throws Exception {
        try (TestDevice d = staleDevice("DL0004")) {
            // The last heartbeat time is 11 minutes old. A threshold of 12 leaves the device
            // alone, and the configured offLine value reports it.
            new KeepAliveHandle(d.context, d, 12).checkOffLine();
            assertFalse(d.calls.contains("offLine:" + d.code));
            new KeepAliveHandle(d.context, d, d.config.getOffLine()).checkOffLine();
            assertTrue(d.calls.contains("offLine:" + d.code));
        }
    }

    /** A logged-in device whose only heartbeat carried a time 11 minutes ago. */
    private static TestDevice staleDevice(String code) throws Exception {
        TestDevice d = new TestDevice(code);
        d.send(0x00, new byte[] { 1, 0 });
        d.receive(0x00);
        // 11 * 60 * 1000 = 660000 ms before now, past the ten minutes after which a new heartbeat
        // gives online.
        d.send(0x05, TestDevice.heartbeat(new Date(System.currentTimeMillis() - 11 * 60 * 1000)));
        assertTrue(d.waitCall("register:", 5000));
        return d;
    }

    @Test
    void timeRequestIsAnsweredWithTheServerTimeButATimeReplyIsNot() throws Exception {
        try (TestDevice d = new TestDevice("DL0005").online()) {
            d.send(0x01, TestDevice.heartbeat(new Date()));
            // A 01H frame carrying a time is a reply from the device, and must get no answer
            // within 300 ms.
            assertNull(d.receive(0x01, 300));
            d.send(0x01, new byte[0]);
            byte[] t = TestDevice.data(d.receive(0x01));
            // The reply bytes are year since 2000, month from 1, day, hour, minute and second.
            // Date counts years from 1900 and months from 0, hence +100 and -1.
            Date time = new Date(t[0] + 100, t[1] - 1, t[2], t[3], t[4], t[5]);
            assertTrue(Math.abs(System.currentTimeMillis() - time.getTime()) < 5000);
        }
    }

    @Test
    void dormancyNoticeReachesThePlatform() throws Exception {
        try (TestDevice d = new TestDevice("DL0006").online()) {
            d.send(0x0C, new byte[0]);
            assertTrue(d.waitCall("dormancyNotice:" + d.code, 5000));
        }
    }

    @Test
    void sensorReportReachesThePlatformDecodedAndIsAcknowledged() throws Exception {
        try (TestDevice d = new TestDevice("DL0007").online()) {
            // The data is "1234" authentication, then bytes the decoder turns into two list
            // entries. The second entry's 1, 24 reads big-endian as 256 + 24 = 280.
            d.send(0x2A, new byte[] { '1', '2', '3', '4', 7, 2, 24, 5, 6, 10, 30, 0, 0, 11, 0, 12, 0, 13, 0, 14,
                    5, 0, 21, 0, 22, 0, 23, 1, 24 });
            // The acknowledgement starts with the 7 that follows the authentication, then 0xAA
            // 0x55.
            assertArrayEquals(new byte[] { 7, (byte) 0xAA, 0x55 }, TestDevice.data(d.receive(0x2A)));
            // The decoded report reaches the platform as JSON after the "requestToServer:Cmd2AH:"
            // prefix.
            String call = d.calls.stream().filter(c -> c.startsWith("requestToServer:Cmd2AH:")).findFirst().get();
            JSONObject report = JSONObject.fromObject(call.substring("requestToServer:Cmd2AH:".length()));
            assertEquals("1234", report.getString("cipherTextAuthentication"));
            JSONArray list = report.getJSONArray("list");
            assertEquals(2, list.size());
            assertEquals(11, list.getJSONObject(0).getInt("inLineOfF"));
            assertEquals(14, list.getJSONObject(0).getInt("horizontalLineOfS"));
            assertEquals(5, list.getJSONObject(1).getInt("time"));
            assertEquals(280, list.getJSONObject(1).getInt("horizontalLineOfS"));
        }
    }
}
