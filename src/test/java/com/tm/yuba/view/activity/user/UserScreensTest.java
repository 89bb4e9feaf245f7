/*
 * Drives the user-center screens under Robolectric against the local ApiServer. Each test signs in
 * a fresh user through ApiTest.signInNew, starts a screen, taps views, and waits with idleUntil
 * for the asynchronous loads. It then checks toasts, popups, the next started activity and the
 * JSON the server stored. The seed and user objects are live JsonObjects, so editing one changes
 * what later requests return; a test that changes a seed value puts it back. row binds an adapter
 * row outside the RecyclerView's layout, so its views show the adapter's data at the moment of the
 * call.
 */
package com.tm.yuba.view.activity.user;

import static com.tm.yuba.ApiTest.click;
import static com.tm.yuba.ApiTest.idleUntil;
import static com.tm.yuba.ApiTest.next;
import static com.tm.yuba.ApiTest.popup;
import static com.tm.yuba.ApiTest.server;
import static com.tm.yuba.ApiTest.signInNew;
import static com.tm.yuba.ApiTest.text;
import static com.tm.yuba.ApiTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.tm.yuba.R;
import com.tm.yuba.bean.usercenter.Add_Detail_Bean;
import com.tm.yuba.bean.usercenter.WithdrawBean;
import com.tm.yuba.common.api.URLs;
import com.tm.yuba.common.utils.GsonHelper;
import com.tm.yuba.view.adapter.MyPagerAdapter;
import com.tm.yuba.view.activity.login.TwoTrueActivity;
import com.tm.yuba.view.popwindows.Task_Popwindows;
import com.tm.yuba.view.popwindows.TrueRePopWiondow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;

import server.ApiServer;
import server.UserCenterApi;

/** The user screens from their start, on the API stand-in: real-name check, bank card, decorations, forms, task center. */
@RunWith(RobolectricTestRunner.class)
public class UserScreensTest {

    /**
     * Looks the view up by resource id on the activity and hands it to ApiTest.click, so every tap
     * in these tests goes the same way.
     */
    static void tap(Activity act, int id) {
        click(act.findViewById(id));
    }

    /** Row i of a list, made and bound by its adapter as the list does. */
    static View row(RecyclerView list, int i) {
        // Creates the holder with view type 0, so this only suits adapters whose rows share one
        // type. Each call makes a new holder, so a row read after a tap is rebound from the
        // adapter's current data.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, i);
        return holder.itemView;
    }

    /**
     * setup takes the activity through create, start and resume. The controller is returned so a
     * test can drive later lifecycle steps, as the task-center reload does.
     */
    static <T extends Activity> ActivityController<T> start(Class<T> screen, Intent extras) {
        return Robolectric.buildActivity(screen, extras).setup();
    }

