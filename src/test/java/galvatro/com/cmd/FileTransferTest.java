/*
 * Drives the bridge's file transfers end to end against a loopback TestDevice: a firmware upgrade
 * with its resend and failure paths, downloads from one device and from two at once, an upload,
 * and the errors each path hands back. Each test brings a device online and starts the bridge
 * call, on another thread when the call blocks until the device answers. It then plays the device
 * frame by frame with receive and send, checking bytes at fixed offsets. Files and folders the
 * tests make are listed in created and deleted after each test, newest first.
 */
package galvatro.com.cmd;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import galvatro.com.cmd.callback.UpgradeCallback;
import galvatro.com.cmd.callback.UploadCallback;
import galvatro.com.cmd.enums.UpgradeStatusEnum;
import galvatro.com.cmd.response.DeviceCommandResponse;

/**
 * Firmware upgrade (CAH..CEH), download (FAH..FDH) and upload (F5H..F7H). Download and upload use
 * the code's fixed paths "d://download" and "d:\NAME", relative folders and files in the working
 * directory on Linux; whatever a test creates there is removed after it.
 */
class FileTransferTest {

    /**
     * Paths a test made, in the order made. A path that already existed is never added, so
     * removeCreated leaves it in place.
     */
    private final List<File> created = new ArrayList<>();

    @AfterEach
    void removeCreated() {
        // Walks backwards so that files go before the folders holding them. File.delete fails on a
        // folder that is not empty, and the download tests add d: before d:/download before the
        // file inside it.
        for (int i = created.size() - 1; i >= 0; i--) {
            // The result is ignored, so a listed path the bridge never wrote only makes delete
            // return false.
            created.get(i).delete();
        }
    }

    @Test
    void upgradeSendsFileResendsMissingAndReportsProgress() throws Exception {
        try (TestDevice d = new TestDevice("FT0701").online()) {
            File fw = File.createTempFile("fw7", ".bin");
            created.add(fw);
            // 2500 bytes make three packages of 1024, 1024 and 452 bytes; the loop below and the
            // resend check on bytes 1024 to 2048 rely on this split.
            byte[] content = random(2500);
            Files.write(fw.toPath(), content);
            // Filled from the bridge's threads, hence a thread-safe list.
            List<String> heard = new CopyOnWriteArrayList<>();
            UpgradeCallback cb = new UpgradeCallback() {
                public void upgradeProgressNotice(String deviceCode, int version, int progress) {
                    heard.add("progress:" + progress);
                }

                public void upgradeProgressNotice(String deviceCode, int version, UpgradeStatusEnum status,
                        Date updateTime, Date createTime, String vehicleNo, String vin) {
                    heard.add("status:" + status);
                }
            };
            // CmdCAH blocks until the device answers CAH, so it runs on another thread while this
            // one plays the device.
            CompletableFuture<DeviceCommandResponse> call = CompletableFuture
                    .supplyAsync(() -> d.bridge.CmdCAH(d.code, 1234, 2, fw.getPath(), 3, cb));
            byte[] cah = TestDevice.data(d.receive(0xCA));
            // Data bytes 4 and 73 carry the 2 and the 3 given to CmdCAH.
            assertEquals(2, cah[4]);
            assertEquals(3, cah[73]);
            reply(d, 0xCA, new byte[] { 2, 0 });
            assertTrue(call.get().isSuccess());

            byte[] sent = new byte[0];
            for (int i = 1; i <= 3; i++) {
                byte[] f = d.receive(0xCB);
                // Frame byte 14 (data byte 4) is the package number 1 to 3. The payload runs from
                // byte 15 up to the checksum and end byte.
                assertEquals(i, f[14]);
                sent = concat(sent, Arrays.copyOfRange(f, 15, f.length - 2));
            }
            assertArrayEquals(content, sent);
            // CCH can come seconds after the last package, so this wait is longer than the
            // five-second default.
            assertEquals(2, TestDevice.data(d.receive(0xCC, 8000))[0]);
            // After the leading 2 come a four-byte 1 and the four-byte package number 2; the
            // bridge answers by resending package 2.
            d.send(0xCD, new byte[] { 2, 0, 0, 0, 1, 0, 0, 0, 2 });
            byte[] resent = d.receive(0xCB);
            assertEquals(2, resent[14]);
            assertArrayEquals(Arrays.copyOfRange(content, 1024, 2048), Arrays.copyOfRange(resent, 15, resent.length - 2));

            // CEH with 50 is a progress report. It reaches the platform as
            // upgradeProgress:FT0701:50 and the callback as progress:50.
            d.send(0xCE, new byte[] { 2, 50 });
            // The first six heartbeat bytes are year minus 100, month, day, hour, minute and
            // second of now, used for both times.
            byte[] time = Arrays.copyOf(TestDevice.heartbeat(new Date()), 6);
            d.send(0xCE, concat(concat(new byte[] { 2, 1 }, time), concat(time, "V1.0.0V1.0.1".getBytes())));
            assertEquals(2, TestDevice.data(d.receive(0xCC, 10000))[0]);
            // A zero count names no missing package, so the transfer ends.
            d.send(0xCD, new byte[] { 2, 0, 0, 0, 0 });
            // One success from CEH end, one when the transfer has ended.
            assertTrue(TestDevice.await(() -> d.calls.stream().filter(c -> c.equals("upgradeProgressNotice:FT0701:success")).count() == 2, 8000));
            assertTrue(d.calls.contains("upgradeProgress:FT0701:50"));
            // Each frame from the device is handled on its own thread, so the order may vary.
            assertEquals(Arrays.asList("progress:50", "status:success"), heard.stream().sorted().collect(Collectors.toList()));
        }
    }

