package com.tm.yuba;

import android.os.Looper;

import com.lzy.okgo.OkGo;

import org.robolectric.Shadows;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import server.ApiServer;

/**
 * Test support for screens that talk to the API: the stand-in server runs once per JVM on a free
 * port, and URLs points at it. {@link Starter} (a Robolectric plugin, see META-INF/services) starts
 * it before each test's application is made, so no app class reads URLs earlier.
 */
public abstract class ApiTest {
    public interface Condition {
        boolean holds() throws Exception;
    }

    /** Starts the stand-in server unless this JVM already has it, and returns the server (of this class loader). */
    public static synchronized ApiServer server() {
        if (System.getProperty("yuba.api.base") == null) {
            try {
                System.setProperty("yuba.api.base", "http://127.0.0.1:" + ApiServer.start(0) + "/");
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return ApiServer.instance;
    }

    /** Runs the main looper until the condition holds (OkGo answers arrive there); fails after ~10 s. */
    public static void idleUntil(Condition condition) throws Exception {
        for (int i = 0; i < 1000; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (condition.holds()) return;
            Thread.sleep(10);
        }
        throw new AssertionError("condition not reached within 10 s");
    }

    /** Robolectric plugin: the server before every test; each test starts as a fresh process with no OkGo common headers. */
    public static class Starter implements TestEnvironmentLifecyclePlugin {
        @Override
        public void onSetupApplicationState() {
            server();
            OkGo.getInstance().getCommonHeaders().headersMap.clear();
        }
    }
}
