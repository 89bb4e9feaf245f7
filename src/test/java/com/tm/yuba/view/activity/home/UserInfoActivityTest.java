/*
 * Drives UserInfoActivity against the ApiTest server, viewing seed profiles as different seed
 * viewers. open() signs in a viewer, opens a profile and waits for the three answers the screen
 * needs: the profile, the viewer's own info and the balance. The tests then tap views and follow
 * the popup() chain, using tap(), popupText() and clickFor() to work inside each popup, and they
 * check both the screen and the server's user records through user(). setUp fixes the gate and
 * unlock-price settings, and each set() call inside a test changes the gates from that point on.
 */
package com.tm.yuba.view.activity.home;

import static com.tm.yuba.ApiTest.click;
import static com.tm.yuba.ApiTest.idleUntil;
import static com.tm.yuba.ApiTest.last;
import static com.tm.yuba.ApiTest.next;
import static com.tm.yuba.ApiTest.popup;
import static com.tm.yuba.ApiTest.server;
import static com.tm.yuba.ApiTest.set;
import static com.tm.yuba.ApiTest.signIn;
import static com.tm.yuba.ApiTest.text;
import static com.tm.yuba.ApiTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.opensource.svgaplayer.SVGAImageView;
import com.tm.yuba.R;
import com.tm.yuba.bean.login.ImgsBean;
import com.tm.yuba.chatmessage.provider.RedPackedMessage;
import com.tm.yuba.logic.main.aActivity.MainActivity;
import com.tm.yuba.view.activity.login.Login_Pay_Activity;
import com.tm.yuba.view.activity.login.TwoTrueActivity;
import com.tm.yuba.view.activity.user.Add_Detail_Acticity;
import com.tm.yuba.view.activity.user.DynamicActivity;
import com.tm.yuba.view.activity.user.Player_Activity;
import com.tm.yuba.view.activity.user.Top_Uping_Activity;
import com.tm.yuba.view.popwindows.CategoryPopWiondow;
import com.tm.yuba.view.popwindows.SkilTruelPopWiondow;
import com.tm.yuba.view.popwindows.SkiillLxPopWiondow;
import com.tm.yuba.view.popwindows.SkillPopWiondow;
import com.tm.yuba.view.popwindows.Svg_Popwindows;
import com.tm.yuba.view.popwindows.TrueRePopWiondow;
import com.tm.yuba.view.popwindows.U_Center_Popwindows;
import com.tm.yuba.view.popwindows.UserInfoNeedPopWiondows;
import com.tm.yuba.view.popwindows.UserInfoSharePopWindows;
import com.tm.yuba.view.popwindows.UserQQPopWiondow;
import com.tm.yuba.view.popwindows.WalkPopWiondow;
import com.tm.yuba.view.popwindows.Zan_Popwindows;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import server.ApiServer;
import server.UserInfoApi;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

/**
 * UserInfoActivity on the seed users 10000071 (full profile, needs), 10000073 (plain,
 * both contacts) and the viewers 10000072 (a skill, one free unlock, 15 diamonds), 10000074/75
 * (free chats; 75 has a paid red packet and 71's WeChat), 10000076 (sex 2, real name).
 */
