/*
 * Gives each test class one online TestDevice, created before its tests and closed after them,
 * plus static helpers that build objects from JSON, read a declared field and format a Date. The
 * per-class lifecycle is what lets the non-static start and stop hooks share one device.
 */
package galvatro.com.service;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;

import com.google.gson.Gson;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.TestInstance;

import galvatro.com.cmd.TestDevice;

/** One online device per test class, named after the class, and small helpers to build and read values. */
@TestInstance(TestInstance.Lifecycle.PER_CLASS)
abstract class DeviceCommandTestBase {

    TestDevice d;
    IDeviceBridge bridge;

    @BeforeAll
    void start() throws Exception {
        // The device code is the first six characters of the simple class name, for example
        // VideoC; a name shorter than six characters throws.
        d = new TestDevice(getClass().getSimpleName().substring(0, 6)).online();
        bridge = d.bridge;
    }

    @AfterAll
    void stop() {
        d.close();
    }

    static <T> T json(String json, Class<T> c) {
        return new Gson().fromJson(json, c);
    }

    /**
     * Only fields declared on the object's own class are found, so an inherited field throws
     * NoSuchFieldException.
     */
    static Object field(Object o, String name) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    static String time(Object date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format((Date) date);
    }
}
