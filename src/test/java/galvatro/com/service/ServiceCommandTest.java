/*
 * Exercises the cruise and inspection services taken from the device context, the shout and config
 * calls on the bridge, and commands sent through onDeviceCommand by control word. Each case pairs
 * the data the device should receive with the reply it gives, then checks the fields decoded from
 * that reply. The command helper turns an enum constant into its control byte, so the tests after
 * it need no control numbers of their own.
 */
package galvatro.com.service;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.sf.json.JSONObject;

import org.junit.jupiter.api.Test;

import galvatro.com.cmd.enums.CmdCtrlEnum;
import galvatro.com.cmd.request.CmdB7HRequest;
import galvatro.com.cmd.response.Cmd92HResponse;
import galvatro.com.cmd.response.CmdA5HResponse;
import galvatro.com.cmd.response.CmdA6HResponse;
import galvatro.com.cmd.response.CmdA9HResponse;
import galvatro.com.cmd.response.CmdB3HResponse;
import galvatro.com.cmd.response.CmdB6HResponse;
import galvatro.com.cmd.response.CmdB8HResponse;
import galvatro.com.cmd.response.CmdF2HResponse;
import galvatro.com.cmd.response.CmdF4HResponse;
import galvatro.com.cmd.response.DeviceCommandResponse;
import galvatro.com.cmd.response.ShoutConfig;

/** Cruise and inspection services, shout and config settings, and commands sent by control word. */
class ServiceCommandTest extends DeviceCommandTestBase {

    @Test
    void cruiseQueryAndSet() throws Exception {
        CruiseService cruise = d.context.cruiseService;
        String reply = "01" + "00" + "01" + "0102" + "01050A02" + "02060B03";
        // The reply holds one group of two four-byte points; the preset is a point's second byte,
        // so 02060B03 gives 6.
        CmdB3HResponse r = d.exchange(0xB3, "01", reply, () -> cruise.getCruiseArguments(d.code, 1)).getCmdResponse();
        assertEquals(2, r.getCruiseGroups().get(0).getPointList().size());
        assertEquals(6, r.getCruiseGroups().get(0).getPointList().get(1).getPreset());
        // The last two arguments, 5 and 6, go out as 06 then 05, the reverse of the order they are
        // passed in.
        String sent = "31323334" + "01" + "01" + "02" + "03" + "04" + "06" + "05";
        assertTrue(d.exchange(0xB2, sent, sent,
                () -> cruise.saveCruiseArguments(d.code, 1, "1234", CruiseService.CMD_TYPE_ADD, 2, 3, 4, 5, 6)).isSuccess());
    }

    @Test
    void inspectionGroupsAndStrategy() throws Exception {
        InspectService inspect = d.context.inspectService;
        // Each group is two bytes, the group number then the point count, so the second group 0204
        // reports 4 points.
        CmdB6HResponse groups = d.exchange(0xB6, "01", "01" + "00" + "02" + "0103" + "0204",
                () -> inspect.getInspectionArguments(d.code, 1)).getCmdResponse();
        assertEquals(4, groups.getInspectionGroups().get(1).getPointNum());
        String sent = "31323334" + "01" + "01" + "02" + "03";
        assertTrue(d.exchange(0xB5, sent, sent, () -> inspect.saveInspectionArguments(d.code, 1, "1234", 1, 2, 3))
                .isSuccess());
        // Six bytes per strategy: enable, group, times, then start hour, minute and second (0x1E
        // is 30). The B8 reply and the B7 frame share this layout.
        String strategy = "010203" + "081E00";
        CmdB8HResponse tactics = d.exchange(0xB8, "01", "01" + "00" + "01" + strategy,
                () -> inspect.getInspectiontTactics(d.code)).getCmdResponse();
        assertEquals(30, tactics.getStrategySets().get(0).getStartMininue());
        CmdB7HRequest set = json("{password:'1234',channelNo:1,strategySetNum:1,strategySets:[{enable:1,groupNum:2,"
                + "inspectTimes:3,startHour:8,startMininue:30,startSecond:0}]}", CmdB7HRequest.class);
        // Unlike the B8 reply, the set frame starts with the password and has no 00 byte before
        // the count.
        String sentSet = "31323334" + "01" + "01" + strategy;
        assertTrue(d.exchange(0xB7, sentSet, sentSet, () -> inspect.saveInspectiontTactics(d.code, set)).isSuccess());
    }

    @Test
    void shoutConfigSetAndGet() throws Exception {
        // Builds a 50-character ASCII path: alarm/, x up to 46 characters, then .mp3.
        StringBuilder path = new StringBuilder("alarm/");
        while (path.length() < 46) {
            path.append('x');
        }
        path.append(".mp3");
        StringBuilder pathHex = new StringBuilder();
        for (byte b : path.toString().getBytes()) {
            pathHex.append(String.format("%02X", b));
        }
        ShoutConfig config = json("{openShout:1,voiceMinute:2,voiceFre:3,voiceMode:4,voiceVolume:5,audioFilePath:'"
                + path + "'}", ShoutConfig.class);
        // Password, the five settings as one byte each, then the path bytes. The get reply uses
        // the same layout and must return the whole path.
        String sent = "31323334" + "0102030405" + pathHex;
        assertTrue(d.exchange(0xF1, sent, sent, () -> bridge.setShoutConfig(d.code, "1234", config, null)).isSuccess());
        CmdF2HResponse got = (CmdF2HResponse) d.exchange(0xF2, "", "31323334" + "0102030405" + pathHex,
                () -> bridge.getShoutConfig(d.code, null)).getCmdResponse();
        assertEquals(5, got.config.voiceVolume);
        assertEquals(path.toString(), got.config.audioFilePath);
    }

