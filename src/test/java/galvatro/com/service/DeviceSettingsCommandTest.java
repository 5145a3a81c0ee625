/*
 * Drives settings commands, queries and sensor reports between the bridge and this class's device.
 * Each test checks the data bytes a frame carries and the fields decoded from the device's answer.
 * Hex strings are built field by field so each piece lines up with one request or reply field; the
 * password 1234 travels as its ASCII bytes 31323334. The sensor test runs eleven control words
 * through one loop, and the last test sends without waiting and reads the outgoing frame directly.
 */
package galvatro.com.service;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.function.Function;

import org.junit.jupiter.api.Test;

import net.sf.json.JSONObject;

import galvatro.com.base.util.BasicUtil;
import galvatro.com.base.util.CmdUtil;
import galvatro.com.cmd.TestDevice;
import galvatro.com.cmd.enums.CmdCtrlEnum;
import galvatro.com.cmd.request.Cmd01HRequest;
import galvatro.com.cmd.request.Cmd02HRequest;
import galvatro.com.cmd.request.Cmd03HRequest;
import galvatro.com.cmd.request.Cmd08HRequest;
import galvatro.com.cmd.request.Cmd09HRequest;
import galvatro.com.cmd.request.Cmd0BHRequest;
import galvatro.com.cmd.request.Cmd2EHRequest;
import galvatro.com.cmd.request.Cmd30HRequest;
import galvatro.com.cmd.response.Cmd01HResponse;
import galvatro.com.cmd.response.Cmd02HResponse;
import galvatro.com.cmd.response.Cmd07HResponse;
import galvatro.com.cmd.response.Cmd0AHResponse;
import galvatro.com.cmd.response.Cmd0DHResponse;
import galvatro.com.cmd.response.Cmd30HResponse;
import galvatro.com.cmd.response.DeviceCommandResponse;
import galvatro.com.cmd.response.DeviceFaultInfoF;
import galvatro.com.cmd.response.DeviceFaultInfoS;

/** Device settings and queries sent through IDeviceBridge: each frame's data and the decoded reply. */
class DeviceSettingsCommandTest extends DeviceCommandTestBase {

    /**
     * Six bytes with one field each, the year counted from 2000 (0x18 is 24); it is reused as the
     * collect date in sensor packets and as the clock reply.
     */
    static final String TIME = "180102030405"; // 2024-01-02 03:04:05

    @Test
    void timeSyncSendsTheCurrentTime() throws Exception {
        assertTrue(bridge.Cmd01H(d.code, new Cmd01HRequest()).isSuccess());
        byte[] f = d.receive(0x01);
        // The frame the device received is decoded with Cmd01HResponse's layout to get the time it
        // carried.
        Date sent = ((Cmd01HResponse) CmdUtil.byteToObj(f, Cmd01HResponse.class)).getDate();
        // Five seconds of slack covers whole-second resolution and the delay between sending and
        // checking.
        assertTrue(Math.abs(sent.getTime() - System.currentTimeMillis()) < 5000);
    }

    @Test
    void passwordChangeReturnsTheDeviceReply() throws Exception {
        Cmd02HRequest request = json("{password:'1234',newPassword:'5678'}", Cmd02HRequest.class);
        // The old and new passwords go out as ASCII (1234, then 5678). The reply carries 9999 in
        // place of 5678, so the assertion shows the new password is read from the device's answer
        // and not copied from the request.
        DeviceCommandResponse r = d.exchange(0x02, "3132333435363738", "3132333439393939",
                () -> bridge.Cmd02H(d.code, request));
        assertEquals("9999", ((Cmd02HResponse) r.getCmdResponse()).getNewPassword());
    }

