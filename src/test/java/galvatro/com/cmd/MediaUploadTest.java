/*
 * Plays a device uploading media to the bridge in 1000-byte packets, then checks where the bridge
 * saves the file and whom it tells. upload sends the request and packets and then calls end, which
 * sends the end frame and decodes the bridge's list of missing packet numbers. reported then
 * fetches the object the bridge passed to the platform. Pictures go to pictureAlarm unless a
 * capture callback takes them, and videos go to shortVideoUpload and the shoot callback. No report
 * is made while a packet is missing or the file cannot be written.
 */
package galvatro.com.cmd;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Random;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

import galvatro.com.base.vo.ImageAlarmRecord;
import galvatro.com.base.vo.ShortVideoUploadVO;
import galvatro.com.cmd.response.DeviceCommandResponse;

/**
 * Pictures (84H request, 85H packets, 86H end, 87H resend) and short videos (94H, 95H, 96H, 97H)
 * as a device uploads them. Both share one layout, so base is 0x84 or 0x94.
 */
class MediaUploadTest {

    /**
     * Request time 24-05-17 10:20:30, so files land in a 20240517 folder and the picture's name is
     * 20240517102030.jpg.
     */
    static final byte[] TIME = { 24, 5, 17, 10, 20, 30 };
    /**
     * A 2500-byte file makes three packets of 1000, 1000 and 500 bytes.
     */
    static final int CHUNK = 1000;

    static byte[] file() {
        byte[] b = new byte[2500];
        // Seeded with 7, so every call returns the same bytes and a resent packet matches the
        // first try.
        new Random(7).nextBytes(b);
        return b;
    }

    static byte[] packet(int base, int ch, int second, byte[] file, int seq) {
        // Packet 3 covers bytes 2000 up to min(2500, 3000) = 2500, the short last packet.
        int from = (seq - 1) * CHUNK;
        byte[] part = Arrays.copyOfRange(file, from, Math.min(file.length, from + CHUNK));
        byte[] data = new byte[4 + part.length];
        data[0] = (byte) ch;
        data[1] = (byte) second;
        // Two-byte big-endian packet number, read back the same way in end.
        data[2] = (byte) (seq >> 8);
        data[3] = (byte) seq;
        System.arraycopy(part, 0, data, 4, part.length);
        return data;
    }

    /** Request (echoed by the bridge), every packet but skip, then the end; returns the resend list. */
    static int[] upload(TestDevice d, int base, int ch, int second, byte[] file, int skip) throws Exception {
        // Rounds up: (2500 + 999) / 1000 = 3.
        int count = (file.length + CHUNK - 1) / CHUNK;
        // TIME padded to ten bytes: channel at byte 6, the second value at 7, byte 8 left zero and
        // the packet count at 9.
        byte[] req = Arrays.copyOf(TIME, 10);
        req[6] = (byte) ch;
        req[7] = (byte) second;
        req[9] = (byte) count;
        d.send(base, req);
        // The bridge answers the request with the same ten bytes.
        assertArrayEquals(req, TestDevice.data(d.receive(base)));
        for (int seq = 1; seq <= count; seq++) {
            if (seq != skip) {
                d.send(base + 1, packet(base, ch, second, file, seq));
            }
        }
        // Gives the bridge time to take in the packets before the end frame asks which are
        // missing.
        Thread.sleep(500);
        return end(d, base, ch, second);
    }

    static int[] end(TestDevice d, int base, int ch, int second) throws Exception {
        d.send(base + 2, new byte[] { (byte) ch, (byte) second });
        byte[] lack = TestDevice.data(d.receive(base + 3));
        assertEquals(ch, lack[0]);
        // Byte 2 says how many numbers follow, each two bytes big-endian from byte 3. With packet
        // 2 skipped, the reply reads 1, then 0 and 2, giving {2}.
        int[] seq = new int[lack[2]];
        for (int i = 0; i < seq.length; i++) {
            seq[i] = (lack[3 + 2 * i] & 0xFF) * 256 + (lack[4 + 2 * i] & 0xFF);
        }
        return seq;
    }

    static Object reported(TestDevice d, String call) throws Exception {
        assertTrue(d.waitCall(call, 3000), call);
        // record adds the value before the call, so once waitCall sees the call, its value is at
        // the same index.
        return d.values.get(d.calls.indexOf(call));
    }

    static void assertSaved(TestDevice d, String root, String path, byte[] file) throws Exception {
        // Compares canonical paths, so the file must really lie under root/code/20240517 however
        // the reported path is spelled.
        assertTrue(new File(path).getCanonicalPath().startsWith(
                new File(root + "/" + d.code + "/20240517").getCanonicalPath()), path);
        assertArrayEquals(file, Files.readAllBytes(Paths.get(path)));
    }

