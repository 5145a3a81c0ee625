/*
 * Checks the command codec end to end and field by field. Frame tests run a bridge command on its
 * own thread while a TestDevice captures the frame it sends. The test then checks the header,
 * length, checksum and trailer, and decodes the frame back with CmdUtil.byteToObj. Layout tests
 * encode small annotated classes with CmdUtil.objToHex and compare the hex text.
 */
package galvatro.com.cmd;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang.ArrayUtils;
import org.junit.jupiter.api.Test;

import galvatro.com.base.util.BasicUtil;
import galvatro.com.base.util.CmdUtil;
import galvatro.com.cmd.annotation.CmdField;
import galvatro.com.cmd.config.AgentConfig;
import galvatro.com.cmd.enums.CmdFieldType;
import galvatro.com.cmd.request.Cmd06HRequest;
import galvatro.com.cmd.request.Cmd96HRequest;
import galvatro.com.cmd.request.CmdF4HRequest;
import galvatro.com.cmd.response.GallopingAmplitudeFreF;

/** The encode and decode rules every command rests on. */
class CodecTest {

    @Test
    void requestEncodedByItsCommandDecodesBackWithFrameLayout() throws Exception {
        try (TestDevice d = new TestDevice("CD0001").online()) {
            // The bridge call runs on another thread while this one takes the outgoing 06H frame.
            new Thread(() -> d.bridge.Cmd06H(d.code, Cmd06HRequest.builder().password("1234").ip1("10.1.2.250")
                    .port1(9000).cardNo1("12345678901").cardNo2("1380013800A").build())).start();
            byte[] f = d.receive(0x06);
            assertEquals('h', f[0]);
            assertEquals(d.code, new String(f, 1, 6));
            // The frame is 'h', a six-character device code, one more byte, a big-endian data
            // length at 8 and 9, the data, a checksum and 0x16. 28 data bytes plus 12 of framing
            // give 40.
            assertEquals(28, (f[8] & 0xFF) * 256 + (f[9] & 0xFF));
            assertEquals(40, f.length);
            assertEquals(0x16, f[f.length - 1]);
            // The checksum is recomputed over a copy with the checksum and end bytes zeroed, and
            // must equal the byte before 0x16.
            byte[] blank = f.clone();
            blank[f.length - 2] = 0;
            blank[f.length - 1] = 0;
            assertEquals(CmdBase.getCheckNo(blank), f[f.length - 2]);
            Cmd06HRequest r = (Cmd06HRequest) CmdUtil.byteToObj(f, Cmd06HRequest.class);
            assertEquals("1234", r.getPassword());
            assertEquals("10.1.2.250", r.getIp1());
            assertEquals(9000, r.getPort1());
            assertEquals("12345678901", r.getCardNo1());
            assertEquals("1380013800A", r.getCardNo2());
        }
    }

    @Test
    void lengthAboveOneByteIsWrittenHighByteFirst() throws Exception {
        try (TestDevice d = new TestDevice("CD0002").online()) {
            char[] text = new char[300];
            Arrays.fill(text, 'x');
            new Thread(() -> d.bridge.getConfig(d.code, "1234", new String(text), null)).start();
            byte[] f = d.receive(0xF4);
            // 4 password bytes plus 300 name bytes make 304, or 0x0130, so the high byte 1 comes
            // first and 0x30 follows.
            assertEquals(1, f[8]);
            assertEquals(0x30, f[9] & 0xFF);
            CmdF4HRequest r = (CmdF4HRequest) CmdUtil.byteToObj(f, CmdF4HRequest.class);
            assertEquals(new String(text), r.getEntity());
        }
    }