    @Test
    void parametersAndFunctionConfig() throws Exception {
        Cmd03HRequest params = json("{password:'1234',heartbeatInterval:1,acquisitionInterval:515,sleepTime:1029,"
                + "onlineTime:1543,restartDate:8,restartHour:9,restartMinute:10,verCode:'abcd'}", Cmd03HRequest.class);
        // After the password: heartbeat as one byte, the three intervals as two bytes high first
        // (515 is 0x0203, 1029 is 0x0405, 1543 is 0x0607), restart date, hour and minute as one
        // byte each, then verCode as ASCII.
        String sent = "31323334" + "01" + "0203" + "0405" + "0607" + "08090A" + "61626364";
        assertTrue(d.exchange(0x03, sent, sent, () -> bridge.Cmd03H(d.code, params)).isSuccess());
        Cmd0BHRequest functions = json("{password:'1234',validFunction:[34,37]}", Cmd0BHRequest.class);
        // Each validFunction entry becomes one byte after the password: 34 is 0x22 and 37 is 0x25.
        assertTrue(d.exchange(0x0B, "313233342225", null, () -> bridge.Cmd0BH(d.code, functions)).isSuccess());
    }

    @Test
    void masterStationAddressAndCard() throws Exception {
        String sent = "31323334" + "0A010203" + "2328" + "00000000" + "0000" + "F12345678901" + "FFFFFFFFFFFF";
        assertTrue(d.exchange(0x06, sent, sent, () -> bridge.Cmd06H(d.code, "1234", "10.1.2.3", 9000, "12345678901"))
                .isSuccess());
        String reply = "0A010203" + "2328" + "0A010204" + "2329" + "F12345678901" + "F13800138000";
        Cmd07HResponse r = (Cmd07HResponse) d.exchange(0x07, "", reply, () -> bridge.Cmd07H(d.code)).getCmdResponse();
        assertEquals("10.1.2.4", r.getIp2());
        assertEquals(9000, r.getPort1());
        assertEquals("13800138000", r.getCardNo2());
    }

    @Test
    void restartAndWakeUp() throws Exception {
        Cmd08HRequest restart = json("{password:'1234'}", Cmd08HRequest.class);
        assertTrue(d.exchange(0x08, "31323334", "31323334", () -> bridge.Cmd08H(d.code, restart)).isSuccess());
        Cmd09HRequest wake = json("{password:'1234'}", Cmd09HRequest.class);
        assertTrue(d.exchange(0x09, "31323334", "31323334", () -> bridge.Cmd09H(d.code, wake)).isSuccess());
    }

    @Test
    void configurationAndTimeQueries() throws Exception {
        // The assertions fix the offsets: heartbeatCollect reads 0002 as 2, pictureSaturation2 is
        // the last of thirteen single bytes (0x11), and the final two bytes stay raw in
        // validFunction.
        String reply = "01" + "0002" + "0003" + "0004" + "05060708090A0B0C0D0E0F1011" + "2225";
        Cmd0AHResponse config = (Cmd0AHResponse) d.exchange(0x0A, "", reply, () -> bridge.Cmd0AH(d.code)).getCmdResponse();
        assertEquals(2, config.getHeartbeatCollect());
        assertEquals(0x11, config.getPictureSaturation2());
        assertArrayEquals(new byte[] { 0x22, 0x25 }, config.validFunction);
        Cmd0DHResponse time = (Cmd0DHResponse) d.exchange(0x0D, "", TIME, () -> bridge.Cmd0DH(d.code)).getCmdResponse();
        // The Date is compared through time(), so it is formatted with the same pattern and local
        // zone the decoder produced it in.
        assertEquals("2024-01-02 03:04:05", time(time.getDeviceCurDate()));
    }