    @Test
    void upgradeWhoseFileIsGoneEndsAsFailed() throws Exception {
        try (TestDevice d = new TestDevice("FT0705").online()) {
            File fw = File.createTempFile("fw7", ".bin");
            created.add(fw);
            // 2000 bytes make two packages of 1024 and 976 bytes, so two CBH frames cover the
            // file.
            Files.write(fw.toPath(), random(2000));
            CompletableFuture<DeviceCommandResponse> call = CompletableFuture
                    .supplyAsync(() -> d.bridge.CmdCAH(d.code, 1234, 2, fw.getPath(), 2L, 3));
            d.receive(0xCA);
            reply(d, 0xCA, new byte[] { 2, 0 });
            assertTrue(call.get().isSuccess());
            d.receive(0xCB);
            d.receive(0xCB);
            // Deleted once both packages are out, so the resend that CDH asks for below has no
            // file to read.
            fw.delete();
            d.receive(0xCC, 8000);
            d.send(0xCD, new byte[] { 2, 0, 0, 0, 1, 0, 0, 0, 2 });
            assertTrue(d.waitCall("upgradeProgressNotice:FT0705:failed", 5000));
        }
    }

    @Test
    void downloadAsksForLostLastPackageAndWritesDeviceFile() throws Exception {
        try (TestDevice d = new TestDevice("FT0702").online()) {
            // On Linux this is a relative folder d: with download inside it, under the working
            // directory.
            File dir = new File("d://download");
            expectCreated(dir.getParentFile());
            expectCreated(dir);
            // The bridge saves under the folder by the remote path's last part, dl7.bin here.
            File out = expectCreated(new File(dir, "dl7.bin"));
            // 5000 bytes go out as packages of 2000, 2000 and 1000, which is why the FAH reply
            // carries 3.
            byte[] content = random(5000);
            List<DeviceCommandResponse> first = new CopyOnWriteArrayList<>();
            // download returns at once; the callback gets the outcome only after the device
            // answers the first FAH.
            assertTrue(d.bridge.download(d.code, "1234", "/remote/dl7.bin", first::add).isSuccess());
            d.receive(0xFA);
            // The 3 in this reply comes back at data byte 72 of the second FAH.
            reply(d, 0xFA, new byte[] { 1, 0, 0, 0, 3, 0 });
            byte[] second = TestDevice.data(d.receive(0xFA));
            assertEquals(3, second[72]);
            assertTrue(first.get(0).isSuccess());
            // The bridge clears received packages just after sending the second FAH.
            Thread.sleep(200);
            d.send(0xFB, fbh(1, Arrays.copyOfRange(content, 0, 2000)));
            d.send(0xFB, fbh(2, Arrays.copyOfRange(content, 2000, 4000)));
            // Ending with package 3 still missing makes the bridge ask for it in FDH.
            d.send(0xFC, new byte[0]);
            byte[] fdh = TestDevice.data(d.receive(0xFD));
            // FDH data byte 100 holds 1 and byte 102 holds 3, the missing package's number.
            assertEquals(1, fdh[100]);
            assertEquals(3, fdh[102]);
            d.send(0xFB, fbh(3, Arrays.copyOfRange(content, 4000, 5000)));
            d.send(0xFC, new byte[0]);
            // The file is written on a bridge thread after the second FCH, so the test polls its
            // length.
            assertTrue(TestDevice.await(() -> out.length() == 5000, 5000));
            assertArrayEquals(content, Files.readAllBytes(out.toPath()));
        }
    }