    @Test
    void configQuery() throws Exception {
        // The key abc goes out as ASCII after the password. The reply is a two-byte length 3 and
        // the text, compared after trimming.
        CmdF4HResponse r = (CmdF4HResponse) d.exchange(0xF4, "31323334" + "616263", "0003" + "78797A",
                () -> bridge.getConfig(d.code, "1234", "abc", null)).getCmdResponse();
        assertEquals(3, r.len);
        assertEquals("xyz", r.content.trim());
    }

    /**
     * The control byte comes from the enum name: CmdA4H gives A4, which parses as hex to 0xA4.
     * This works only for names made of Cmd, two hex digits and H.
     */
    DeviceCommandResponse command(CmdCtrlEnum cmd, String params, String sent, String reply) throws Exception {
        return d.exchange(Integer.parseInt(cmd.name().substring(3, 5), 16), sent, reply,
                () -> bridge.onDeviceCommand(null, d.code, cmd, JSONObject.fromObject(params)));
    }

    @Test
    void alarmAndRecognitionSettingsByControlWord() throws Exception {
        // alarm is one type/alarm pair. region is type 01, then left X, left Y, right X and right
        // Y as 10, 20, 30, 40 (0A, 14, 1E, 28). Both are preceded by their counts after password,
        // channel, start tag and preset.
        String alarm = "0101", region = "010A141E28";
        String sentA4 = "31323334" + "01" + "01" + "02" + "01" + alarm + "01" + region;
        assertTrue(command(CmdCtrlEnum.CmdA4H, "{password:'1234',channelNo:1,startTag:1,presetNo:2,alarmTypeNumber:1,"
                + "alarmParams:[{type:1,alarm:1}],alarmRegionNumber:1,regionParams:[{type:1,regionLeftX:10,"
                + "regionLeftY:20,regionRightX:30,regionRightY:40}]}", sentA4, sentA4).isSuccess());
        // The A5 reply repeats both blocks; regionRightY is the region's last byte, 0x28.
        CmdA5HResponse a5 = (CmdA5HResponse) command(CmdCtrlEnum.CmdA5H, "{channelNo:1,presetNo:2}", "0102",
                "01" + "00" + "01" + "02" + "03" + "01" + alarm + "01" + region).getCmdResponse();
        assertEquals(1, a5.getAlarmParams().get(0).getAlarm());
        assertEquals(40, a5.getRegionParams().get(0).getRegionRightY());
        // The reply is the channel, count 03, then one byte per type code.
        CmdA6HResponse a6 = (CmdA6HResponse) command(CmdCtrlEnum.CmdA6H, "{channelNo:1}", "01", "01" + "03" + "010205")
                .getCmdResponse();
        assertArrayEquals(new int[] { 1, 2, 5 }, a6.getTypeCodes());

        // Type 01 and action 02, then param1 and param2 as two bytes high first: 0x012C is 300 and
        // 0x0190 is 400.
        String rule = "0102" + "012C" + "0190";
        String sentA8 = "31323334" + "01" + "02" + "01" + rule;
        assertTrue(command(CmdCtrlEnum.CmdA8H, "{password:'1234',channelNo:1,preset:2,configNum:1,alarms:[{type:1,"
                + "action:2,param1:300,param2:400}]}", sentA8, sentA8).isSuccess());
        CmdA9HResponse a9 = (CmdA9HResponse) command(CmdCtrlEnum.CmdA9H, "{channelNo:1,preset:2}", "0102",
                "00" + "01" + "02" + "01" + rule).getCmdResponse();
        assertEquals(400, a9.getAlarms().get(0).param2);
    }

    @Test
    void videoStatusRemoteStopAndValveByControlWord() throws Exception {
        // Channel 1 and type 0 go out as 0100; the reply 01000001 yields video status 1.
        Cmd92HResponse status = (Cmd92HResponse) command(CmdCtrlEnum.Cmd92H, "{channelNo:1,channelType:0}", "0100",
                "01000001").getCmdResponse();
        assertEquals(1, status.getVideoStatus());
        assertTrue(command(CmdCtrlEnum.Cmd0EH, "{password:'1234'}", "31323334", "31323334").isSuccess());
        // The data depends on code: 0 sends no bytes and 1 sends BBBB.
        assertTrue(command(CmdCtrlEnum.Cmd21H, "{code:0}", "", "").isSuccess());
        assertTrue(command(CmdCtrlEnum.Cmd21H, "{code:1}", "BBBB", "BBBB").isSuccess());
    }
}
