/*
 * Drives Server_Detail_Activity through its listing display, voice clip playback and gated actions
 * against the ApiTest server. open() builds the activity for a listing id and waits until its
 * answers have arrived. Settings changed with set() and the signed-in user's JsonObject then
 * choose which popup or screen each tap leads to. Every gated flow is checked the same way: tap a
 * view, inspect popup() or next(), and then tap a button inside the popup through tap(). The order
 * inside a test matters, because each set() call stays in force for the rest of that test.
 */
package com.tm.yuba.view.activity.home;

import static com.tm.yuba.ApiTest.click;
import static com.tm.yuba.ApiTest.idleUntil;
import static com.tm.yuba.ApiTest.last;
import static com.tm.yuba.ApiTest.next;
import static com.tm.yuba.ApiTest.popup;
import static com.tm.yuba.ApiTest.set;
import static com.tm.yuba.ApiTest.signIn;
import static com.tm.yuba.ApiTest.text;
import static com.tm.yuba.ApiTest.signInNew;
import static com.tm.yuba.ApiTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tm.yuba.R;
import com.tm.yuba.bean.login.ImgsBean;
import com.tm.yuba.chatmessage.provider.RedPackedMessage;
import com.tm.yuba.common.api.URLs;
import com.tm.yuba.view.activity.login.Login_Pay_Activity;
import com.tm.yuba.view.activity.login.TwoTrueActivity;
import com.tm.yuba.view.activity.user.UserSetting_activity;
import com.tm.yuba.view.popwindows.CategoryPopWiondow;
import com.tm.yuba.view.popwindows.SkiillLxPopWiondow;
import com.tm.yuba.view.popwindows.TrueRePopWiondow;
import com.tm.yuba.view.popwindows.WalkPopWiondow;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.time.LocalDate;
import java.util.List;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

/** Server_Detail_Activity on the seed listings S1 (type 1, voice), S2 (10000001's), S3/S4 (type 2). */
@RunWith(RobolectricTestRunner.class)
public class Server_Detail_ActivityTest {
    /**
     * Replaced on each open(), so pause and resume always act on the listing that was opened last.
     */
    ActivityController<Server_Detail_Activity> controller;
    Server_Detail_Activity act;

    /** S1's voice clip as the media player finds it: 3 seconds. */
    @Before
    public void setUp() {
        // Registers S1's clip URL with the shadow player: 3000 ms long, with no preparation delay.
        // Without this entry, the shadow player has no media info for that URL to play.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(URLs.BASE + "files/voice/s1.wav"), new ShadowMediaPlayer.MediaInfo(3000, 0));
    }

    /** Signs in a new user of this sex. */
    static JsonObject signInAs(int sex) {
        // The returned object is the live user record, so the properties changed here and later in
        // a test take effect on the next request.
        JsonObject user = signInNew();
        user.addProperty("sex", sex);
        return user;
    }

    void open(String applyId) throws Exception {
        // The listing id travels as the apply_id extra.
        controller = Robolectric.buildActivity(Server_Detail_Activity.class, new Intent().putExtra("apply_id", applyId)).setup();
        act = controller.get();
        // The activity is ready once the user answer and the name are both in. The style list must
        // also be filled, or its section hidden, which covers listings that have no styles.
        idleUntil(() -> act.userInfoBaseBean != null && act.nameTv.length() > 0
                && (act.server_style_adapter.getItemCount() > 0 || act.style_layout.getVisibility() == View.GONE));
    }

    static int resId(ImageView iv) {
        // Identifies the image by the resource id it was created from, so the test can compare it
        // with R.mipmap constants.
        return shadowOf(iv.getDrawable()).getCreatedFromResId();
    }

    void tap(PopupWindow popup, int id) {
        // Taps a button inside the popup's own content view, which is separate from the activity's
        // views.
        popup.getContentView().findViewById(id).performClick();
    }