    @Test
    void initRefusesIncompleteConfig() {
        TestDevice listener = null;
        // init must throw for a null config, and for each config lacking one of UDP port, image
        // path or short video path.
        assertThrows(Exception.class, () -> new BridgeContext().init(null, listener));
        assertThrows(Exception.class, () -> new BridgeContext()
                .init(AgentConfig.builder().imagePath("i").shortVideoPath("v").build(), listener));
        assertThrows(Exception.class, () -> new BridgeContext()
                .init(AgentConfig.builder().udpPort(1).shortVideoPath("v").build(), listener));
        assertThrows(Exception.class, () -> new BridgeContext()
                .init(AgentConfig.builder().udpPort(1).imagePath("i").build(), listener));
    }

    @Test
    void fieldThatCannotBeWrittenFailsTheCommand() throws Exception {
        try (TestDevice d = new TestDevice("CD0003").online()) {
            // A four-byte 06H answer is set up on the device, yet the result still fails because
            // "10.1.2.x" cannot be written as an IP.
            d.answer(0x06, new byte[] { 1, 2, 3, 4 });
            assertFalse(d.bridge.Cmd06H(d.code, "1234", "10.1.2.x", 9000, "12345678901").isSuccess());
        }
    }

    @Test
    void everyFieldKeepsItsOwnPlace() {
        Cmd96HRequest video = new Cmd96HRequest();
        video.setChannelNo(1);
        video.setChannelType(2);
        assertEquals("0102", hex(video));
        GallopingAmplitudeFreF galloping = new GallopingAmplitudeFreF();
        galloping.levelGallopingAmplitude = 4;
        galloping.gallopingIncAngleOfEllipse = 5;
        galloping.voltage = 6;
        // Unset fields still take their space as zeros. Six zero bytes come first, then 4 in eight
        // bytes, 5 in two bytes and 6 in one byte.
        assertEquals("000000000000" + "0000000000000004" + "0005" + "06", hex(galloping));
    }

    @Test
    void listAndArrayElementsAreWritten() {
        Elements e = new Elements();
        e.names = Arrays.asList("ab");
        e.codes = new int[] { 1, 2 };
        // "ab" is written as its bytes 61 62, and each int as one byte.
        assertEquals("6162" + "0102", hex(e));
    }

    @Test
    void countedObjectsLongsAndFieldAfterAFailedOneDecode() throws Exception {
        // The data is FFFFFFFF for card, 02 for count, two two-byte items, then two two-byte ids.
        // Ten header bytes sit in front and two at the end.
        byte[] data = CmdUtil.hexStringToBytes("FFFFFFFF" + "02" + "0001" + "0002" + "0003" + "0004");
        byte[] f = new byte[data.length + 12];
        System.arraycopy(data, 0, f, 10, data.length);
        // The card value is not checked, but the fields after it must still decode, with count 2
        // fixing how many items are read.
        Decoded r = (Decoded) CmdUtil.byteToObj(f, Decoded.class);
        assertEquals(2, r.count);
        assertEquals(2, r.items[1].v);
        assertArrayEquals(new long[] { 3, 4 }, r.ids);
    }

    private static String hex(Object o) {
        // objToHex yields a List<Byte>, which is unboxed and joined into uppercase hex with no
        // spaces.
        List<Byte> bytes = CmdUtil.objToHex(o);
        return BasicUtil.byteToHexStrNoBlank2(ArrayUtils.toPrimitive(bytes.toArray(new Byte[0])));
    }

    public static class Elements {
        @CmdField(order = 1, parent = true)
        public List<String> names;
        @CmdField(order = 2, array = true, length = 1)
        public int[] codes;
    }

    public static class Item {
        @CmdField(order = 1, length = 2)
        public int v;
    }

    /**
     * The layout the last test decodes: a card number read into an int, a count that sizes the
     * items, the items, then a long array of two bytes per element.
     */
    public static class Decoded {
        @CmdField(order = 1, length = 4, type = CmdFieldType.CARD_NO)
        public int card;
        @CmdField(order = 2, length = 1, lastArrayLength = true)
        public int count;
        @CmdField(order = 3, parent = true)
        public Item[] items;
        @CmdField(order = 4, array = true, length = 2)
        public long[] ids;
    }
}
