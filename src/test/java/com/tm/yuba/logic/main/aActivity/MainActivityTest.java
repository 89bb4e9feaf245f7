/*
 * Drives MainActivity under Robolectric against the local ApiServer, from a cold start through
 * sign-in, tabs, popups, badges, updates, permissions and IM notices. Tests sign users in through
 * ApiTest, change fields of the user's JsonObject or preference values before start, and then wait
 * with idleUntil for network answers posted to the main looper. Most assertions read back the
 * app's shared preferences, the server's user records, the latest popup or toast, or the next
 * started screen through next, which also keeps it in last. Helpers here cover starting the
 * activity, tapping popup views, waiting for the sign-in prompt, opening the mine tab and
 * delivering IM messages.
 */
package com.tm.yuba.logic.main.aActivity;

import static com.tm.yuba.ApiTest.get;
import static com.tm.yuba.ApiTest.idleUntil;
import static com.tm.yuba.ApiTest.last;
import static com.tm.yuba.ApiTest.next;
import static com.tm.yuba.ApiTest.popup;
import static com.tm.yuba.ApiTest.server;
import static com.tm.yuba.ApiTest.set;
import static com.tm.yuba.ApiTest.signIn;
import static com.tm.yuba.ApiTest.signInNew;
import static com.tm.yuba.ApiTest.text;
import static com.tm.yuba.ApiTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;
import com.tm.yuba.R;
import com.tm.yuba.bean.activity.BoxBean;
import com.tm.yuba.chatmessage.InviteMessage;
import com.tm.yuba.common.api.URLs;
import com.tm.yuba.service.DownGiftloadService;
import com.tm.yuba.service.MyRed_Service;
import com.tm.yuba.utils.Tools;
import com.tm.yuba.view.activity.home.AddNeedActivity;
import com.tm.yuba.view.activity.home.OrderActivity;
import com.tm.yuba.view.activity.home.PublishNeedActivity;
import com.tm.yuba.view.activity.home.ShareRegisterActivity;
import com.tm.yuba.view.activity.login.Change_Login_Activity;
import com.tm.yuba.view.activity.login.Perfect_Data_Activity;
import com.tm.yuba.view.activity.msg.OrderMgsListActivity;
import com.tm.yuba.view.activity.user.TaskCenterActivity;
import com.tm.yuba.view.fragment.main.Fragment_First;
import com.tm.yuba.view.popwindows.Girl_Popwindows;
import com.tm.yuba.view.popwindows.Micriopone_Password_Popwindows;
import com.tm.yuba.view.popwindows.Pack_PopWindows;
import com.tm.yuba.view.popwindows.SignInPopwindows;
import com.tm.yuba.view.popwindows.SignInSuccessPopwindows;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.security.Permission;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;
import server.MainExtrasApi;

