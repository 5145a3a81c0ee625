/*
 * Runs picture, capture schedule, PTZ, video parameter, OSD, recording strategy and playback
 * commands against this class's device. Each test checks the data a frame carries and the fields
 * read back from replies. Several commands are sent twice, once through a convenience method and
 * once through a request object, with the same expected bytes, which ties both paths to one
 * layout. The live video test depends on call order: a stop without an ssrc must reuse the one the
 * preceding start chose.
 */
package galvatro.com.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

import galvatro.com.base.enums.ResponseCodeEnum;
import galvatro.com.base.util.BasicUtil;
import galvatro.com.base.vo.CapStrategy;
import galvatro.com.base.vo.CapStrategyDetail;
import galvatro.com.cmd.request.Cmd81HRequest;
import galvatro.com.cmd.request.Cmd82HRequest;
import galvatro.com.cmd.request.Cmd8BHRequest;
import galvatro.com.cmd.request.Cmd8CHRequest;
import galvatro.com.cmd.request.Cmd8DHRequest;
import galvatro.com.cmd.request.Cmd8EHRequest;
import galvatro.com.cmd.request.Cmd8FHRequest;
import galvatro.com.cmd.request.Cmd90HRequest;
import galvatro.com.cmd.request.Cmd91HRequest;
import galvatro.com.cmd.request.Cmd9AHRequest;
import galvatro.com.cmd.request.Cmd9BHRequest;
import galvatro.com.cmd.request.Cmd9CHRequest;
import galvatro.com.cmd.response.Cmd8BHResponse;
import galvatro.com.cmd.response.Cmd8DHResponse;
import galvatro.com.cmd.response.Cmd8FHResponse;
import galvatro.com.cmd.response.Cmd90HResponse;
import galvatro.com.cmd.response.Cmd91HResponse;
import galvatro.com.cmd.response.Cmd98HResponse;
import galvatro.com.cmd.response.Cmd99HResponse;
import galvatro.com.cmd.response.Cmd9AHResponse;
import galvatro.com.cmd.response.Cmd9BHResponse;
import galvatro.com.cmd.response.Cmd9CHResponse;
import galvatro.com.cmd.response.DeviceCommandResponse;
import galvatro.com.service.impl.DeviceBridgeImpl;

/** Picture, capture schedule, PTZ, video, OSD, recording and playback commands. */
class VideoCommandTest extends DeviceCommandTestBase {

    /**
     * END is one hour, one minute and one second after START: 2024-01-02 04:05:06.
     */
    static final String START = "180102030405", END = "180102040506";

    /**
     * Uses the same pattern and default time zone as time(), so the two agree.
     */
    static Date date(String text) throws Exception {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(text);
    }

    @Test
    void pictureParameters() throws Exception {
        // Password, then the last two arguments 1 and 2, then the levels 0x40, 0x41, 0x42, then
        // five zero bytes. The JSON request with 64, 65 and 66 must give the identical frame.
        String sent = "31323334" + "0102" + "404142" + "0000000000";
        assertTrue(d.exchange(0x81, sent, sent, () -> bridge.setPicParams(d.code, "1234", 0x40, 0x41, 0x42, 1, 2))
                .isSuccess());
        Cmd81HRequest request = json("{password:'1234',color1:1,imageSize1:2,brightness1:64,contrastRatio1:65,"
                + "saturation1:66}", Cmd81HRequest.class);
        assertTrue(d.exchange(0x81, sent, sent, () -> bridge.Cmd81H(d.code, request)).isSuccess());
    }

    @Test
    void captureScheduleSetAndQuery() throws Exception {
        CapStrategy strategy = new CapStrategy();
        strategy.setChannelNo(2);
        strategy.setDetails(Arrays.asList(new CapStrategyDetail()));
        strategy.getDetails().get(0).setHour(8);
        // Password, channel 02, detail count 01 for the one-element list, then hour, minute and
        // preset with only the hour set (08 00 00).
        String sent = "31323334" + "02" + "01" + "080000";
        assertTrue(d.exchange(0x82, sent, sent, () -> bridge.capStrategySet(d.code, "1234", strategy)).isSuccess());
        Cmd82HRequest request = json("{password:'1234',channelNo:2,groupNum:1,details:[{hour:8}]}", Cmd82HRequest.class);
        assertTrue(d.exchange(0x82, sent, sent, () -> bridge.Cmd82H(d.code, request)).isSuccess());

        // Channel 02 and two three-byte details: 081E01 is 08:30 preset 1, and 0C0002 is 12:00
        // preset 2.
        String reply = "02" + "02" + "081E01" + "0C0002";
        DeviceCommandResponse<CapStrategy> query = d.exchange(0x8B, "02", reply, () -> bridge.capStrategyQuery(d.code, 2));
        CapStrategy s = query.getCmdResponse();
        assertEquals(2, s.getChannelNo());
        assertEquals(30, s.getDetails().get(0).getMinute());
        assertEquals(12, s.getDetails().get(1).getHour());
        assertEquals(2, s.getDetails().get(1).getPreset());
        Cmd8BHRequest byChannel = json("{channelNo:2}", Cmd8BHRequest.class);
        Cmd8BHResponse r = (Cmd8BHResponse) d.exchange(0x8B, "02", reply, () -> bridge.Cmd8BH(d.code, byChannel))
                .getCmdResponse();
        assertEquals(2, r.getDetails().size());
    }

