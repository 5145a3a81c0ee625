/*
 * Checks, against a loopback TestDevice, outcomes shared by onDeviceCommand and the typed
 * commands: an FFFF reply, no reply at all, a device that never came online, and commands that
 * fail before or after sending. Several cases run both the returning form and the callback form
 * and expect the same code or message from each.
 */
package galvatro.com.service;

import static galvatro.com.service.DeviceCommandTestBase.json;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import net.sf.json.JSONObject;

import org.junit.jupiter.api.Test;

import galvatro.com.base.enums.ResponseCodeEnum;
import galvatro.com.cmd.TestDevice;
import galvatro.com.cmd.enums.CmdCtrlEnum;
import galvatro.com.cmd.request.Cmd08HRequest;
import galvatro.com.cmd.response.DeviceCommandResponse;

/** What every waiting command rests on: a wrong password, a missing reply, a device that is not online. */
class CommandRulesTest {

    @Test
    void replyOfFFFFIsAWrongPasswordAndNoReplyIsATimeout() throws Exception {
        try (TestDevice d = new TestDevice("CR0001").online()) {
            Cmd08HRequest restart = json("{password:'0000'}", Cmd08HRequest.class);
            // The password 0000 goes out as four ASCII bytes, 0x30 each; the FFFF reply maps to
            // the 密码错误 code.
            DeviceCommandResponse wrong = d.exchange(0x08, "30303030", "FFFF", () -> d.bridge.Cmd08H(d.code, restart));
            assertEquals(ResponseCodeEnum.密码错误.getCode(), wrong.getResponseCode());

            // CEH waits 3 s, the shortest wait; both variants run side by side
            CompletableFuture<DeviceCommandResponse> later = new CompletableFuture<>();
            // The callback form returns at once and completes later; five seconds leaves room over
            // the three-second wait.
            d.bridge.onDeviceCommand(null, d.code, CmdCtrlEnum.CmdCEH, new JSONObject(), later::complete);
            DeviceCommandResponse none = d.bridge.onDeviceCommand(null, d.code, CmdCtrlEnum.CmdCEH, new JSONObject());
            assertEquals(ResponseCodeEnum.请求超时.getCode(), none.getResponseCode());
            assertEquals(ResponseCodeEnum.请求超时.getCode(), later.get(5, TimeUnit.SECONDS).getResponseCode());
        }
    }

    @Test
    void commandForADeviceThatIsNotOnlineIsRefused() throws Exception {
        // No online(), so the bridge has never heard from this device.
        try (TestDevice d = new TestDevice("CR0002")) {
            DeviceCommandResponse now = d.bridge.onDeviceCommand(null, d.code, CmdCtrlEnum.Cmd92H, new JSONObject());
            assertEquals(ResponseCodeEnum.设备当前不在线.getMessage(), now.getMessage());
            CompletableFuture<DeviceCommandResponse> later = new CompletableFuture<>();
            d.bridge.onDeviceCommand(null, d.code, CmdCtrlEnum.Cmd92H, new JSONObject(), later::complete);
            // The callback form is refused too, within a second.
            assertEquals(ResponseCodeEnum.设备当前不在线.getMessage(), later.get(1, TimeUnit.SECONDS).getMessage());
        }
    }

    @Test
    void commandThatFailsStillAnswersTheCallback() throws Exception {
        try (TestDevice d = new TestDevice("CR0003").online()) {
            // an upgrade that names no file
            CompletableFuture<DeviceCommandResponse> later = new CompletableFuture<>();
            d.bridge.onDeviceCommand(null, d.code, CmdCtrlEnum.CmdCAH, new JSONObject(), later::complete);
            // The failure still reaches the callback within five seconds.
            assertFalse(later.get(5, TimeUnit.SECONDS).isSuccess());

            // a sensor read that fails only after it began to wait: the callback hears the answer alone
            List<DeviceCommandResponse> heard = new CopyOnWriteArrayList<>();
            // Reply data: four bytes, then 07, 02 and 01, the shared TIME hex and sixty 01 bytes.
            String reply = "31323334" + "07" + "02" + "01" + DeviceSettingsCommandTest.TIME + String.join("", Collections.nCopies(60, "01"));
            // For 22H the bridge sends seven zero data bytes.
            d.exchange(0x22, "00000000000000", reply, () -> {
                d.bridge.onDeviceCommand(null, d.code, CmdCtrlEnum.Cmd22H, new JSONObject(), heard::add);
                return null;
            });
            // Its result is not checked; the size check below catches a missing answer.
            TestDevice.await(() -> !heard.isEmpty(), 2000);
            // Leaves time for a second callback to show up before counting.
            Thread.sleep(200);
            assertEquals(1, heard.size());
            assertTrue(heard.get(0).isSuccess());
        }
    }
}