@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {
    /**
     * Replaced on every open(), so later clicks in a test act on the profile opened most recently.
     */
    UserInfoActivity act;

    /**
     * Every test starts with is_mkf on, an unlock price of 20 and a price line of 10, the figure
     * the balance-unlock popup quotes.
     */
    @Before
    public void setUp() {
        set("is_mkf", 1);
        set("unlock_money", "20");
        set("unlock_money_line", "10");
    }

    static JsonObject user(String id) {
        // Returns the server's live record for the user, so checks see the changes that requests
        // have made.
        return server().users.get(id);
    }

    /** Signs in `me` and opens the profile of `id`. */
    void open(String me, String id) throws Exception {
        signIn(me);
        act = Robolectric.buildActivity(UserInfoActivity.class, new Intent().putExtra("user_id", id)).setup().get();
        // All three answers must be present before any tap, because the tests in this class read
        // each of them.
        idleUntil(() -> act.userInfoBaseBean != null && act.selfUserinfo != null && act.balanceBeanBaseBean != null);
        // The extra 100 ms lets work posted after the answers, such as list binding, finish before
        // assertions.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    String popupText() {
        return text(popup().getContentView().findViewById(R.id.tishi_tv));
    }

    void tap(int id) {
        // Idles the main looper after the click, so the popup or toast it triggers is already
        // shown when the caller checks.
        popup().getContentView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View row(RecyclerView rv, int position) {
        // The position must already be bound; an unlaid-out or off-screen row gives a null holder
        // and a NullPointerException.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Clicks and waits for a new popup of the type. */
    void clickFor(View v, Class<? extends PopupWindow> type) throws Exception {
        // Remembers the current popup, so the wait ignores an older popup of the same type.
        PopupWindow before = popup();
        click(v);
        idleUntil(() -> popup() != before && type.isInstance(popup()));
    }

    @Test
    public void profileShowsEachSectionAndHidesEmptyOnes() throws Exception {
        open("10000001", "10000071");
        assertEquals("小暖", text(act.userName));
        // 10000071's full profile sets every section: the id label, age colour and icon, job line,
        // signature, interests, VIP level, real-name badges, gifts, photos, video, needs, and
        // masked contacts.
        assertEquals("ID:10000071", text(act.id_tv));
        assertEquals("23", text(act.age_tv));
        assertEquals(Color.parseColor("#FF68A3"), act.age_tv.getCurrentTextColor());
        assertEquals(R.mipmap.nv, shadowOf(act.age_tv.getCompoundDrawables()[0]).getCreatedFromResId());
        assertEquals(" | 模特 | 上海 | 在线", text(act.job_tv));
        assertEquals("喜欢唱歌和旅行", text(act.signatureTv));
        assertEquals("# 唱歌   旅行", text(act.interest_tv));
        assertEquals(R.mipmap.vip1, shadowOf(act.vip_iv.getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, act.true_tv.getVisibility());
        assertEquals(View.VISIBLE, act.idcard_iv.getVisibility());
        assertEquals("总数:5", text(act.giftNumTv));
        assertEquals(2, act.gitfRv.getAdapter().getItemCount());
        assertEquals(2, act.phone_rv.getAdapter().getItemCount());
        assertEquals(1, act.video_rv.getAdapter().getItemCount());
        assertEquals(2, act.need_rv.getAdapter().getItemCount());
        assertEquals("xi***88", text(act.wei_tv));
        assertEquals("*******", text(act.qq_tv));
        assertEquals("邀请TA填写", text(act.look_QQ_tv));
        assertEquals(View.VISIBLE, act.left_layout.getVisibility());
        assertEquals(View.GONE, act.userinfoBottomLayout.getVisibility());
        // Nine skills: eight until 展示更多, all until 收起更多.
        assertEquals(8, act.LevelRv.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, act.allTv.getVisibility());
        click(act.allTv);
        assertEquals(9, act.LevelRv.getAdapter().getItemCount());
        assertEquals("收起更多", text(act.allTv));
        click(act.allTv);
        assertEquals(8, act.LevelRv.getAdapter().getItemCount());
        assertEquals("展示更多", text(act.allTv));
        // The three newest of four dynamics: only the second newest has a video.
        idleUntil(() -> act.dt_32.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, act.dt_31.getVisibility());
        assertEquals(View.GONE, act.dt_33.getVisibility());

        open("10000001", "10000073");
        // A plain profile hides every empty section, falls back to a default signature and shows
        // the chat bar.
        for (View v : new View[]{act.gift_layout, act.Level_layout, act.phone_layout, act.video_layout, act.need_layout,
                act.interest_tv, act.vip_iv, act.true_tv, act.idcard_iv}) {
            assertEquals(View.GONE, v.getVisibility());
        }
        assertEquals("你不主动，我们之间怎么会有故事～", text(act.signatureTv));
        assertEquals(View.VISIBLE, act.userinfoBottomLayout.getVisibility());
        idleUntil(() -> act.dynamic_layout.getVisibility() == View.GONE);

        open("10000002", "10000001");
        // 10000001's age uses a different colour, and viewer 10000002 sees neither the contacts
        // block nor the like button.
        assertEquals(Color.parseColor("#0FB8FF"), act.age_tv.getCurrentTextColor());
        assertEquals(View.GONE, act.lx_layout.getVisibility());
        assertEquals(View.GONE, act.left_layout.getVisibility());

        open("10000073", "10000073");
        // On one's own profile the chat bar is hidden.
        assertEquals(View.GONE, act.userinfoBottomLayout.getVisibility());
    }

    @Test
    public void likeAndDislikeNeedThePowerAndMoveTheCounts() throws Exception {
        open("10000001", "10000071");
        // 10000001 lacks the power to like, so a popup opens and the count stays at 1.
        click(act.left_layout);
        assertTrue(popup() instanceof Zan_Popwindows);
        assertEquals("赞 1", text(act.zan_num_tv));

        open("10000075", "10000071");
        assertEquals("踩 1", text(act.cai_tv));
        click(act.left_layout);
        // A like raises the count to 2 and records vote 1 under the viewer's id.
        idleUntil(() -> text(act.zan_num_tv).equals("赞 2"));
        assertEquals(1, user("10000071").getAsJsonObject("votes").get("10000075").getAsInt());
        // A dislike moves the vote: dislikes go to 2 and likes drop back to 1. A second dislike
        // takes the vote away, and the key disappears.
        click(act.right_layout);
        idleUntil(() -> text(act.cai_tv).equals("踩 2"));
        assertEquals("赞 1", text(act.zan_num_tv));
        click(act.right_layout);
        idleUntil(() -> text(act.cai_tv).equals("踩 1"));
        assertFalse(user("10000071").getAsJsonObject("votes").has("10000075"));
    }

    @Test
    public void moreMenuSharesReportsAndBlocksForPaidUsers() throws Exception {
        open("10000002", "10000073");
        // Before paying, the more menu only offers the payment gate.
        click(act.more_iv);
        assertTrue(popup() instanceof WalkPopWiondow);
        tap(R.id.pay_tv);
        assertEquals(Login_Pay_Activity.class.getName(), next());

        set("is_pay", 1);
        // Parallel arrays: each platform button should open a chooser titled with the name at the
        // same index, wrapping an ACTION_SEND with the share text.
        int[] platforms = {R.id.wx_tv, R.id.circle_tv, R.id.qq_share_tv, R.id.qzone_tv};
        String[] names = {"WEIXIN", "WEIXIN_CIRCLE", "QQ", "QZONE"};
        for (int i = 0; i < platforms.length; i++) {
            click(act.more_iv);
            tap(R.id.share_tv);
            assertTrue(popup() instanceof U_Center_Popwindows);
            tap(platforms[i]);
            // Each pass consumes the started intent, so the next pass reads a fresh chooser.
            Intent chooser = shadowOf(act).getNextStartedActivity();
            assertEquals(names[i], chooser.getStringExtra(Intent.EXTRA_TITLE));
            Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, share.getAction());
            assertEquals("http://www.app-share.example/", share.getStringExtra(Intent.EXTRA_TEXT));
        }
        click(act.more_iv);
        tap(R.id.report_tv);
        assertEquals(Report_Activity.class.getName(), next());
        assertEquals("10000073", last.getStringExtra("user_id"));

        // Blocking sets is_follow to 2 and adds the id to the viewer's blacks; the same button
        // then reads as unblock and, tapped, returns is_follow to 0 and empties the list.
        click(act.more_iv);
        assertEquals("拉黑", text(popup().getContentView().findViewById(R.id.black_tv)));
        tap(R.id.black_tv);
        idleUntil(() -> act.userInfoBaseBean.getData().getIs_follow() == 2);
        assertTrue(user("10000002").getAsJsonArray("blacks").toString().contains("10000073"));
        click(act.more_iv);
        assertTrue(popup() instanceof UserInfoSharePopWindows);
        assertEquals("取消拉黑", text(popup().getContentView().findViewById(R.id.black_tv)));
        tap(R.id.black_tv);
        idleUntil(() -> act.userInfoBaseBean.getData().getIs_follow() == 0);
        assertEquals("[]", user("10000002").getAsJsonArray("blacks").toString());
    }

    @Test
    public void contactsUnlockWithAFreeUseOrBalanceOrAskToFillIn() throws Exception {
        set("is_pay", 1);
        open("10000072", "10000071");
        // A paid non-member gets the membership popup for the WeChat unlock.
        click(act.findViewById(R.id.look_wei_layout));
        assertTrue(popup() instanceof CategoryPopWiondow);

        set("is_member", "1");
        // A member with one free use spends it to reveal the full WeChat id, which hides the
        // unlock label and leaves free_nums at 0.
        click(act.findViewById(R.id.look_wei_layout));
        assertTrue(popup() instanceof UserQQPopWiondow);
        assertEquals("查看TA的微信，使用1次免费次数（剩余1次）", popupText());
        tap(R.id.pay_tv);
        idleUntil(() -> text(act.wei_tv).equals("xiaonuan88"));
        assertEquals(View.GONE, act.look_wei_tv.getVisibility());
        assertEquals(0, user("10000072").get("free_nums").getAsInt());
        // The QQ field is empty, so tapping it sends an invite, stored on the owner as viewer id
        // plus ":qq".
        click(act.findViewById(R.id.look_QQ_layout));
        toast("已邀请TA填写");
        assertTrue(user("10000071").getAsJsonArray("invites").toString().contains("10000072:qq"));

        open("10000072", "10000073");
        assertEquals("be***77", text(act.wei_tv));
        click(act.findViewById(R.id.look_wei_layout));
        // With no free uses left, the unlock costs 10 diamonds from the balance of 15, leaving 5.
        assertEquals("查看TA的微信需10钻石（当前余额：15）", popupText());
        tap(R.id.pay_tv);
        idleUntil(() -> text(act.wei_tv).equals("beibei77"));
        assertEquals("5", user("10000072").get("total").getAsString());

        open("10000072", "10000073");
        // A contact that has been unlocked stays revealed when the profile is opened again.
        assertEquals("beibei77", text(act.wei_tv));
        click(act.findViewById(R.id.look_QQ_layout));
        // The QQ unlock costs another 10 but only 5 remain, so the screen shows a toast, goes to
        // top-up and keeps the QQ masked.
        tap(R.id.pay_tv);
        toast("钻石不足");
        assertEquals(Top_Uping_Activity.class.getName(), next());
        assertEquals("55***77", text(act.qq_tv));
    }

    @Test
    public void chatBarOpensTheConversationThroughItsGates() throws Exception {
        open("10000001", "10000073");
        set("is_mkf", 0);
        click(act.userinfoBottomLayout);
        assertEquals("chat 10000073", next());

        set("is_mkf", 1);
        // Turning the gates on in turn shows the payment popup and then the membership-renewal
        // popup.
        click(act.userinfoBottomLayout);
        assertTrue(popup() instanceof WalkPopWiondow);
        set("is_pay", 1);
        set("is_member", "2");
        click(act.userinfoBottomLayout);
        assertTrue(popup() instanceof CategoryPopWiondow);
        assertEquals("续费会员，免费聊天（所有人）", text(popup().getContentView().findViewById(R.id.pay_tv)));
        set("is_member", "0");
        set("firstName", "10000050,10000073");
        click(act.userinfoBottomLayout);
        assertEquals("chat 10000073", next());
        set("firstName", "");

        // A first chat: a free use opens it (UNLOCKLT), or pays a heart red packet (BECKONING) after one.
        for (String me : new String[]{"10000074", "10000075"}) {
            open(me, "10000073");
            clickFor(act.userinfoBottomLayout, SkiillLxPopWiondow.class);
            assertEquals("可用聊天、报名次数:（1次）", text(popup().getContentView().findViewById(R.id.qq_tv)));
            tap(R.id.qq_tv);
            assertEquals("chat 10000073", next());
        }
        List<Message> sent = RongIMClient.getInstance().getMessages(Conversation.ConversationType.PRIVATE, "10000073");
        assertTrue(sent.get(sent.size() - 2).getContent() instanceof RedPackedMessage);
        assertEquals("我送了一个心动红包给你！快来聊天领取吧！", ((TextMessage) sent.get(sent.size() - 1).getContent()).getContent());

        open("10000002", "10000073");
        // 10000002 is sent to real-name verification.
        click(act.userinfoBottomLayout);
        assertTrue(popup() instanceof TrueRePopWiondow);
        tap(R.id.pay_tv);
        assertEquals(TwoTrueActivity.class.getName(), next());

        open("10000076", "10000073");
        // The sex-2, real-named viewer chats with 73 freely but gets the daily-limit toast for 74.
        click(act.userinfoBottomLayout);
        assertEquals("chat 10000073", next());
        open("10000076", "10000074");
        click(act.userinfoBottomLayout);
        toast("用户今日聊天次数已达上限");
    }

    @Test
    public void needsCheckTheSignUpAndReturnToTheHall() throws Exception {
        open("10000072", "10000071");
        // Signing up for a need is gated by payment first.
        click(row(act.need_rv, 0).findViewById(R.id.sign_tv));
        assertTrue(popup() instanceof WalkPopWiondow);

        set("is_pay", 1);
        // Once paid, a popup states how many sign-ups remain today; confirming opens the tag
        // picker.
        clickFor(row(act.need_rv, 0).findViewById(R.id.sign_tv), SkilTruelPopWiondow.class);
        assertEquals("今日还可报名1次", popupText());
        tap(R.id.pay_tv);
        assertTrue(popup() instanceof UserInfoNeedPopWiondows);
        RecyclerView tags = popup().getContentView().findViewById(R.id.tag_rv);
        // The tag list has to be measured and laid out by hand, or its view holders would not
        // exist for the clicks below.
        tags.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        tags.layout(0, 0, 600, 2000);
        assertEquals(3, tags.getAdapter().getItemCount());
        // Picking tags 0 and 2 is expected to produce a remark that joins their texts with a
        // comma.
        for (int i : new int[]{0, 2}) {
            CheckBox box = tags.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.balance_check);
            // Marking each box as pressed before the click makes it count as a user tap.
            box.setPressed(true);
            box.performClick();
        }
        // A successful sign-up shows a toast, returns to MainActivity with changNum set to 1,
        // finishes this screen and stores the remark.
        tap(R.id.pay_tv);
        toast("报名成功");
        assertEquals(MainActivity.class.getName(), next());
        assertEquals(1, MainActivity.changNum);
        assertTrue(act.isFinishing());
        assertEquals("声音好听,很耐心", user("10000072").getAsJsonArray("signed").get(0).getAsJsonObject().get("remark").getAsString());

        open("10000072", "10000071");
        // The day's one sign-up is now used up; the second need, being offline, is refused because
        // the viewer has an online skill.
        click(row(act.need_rv, 0).findViewById(R.id.sign_tv));
        toast("今日1次报名次数已用完");
        clickFor(row(act.need_rv, 1).findViewById(R.id.sign_tv), SkillPopWiondow.class);
        assertEquals("你已经拥有线上技能，暂时无法报名线下技能", popupText());

        open("10000075", "10000071");
        // A viewer without the needed skill is sent to apply for it, with id 21.
        clickFor(row(act.need_rv, 0).findViewById(R.id.sign_tv), SkillPopWiondow.class);
        assertEquals("当前未申请【语音陪聊】技能\n无法报名，去申请技能吧", popupText());
        tap(R.id.pay_tv);
        assertEquals(Add_Detail_Acticity.class.getName(), next());
        assertEquals("21", last.getStringExtra("id"));

        open("10000001", "10000071");
        // 10000001 must first verify their real name.
        clickFor(row(act.need_rv, 0).findViewById(R.id.sign_tv), TrueRePopWiondow.class);
        tap(R.id.pay_tv);
        assertEquals(TwoTrueActivity.class.getName(), next());

        open("10000071", "10000071");
        // An owner cannot sign up for their own need.
        click(row(act.need_rv, 0).findViewById(R.id.sign_tv));
        toast("不能报名自己发布的需求！");
    }

    @Test
    public void aFailedPostListClosesTheDialogAndTapsBeforeTheProfilesDoNothing() throws Exception {
        ApiServer server = server();
        // Makes the dynamics list request fail, so the test can check that the loading dialog
        // still closes.
        server.route("api/dynamic/list", call -> {
            throw new IllegalStateException("down");
        });
        try {
            open("10000001", "10000073");
            idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        } finally {
            // Registering the normal routes again in finally keeps later tests working even if the
            // wait above fails.
            new UserInfoApi().register(server);
        }
        set("is_pay", 1);
        set("is_member", "1");
        // With the viewer's own info removed, the chat and unlock taps must do nothing; the same
        // holds for chat, like and dislike once the profile is removed as well.
        act.selfUserinfo = null;
        PopupWindow before = popup();
        click(act.userinfoBottomLayout);
        click(act.findViewById(R.id.look_wei_layout));
        act.userInfoBaseBean = null;
        set("is_mkf", 0);
        click(act.userinfoBottomLayout);
        click(act.left_layout);
        click(act.right_layout);
        // The popup is still the one captured before, so none of the taps opened anything.
        assertSame(before, popup());
    }

    @Test
    public void giftAvatarVideoAndDynamicsOpenTheirScreens() throws Exception {
        open("10000001", "10000071");
        // A gift row opens its popup with the gift's name and starts its SVGA animation.
        click(row(act.gitfRv, 0));
        assertTrue(popup() instanceof Svg_Popwindows);
        assertEquals("皇冠", text(popup().getContentView().findViewById(R.id.name_tv)));
        SVGAImageView svga = popup().getContentView().findViewById(R.id.svga_iv);
        idleUntil(svga::isAnimating);

        // The avatar opens the image viewer with a single image whose bid is 1.
        click(act.header_iv);
        assertEquals(Big_Image_Activity.class.getName(), next());
        @SuppressWarnings("unchecked")
        List<ImgsBean> imgs = (List<ImgsBean>) last.getSerializableExtra("ImgsBean");
        assertEquals(1, imgs.get(0).getBid());
        assertTrue(imgs.get(0).getImg().endsWith("files/img/u71.png"));

        // A video row passes its URL and id, 7, to the player.
        click(row(act.video_rv, 0));
        assertEquals(Player_Activity.class.getName(), next());
        assertTrue(last.getStringExtra("url").endsWith("files/video/v7.mp4"));
        assertEquals("7", last.getStringExtra("id"));

        // The dynamics block opens the owner's dynamics list.
        click(act.dynamic_layout);
        assertEquals(DynamicActivity.class.getName(), next());
        assertEquals("10000071", last.getStringExtra("user_id"));
    }
}
