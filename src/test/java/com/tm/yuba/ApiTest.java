/*
 * Gives screen tests one shared way to reach the local ApiServer, drive the main looper and wait
 * for asynchronous results. The server is started lazily, and its base URL goes into the
 * yuba.api.base system property, which also serves as the JVM-wide "already started" flag. Helpers
 * read and write shared preferences through Tools, sign users in the way the app does, and find
 * the latest popup, toast or started screen through Robolectric shadows. The Starter plugin resets
 * the process-wide state that would otherwise leak from one test into the next.
 */
package com.tm.yuba;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.tm.yuba.common.AppContext;
import com.tm.yuba.logic.main.aActivity.MainActivity;
import com.tm.yuba.utils.Tools;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.shadows.ShadowToast;

import io.rong.imlib.RongIMClient;
import server.ApiServer;

/**
 * Test support for screens that talk to the API: the stand-in server runs once per JVM on a free
 * port, and URLs points at it. {@link Starter} (a Robolectric plugin, see META-INF/services) starts
 * it before each test's application is made, so no app class reads URLs earlier.
 */
public abstract class ApiTest {
    /**
     * Lets a wait condition run assertions or I/O that throw; any exception ends idleUntil at
     * once.
     */
    public interface Condition {
        boolean holds() throws Exception;
    }

    /** The screen that {@link #next()} took last. */
    public static Intent last;

    /** Starts the stand-in server unless this JVM already has it, and returns the server (of this class loader). */
    public static synchronized ApiServer server() {
        // The property doubles as the "already started" flag, so a second call in the same JVM
        // reuses the running server.
        if (System.getProperty("yuba.api.base") == null) {
            try {
                System.setProperty("yuba.api.base", "http://127.0.0.1:" + ApiServer.start(0) + "/");
            } catch (Exception e) {
                // A failed start is wrapped unchecked, so every caller, including the plugin hook,
                // fails at once.
                throw new IllegalStateException(e);
            }
        }
        // Returned even when the start was skipped, so callers reach the server through this class
        // loader's ApiServer.
        return ApiServer.instance;
    }

    /** Runs the main looper until the condition holds (OkGo answers arrive there); fails after ~10 s. */
    public static void idleUntil(Condition condition) throws Exception {
        // 1000 rounds with a 10 ms sleep make the roughly 10 s budget; idling time adds to it.
        for (int i = 0; i < 1000; i++) {
            // Idling comes before the check, so callbacks already posted, such as network answers,
            // run before the condition is tested.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.holds()) return;
            Thread.sleep(10);
        }
        throw new AssertionError("condition not reached within 10 s");
    }

    public static void set(String key, String value) {
        Tools.setSharedPreferencesValues(AppContext.applicationContext, key, value);
    }

    public static void set(String key, int value) {
        Tools.setSharedPreferencesValues(AppContext.applicationContext, key, value);
    }

    public static String get(String key) {
        return Tools.getSharedPreferencesValues(AppContext.applicationContext, key);
    }

    /** Signs the user in as the app does after its login: token and "login" stored, the token header on every request. */
    public static JsonObject signIn(String id) {
        // The token comes from the server, so the server can map later requests back to this user.
        String token = server().issueToken(id);
        set("token", token);
        set("login", "login");
        HttpHeaders headers = new HttpHeaders();
        headers.put("token", token);
        // Common headers are shared by all later OkGo calls; calling this again for another user
        // replaces the token value, and Starter clears them between tests.
        OkGo.getInstance().addCommonHeaders(headers);
        // Returns the server's record for the id, as held in its users map.
        return server().users.get(id);
    }

    /** A new user of the stand-in, signed in. */
    public static JsonObject signInNew() {
        // newUser provides the id, which then goes through the same sign-in steps as a known user.
        return signIn(server().newUser().get("id").getAsString());
    }

    public static PopupWindow popup() {
        // Robolectric tracks only the most recent popup, so an earlier one may still be showing.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    public static String text(TextView tv) {
        return tv.getText().toString();
    }

    public static String text(View root, int id) {
        return text((TextView) root.findViewById(id));
    }

    /** A tap; idling lets ButterKnife's debouncer take the next tap. */
    public static void click(View view) {
        view.performClick();
        // Without this idle, a second click right after would fall inside the debounce window and
        // be ignored.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void toast(String text) throws Exception {
        // Compares against the latest toast only, so a later toast hides an earlier one.
        idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Waits for the next started screen (permission requests skipped): its class name, or "chat ID" for the IM conversation with ID. */
    public static String next() throws Exception {
        // Each round takes the next started intent and keeps it in last; intents with neither a
        // component nor data are passed over, and the loop keeps waiting.
        idleUntil(() -> (last = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && (last.getComponent() != null || last.getData() != null));
        // A URI intent becomes "chat" plus its targetId; for example, targetId 20000001 gives
        // "chat 20000001". Otherwise the result is the activity's class name.
        return last.getData() != null ? "chat " + last.getData().getQueryParameter("targetId") : last.getComponent().getClassName();
    }

    /**
     * Robolectric plugin: the server before every test; each test starts as a fresh process would,
     * with no OkGo common headers, no IM user or listener and MainActivity's tab index unset.
     */
    public static class Starter implements TestEnvironmentLifecyclePlugin {
        /**
         * Runs before the test's Application is created, which is what lets the server start
         * before any app code reads its URLs.
         */
        @Override
        public void onSetupApplicationState() {
            server();
            // Clears the token header that signIn added, so each test starts signed out.
            OkGo.getInstance().getCommonHeaders().headersMap.clear();
            RongIMClient.setOnReceiveMessageListener(null);
            RongIMClient.getInstance().logout();
            // Resets a static, which would otherwise carry a tab index from an earlier test in the
            // same JVM.
            MainActivity.changNum = 0;
        }
    }
}
