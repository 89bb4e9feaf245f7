package com.tm.yuba.logic.main.aActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.tm.yuba.ApiTest;
import com.tm.yuba.R;
import com.tm.yuba.common.AppContext;
import com.tm.yuba.utils.Tools;
import com.tm.yuba.view.activity.home.AddNeedActivity;
import com.tm.yuba.view.activity.home.OrderActivity;
import com.tm.yuba.view.activity.home.PublishNeedActivity;
import com.tm.yuba.view.activity.home.ShareRegisterActivity;
import com.tm.yuba.view.activity.login.Change_Login_Activity;
import com.tm.yuba.view.activity.login.Perfect_Data_Activity;
import com.tm.yuba.view.fragment.main.Fragment_First;
import com.tm.yuba.view.fragment.main.Fragment_Mine;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import server.ApiServer;

/** MainActivity from the app's start: tabs and login prompt, QQ sign-in, the 我的 tab, publish and orders, badges, back key. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** The hall tab's categories come from the stand-in (is_mkf 1), as in every run. */
    @Before
    public void setUp() {
        Tools.setSharedPreferencesValues(AppContext.applicationContext, "is_mkf", 1);
    }

    /** Signs the user in as ohterLogin does: stored token and "login", token header on every request. */
    static void signIn(String id) {
        String token = ApiTest.server().issueToken(id);
        Tools.setSharedPreferencesValues(AppContext.applicationContext, "token", token);
        Tools.setSharedPreferencesValues(AppContext.applicationContext, "login", "login");
        HttpHeaders headers = new HttpHeaders();
        headers.put("token", token);
        OkGo.getInstance().addCommonHeaders(headers);
    }

    /** The next screen started (permission requests, which name no component, skipped). */
    static Intent started(MainActivity act, String screen) throws Exception {
        Intent[] next = new Intent[1];
        ApiTest.idleUntil(() -> (next[0] = shadowOf(act).getNextStartedActivity()) != null && next[0].getComponent() != null);
        assertEquals(screen, next[0].getComponent().getClassName());
        return next[0];
    }

    static PopupWindow loginPrompt(MainActivity act) throws Exception {
        ApiTest.idleUntil(() -> act.popWindows != null && act.popWindows.isShowing());
        return act.popWindows;
    }

    @Test
    public void startShowsTabsAndSignedOutTabChangeAsksToSignIn() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity act = controller.get();
        String[] titles = {"大厅", "发现", "申请技能", "消息", "我的"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], act.mTabHost.getMsgTextNum(i).getText().toString());
        }
        assertTrue(act.getSupportFragmentManager().findFragmentByTag("大厅") instanceof Fragment_First);

        act.mTabHost.setCurrentTab(1);
        loginPrompt(act).getContentView().findViewById(R.id.other_login_tv).performClick();
        started(act, Change_Login_Activity.class.getName());
        assertFalse(act.isFinishing());

        // Back on the screen away from tab 0, still signed out: the prompt again; closing it finishes.
        controller.pause().resume();
        loginPrompt(act).dismiss();
        assertTrue(act.isFinishing());
    }

    @Test
    public void qqSignInStoresTheLoginAndRefreshesTheMineTab() throws Exception {
        MainActivity act = Robolectric.buildActivity(MainActivity.class).setup().get();
        act.mTabHost.setCurrentTab(4);
        PopupWindow prompt = loginPrompt(act);
        prompt.getContentView().findViewById(R.id.qq_login_tv).performClick();
        Intent perfect = started(act, Perfect_Data_Activity.class.getName());

        String token = Tools.getSharedPreferencesValues(act, "token");
        String uuid = Tools.getSharedPreferencesValues(act, "uuid");
        JsonObject user = ApiTest.server().users.get(uuid);
        assertEquals(user, ApiTest.server().userOfToken(token));
        assertEquals(user.get("nick_name").getAsString(), Tools.getSharedPreferencesValues(act, "nick_name"));
        assertEquals(user.get("nick_name").getAsString(), perfect.getStringExtra("nick_name"));
        assertEquals(user.get("sex").getAsString(), perfect.getStringExtra("sex"));
        assertEquals(token, perfect.getStringExtra("token"));
        assertEquals(uuid, perfect.getStringExtra("uuid"));
        assertEquals("login", Tools.getSharedPreferencesValues(act, "login"));
        assertEquals(token, OkGo.getInstance().getCommonHeaders().headersMap.get("token"));
        String rToken = Tools.getSharedPreferencesValues(act, "r_token");
        assertEquals(rToken.substring(0, 8), RongIMClient.getInstance().getCurrentUserId());
        assertFalse(prompt.isShowing());
        assertFalse(act.isFinishing());

        Fragment_Mine mine = (Fragment_Mine) act.getSupportFragmentManager().findFragmentByTag("我的");
        TextView name = mine.getView().findViewById(R.id.user_name_tv);
        ApiTest.idleUntil(() -> user.get("nick_name").getAsString().equals(name.getText().toString()));
        assertEquals("ID:" + uuid, ((TextView) mine.getView().findViewById(R.id.user_num_tv)).getText().toString());
    }

    @Test
    public void mineTabSignsInAndOpensTheTaskCenter() throws Exception {
        JsonObject user = ApiTest.server().newUser();
        user.addProperty("nick_name", "新人");
        user.addProperty("is_real", 1);
        signIn(user.get("id").getAsString());
        MainActivity act = Robolectric.buildActivity(MainActivity.class).setup().get();
        act.mTabHost.setCurrentTab(4);
        ShadowLooper.idleMainLooper();
        View mine = act.getSupportFragmentManager().findFragmentByTag("我的").getView();
        ApiTest.idleUntil(() -> "新人".equals(((TextView) mine.findViewById(R.id.user_name_tv)).getText().toString()));

        mine.findViewById(R.id.task_center_iv).performClick();
        Intent task = started(act, "com.tm.yuba.view.activity.user.TaskCenterActivity");
        assertEquals(1, task.getIntExtra("is_real", -1));

        ShadowLooper.idleMainLooper();
        mine.findViewById(R.id.qd_iv).performClick();
        ApiTest.idleUntil(() -> latestPopup().getContentView().findViewById(R.id.sig_in_tv) != null);
        latestPopup().getContentView().findViewById(R.id.sig_in_tv).performClick();
        ApiTest.idleUntil(() -> latestPopup().getContentView().findViewById(R.id.price_tv) != null);
        assertEquals("今日签到成功！", ((TextView) latestPopup().getContentView().findViewById(R.id.price_tv)).getText().toString());
    }

    static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void publishAndOrdersOpenTheirScreens() throws Exception {
        ApiServer server = ApiTest.server();
        server.users.get("10000001").addProperty("share", "share/10000001");
        signIn("10000001");
        MainActivity act = Robolectric.buildActivity(MainActivity.class).setup().get();
        ApiTest.idleUntil(() -> act.userInfoBaseBean != null);
        act.publish_layout.performClick();
        Intent share = started(act, ShareRegisterActivity.class.getName());
        assertEquals("小鱼", share.getStringExtra("user_name"));
        assertEquals("share/10000001", share.getStringExtra("url"));

        // 10000001 has a published need (seed), 10000002 none.
        ShadowLooper.idleMainLooper();
        act.publish_layout1.performClick();
        act.fragmentPublishPopWindows.getContentView().findViewById(R.id.publish_tv).performClick();
        started(act, PublishNeedActivity.class.getName());
        signIn("10000002");
        act.publish_layout1.performClick();
        act.fragmentPublishPopWindows.getContentView().findViewById(R.id.publish_tv).performClick();
        started(act, AddNeedActivity.class.getName());

        act.findViewById(R.id.order_layout).performClick();
        started(act, OrderActivity.class.getName());
    }

    @Test
    public void unreadCountAndOrderDotShowAsBadges() throws Exception {
        MainActivity act = Robolectric.buildActivity(MainActivity.class).setup().get();
        RongIM.setOnReceiveMessageListener(null);
        RongIMClient im = RongIMClient.getInstance();
        int others = im.getUnreadCount(Conversation.ConversationType.PRIVATE); // left by other tests in this JVM
        TextView badge = act.mTabHost.getMsgNum(3);
        for (int i = 0; i < 99 - others; i++) {
            im.deliver(Message.obtain("20000099", Conversation.ConversationType.PRIVATE, TextMessage.obtain("hi")));
            if (i == 4) {
                ShadowLooper.idleMainLooper();
                assertEquals(String.valueOf(others + 5), badge.getText().toString());
            }
        }
        ShadowLooper.idleMainLooper();
        assertEquals("..", badge.getText().toString());
        im.clearMessagesUnreadStatus(Conversation.ConversationType.PRIVATE, "20000099", null);
        ShadowLooper.idleMainLooper();
        assertEquals(others == 0 ? View.GONE : View.VISIBLE, badge.getVisibility());

        Tools.setSharedPreferencesValues(act, "showOrder", "showOrder");
        EventBus.getDefault().post("showOrder");
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, act.home_num_tv2.getVisibility());
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        MainActivity act = Robolectric.buildActivity(MainActivity.class).setup().get();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        assertTrue(act.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再按一次返回键退出程序", ShadowToast.getTextOfLatestToast());
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            act.onKeyDown(KeyEvent.KEYCODE_BACK, back);
            fail("no exit");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(before);
        }
    }
}
