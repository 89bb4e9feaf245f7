/*
 * Checks the shared behaviour of KBaseActivity on a minimal subclass. The subclass supplies a
 * layout, a bound field, a main-looper handler and an EventBus subscriber. A hand-written binding
 * class takes the place of ButterKnife's generated one. The single test follows one screen through
 * its lifecycle: view binding, event delivery, fullscreen layout flags, routing of IM messages to
 * the handler, hiding the soft keyboard on pause, and EventBus unregistration on destroy.
 */
package com.tm.yuba.common.kotlin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class KBaseActivityTest {

    /** A Kotlin-base screen as the app's screens are: a layout, bound views, an event subscriber. */
    public static class Screen extends KBaseActivity {
        /**
         * Filled only by Screen_ViewBinding during setup; it stays null if the binding is never
         * run.
         */
        TextView title;
        /**
         * Collects the what code of every message the base class sends to the handler, in arrival
         * order.
         */
        final List<Integer> codes = new ArrayList<>();
        String event;

        @Override
        public int addContentView() {
            // This framework layout is a single TextView with id text1, which is the view the
            // binding looks up.
            return android.R.layout.simple_list_item_1;
        }

        @Override
        public void initData() {
            // The handler posts to the main looper, so codes only fill in after the test idles
            // that looper.
            setHandlers(new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(android.os.Message msg) {
                    codes.add(msg.what);
                }
            });
        }

        @Subscribe
        public void onEvent(String text) {
            event = text;
        }
    }

    /** What ButterKnife's generated binding of Screen would be. */
    public static class Screen_ViewBinding implements Unbinder {
        /**
         * ButterKnife finds a binding by the target class name plus _ViewBinding, so this nested
         * class is used when Screen binds; findRequiredViewAsType throws if text1 is missing.
         */
        public Screen_ViewBinding(Screen target, View source) {
            target.title = Utils.findRequiredViewAsType(source, android.R.id.text1, "field 'title'", TextView.class);
        }

        @Override
        public void unbind() {
        }
    }

    @Test
    public void screenBindsRoutesMessagesAndIsDestroyed() {
        // Connects an IM user before the screen starts, so messages can be delivered while the
        // screen is alive.
        RongIMClient.connect("00000001token", null);
        ActivityController<Screen> controller = Robolectric.buildActivity(Screen.class).setup();
        Screen screen = controller.get();
        // Same-instance check: the field must be the view the activity actually shows, not a copy.
        assertSame(screen.findViewById(android.R.id.text1), screen.title);
        // Delivery is checked right after post, so delivery to the registered subscriber on the
        // posting thread is relied on.
        EventBus.getDefault().post("hello");
        assertEquals("hello", screen.event);
        assertTrue((screen.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) != 0);

        // Two system targets and one ordinary user id, delivered as private conversations, one
        // after another.
        for (String target : new String[]{"sysOrder", "system_notice", "00000002"}) {
            RongIMClient.getInstance().deliver(Message.obtain(target, Conversation.ConversationType.PRIVATE, TextMessage.obtain("hi")));
        }
        shadowOf(Looper.getMainLooper()).idle();
        // Both system targets map to code 158 and the user id maps to 159, in delivery order.
        assertEquals(Arrays.asList(158, 158, 159), screen.codes);

        EditText input = new EditText(screen);
        ((ViewGroup) screen.title.getParent()).addView(input);
        shadowOf(screen).setCurrentFocus(input); // Robolectric's getCurrentFocus reports only this
        InputMethodManager imm = (InputMethodManager) screen.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard must first be shown for the following assertion to show that pausing hid
        // it.
        imm.showSoftInput(input, 0);
        controller.pause();
        // Pausing hides the soft input for the focused view; without setCurrentFocus this could
        // not be observed.
        assertFalse(shadowOf(imm).isSoftInputVisible());

        controller.stop().destroy();
        // After destroy the screen is no longer registered, so later posts cannot reach a dead
        // activity.
        assertFalse(EventBus.getDefault().isRegistered(screen));
    }
}