    @Test
    public void listingShowsOwnerSkillMediaAndForms() throws Exception {
        signInAs(1);
        // Viewed by another user, S1 shows the owner's profile, the skill, five images and two
        // styles, and a bottom bar with chat and offer but no apply button.
        open("S1");
        assertEquals("糖糖", text(act.nameTv));
        assertEquals(Color.parseColor("#C71585"), act.nameTv.getCurrentTextColor());
        assertEquals(Typeface.BOLD, act.nameTv.getTypeface().getStyle());
        assertEquals(R.mipmap.vip2, resId(act.vip_iv));
        assertEquals("21 | 画师", text(act.job_tv));
        assertEquals(R.mipmap.nv, resId(act.sex_iv));
        assertEquals("在线", text(act.onlineTv));
        assertEquals("# 温柔   声音甜", text(act.interest_tv));
        assertEquals("王者陪玩", text(act.skill_name_tv));
        assertEquals("星耀", text(act.class_tv));
        assertEquals("带你上分", text(act.introduce_tv));
        assertEquals(View.VISIBLE, act.more_iv.getVisibility());
        assertEquals(5, act.server_im_adapter.getItemCount());
        assertEquals(2, act.server_style_adapter.getItemCount());
        assertEquals(View.VISIBLE, act.connection_tv.getVisibility());
        assertEquals(View.VISIBLE, act.offer_tv.getVisibility());
        assertEquals(View.GONE, act.apply_tv.getVisibility());
        assertEquals(View.VISIBLE, act.bottomLayout.getVisibility());

        signIn("10000001");
        // The owner opening their own listing loses the bottom bar and every empty or optional
        // section.
        open("S2");
        assertEquals(View.GONE, act.bottomLayout.getVisibility());
        for (View v : new View[]{act.style_layout, act.video_layout, act.interest_tv, act.vip_iv, act.u_head_image1, act.more_iv}) {
            assertEquals(View.GONE, v.getVisibility());
        }
        assertEquals(R.mipmap.nan, resId(act.sex_iv));
        assertEquals("24", text(act.job_tv));

        signInAs(1);
        // Type-2 listings swap chat for an apply button, whose label depends on the listing: order
        // for S3, sign up for S4.
        open("S3");
        assertEquals("下单", text(act.apply_tv));
        assertEquals(View.VISIBLE, act.apply_tv.getVisibility());
        assertEquals(View.GONE, act.connection_tv.getVisibility());
        assertEquals("杭州", text(act.class_tv));
        assertEquals(Color.parseColor("#FF8C00"), act.nameTv.getCurrentTextColor());
        open("S4");
        assertEquals("报名", text(act.apply_tv));
    }

    @Test
    public void voiceClipCountsDownPausesResumesAndStopsWhenLeft() throws Exception {
        signInAs(1);
        open("S1");
        MediaPlayer player = act.mediaPlayer;
        // Waits for playback to start, because the countdown only begins once the player is
        // playing.
        idleUntil(player::isPlaying);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // After one second the label still shows the full 3 seconds, and after two seconds it
        // shows 2.
        assertEquals("3 ″", text(act.voice_tv));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("2 ″", text(act.voice_tv));
        // A tap pauses the clip and puts the label back at the full length; a second tap resumes
        // playback.
        click(act.voice_tv);
        assertFalse(player.isPlaying());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("3 ″", text(act.voice_tv));
        click(act.voice_tv);
        assertTrue(player.isPlaying());
        // Pausing the activity also pauses the player, and a tap after resuming starts it again.
        controller.pause();
        assertEquals(ShadowMediaPlayer.State.PAUSED, shadowOf(player).getState());
        controller.resume();
        click(act.voice_tv);
        assertTrue(player.isPlaying());

        open("S2");
        // Opening a listing without a clip hides the voice label.
        idleUntil(() -> act.voice_tv.getVisibility() == View.GONE);
    }

    @Test
    public void chatGatesOpenTheConversationOrTheirPopups() throws Exception {
        signInAs(1);
        open("S1");
        // With no gate settings, a chat tap goes straight to the conversation with the owner,
        // 10000082.
        click(act.connection_tv);
        assertEquals("chat 10000082", next());

        set("is_mkf", 1);
        // Turning on is_mkf puts a payment gate in front of chat, and its button leads to
        // Login_Pay_Activity.
        click(act.connection_tv);
        assertTrue(popup() instanceof WalkPopWiondow);
        tap(popup(), R.id.pay_tv);
        assertEquals(Login_Pay_Activity.class.getName(), next());

        set("is_pay", 1);
        set("is_member", "2");
        // A paid user with is_member "2" gets the membership-renewal popup instead, which leads to
        // HeartBRechargeActivity.
        click(act.connection_tv);
        assertTrue(popup() instanceof CategoryPopWiondow);
        assertEquals("续费会员，免费聊天（所有人）", text(popup().getContentView().findViewById(R.id.pay_tv)));
        tap(popup(), R.id.pay_tv);
        assertEquals(HeartBRechargeActivity.class.getName(), next());

        set("is_member", "0");
        set("firstName", "10000082");
        // firstName holds the owner's id, so this counts as an ongoing chat and opens with no
        // charge.
        click(act.connection_tv);
        assertEquals("chat 10000082", next());

        signInAs(2);
        // A sex-2 user is sent to TwoTrueActivity through TrueRePopWiondow.
        open("S2");
        click(act.connection_tv);
        assertTrue(popup() instanceof TrueRePopWiondow);
        tap(popup(), R.id.pay_tv);
        assertEquals(TwoTrueActivity.class.getName(), next());
    }

    @Test
    public void chatTapsBeforeTheAnswersArriveDoNothing() throws Exception {
        set("is_mkf", 1);
        set("is_pay", 1);
        signInAs(1);
        open("S1");
        // The popup is captured before the taps, so assertSame proves the taps opened nothing new.
        PopupWindow before = popup();
        // With either answer missing, a chat tap must neither open a popup nor start an activity.
        act.userInfoBaseBean = null;
        click(act.connection_tv);
        act.skillDetailBeanBaseBean = null;
        click(act.connection_tv);
        assertSame(before, popup());
        assertNull(shadowOf(act).getNextStartedActivity());
    }