    @Test
    void twoDevicesDownloadAtTheSameTime() throws Exception {
        try (TestDevice a = new TestDevice("FT0706").online(); TestDevice b = new TestDevice("FT0707").online()) {
            File dir = new File("d://download");
            expectCreated(dir.getParentFile());
            expectCreated(dir);
            TestDevice[] devices = { a, b };
            File[] out = new File[2];
            byte[][] content = { random(4000), random(3000) };
            // Both downloads start before either device replies, so the bridge holds two open
            // downloads at once.
            for (int i = 0; i < 2; i++) {
                out[i] = expectCreated(new File(dir, "two" + i + ".bin"));
                assertTrue(devices[i].bridge.download(devices[i].code, "1234", "two" + i + ".bin", null).isSuccess());
                devices[i].receive(0xFA);
            }
            for (TestDevice d : devices) {
                reply(d, 0xFA, new byte[] { 1, 0, 0, 0, 2, 0 });
                assertEquals(2, TestDevice.data(d.receive(0xFA))[72]);
            }
            // Same pause as in the single download, so that packages are not cleared after they
            // arrive.
            Thread.sleep(200);
            for (int i = 0; i < 2; i++) {
                // 4000 bytes split 2000 and 2000, 3000 bytes split 2000 and 1000.
                devices[i].send(0xFB, fbh(1, Arrays.copyOfRange(content[i], 0, 2000)));
                devices[i].send(0xFB, fbh(2, Arrays.copyOfRange(content[i], 2000, content[i].length)));
            }
            a.send(0xFC, new byte[0]);
            b.send(0xFC, new byte[0]);
            // Correct lengths and bytes in both files show that one device's packages never reach
            // the other's file.
            assertTrue(TestDevice.await(() -> out[0].length() == 4000 && out[1].length() == 3000, 5000));
            assertArrayEquals(content[0], Files.readAllBytes(out[0].toPath()));
            assertArrayEquals(content[1], Files.readAllBytes(out[1].toPath()));
        }
    }