    @Test
    void pictureInPacketsIsSavedAndReportedThroughPictureAlarm() throws Exception {
        try (TestDevice d = new TestDevice("MU0001").online()) {
            byte[] jpg = file();
            assertEquals(0, upload(d, 0x84, 1, 3, jpg, 0).length);
            ImageAlarmRecord r = (ImageAlarmRecord) reported(d, "pictureAlarm:MU0001");
            assertEquals(1, r.getChannelNo());
            // For a picture, the request's second value comes back as the preset.
            assertEquals(3, r.getPreset());
            assertEquals(0, r.getAlarmType());
            assertSaved(d, d.config.getImagePath(), r.getImagePath(), jpg);
        }
    }

    @Test
    void pictureThatCannotBeWrittenIsNotReported() throws Exception {
        // Skipped on systems without /dev/full.
        assumeTrue(new File("/dev/full").exists());
        try (TestDevice d = new TestDevice("MU0005").online()) {
            // the picture's file stands for a full disk: every write to it fails
            File day = new File(d.config.getImagePath() + "/MU0005/20240517");
            // mkdirs returns true only for a new folder, which this is in the device's fresh temp
            // folder.
            assertTrue(day.mkdirs());
            Files.createSymbolicLink(Paths.get(day.getPath(), "20240517102030.jpg"), Paths.get("/dev/full"));
            assertEquals(0, upload(d, 0x84, 1, 3, file(), 0).length);
            assertFalse(d.waitCall("pictureAlarm:MU0005", 1000));
        }
    }

    @Test
    void captureCallsItsServiceCallbackAndThenItsCapPicCallback() throws Exception {
        try (TestDevice d = new TestDevice("MU0002").online()) {
            BlockingQueue<DeviceCommandResponse> result = new ArrayBlockingQueue<>(1);
            BlockingQueue<ImageAlarmRecord> picture = new ArrayBlockingQueue<>(1);
            // capture reports success through result without any device reply; the picture comes
            // later through the second callback.
            assertTrue(d.bridge.capture(d.code, 1, 3, result::add, (code, r) -> picture.add(r)).isSuccess());
            assertArrayEquals(new byte[] { 1, 3 }, TestDevice.data(d.receive(0x83)));
            assertTrue(result.poll(3, TimeUnit.SECONDS).isSuccess());
            byte[] jpg = file();
            upload(d, 0x84, 1, 3, jpg, 0);
            ImageAlarmRecord r = picture.poll(3, TimeUnit.SECONDS);
            assertNotNull(r);
            assertSaved(d, d.config.getImagePath(), r.getImagePath(), jpg);
            // A captured picture goes to its own callback instead of pictureAlarm.
            assertFalse(d.calls.contains("pictureAlarm:MU0002"));
        }
    }

    @Test
    void shortVideoInPacketsIsSavedAndReportedWithItsChannel() throws Exception {
        try (TestDevice d = new TestDevice("MU0003").online()) {
            BlockingQueue<ShortVideoUploadVO> shot = new ArrayBlockingQueue<>(1);
            // Background reply to the 93H shoot command, sent once the bridge has sent that
            // command.
            d.answer(0x93, new byte[] { 2, 0, 10 });
            assertTrue(d.bridge.shootShortVideo(d.code, 2, 10, null, (code, v) -> shot.add(v)).isSuccess());
            byte[] mp4 = file();
            assertEquals(0, upload(d, 0x94, 2, 1, mp4, 0).length);
            ShortVideoUploadVO v = (ShortVideoUploadVO) reported(d, "shortVideoUpload:MU0003");
            assertEquals(2, v.getChannelNo());
            // For a video, the request's second value (1 here) comes back as the channel type.
            assertEquals(1, v.getChannelType());
            // The duration 10 given to shootShortVideo.
            assertEquals(10, v.getShotDuration());
            assertSaved(d, d.config.getShortVideoPath(), v.getFilePathName(), mp4);
            // The same object reached both the platform and the shoot callback.
            assertSame(v, shot.poll(3, TimeUnit.SECONDS));
        }
    }

    @Test
    void missingPacketIsAskedForAgainBeforeSaving() throws Exception {
        try (TestDevice d = new TestDevice("MU0004").online()) {
            byte[] body = file();
            for (int base : new int[] { 0x84, 0x94 }) {
                String report = base == 0x84 ? "pictureAlarm:MU0004" : "shortVideoUpload:MU0004";
                // Packet 2 is held back, so end gets exactly {2}.
                assertArrayEquals(new int[] { 2 }, upload(d, base, 1, 0, body, 2));
                assertFalse(d.waitCall(report, 300));
                d.send(base + 1, packet(base, 1, 0, body, 2));
                Thread.sleep(300);
                // With packet 2 now in, the second end frame gets an empty list and the file is
                // saved.
                assertEquals(0, end(d, base, 1, 0).length);
                assertNotNull(reported(d, report));
            }
            // The picture from the first pass is still recorded and was saved with the full body.
            ImageAlarmRecord r = (ImageAlarmRecord) reported(d, "pictureAlarm:MU0004");
            assertSaved(d, d.config.getImagePath(), r.getImagePath(), body);
        }
    }
}