    @Test
    void sensorQueriesDecodeTheirPacketsAndAcknowledgeTheFrame() throws Exception {
        // ctrls and queries are paired by index and must keep the same order and length.
        int[] ctrls = { 0x22, 0x25, 0x26, 0x27, 0x29, 0x2A, 0x2B, 0x2C, 0x2D, 0x2E, 0x30 };
        List<Function<String, DeviceCommandResponse>> queries = Arrays.asList(bridge::Cmd22H, bridge::Cmd25H,
                bridge::Cmd26H, bridge::Cmd27H, bridge::Cmd29H, bridge::Cmd2AH, bridge::Cmd2BH, bridge::Cmd2CH,
                bridge::Cmd2DH, bridge::Cmd2EH, bridge::Cmd30H);
        String tagged = "22 26 29 2b 2c 2e 30"; // these carry a one-byte tag after the packet count
        // The first packet opens with TIME as its collect date; sixty 01 bytes fill the remaining
        // packet fields.
        StringBuilder packets = new StringBuilder(TIME);
        for (int i = 0; i < 60; i++) {
            packets.append("01");
        }
        for (int i = 0; i < ctrls.length; i++) {
            int ctrl = ctrls[i];
            String name = Integer.toHexString(ctrl);
            // Password, frame identification 07, packet count 02, a tag only for tagged words,
            // then the packets. toHexString gives lower case with no leading zero, matching the
            // list: 0x2B gives 2b, which is tagged, while 0x25 gives 25, which is not.
            String reply = "31323334" + "07" + "02" + (tagged.contains(name) ? "01" : "") + packets;
            Function<String, DeviceCommandResponse> query = queries.get(i);
            Object r = d.exchange(ctrl, "", reply, () -> query.apply(d.code)).getCmdResponse();
            assertEquals("1234", field(r, "cipherTextAuthentication"), name);
            assertEquals(7, ((Number) field(r, "frameIdentification")).intValue(), name);
            List<?> list = (List<?>) field(r, "list");
            assertEquals(2, list.size(), name);
            assertEquals("2024-01-02 03:04:05", time(field(list.get(0), "collectDate")), name);
            // After decoding, the bridge must send each control word back with data 07AA55: the
            // frame identification followed by AA55.
            assertEquals("07AA55", BasicUtil.byteToHexStrNoBlank2(TestDevice.data(d.receive(ctrl))), name);
        }
    }

    @Test
    void stormAndFaultRequestLayoutsCountTheirPackets() throws Exception {
        // Laid out like a tagged sensor reply: password, frame 07, two packets, tag 01, then TIME
        // and padding.
        StringBuilder data = new StringBuilder("31323334" + "07" + "02" + "01" + TIME);
        for (int i = 0; i < 60; i++) {
            data.append("01");
        }
        for (Class<?> c : Arrays.asList(Cmd2EHRequest.class, Cmd30HRequest.class)) {
            // Both request classes decode the same 2EH frame, and each must find two packets.
            Object r = CmdUtil.byteToObj(d.frame(0x2E, CmdUtil.hexStringToBytes(data.toString())), c);
            assertEquals(2, ((List<?>) field(r, "list")).size(), c.getSimpleName());
        }
    }

    @Test
    void faultCodesDecodeAsHexText() throws Exception {
        // The tag is 00 here. The first entry decodes as DeviceFaultInfoF with codes 22 and 05,
        // the second as DeviceFaultInfoS with 2A and 9C, each kept as upper-case hex text.
        String reply = "31323334" + "07" + "02" + "00" + TIME + "2205" + "0010" + "2A9C";
        Cmd30HResponse r = (Cmd30HResponse) d.exchange(0x30, "", reply, () -> bridge.Cmd30H(d.code)).getCmdResponse();
        DeviceFaultInfoF first = (DeviceFaultInfoF) r.getList().get(0);
        DeviceFaultInfoS second = (DeviceFaultInfoS) r.getList().get(1);
        assertEquals("22 05 2A 9C", first.getFunctionCode() + " " + first.getFaultCode() + " "
                + second.getFunctionCode() + " " + second.getFaultCode());
        // Reads the 30H frame the bridge sends after decoding, as the sensor test checks.
        d.receive(0x30);
    }

    @Test
    void commandThatDoesNotWaitHandsSuccessToTheCallback() throws Exception {
        List<DeviceCommandResponse> heard = new ArrayList<>();
        JSONObject params = JSONObject.fromObject("{password:'1234',validFunction:[34]}");
        // There is no exchange and no reply. The frame is read straight from the device, and by
        // then the callback must have run once with success. The data is the password, then 34 as
        // 0x22.
        bridge.onDeviceCommand(null, d.code, CmdCtrlEnum.Cmd0BH, params, heard::add);
        assertEquals("3132333422", BasicUtil.byteToHexStrNoBlank2(TestDevice.data(d.receive(0x0B))));
        assertEquals(1, heard.size());
        assertTrue(heard.get(0).isSuccess());
    }
}