    @Test
    void ptzAdjustment() throws Exception {
        // Password, then channel 1, 0x15 and 3 as one byte each.
        String sent = "31323334" + "01" + "15" + "03";
        assertTrue(d.exchange(0x88, sent, sent, () -> bridge.remoteModulation(d.code, "1234", 1, 0x15, 3)).isSuccess());
    }

    @Test
    void liveVideoStartAndStop() throws Exception {
        String server = "01" + "00" + "01" + "0A010203" + "022A";
        assertTrue(d.exchange(0x89, server + "01020304", null,
                () -> bridge.startPlayRealtimeVideo(d.code, 1, 0, 0x01020304, 1, "10.1.2.3", 554)).isSuccess());
        assertTrue(d.exchange(0x8A, "0100" + "01020304", "0100",
                () -> bridge.endPlayRealtimeVideo(d.code, 1, 0, 0x01020304)).isSuccess());
        // without an ssrc the bridge picks one, keeps it for the device and stops the stream with it
        String ssrc = BasicUtil.byteToHexStrNoBlank2(BasicUtil.intToBytes(DeviceBridgeImpl.g_ssrc + 2, 4));
        assertTrue(d.exchange(0x89, server + ssrc, null,
                () -> bridge.startPlayRealtimeVideo(d.code, 1, 0, 1, "10.1.2.3", 554)).isSuccess());
        // Only code, channel and type are passed, so the frame must carry the ssrc kept by the
        // start above; these two calls must stay in this order.
        assertTrue(d.exchange(0x8A, "0100" + ssrc, "0100", () -> bridge.endPlayRealtimeVideo(d.code, 1, 0)).isSuccess());
    }

    @Test
    void liveVideoOfADeviceNotOnlineIsRefused() {
        // VC9999 is not this class's device, so both calls are made outside exchange and only
        // their response codes are checked.
        assertEquals(ResponseCodeEnum.设备当前不在线.getCode(),
                bridge.startPlayRealtimeVideo("VC9999", 1, 0, 1, "10.1.2.3", 554).getResponseCode());
        assertEquals(ResponseCodeEnum.设备当前不在线.getCode(), bridge.endPlayRealtimeVideo("VC9999", 1, 0).getResponseCode());
    }

    @Test
    void videoParameters() throws Exception {
        Cmd8CHRequest set = json("{password:'1234',channelNo:1,channelType:0,frameRate:25,IFrameInterval:50,codeType:1,"
                + "bitRate:2048,bitRateType:0,resolutionRate:3}", Cmd8CHRequest.class);
        // Frame rate 25 (0x19), I-frame interval 50 (0x32), code type 01, bit rate 2048 (0x0800),
        // bit rate type 00 and resolution 03. The 8DH reply is the same bytes without the
        // password.
        String sent = "31323334" + "0100" + "1932" + "01" + "0800" + "00" + "03";
        assertTrue(d.exchange(0x8C, sent, sent, () -> bridge.Cmd8CH(d.code, set)).isSuccess());
        Cmd8DHRequest query = json("{channelNo:1,channelType:0}", Cmd8DHRequest.class);
        Cmd8DHResponse r = (Cmd8DHResponse) d.exchange(0x8D, "0100", "010019320108000003",
                () -> bridge.Cmd8DH(d.code, query)).getCmdResponse();
        assertEquals(50, r.getIFrameInterval());
        assertEquals(2048, r.getBitRate());
        assertEquals(3, r.getResolutionRate());
    }

    @Test
    void osdSetAndQuery() throws Exception {
        CompletableFuture<DeviceCommandResponse> done = new CompletableFuture<>();
        String sent = "31323334" + "01" + "0101" + "414243";
        // setOSD answers through its callback, so the supplier returns null and the result is read
        // from the future. The five-second limit turns a missing callback into a timeout rather
        // than a hang.
        d.exchange(0x8E, sent, sent, () -> {
            bridge.setOSD(d.code, "1234", 1, "ABC", done::complete);
            return null;
        });
        assertTrue(done.get(5, TimeUnit.SECONDS).isSuccess());
        CompletableFuture<DeviceCommandResponse> placed = new CompletableFuture<>();
        // Where the short overload writes 0101, this one writes showTime and showText (05 02); ABC
        // follows as ASCII either way.
        String sentPlaced = "31323334" + "01" + "0502" + "414243";
        d.exchange(0x8E, sentPlaced, sentPlaced, () -> {
            bridge.setOSD(d.code, "1234", 1, 5, 2, "ABC", placed::complete);
            return null;
        });
        assertTrue(placed.get(5, TimeUnit.SECONDS).isSuccess());
        Cmd8EHRequest request = Cmd8EHRequest.builder().password("1234").channelNo(1).showTime(5).showText(2).text("ABC")
                .build();
        assertTrue(d.exchange(0x8E, sentPlaced, sentPlaced, () -> bridge.Cmd8EH(d.code, request)).isSuccess());
        Cmd8FHResponse r = (Cmd8FHResponse) d.exchange(0x8F, "01", "010502414243",
                () -> bridge.Cmd8FH(d.code, new Cmd8FHRequest(1))).getCmdResponse();
        assertEquals(5, r.getShowTime());
        assertEquals("ABC", r.getText());
    }