    @Test
    void uploadSendsFileInPackagesAndTellsCallback() throws Exception {
        try (TestDevice d = new TestDevice("FT0703").online()) {
            File file = expectCreated(new File("d:\\up7.bin"));
            byte[] content = random(9000);
            Files.write(file.toPath(), content);
            List<String> heard = new CopyOnWriteArrayList<>();
            // uploadFile blocks until F7H is answered, so it runs on another thread.
            CompletableFuture<DeviceCommandResponse> call = CompletableFuture
                    .supplyAsync(() -> d.bridge.uploadFile(d.code, "1234", "/local/up7.bin", recorder(heard)));
            d.receive(0xF5);
            reply(d, 0xF5, new byte[] { 0, 0 });
            byte[] sent = new byte[0];
            for (int i = 1; i <= 3; i++) {
                byte[] f = TestDevice.data(d.receive(0xF6));
                // Data byte 5 is the package number and the file's bytes follow from byte 6; three
                // packages carry all 9000 bytes.
                assertEquals(i, f[5]);
                sent = concat(sent, Arrays.copyOfRange(f, 6, f.length));
            }
            assertArrayEquals(content, sent);
            d.receive(0xF7);
            reply(d, 0xF7, new byte[6]);
            assertTrue(call.get().isSuccess());
            // The callback hears only the final status, with no progress calls.
            assertEquals(Arrays.asList("success"), heard);
        }
    }

    @Test
    void failuresReachTheCaller() throws Exception {
        try (TestDevice d = new TestDevice("FT0704").online()) {
            // A null file name is refused at once, and the reason comes back as the message.
            assertEquals("文件名不能为空", d.bridge.download(d.code, "1234", null, null).getMessage());

            List<DeviceCommandResponse> first = new CopyOnWriteArrayList<>();
            d.bridge.download(d.code, "1234", "dl7.bin", first::add);
            d.receive(0xFA);
            // FFFF is the wrong-password reply; the callback, not the return value, carries the
            // 密码错误 message.
            reply(d, 0xFA, new byte[] { (byte) 0xFF, (byte) 0xFF });
            assertTrue(TestDevice.await(() -> !first.isEmpty(), 5000));
            assertEquals("密码错误", first.get(0).getMessage());

            List<String> heard = new CopyOnWriteArrayList<>();
            // A missing local file shows up in two places: the returned message and a failed
            // status on the callback.
            assertEquals("文件不存在", d.bridge.uploadFile(d.code, "1234", "/local/missing7.bin", recorder(heard)).getMessage());
            assertEquals(Arrays.asList("failed"), heard);
        }
    }

    /**
     * Lists f for deletion only if it does not exist yet, and returns it so it can be used inline.
     */
    private File expectCreated(File f) {
        if (!f.exists()) {
            created.add(f);
        }
        return f;
    }

    /**
     * Status calls record the enum's toString, which the tests compare with success and failed;
     * progress calls record progress:N.
     */
    private static UploadCallback recorder(List<String> heard) {
        return new UploadCallback() {
            public void uploadProgressNotice(String deviceCode, int version, int progress) {
                heard.add("progress:" + progress);
            }

            public void uploadProgressNotice(String deviceCode, int version, UpgradeStatusEnum uploadStatus,
                    Date updateDate, Date endDate, String simNumber, String imei) {
                heard.add(uploadStatus.toString());
            }
        };
    }

    /**
     * Answers as a device over a network would, a little later: the bridge sends a command before it
     * starts waiting for the answer, so an instant answer can miss the wait.
     */
    private static void reply(TestDevice d, int ctrl, byte[] data) throws Exception {
        Thread.sleep(100);
        d.send(ctrl, data);
    }

    /** FBH data: channel, preset, 4-byte package number, the package. */
    private static byte[] fbh(int packageNum, byte[] bytes) {
        // The number fills only the last of its four bytes, so this suits package numbers up to
        // 255. Package 3 gives 1, 0, 0, 0, 0, 3.
        return concat(new byte[] { 1, 0, 0, 0, 0, (byte) packageNum }, bytes);
    }

    private static byte[] random(int length) {
        byte[] b = new byte[length];
        // Seeding with the length gives the same bytes on every run, and different lengths give
        // different content.
        new Random(length).nextBytes(b);
        return b;
    }

    private static byte[] concat(byte[] a, byte[] b) {
        // copyOf pads a with zeros to the full length, then arraycopy overwrites that tail with b.
        byte[] r = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, r, a.length, b.length);
        return r;
    }
}