    @Test
    public void firstChatIsLimitedThenChargedWithFreeUsesOrRedPacket() throws Exception {
        set("is_mkf", 1);
        set("is_pay", 1);
        JsonObject me = signInAs(1);
        // Two first chats today already.
        me.add("chats", JsonParser.parseString("{date:'" + LocalDate.now() + "',ids:['a','b']}"));
        open("S1");
        click(act.connection_tv);
        toast("V3以下用户今日聊天已达上限");

        // At level 3 the limit no longer applies, and a first chat costs either a free use or a
        // red packet.
        me.addProperty("level", 3);
        me.addProperty("free_num", 0);
        click(act.connection_tv);
        idleUntil(() -> popup() instanceof SkiillLxPopWiondow);
        PopupWindow charge = popup();
        // With no free uses left, the free-use button does nothing and the popup stays open; the
        // pay button leads to recharging.
        tap(charge, R.id.qq_tv);
        assertTrue(charge.isShowing());
        tap(charge, R.id.pay_tv);
        assertEquals(HeartBRechargeActivity.class.getName(), next());

        me.addProperty("free_num", 1);
        click(act.connection_tv);
        // Waits for a different popup object, so the charge popup still showing from the step
        // before is not mistaken for the new one.
        idleUntil(() -> popup() != charge && popup() instanceof SkiillLxPopWiondow);
        tap(popup(), R.id.qq_tv);
        assertEquals("chat 10000082", next());
        // Using the one free use brings free_num down to 0. The next tap then opens the chat
        // directly, because that chat is no longer a first one.
        assertEquals(0, me.get("free_num").getAsInt());
        click(act.connection_tv);
        assertEquals("chat 10000082", next());

        me = signInAs(1);
        me.addProperty("free_num", 1);
        me.addProperty("pay_num", 1);
        open("S1");
        click(act.connection_tv);
        // A fresh user with one free use and one paid packet takes the red-packet path.
        idleUntil(() -> popup() instanceof SkiillLxPopWiondow && popup().isShowing());
        tap(popup(), R.id.qq_tv);
        assertEquals("chat 10000082", next());
        List<Message> sent = RongIMClient.getInstance().getMessages(Conversation.ConversationType.PRIVATE, "10000082");
        // The red-packet path appends three messages in order: the packet, a text about the
        // packet, and a question that names the skill. pay_num then goes from 1 to 2.
        assertTrue(sent.get(sent.size() - 3).getContent() instanceof RedPackedMessage);
        assertEquals("我送了一个心动红包给你！", ((TextMessage) sent.get(sent.size() - 2).getContent()).getContent());
        assertEquals("请问【王者陪玩】这单有什么内容呢？", ((TextMessage) sent.get(sent.size() - 1).getContent()).getContent());
        assertEquals(2, me.get("pay_num").getAsInt());
    }

    @Test
    public void typeTwoApplyOrdersTheListing() throws Exception {
        set("is_mkf", 1);
        set("is_pay", 1);
        JsonObject me = signInAs(1);
        me.addProperty("free_num", 1);
        open("S3");
        // Ordering a type-2 listing spends the free use, opens the chat with owner 10000083 and
        // finishes the activity. It also records the order with S3's skill id, 13.
        click(act.apply_tv);
        idleUntil(() -> popup() instanceof SkiillLxPopWiondow);
        tap(popup(), R.id.qq_tv);
        assertEquals("chat 10000083", next());
        assertTrue(act.isFinishing());
        assertEquals("13", me.getAsJsonArray("orders").get(0).getAsJsonObject().get("skill_id").getAsString());
    }

    @Test
    public void avatarPictureAndOfferOpenTheirScreens() throws Exception {
        signInAs(1);
        open("S1");
        // The avatar opens the owner's profile, and the picture opens the full-size viewer with a
        // single image whose bid is 1.
        click(act.serverIvImage);
        assertEquals(UserInfoActivity.class.getName(), next());
        assertEquals("10000082", last.getStringExtra("user_id"));
        click(act.serverTitleIv);
        assertEquals(Big_Image_Activity.class.getName(), next());
        @SuppressWarnings("unchecked") List<ImgsBean> imgs = (List<ImgsBean>) last.getSerializableExtra("ImgsBean");
        assertEquals(URLs.BASE + "files/img/s1.png", imgs.get(0).getImg());
        assertEquals(1, imgs.get(0).getBid());
        set("is_mkf", 1);
        set("is_pay", 1);
        // Offering needs both gates open, then passes the owner and skill id 11 to Offer_Activity.
        click(act.offer_tv);
        assertEquals(Offer_Activity.class.getName(), next());
        assertEquals("10000082", last.getStringExtra("user_id"));
        assertEquals("11", last.getStringExtra("skill_id"));

        signIn("10000001");
        open("S2");
        // The owner's own avatar leads to their settings screen instead of a profile.
        click(act.serverIvImage);
        assertEquals(UserSetting_activity.class.getName(), next());
        assertEquals("10000001", last.getStringExtra("user_id"));
    }
}