    @Test
    public void realNameCheckUploadsThreePhotosAndSubmitsInOrder() throws Exception {
        // signInNew returns the user's server-side JSON, so the check record stored by the final
        // submit can be read back from it.
        JsonObject user = signInNew();
        File pictures = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // Puts a three-byte file in the app's external Pictures folder before the screen opens,
        // for the photo picks below.
        Files.write(new File(pictures, "me.jpg").toPath(), new byte[]{1, 2, 3});
        // The explanation text comes from the seed's check_view object. It is blanked for the
        // second screen and restored right after, so later requests see the original again.
        JsonObject view = server().seed.getAsJsonObject("check_view");
        String explain = view.get("check_explain").getAsString();
        Authentication_Activity act = Robolectric.buildActivity(Authentication_Activity.class).setup().get();
        // The explanation loads asynchronously, so the test waits until the text view is filled
        // before comparing.
        idleUntil(() -> act.cd_card_tv.length() > 0);
        assertEquals(explain, act.cd_card_tv.getText().toString());
        view.addProperty("check_explain", "");
        Authentication_Activity empty = Robolectric.buildActivity(Authentication_Activity.class).setup().get();
        // An empty explanation hides the text view instead of showing it blank.
        idleUntil(() -> empty.cd_card_tv.getVisibility() == View.GONE);
        view.addProperty("check_explain", explain);

        // A submit with a required item missing stops at a toast naming the first missing item, in
        // this order: ID number, name, front photo.
        tap(act, R.id.commit_tv);
        toast("请输入身份证号");
        act.idCardEdt.setText("123");
        tap(act, R.id.commit_tv);
        toast("请输入真实姓名");
        act.nameEdt.setText("李四");
        tap(act, R.id.commit_tv);
        toast("请上传正面照");
        // A picture fills the slot chosen for it, though another slot is tapped before it is stored.
        tap(act, R.id.id_card_z_image);
        // The camera pick is started for the front slot, and the back slot is tapped before the
        // result is stored. The result must still land in face, with back left null.
        popup().getContentView().findViewById(R.id.camera_tv).performClick();
        act.findViewById(R.id.id_card_f_image).performClick();
        idleUntil(() -> act.face != null);
        assertNull(act.back);
        // Each row pairs a photo slot with the popup option that fills it. next holds the toast
        // expected after that slot is filled; it is null for the last slot because all photos are
        // present then.
        int[][] slots = {{R.id.id_card_z_image, R.id.camera_tv}, {R.id.id_card_f_image, R.id.album_tv}, {R.id.zp_image, R.id.camera_tv}};
        String[] next = {"请上传反面照", "请输上传生活照", null};
        for (int i = 0; i < 3; i++) {
            tap(act, slots[i][0]);
            click(popup().getContentView().findViewById(slots[i][1]));
            int slot = i;
            // The field for this slot is read fresh on every poll, since the upload finishes
            // asynchronously. The loop index is copied to slot because the lambda needs an
            // effectively final value.
            idleUntil(() -> new String[]{act.face, act.back, act.img}[slot] != null);
            String url = new String[]{act.face, act.back, act.img}[slot];
            // An uploaded photo is stored as a URL under the base files path, and its last path
            // segment must be a key in the server's file store.
            assertTrue(url, url.startsWith(URLs.BASE + "files/") && server().files.containsKey(url.substring(url.lastIndexOf('/') + 1)));
            if (next[i] != null) {
                tap(act, R.id.commit_tv);
                toast(next[i]);
            }
        }
        // With all photos present, the ID number 123 fails the format check and the screen stays
        // open. An 18-character number ending in X passes, the screen finishes, and the server's
        // check record holds the life-photo URL.
        tap(act, R.id.commit_tv);
        toast("身份证号格式不正确");
        assertFalse(act.isFinishing());
        act.idCardEdt.setText("11010119900307123X");
        tap(act, R.id.commit_tv);
        toast("提交成功，请等待审核");
        assertTrue(act.isFinishing());
        assertEquals(act.img, user.getAsJsonObject("check").get("img").getAsString());
    }

