package galvatro.com.cmd;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

import galvatro.com.base.util.CmdUtil;
import galvatro.com.cmd.config.AgentConfig;
import galvatro.com.cmd.request.Cmd06HRequest;
import galvatro.com.cmd.request.CmdF4HRequest;

/** The encode and decode rules every command rests on. */
class CodecTest {

    @Test
    void requestEncodedByItsCommandDecodesBackWithFrameLayout() throws Exception {
        try (TestDevice d = new TestDevice("CD0001").online()) {
            new Thread(() -> d.bridge.Cmd06H(d.code, Cmd06HRequest.builder().password("1234").ip1("10.1.2.250")
                    .port1(9000).cardNo1("12345678901").cardNo2("1380013800A").build())).start();
            byte[] f = d.receive(0x06);
            assertEquals('h', f[0]);
            assertEquals(d.code, new String(f, 1, 6));
            assertEquals(28, (f[8] & 0xFF) * 256 + (f[9] & 0xFF));
            assertEquals(40, f.length);
            assertEquals(0x16, f[f.length - 1]);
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
            assertEquals(1, f[8]);
            assertEquals(0x30, f[9] & 0xFF);
            CmdF4HRequest r = (CmdF4HRequest) CmdUtil.byteToObj(f, CmdF4HRequest.class);
            assertEquals(new String(text), r.getEntity());
        }
    }

    @Test
    void initRefusesIncompleteConfig() {
        TestDevice listener = null;
        assertThrows(Exception.class, () -> new BridgeContext().init(null, listener));
        assertThrows(Exception.class, () -> new BridgeContext()
                .init(AgentConfig.builder().imagePath("i").shortVideoPath("v").build(), listener));
        assertThrows(Exception.class, () -> new BridgeContext()
                .init(AgentConfig.builder().udpPort(1).shortVideoPath("v").build(), listener));
        assertThrows(Exception.class, () -> new BridgeContext()
                .init(AgentConfig.builder().udpPort(1).imagePath("i").build(), listener));
    }
}