    @Test
    void recordingStrategySetAndQuery() throws Exception {
        Cmd90HRequest set = json("{password:'1234',channelNo:1,channelType:0,groupNum:1,details:[{actionCategory:1,"
                + "actionParam:2,startTime:'8:30:0',duration:60}]}", Cmd90HRequest.class);
        // Category 01, parameter 02, start time 8:30:0 as hour, minute and second bytes, and
        // duration 60 as 0x003C.
        String detail = "0102" + "081E00" + "003C";
        Cmd90HResponse r = (Cmd90HResponse) d.exchange(0x90, "31323334" + "0100" + "01" + detail, "010001",
                () -> bridge.Cmd90H(d.code, set)).getCmdResponse();
        assertEquals(1, r.getResultCode());
        Cmd91HRequest query = json("{channelNo:1,channelType:0}", Cmd91HRequest.class);
        // The start time comes back as unpadded text, in the same form the request used.
        Cmd91HResponse q = (Cmd91HResponse) d.exchange(0x91, "0100", "01000001" + detail,
                () -> bridge.Cmd91H(d.code, query)).getCmdResponse();
        assertEquals("8:30:0", q.getDetails().get(0).getStartTime());
        assertEquals(60, q.getDetails().get(0).getDuration());
    }

    @Test
    void playbackCountListStartControlEnd() throws Exception {
        VideoPlaybackService playback = d.context.videoPlaybackService;
        Date start = date("2024-01-02 03:04:05"), end = date("2024-01-02 04:05:06");
        // 98H packs these flags into bits from the top of the first byte, so 1,0,0,1 becomes 1001
        // 0000, or 0x90. 99H writes them one byte each, as 01000001.
        byte[] types = { 1, 0, 0, 1 };
        Cmd98HResponse count = d.exchange(0x98, "01" + "90000000" + START + END, "01" + "90000000" + START + END + "0005",
                () -> playback.getVideoFileNum(d.code, 1, types, start, end)).getCmdResponse();
        assertEquals(5, count.getFileNum());

        String file = START + END + "00001000" + "00000002";
        // The last three arguments 2, 1, 2 go out as two bytes each. The reply carries count 0001
        // and one file: start, end, size 0x1000, then four more bytes.
        Cmd99HResponse list = d.exchange(0x99, "01" + "01000001" + START + END + "000200010002",
                "01" + "01000001" + START + END + "0001" + file,
                () -> playback.getVideoFiles(d.code, 1, types, start, end, 2, 1, 2)).getCmdResponse();
        assertEquals(0x1000, list.getDetails().get(0).getFileSize());
        assertEquals("2024-01-02 04:05:06", time(list.getDetails().get(0).getFileEndDate()));

        Cmd9AHRequest begin = new Cmd9AHRequest();
        begin.setChannelNo(1);
        begin.setStartDate(start);
        begin.setEndDate(end);
        begin.setSsrc(0x01020304);
        begin.setIp("10.1.2.3");
        begin.setPort(554);
        Cmd9AHResponse begun = d.exchange(0x9A, "01" + START + END + "01020304" + "0A010203" + "022A", "01" + "0000" + "01020304",
                () -> playback.beginVideoPlayback(d.code, begin)).getCmdResponse();
        assertEquals(0x01020304, begun.getSsrc());

        Cmd9BHRequest control = json("{channelNo:1,errorCode:1,scale:2.0,offset:10,ssrc:16909060}", Cmd9BHRequest.class);
        // scale 2.0 is sent as 40000000, its IEEE 754 single-precision bits; errorCode 1 is 0001,
        // offset 10 is 000A, and 16909060 is 0x01020304.
        Cmd9BHResponse controlled = d.exchange(0x9B, "01" + "0001" + "40000000" + "000A" + "01020304", "01" + "0003" + "01020304",
                () -> playback.controlVideoPlayback(d.code, control)).getCmdResponse();
        assertEquals(3, controlled.getResultCode());

        Cmd9CHRequest stop = json("{channelNo:1,ssrc:16909060}", Cmd9CHRequest.class);
        // The ssrc goes out as four bytes, but the reply's ten ASCII bytes are read back as the
        // text 1234567890.
        Cmd9CHResponse stopped = d.exchange(0x9C, "01" + "01020304", "01" + "0000" + "31323334353637383930",
                () -> playback.endVideoPlayback(d.code, stop)).getCmdResponse();
        assertEquals("1234567890", stopped.getSsrc());
    }
}