    @Test
    public void bankCardShowsItsStateAndStoresOrUpdatesTheCard() throws Exception {
        JsonObject user = signInNew();
        // The state extra is a CardBean. An empty one shows the unreviewed label.
        Bank_Activity act = start(Bank_Activity.class, new Intent().putExtra("state", card("{}"))).get();
        assertEquals("我的银行卡", act.activityTitleIncludeCenterTv.getText().toString());
        assertEquals("未审核", act.stateTv.getText().toString());
        EditText[] fields = {act.nameEdt, act.cardIdEdt, act.bankNameEdt, act.bank_name_child_edt};
        String[] toasts = {"请输入真实姓名", "请输入账号", "请输入开户行", "请输入开户支行"};
        // Each submit toasts the first empty field, and the test then fills that field, so four
        // rounds walk through name, account, bank and branch. Field i gets 6222 followed by i, so
        // the account field holds 62221.
        for (int i = 0; i < 4; i++) {
            tap(act, R.id.submit_tv);
            toast(toasts[i]);
            fields[i].setText("6222" + i);
        }
        tap(act, R.id.submit_tv);
        toast("提交成功，请等待审核");
        assertTrue(act.isFinishing());
        // A new card is stored under key 1 of the user's accounts with an account_id assigned by
        // the server.
        JsonObject stored = user.getAsJsonObject("accounts").getAsJsonObject("1");
        String id = stored.get("account_id").getAsString();
        assertEquals("62221", stored.get("account").getAsString());

        // State 1 reads as reviewed. The second screen has state 2, reading as under review, and
        // carries an account_id the server doesn't hold.
        Bank_Activity reviewed = start(Bank_Activity.class, new Intent().putExtra("state", card("{account_id:'" + id + "',state:'1'}"))).get();
        assertEquals("已审核", reviewed.stateTv.getText().toString());
        Bank_Activity other = start(Bank_Activity.class, new Intent().putExtra("state", card("{account_id:'x',state:'2'}"))).get();
        assertEquals("审核中", other.stateTv.getText().toString());
        // With every field set to 9, the unknown id gets the missing-account toast and its screen
        // stays open. The known id updates the stored card in place, keeping its id and replacing
        // the account with 9.
        String[] answers = {"账户不存在", "提交成功，请等待审核"};
        Bank_Activity[] screens = {other, reviewed};
        for (int i = 0; i < 2; i++) {
            for (EditText field : new EditText[]{screens[i].nameEdt, screens[i].cardIdEdt, screens[i].bankNameEdt, screens[i].bank_name_child_edt}) field.setText("9");
            tap(screens[i], R.id.submit_tv);
            toast(answers[i]);
        }
        assertFalse(other.isFinishing());
        assertTrue(reviewed.isFinishing());
        assertEquals(id, user.getAsJsonObject("accounts").getAsJsonObject("1").get("account_id").getAsString());
        assertEquals("9", user.getAsJsonObject("accounts").getAsJsonObject("1").get("account").getAsString());
    }

    /**
     * Parses lenient Gson JSON (unquoted names, single quotes) into the card extra the bank screen
     * reads.
     */
    static WithdrawBean.CardBean card(String json) {
        return GsonHelper.gson.fromJson(json, WithdrawBean.CardBean.class);
    }

    @Test
    public void decorationsShowTwoTabsOverTwoPages() {
        StoreActivitty act = Robolectric.buildActivity(StoreActivitty.class).setup().get();
        assertEquals("我的装扮", act.activityTitleIncludeCenterTv.getText().toString());
        TabLayout tabs = act.findViewById(R.id.contacts_tabHost);
        ViewPager pager = act.findViewById(R.id.contacts_viewpager);
        assertEquals(2, tabs.getTabCount());
        assertEquals("头饰", tabs.getTabAt(0).getText().toString());
        assertEquals("坐骑", tabs.getTabAt(1).getText().toString());
        // Selecting the second tab moves the pager to page 1, and that page's fragment carries the
        // tab's title as its type argument.
        tabs.getTabAt(1).select();
        assertEquals(1, pager.getCurrentItem());
        assertEquals("坐骑", ((MyPagerAdapter) pager.getAdapter()).getItem(1).getArguments().getString("type"));
    }

    @Test
    public void formsReturnTheChosenFormsWithGiftsFromTheLowestChosen() throws Exception {
        // Two forms: the first has three gifts in ascending id order, the second has one.
        Add_Detail_Bean.SkillBean skill = GsonHelper.gson.fromJson("{forms:[{form_id:3,form_name:'线上',gifts:[{gift_id:5,gift_name:'玫瑰'},{gift_id:7,gift_name:'棒棒糖'},{gift_id:9,gift_name:'跑车'}]},"
                + "{form_id:6,form_name:'线下',gifts:[{gift_id:11,gift_name:'蛋糕'}]}]}", Add_Detail_Bean.SkillBean.class);
        // Confirming with nothing checked still finishes, with result code 126 and an empty JSON
        // array.
        Style_Activity none = start(Style_Activity.class, new Intent().putExtra("bean", skill)).get();
        tap(none, R.id.confirm_tv);
        assertEquals(126, shadowOf(none).getResultCode());
        assertEquals("[]", shadowOf(none).getResultIntent().getStringExtra("forms"));

        Style_Activity act = start(Style_Activity.class, new Intent().putExtra("bean", skill)).get();
        assertEquals(2, act.qualificationStyleRv.getAdapter().getItemCount());
        View first = row(act.qualificationStyleRv, 0);
        assertEquals("线上", ((TextView) first.findViewById(R.id.style_cb)).getText().toString());
        // Checking a form without choosing a gift gives a toast naming that form and keeps the
        // screen open.
        click(first.findViewById(R.id.style_cb));
        tap(act, R.id.confirm_tv);
        toast("请选择线上最低赠送礼物");
        assertFalse(act.isFinishing());
        // Choosing the second gift, id 7, as the lowest returns that gift and every gift after it
        // in the list, joined with commas: 7,9 and not 5. Both ids are written as JSON strings.
        click(((RadioGroup) first.findViewById(R.id.gift_rg)).getChildAt(1));
        tap(act, R.id.confirm_tv);
        assertTrue(act.isFinishing());
        assertEquals(126, shadowOf(act).getResultCode());
        assertEquals("[{\"form_id\":\"3\",\"gift_id\":\"7,9\"}]", shadowOf(act).getResultIntent().getStringExtra("forms"));
    }