/** MainActivity from the app's start, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The Robolectric application that preferences, started services and permissions are read
     * from.
     */
    final Application app = RuntimeEnvironment.getApplication();

    /** The hall tab's categories come from the stand-in (is_mkf 1), as in every run. */
    @Before
    public void setUp() {
        set("is_mkf", 1);
    }

    /**
     * Runs the whole create-to-resume sequence with no intent extras, like a launch from the home
     * screen.
     */
    static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** A new user of this sex, signed in as ohterLogin leaves it. */
    static JsonObject user(int sex) {
        // Signed in and listed on the server; the sex field is written both to the returned record
        // and to the "sex" preference.
        JsonObject user = signInNew();
        user.addProperty("sex", sex);
        set("sex", sex);
        set("r_token", get("token"));
        // Returned so tests can change the record and assert on fields the app writes to it, such
        // as feedback or lat.
        return user;
    }

    /**
     * Taps the view directly without idling the looper, so tests idle or wait themselves when the
     * tap starts network work.
     */
    static void click(PopupWindow popup, int id) {
        popup.getContentView().findViewById(id).performClick();
    }

    static PopupWindow loginPrompt(MainActivity act) throws Exception {
        // Returns popWindows only once it is showing; it fails after about 10 s if the activity
        // never shows the prompt.
        idleUntil(() -> act.popWindows != null && act.popWindows.isShowing());
        return act.popWindows;
    }

    static View mineTab(MainActivity act) {
        // Index 4 is the last tab; idling lets the fragment transaction commit, so the fragment
        // tagged with the mine title has a view.
        act.mTabHost.setCurrentTab(4);
        ShadowLooper.idleMainLooper();
        return act.getSupportFragmentManager().findFragmentByTag("我的").getView();
    }

    @Test
    public void startShowsTabsAndSignedOutTabChangeAsksToSignIn() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity act = controller.get();
        // The labels of tabs 0 to 4 in order; each must match the text the tab host shows at that
        // index.
        String[] titles = {"大厅", "发现", "申请技能", "消息", "我的"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], act.mTabHost.getMsgTextNum(i).getText().toString());
        }
        assertTrue(act.getSupportFragmentManager().findFragmentByTag("大厅") instanceof Fragment_First);

        // Switching away from tab 0 while signed out makes the activity show the sign-in prompt.
        act.mTabHost.setCurrentTab(1);
        // Choosing the other-login option opens the login screen and keeps MainActivity alive.
        click(loginPrompt(act), R.id.other_login_tv);
        assertEquals(Change_Login_Activity.class.getName(), next());
        assertFalse(act.isFinishing());

        // Back on the screen away from tab 0, still signed out: the prompt again; closing it finishes.
        controller.pause().resume();
        // Closing the prompt while still signed out and off tab 0 finishes the activity.
        loginPrompt(act).dismiss();
        assertTrue(act.isFinishing());
    }

    @Test
    public void qqSignInStoresTheLoginAndRefreshesTheMineTab() throws Exception {
        MainActivity act = start();
        View mine = mineTab(act);
        PopupWindow prompt = loginPrompt(act);
        // The QQ route signs in and, for this new user, goes on to the profile-completion screen.
        click(prompt, R.id.qq_login_tv);
        assertEquals(Perfect_Data_Activity.class.getName(), next());

        // Both values are stored by the app itself; the uuid is the key of the server record used
        // in the next lines.
        String token = get("token"), uuid = get("uuid");
        JsonObject user = server().users.get(uuid);
        String name = user.get("nick_name").getAsString();
        // The stored token is one the server issued for exactly this user.
        assertEquals(user, server().userOfToken(token));
        assertEquals(name, get("nick_name"));
        assertEquals(name, last.getStringExtra("nick_name"));
        assertEquals(user.get("sex").getAsString(), last.getStringExtra("sex"));
        // The profile screen gets the same token, uuid, name and sex that were stored, as intent
        // extras.
        assertEquals(token, last.getStringExtra("token"));
        assertEquals(uuid, last.getStringExtra("uuid"));
        assertEquals("login", get("login"));
        assertEquals(token, OkGo.getInstance().getCommonHeaders().headersMap.get("token"));
        // The IM connection uses the first eight characters of r_token as the user id, as this
        // assertion requires.
        assertEquals(get("r_token").substring(0, 8), RongIMClient.getInstance().getCurrentUserId());
        assertFalse(prompt.isShowing());
        assertFalse(act.isFinishing());
        // The mine tab refreshes asynchronously after sign-in, so it is waited for rather than
        // read at once.
        idleUntil(() -> name.equals(text(mine, R.id.user_name_tv)));
        assertEquals("ID:" + uuid, text(mine, R.id.user_num_tv));
    }

    @Test
    public void mineTabOpensTheTaskCenterAndSignsInOnceADay() throws Exception {
        // Fields are set on the server record before start, so the first profile fetch already
        // returns them.
        JsonObject user = signInNew();
        user.addProperty("nick_name", "新人");
        user.addProperty("is_real", 1);
        MainActivity act = start();
        View mine = mineTab(act);
        idleUntil(() -> "新人".equals(text(mine, R.id.user_name_tv)));
        mine.findViewById(R.id.task_center_iv).performClick();
        assertEquals(TaskCenterActivity.class.getName(), next());
        // The real-name flag from the profile goes to the task center as extra is_real; -1 would
        // mean it was missing.
        assertEquals(1, last.getIntExtra("is_real", -1));

        // Idling first lets the debouncer accept the next tap, as ApiTest.click notes.
        ShadowLooper.idleMainLooper();
        mine.findViewById(R.id.qd_iv).performClick();
        idleUntil(() -> popup() instanceof SignInPopwindows);
        PopupWindow signIn = popup();
        // A new user starts with zero check-in days this month.
        assertEquals("本月已积累打卡0天", text(signIn.getContentView(), R.id.day_tv));
        click(signIn, R.id.sig_in_tv);
        idleUntil(() -> popup() instanceof SignInSuccessPopwindows);
        assertFalse(signIn.isShowing());
        // The first check-in of the day brings up the success popup and closes the check-in popup.
        assertEquals("今日签到成功！", text(popup().getContentView(), R.id.price_tv));

        // Again the same day: today is marked in the month, and signing in fails with the server's message.
        ShadowLooper.idleMainLooper();
        mine.findViewById(R.id.qd_iv).performClick();
        idleUntil(() -> popup() instanceof SignInPopwindows);
        PopupWindow again = popup();
        assertEquals("本月已积累打卡1天", text(again.getContentView(), R.id.day_tv));
        RecyclerView grid = again.getContentView().findViewById(R.id.sign_rv);
        // Binds one calendar cell by hand: today's day of the month minus one gives the index, so
        // on the 15th position 14 is bound.
        RecyclerView.ViewHolder cell = grid.getAdapter().createViewHolder(grid, 0);
        grid.getAdapter().bindViewHolder(cell, LocalDate.now().getDayOfMonth() - 1);
        assertEquals("已签", ((TextView) cell.itemView).getText().toString());
        click(again, R.id.sig_in_tv);
        // The server refuses a second check-in on the same day, and its message is shown as a
        // toast.
        toast("今日已签到，明天再来吧");
        // A refused check-in leaves the popup open.
        assertTrue(again.isShowing());
    }

    @Test
    public void publishAndOrdersOpenTheirScreens() throws Exception {
        // Seed user 10000001, named 小鱼, already has a published need; the share URL is built from
        // the base plus share/ plus the id.
        signIn("10000001");
        MainActivity act = start();
        // The publish button reads the profile, so it is not tapped until the profile has arrived.
        idleUntil(() -> act.userInfoBaseBean != null);
        act.publish_layout.performClick();
        assertEquals(ShareRegisterActivity.class.getName(), next());
        assertEquals("小鱼", last.getStringExtra("user_name"));
        assertEquals(System.getProperty("yuba.api.base") + "share/10000001", last.getStringExtra("url"));

        // 10000001 has a published need (seed), 10000002 none.
        ShadowLooper.idleMainLooper();
        // The second publish entry goes to the list of needs when the user has one and to the add
        // form otherwise.
        act.publish_layout1.performClick();
        click(act.fragmentPublishPopWindows, R.id.publish_tv);
        assertEquals(PublishNeedActivity.class.getName(), next());
        // Switching users only swaps the token header and preferences; the same activity then asks
        // the server again on the next tap.
        signIn("10000002");
        act.publish_layout1.performClick();
        click(act.fragmentPublishPopWindows, R.id.publish_tv);
        assertEquals(AddNeedActivity.class.getName(), next());

        // The order layout opens the order list directly, with no popup in between.
        act.findViewById(R.id.order_layout).performClick();
        assertEquals(OrderActivity.class.getName(), next());
    }

    @Test
    public void unreadCountAndOrderDotShowAsBadges() throws Exception {
        MainActivity act = start();
        // Clears any receive listener left by an earlier test, so these deliveries go only through
        // MainActivity's own handling.
        RongIM.setOnReceiveMessageListener(null);
        RongIMClient im = RongIMClient.getInstance();
        // The count starts from messages left in the IM client by earlier tests in this JVM, so
        // totals are offset by others.
        int others = im.getUnreadCount(Conversation.ConversationType.PRIVATE); // left by other tests in this JVM
        TextView badge = act.mTabHost.getMsgNum(3);
        // Delivers enough messages to bring the total to exactly 99; the fifth delivery, at i
        // equal to 4, checks the count shown so far.
        for (int i = 0; i < 99 - others; i++) {
            im.deliver(Message.obtain("20000099", Conversation.ConversationType.PRIVATE, TextMessage.obtain("hi")));
            if (i == 4) {
                ShadowLooper.idleMainLooper();
                assertEquals(String.valueOf(others + 5), badge.getText().toString());
            }
        }
        ShadowLooper.idleMainLooper();
        // At 99 unread the badge shows ".." instead of a number.
        assertEquals("..", badge.getText().toString());
        im.clearMessagesUnreadStatus(Conversation.ConversationType.PRIVATE, "20000099", null);
        ShadowLooper.idleMainLooper();
        // After clearing this sender, the badge hides only if nothing from earlier tests is still
        // unread.
        assertEquals(others == 0 ? View.GONE : View.VISIBLE, badge.getVisibility());

        set("showOrder", "showOrder");
        // The showOrder event, with the preference set, shows the order dot on the home layout.
        EventBus.getDefault().post("showOrder");
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, act.home_num_tv2.getVisibility());
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        MainActivity act = start();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press is consumed and only shows the press-again toast.
        assertTrue(act.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再按一次返回键退出程序", ShadowToast.getTextOfLatestToast());
        SecurityManager before = System.getSecurityManager();
        // System.exit cannot be observed directly, so a security manager turns it into an
        // exception for the second press.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                // The status is put into the message, so the assertion can check that the exit
                // code was 0.
                throw new SecurityException("exit " + status);
            }
        });
        try {
            act.onKeyDown(KeyEvent.KEYCODE_BACK, back);
            fail("no exit");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            // Restored even when the assertion fails, so later tests in the JVM can exit normally.
            System.setSecurityManager(before);
        }
    }

    /**
     * Class names of every service the application started, in start order, for membership checks.
     */
    List<String> startedServices() {
        List<String> names = new ArrayList<>();
        for (Intent i : shadowOf(app).getAllStartedServices()) names.add(i.getComponent().getClassName());
        return names;
    }

    @Test
    public void signedInResumeStoresProfileRunsPaidPopupsAndFetchesGifts() throws Exception {
        // Sex 1 with coin_sort 5, free_nums 3 and free_num 2; after start, the stored Free_nums is
        // 5, so it comes from coin_sort.
        JsonObject user = user(1);
        user.addProperty("nick_name", "阿鱼");
        user.addProperty("coin_sort", 5);
        user.addProperty("free_nums", 3);
        user.addProperty("free_num", 2);
        set("is_pay", 1);
        set("is_verify", 0);
        set("showis_pay", 1);
        set("join_coin_str", "赠送100金币");
        set("is_sex", "sex");
        // Overlay permission is granted, so the floating-window service is free to start when the
        // sex allows it.
        ShadowSettings.setCanDrawOverlays(true);
        MainActivity act = start();
        // unlock_money is written by the profile handling, so once it appears the other stored
        // values can be read.
        idleUntil(() -> get("unlock_money") != null);
        assertEquals("阿鱼", get("Nick_name"));
        assertEquals(5, Tools.getSharedPreferencesValues(app, "Free_nums", 0));
        assertEquals(System.getProperty("yuba.api.base") + "share/" + user.get("id").getAsString(), get("Share"));
        assertEquals("10", get("unlock_money_line"));
        // For sex 1 the floating red-packet service is not started.
        assertFalse(startedServices().contains(MyRed_Service.class.getName()));
        // The girl notice once, then the code popup's chain ends on tab 0.
        assertTrue(popup() instanceof Girl_Popwindows);
        // The girl notice clears is_sex, so it shows only once.
        assertEquals("", get("is_sex"));
        // The tab is moved away from 0 before the chain, so the final check shows that the chain
        // itself returns to tab 0.
        act.mTabHost.setCurrentTab(3);
        click(act.mainCodePopwindows, R.id.close_iv);
        assertEquals("赠送100金币", text(act.mainChangeThreePopwindows.getContentView(), R.id.join_coin_tv));
        click(act.mainChangeThreePopwindows, R.id.sure_tv);
        // The last popup of the paid chain states the reward, and closing it leaves showis_pay at
        // 0.
        assertEquals("获得10次聊天及报名机会", text(popup().getContentView(), R.id.price_tv));
        click(popup(), R.id.close_iv);
        assertFalse(popup().isShowing());
        assertEquals(0, act.mTabHost.getCurrentTab());
        assertEquals(0, Tools.getSharedPreferencesValues(app, "showis_pay", 1));

        // A gift file was missing: the service fetches them all where getFile looks.
        Intent gifts = null;
        // Keeps the last start intent for the gift download service, so the service can be run
        // with the same extras.
        for (Intent i : shadowOf(app).getAllStartedServices()) if (i.getComponent().getClassName().equals(DownGiftloadService.class.getName())) gifts = i;
        // Runs the service by hand, because Robolectric only records that it was started.
        Robolectric.buildService(DownGiftloadService.class, gifts).create().startCommand(0, 1);
        // Waits until getFile answers false for both gift files, which the comment above ties to
        // their having been fetched.
        idleUntil(() -> !act.getFile("vod_huang.svga") && !act.getFile("vod_wang.svga"));

        // sex 2: the floating service runs, and no gift is fetched again.
        shadowOf(app).clearStartedServices();
        user(2);
        MainActivity second = start();
        idleUntil(() -> second.giftListBean != null);
        // For sex 2 exactly one service starts, the red-packet one; no gift download follows.
        assertEquals(Collections.singletonList(MyRed_Service.class.getName()), startedServices());
    }

    @Test
    public void surveyShowsOnDiscoverAndMineUntilFourClosesOrSent() throws Exception {
        JsonObject user = user(2);
        MainActivity act = start();
        set("survey", "3");
        act.mTabHost.setCurrentTab(1);
        // Closing raises the count to 4, which stops the survey from showing again.
        click(act.estimate_popwindows, R.id.close_iv);
        assertEquals("4", get("survey"));
        PopupWindow closed = act.estimate_popwindows;
        act.mTabHost.setCurrentTab(4);
        // The mine tab neither replaced nor reopened the closed popup.
        assertTrue(closed == act.estimate_popwindows && !closed.isShowing());

        set("survey", "1");
        act.mTabHost.setCurrentTab(1);
        ((EditText) act.estimate_popwindows.getContentView().findViewById(R.id.estimate_edt)).setText("很好用");
        click(act.estimate_popwindows, R.id.send_tv);
        // The server adds a feedback array to the user record when it receives the survey.
        idleUntil(() -> user.has("feedback"));
        JsonObject feedback = user.getAsJsonArray("feedback").get(0).getAsJsonObject();
        assertEquals("很好用", feedback.get("content").getAsString());
        assertEquals("local-Yuba", feedback.get("market").getAsString());
        // The feedback carries the channel market and type 2 as well as the text.
        assertEquals(2, feedback.get("type").getAsInt());
        idleUntil(() -> "4".equals(get("survey")));
    }

    @Test
    public void updateNoticeAfterStoragePermissionDownloadsTheApk() throws Exception {
        set("VersionDetail", "修复了一些问题");
        set("VersionCode", 999);
        set("VersionForce", 1);
        set("VersionUrl", URLs.BASE + "files/" + MainExtrasApi.APK);
        // A stored version of 999 makes the server's version look newer, and VersionUrl points at
        // an APK served by ApiServer.
        MainActivity act = start();
        // No update notice appears before the storage permission result.
        assertNull(act.mainPopWindows);
        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        shadowOf(app).grantPermissions(storage);
        // Request code 111 with grant result 0, PERMISSION_GRANTED, brings up the update notice.
        act.onRequestPermissionsResult(111, storage, new int[]{0});
        ShadowLooper.idleMainLooper();
        assertEquals("修复了一些问题", text(act.mainPopWindows.getContentView(), R.id.version_detail_tv));

        // Back: a forced update only toasts, another one closes the notice.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // With VersionForce 1, back only toasts and keeps the notice showing.
        act.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("亲,请更新版本", ShadowToast.getTextOfLatestToast());
        assertTrue(act.mainPopWindows.isShowing());
        set("VersionForce", 0);
        // VersionForce is read again at each key press, so changing it to 0 lets back close the
        // notice.
        act.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertFalse(act.mainPopWindows.isShowing());

        // The same permission result brings the notice up again for the download part.
        act.onRequestPermissionsResult(111, storage, new int[]{0});
        ShadowLooper.idleMainLooper();
        click(act.mainPopWindows, R.id.update_tv);
        // The progress dialog stays up while the APK downloads.
        assertTrue(act.dialog.isShowing());
        Intent[] install = new Intent[1];
        // The install screen is an ACTION_VIEW intent; other started screens are skipped while
        // waiting for it.
        idleUntil(() -> (install[0] = shadowOf(app).getNextStartedActivity()) != null
                && Intent.ACTION_VIEW.equals(install[0].getAction()));
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        assertFalse(act.dialog.isShowing());
        File apk = new File(app.getExternalFilesDir("Download"), "update.apk");
        // The saved file has the same size as the file the server serves, so the download was
        // complete.
        assertEquals(server().files.get(MainExtrasApi.APK).length, apk.length());
    }

    @Test
    public void skillPromptChoiceGoesBackOnTenAndOtherwiseIsSent() throws Exception {
        JsonObject user = user(1);
        set("check_skill", 1);
        set("tips_switch", 1);
        // Storage is granted before start, so the skill prompt chain shows at start.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity act = start();
        // The first choice popup; going back from the second step must replace it with a new one.
        PopupWindow first = act.mainChangePopwindows;
        click(first, R.id.change_one_tv);
        click(act.mainChangeTwoPopwindows, R.id.back_tv);
        // A different instance, showing again, proves the back step rebuilt the first popup.
        assertNotSame(first, act.mainChangePopwindows);
        assertTrue(act.mainChangePopwindows.isShowing());
        click(act.mainChangePopwindows, R.id.change_two_tv);
        // Confirming the second choice sends it; check_skill is then written as 0 and the server
        // records main_change 2.
        click(act.mainChangeTwoPopwindows, R.id.sure_tv);
        idleUntil(() -> Tools.getSharedPreferencesValues(app, "check_skill", 1) == 0);
        assertEquals(2, user.get("main_change").getAsInt());
    }

    @Test
    public void grantingThePermissionsStoresTheLocationAndSendsIt() throws Exception {
        // The GPS provider is enabled with a fixed last location, latitude 30.5 and longitude
        // 114.25.
        LocationManager locationManager = app.getSystemService(LocationManager.class);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(30.5);
        here.setLongitude(114.25);
        here.setTime(System.currentTimeMillis());
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        JsonObject user = user(2);
        MainActivity act = start();
        String[] five = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
        shadowOf(app).grantPermissions(five);
        // Request code 1 with an all-zero results array, meaning every permission is granted.
        act.onRequestPermissionsResult(1, five, new int[5]);
        // The longitude is stored right after the permission result, before anything is sent.
        assertEquals("114.25", get("Longitude"));
        idleUntil(() -> user.has("lat"));
        // The server stores the location it received as lat and log on the user record.
        assertEquals("30.5", user.get("lat").getAsString());
        assertEquals("114.25", user.get("log").getAsString());
    }

    /**
     * Idles right after delivery, so the notice popup exists when the caller reads it.
     */
    static void deliver(String target, MessageContent content) {
        RongIMClient.getInstance().deliver(Message.obtain(target, Conversation.ConversationType.PRIVATE, content));
        ShadowLooper.idleMainLooper();
    }

    /** The text of the IM notice shown last. */
    static String notice() {
        // Reads the notice text from the latest popup, so it must be called right after deliver.
        return text(popup().getContentView(), R.id.pop_util_tv);
    }

    /**
     * TextMessage with extra JSON; the extra decides how a tap on the notice is routed.
     */
    static TextMessage message(String content, String extra) {
        TextMessage message = TextMessage.obtain(content);
        message.setExtra(extra);
        return message;
    }

    /** Taps the notice and returns the screen it opens. */
    static String tapNotice() throws Exception {
        popup().getContentView().performClick();
        return next();
    }

    @Test
    public void imNoticesShowAndRouteTheirTaps() throws Exception {
        user(2);
        MainActivity act = start();
        // A sysOrder message shows the order notice, and a tap opens the order message list.
        deliver("sysOrder", message("{\"room\":{\"room_id\":\"501\"}}", "{\"type\":\"fast\"}"));
        assertEquals("你接收到一条抢单消息!", notice());
        assertEquals(OrderMgsListActivity.class.getName(), tapNotice());
        // An apply notice shows its own text, and the tap passes the extra's data value as
        // groupid.
        deliver("system", message("申请加入家族", "{\"type\":\"apply\",\"data\":\"g7\"}"));
        assertEquals("申请加入家族", notice());
        tapNotice();
        assertEquals("g7", last.getStringExtra("groupid"));
        // A band notice routes to the login screen and shows its text as a toast.
        deliver("system", message("账号已被封禁", "{\"type\":\"band\"}"));
        assertEquals(Change_Login_Activity.class.getName(), tapNotice());
        assertEquals("账号已被封禁", ShadowToast.getTextOfLatestToast());
        // An invite message reopens MainActivity with the extra add set to "add".
        deliver("20000001", new InviteMessage());
        assertEquals("你收到一条邀约消息", notice());
        assertEquals(MainActivity.class.getName(), tapNotice());
        assertEquals("add", last.getStringExtra("add"));
        // A tap on a system notice with no extra does nothing.
        deliver("system", message("系统通知", null));
        // Nothing is started by this tap; a later next would fail if it had started anything.
        popup().getContentView().performClick();

        // A locked room (seed room 501) asks for its password, which the server checks and never sends.
        deliver("system", message("房间邀请", "{\"type\":\"createRoom\",\"data\":\"501\"}"));
        // Seed room 501 is locked, so tapping the invite asks for a password.
        popup().getContentView().performClick();
        idleUntil(() -> popup() instanceof Micriopone_Password_Popwindows);
        PopupWindow password = popup();
        EditText edit = password.getContentView().findViewById(R.id.password_edt);
        // A wrong password gets the server's error toast, and the popup stays open.
        edit.setText("0000");
        click(password, R.id.pay_tv);
        toast("密码错误");
        assertTrue(password.isShowing());
        // The seed password makes the server accept the entry, and the popup closes.
        edit.setText("1234");
        click(password, R.id.pay_tv);
        idleUntil(() -> !password.isShowing());
        // A raw request to the room-check endpoint, outside the app code, carrying the signed-in
        // token.
        okhttp3.Request check = new okhttp3.Request.Builder().url(URLs.ROOMCHECK).header("token", get("token"))
                .post(new okhttp3.FormBody.Builder().add("room_id", "501").build()).build();
        // The raw check response never contains the password 1234.
        assertFalse(OkGo.getInstance().getOkHttpClient().newCall(check).execute().body().string().contains("1234"));

        // An invite_sign notice stores showOrder and shows the order dot without any tap.
        deliver("system", message("对方已报名", "{\"type\":\"invite_sign\"}"));
        assertEquals("showOrder", get("showOrder"));
        assertEquals(View.VISIBLE, act.home_num_tv2.getVisibility());
        // A BoxBean event on EventBus shows the pack popup.
        EventBus.getDefault().post(new BoxBean());
        assertTrue(popup() instanceof Pack_PopWindows);
    }
}
