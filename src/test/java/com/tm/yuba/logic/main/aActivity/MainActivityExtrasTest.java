package com.tm.yuba.logic.main.aActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.tm.yuba.ApiTest;
import com.tm.yuba.R;
import com.tm.yuba.bean.activity.BoxBean;
import com.tm.yuba.chatmessage.InviteMessage;
import com.tm.yuba.common.api.URLs;
import com.tm.yuba.service.DownGiftloadService;
import com.tm.yuba.service.MyRed_Service;
import com.tm.yuba.utils.Tools;
import com.tm.yuba.view.activity.login.Change_Login_Activity;
import com.tm.yuba.view.activity.msg.Family_Msg_Activity;
import com.tm.yuba.view.activity.msg.OrderMgsListActivity;
import com.tm.yuba.view.popwindows.Girl_Popwindows;
import com.tm.yuba.view.popwindows.Micriopone_Password_Popwindows;
import com.tm.yuba.view.popwindows.Pack_PopWindows;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;
import server.MainExtrasApi;

/** MainActivity's jobs 3, 6, 7, 8, 9 and 11, each from the screen's start against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityExtrasTest {
    final Application app = RuntimeEnvironment.getApplication();

    /** A new user of this sex, signed in as MainActivity.ohterLogin leaves it (token, login, header). */
    JsonObject signIn(int sex) {
        JsonObject user = ApiTest.server().newUser();
        user.addProperty("sex", sex);
        String token = ApiTest.server().issueToken(user.get("id").getAsString());
        Tools.setSharedPreferencesValues(app, "token", token);
        Tools.setSharedPreferencesValues(app, "r_token", token);
        Tools.setSharedPreferencesValues(app, "login", "login");
        Tools.setSharedPreferencesValues(app, "sex", sex);
        HttpHeaders headers = new HttpHeaders();
        headers.put("token", token);
        OkGo.getInstance().addCommonHeaders(headers);
        return user;
    }

    /** Starts the screen as a run does: the hall's skill list from the stand-in (is_mkf 1). */
    MainActivity start() {
        Tools.setSharedPreferencesValues(app, "is_mkf", 1);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    PopupWindow latest() {
        return shadowOf(app).getLatestPopupWindow();
    }

    static void click(PopupWindow popup, int id) {
        popup.getContentView().findViewById(id).performClick();
    }

    List<String> startedServices() {
        List<String> names = new ArrayList<>();
        for (Intent i : shadowOf(app).getAllStartedServices()) names.add(i.getComponent().getClassName());
        return names;
    }

    @Test
    public void signedInResumeStoresProfileRunsPaidPopupsAndFetchesGifts() throws Exception {
        JsonObject user = signIn(1);
        user.addProperty("nick_name", "阿鱼");
        user.addProperty("coin_sort", 5);
        user.addProperty("free_nums", 3);
        user.addProperty("free_num", 2);
        user.addProperty("share", "http://share/x");
        Tools.setSharedPreferencesValues(app, "is_pay", 1);
        Tools.setSharedPreferencesValues(app, "is_verify", 0);
        Tools.setSharedPreferencesValues(app, "showis_pay", 1);
        Tools.setSharedPreferencesValues(app, "join_coin_str", "赠送100金币");
        Tools.setSharedPreferencesValues(app, "is_sex", "sex");
        ShadowSettings.setCanDrawOverlays(true);
        MainActivity act = start();
        ApiTest.idleUntil(() -> Tools.getSharedPreferencesValues(app, "unlock_money") != null);
        assertEquals("阿鱼", Tools.getSharedPreferencesValues(app, "Nick_name"));
        assertEquals(5, Tools.getSharedPreferencesValues(app, "Free_nums", 0));
        assertEquals("http://share/x", Tools.getSharedPreferencesValues(app, "Share"));
        assertEquals("10", Tools.getSharedPreferencesValues(app, "unlock_money_line"));
        assertFalse(startedServices().contains(MyRed_Service.class.getName()));
        // The girl notice once, then the code popup's chain ends on tab 0.
        assertTrue(latest() instanceof Girl_Popwindows);
        assertEquals("", Tools.getSharedPreferencesValues(app, "is_sex"));
        act.mTabHost.setCurrentTab(3);
        click(act.mainCodePopwindows, R.id.close_iv);
        assertEquals("赠送100金币", ((TextView) act.mainChangeThreePopwindows.getContentView().findViewById(R.id.join_coin_tv)).getText().toString());
        click(act.mainChangeThreePopwindows, R.id.sure_tv);
        click(latest(), R.id.close_iv);
        assertEquals(0, act.mTabHost.getCurrentTab());
        assertEquals(0, Tools.getSharedPreferencesValues(app, "showis_pay", 1));

        // A gift file was missing: the service fetches them all where getFile looks.
        Intent gifts = null;
        for (Intent i : shadowOf(app).getAllStartedServices()) if (i.getComponent().getClassName().equals(DownGiftloadService.class.getName())) gifts = i;
        Robolectric.buildService(DownGiftloadService.class, gifts).create().startCommand(0, 1);
        ApiTest.idleUntil(() -> !act.getFile("vod_huang.svga") && !act.getFile("vod_wang.svga"));

        // sex 2: the floating service runs, and no gift is fetched again.
        shadowOf(app).clearStartedServices();
        signIn(2);
        MainActivity second = start();
        ApiTest.idleUntil(() -> second.giftListBean != null);
        assertEquals(Collections.singletonList(MyRed_Service.class.getName()), startedServices());
    }

    @Test
    public void surveyShowsOnDiscoverAndMineUntilFourClosesOrSent() throws Exception {
        JsonObject user = signIn(2);
        MainActivity act = start();
        Tools.setSharedPreferencesValues(app, "survey", "3");
        act.mTabHost.setCurrentTab(1);
        click(act.estimate_popwindows, R.id.close_iv);
        assertEquals("4", Tools.getSharedPreferencesValues(app, "survey"));
        PopupWindow closed = act.estimate_popwindows;
        act.mTabHost.setCurrentTab(4);
        assertTrue(closed == act.estimate_popwindows && !closed.isShowing());

        Tools.setSharedPreferencesValues(app, "survey", "1");
        act.mTabHost.setCurrentTab(1);
        ((EditText) act.estimate_popwindows.getContentView().findViewById(R.id.estimate_edt)).setText("很好用");
        click(act.estimate_popwindows, R.id.send_tv);
        ApiTest.idleUntil(() -> user.has("feedback"));
        JsonObject feedback = user.getAsJsonArray("feedback").get(0).getAsJsonObject();
        assertEquals("很好用", feedback.get("content").getAsString());
        assertEquals("local-Yuba", feedback.get("market").getAsString());
        assertEquals(2, feedback.get("type").getAsInt());
        ApiTest.idleUntil(() -> "4".equals(Tools.getSharedPreferencesValues(app, "survey")));
    }

    @Test
    public void updateNoticeAfterStoragePermissionDownloadsTheApk() throws Exception {
        Tools.setSharedPreferencesValues(app, "VersionDetail", "修复了一些问题");
        Tools.setSharedPreferencesValues(app, "VersionCode", 999);
        Tools.setSharedPreferencesValues(app, "VersionForce", 1);
        Tools.setSharedPreferencesValues(app, "VersionUrl", URLs.BASE + "files/" + MainExtrasApi.APK);
        MainActivity act = start();
        assertTrue(act.mainPopWindows == null);
        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        shadowOf(app).grantPermissions(storage);
        act.onRequestPermissionsResult(111, storage, new int[]{0});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("修复了一些问题", ((TextView) act.mainPopWindows.getContentView().findViewById(R.id.version_detail_tv)).getText().toString());

        // Back: a forced update only toasts, another one closes the notice.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        act.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("亲,请更新版本", ShadowToast.getTextOfLatestToast());
        assertTrue(act.mainPopWindows.isShowing());
        Tools.setSharedPreferencesValues(app, "VersionForce", 0);
        act.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertFalse(act.mainPopWindows.isShowing());

        act.onRequestPermissionsResult(111, storage, new int[]{0});
        shadowOf(Looper.getMainLooper()).idle();
        click(act.mainPopWindows, R.id.update_tv);
        assertTrue(act.dialog.isShowing());
        Intent[] install = new Intent[1];
        ApiTest.idleUntil(() -> (install[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        assertFalse(act.dialog.isShowing());
        File apk = new File(app.getExternalFilesDir("Download"), "update.apk");
        assertEquals(ApiTest.server().files.get(MainExtrasApi.APK).length, apk.length());
    }

    @Test
    public void skillPromptChoiceGoesBackOnTenAndOtherwiseIsSent() throws Exception {
        JsonObject user = signIn(1);
        Tools.setSharedPreferencesValues(app, "check_skill", 1);
        Tools.setSharedPreferencesValues(app, "tips_switch", 1);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity act = start();
        PopupWindow first = act.mainChangePopwindows;
        click(first, R.id.change_one_tv);
        click(act.mainChangeTwoPopwindows, R.id.back_tv);
        assertNotSame(first, act.mainChangePopwindows);
        assertTrue(act.mainChangePopwindows.isShowing());
        click(act.mainChangePopwindows, R.id.change_two_tv);
        click(act.mainChangeTwoPopwindows, R.id.sure_tv);
        ApiTest.idleUntil(() -> Tools.getSharedPreferencesValues(app, "check_skill", 1) == 0);
        assertEquals(2, user.get("main_change").getAsInt());
    }

    @Test
    public void grantingThePermissionsStoresTheLocationAndSendsIt() throws Exception {
        LocationManager locationManager = app.getSystemService(LocationManager.class);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(30.5);
        here.setLongitude(114.25);
        here.setTime(System.currentTimeMillis());
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        JsonObject user = signIn(2);
        MainActivity act = start();
        String[] five = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
        shadowOf(app).grantPermissions(five);
        act.onRequestPermissionsResult(1, five, new int[5]);
        assertEquals("114.25", Tools.getSharedPreferencesValues(app, "Longitude"));
        ApiTest.idleUntil(() -> user.has("lat"));
        assertEquals("30.5", user.get("lat").getAsString());
        assertEquals("114.25", user.get("log").getAsString());
    }

    void deliver(String target, MessageContent content) {
        RongIMClient.getInstance().deliver(Message.obtain(target, Conversation.ConversationType.PRIVATE, content));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static TextMessage text(String content, String extra) {
        TextMessage message = TextMessage.obtain(content);
        message.setExtra(extra);
        return message;
    }

    /** The notice's text; tapping it, then the screen it started. */
    String notice() {
        return ((TextView) latest().getContentView().findViewById(R.id.pop_util_tv)).getText().toString();
    }

    Intent tap() {
        latest().getContentView().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void imNoticesShowAndRouteTheirTaps() throws Exception {
        signIn(2);
        MainActivity act = start();
        deliver("sysOrder", text("{\"room\":{\"room_id\":\"501\"}}", "{\"type\":\"fast\"}"));
        assertEquals("你接收到一条抢单消息!", notice());
        assertEquals(OrderMgsListActivity.class.getName(), tap().getComponent().getClassName());
        deliver("system", text("申请加入家族", "{\"type\":\"apply\",\"data\":\"g7\"}"));
        assertEquals("申请加入家族", notice());
        assertEquals("g7", tap().getStringExtra("groupid"));
        deliver("system", text("账号已被封禁", "{\"type\":\"band\"}"));
        assertEquals(Change_Login_Activity.class.getName(), tap().getComponent().getClassName());
        assertEquals("账号已被封禁", ShadowToast.getTextOfLatestToast());
        deliver("20000001", new InviteMessage());
        assertEquals("你收到一条邀约消息", notice());
        Intent main = tap();
        assertEquals("add", main.getStringExtra("add"));
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());

        // A locked room (seed room 501) asks for its password.
        deliver("system", text("房间邀请", "{\"type\":\"createRoom\",\"data\":\"501\"}"));
        tap();
        ApiTest.idleUntil(() -> latest() instanceof Micriopone_Password_Popwindows);
        PopupWindow password = latest();
        ((EditText) password.getContentView().findViewById(R.id.password_edt)).setText("1234");
        click(password, R.id.pay_tv);
        assertFalse(password.isShowing());

        deliver("system", text("对方已报名", "{\"type\":\"invite_sign\"}"));
        assertEquals("showOrder", Tools.getSharedPreferencesValues(app, "showOrder"));
        assertEquals(View.VISIBLE, act.home_num_tv2.getVisibility());
        EventBus.getDefault().post(new BoxBean());
        assertTrue(latest() instanceof Pack_PopWindows);
    }
}