    @Test
    public void taskCenterAsksForRealNameFirst() throws Exception {
        signInNew();
        // is_real 0 marks the user as unverified. Tapping the first task shows the verification
        // popup instead, and its button opens the two-step verification screen.
        TaskCenterActivity act = start(TaskCenterActivity.class, new Intent().putExtra("is_real", 0)).get();
        idleUntil(() -> act.task_rv.getAdapter().getItemCount() == 3);
        row(act.task_rv, 0).performClick();
        assertTrue(popup() instanceof TrueRePopWiondow);
        popup().getContentView().findViewById(R.id.pay_tv).performClick();
        assertEquals(TwoTrueActivity.class.getName(), next());
    }

    @Test
    public void taskCenterClaimsOnceOpensTheTaskScreensAndReloadsOnReturn() throws Exception {
        JsonObject user = signInNew();
        // Giving the user a header image makes the avatar task claimable. Row 0 then reads as
        // claimable with a +1 reward, while row 1 is still to do.
        user.addProperty("header_img", "me.png");
        ActivityController<TaskCenterActivity> screen = start(TaskCenterActivity.class, new Intent().putExtra("is_real", 1));
        TaskCenterActivity act = screen.get();
        RecyclerView list = act.task_rv;
        idleUntil(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("上传头像", text(row(list, 0), R.id.tv_2));
        assertEquals("上传一张本人头像", text(row(list, 0), R.id.tv_3));
        assertEquals("+1元", text(row(list, 0), R.id.qq_add_tv));
        assertEquals("领取", text(row(list, 0), R.id.qq_state_tv));
        assertEquals("去完成", text(row(list, 1), R.id.qq_state_tv));
        // An empty answer to a claim changes nothing; the next claim goes through.
        ApiServer server = server();
        // claims is a one-element array so the route lambda can count calls. The route answers
        // with an empty body.
        int[] claims = {0};
        server.route("api/task/reward", call -> {
            claims[0]++;
            return new byte[0];
        });
        row(list, 0).performClick();
        idleUntil(() -> claims[0] == 1);
        // Registering UserCenterApi again restores the normal reward route, so the second claim
        // goes through. A popup shows the reward, the row turns to claimed and the user's money
        // becomes 1.
        new UserCenterApi().register(server);
        row(list, 0).performClick();
        idleUntil(() -> popup() instanceof Task_Popwindows);
        assertEquals("+1元", text(popup().getContentView(), R.id.price_tv));
        assertEquals("已领取", text(row(list, 0), R.id.qq_state_tv));
        assertEquals(1, user.get("money").getAsInt());

        // Unfinished tasks open their screens: row 1 the settings screen, row 2 the listed-skills
        // screen.
        row(list, 1).performClick();
        assertEquals(UserSetting_activity.class.getName(), next());
        row(list, 2).performClick();
        assertEquals(HasPutaway_Activity.class.getName(), next());
        // The user is given skills, then the activity is cycled back to resumed. The reload on
        // return makes row 2 claimable, while row 0 stays claimed.
        user.addProperty("skills", "1");
        screen.pause().stop().restart().start().resume();
        idleUntil(() -> "领取".equals(text(row(list, 2), R.id.qq_state_tv)));
        assertEquals("已领取", text(row(list, 0), R.id.qq_state_tv));
    }
}
