/*
 * Checks the list adapters under Robolectric by showing each one inside a RedActivity built fresh
 * before every test. show gives a RecyclerView an exact size and lays it out, so every row is a
 * real child at its adapter position; view and text read child views of those rows. json turns
 * single-quoted JSON into a typed list through GsonHelper. ApiTest's next, last, popup and set
 * read the started activity, the last intent and the shown popup, and set stored values. Each test
 * binds rows, checks what they show, then taps them and checks listener calls or the screen
 * opened.
 */
package com.tm.yuba.view.adapter;

import static com.tm.yuba.ApiTest.last;
import static com.tm.yuba.ApiTest.next;
import static com.tm.yuba.ApiTest.popup;
import static com.tm.yuba.ApiTest.set;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.stx.xmarqueeview.XMarqueeView;
import com.tm.yuba.R;
import com.tm.yuba.bean.GPHBean;
import com.tm.yuba.bean.GroupBean;
import com.tm.yuba.bean.IncomsBean;
import com.tm.yuba.bean.RedBean;
import com.tm.yuba.bean.RewarBean;
import com.tm.yuba.bean.home.SkillDetailBean;
import com.tm.yuba.bean.login.ImgsBean;
import com.tm.yuba.bean.usercenter.LookMeBean;
import com.tm.yuba.common.utils.GsonHelper;
import com.tm.yuba.view.activity.home.Big_Image_Activity;
import com.tm.yuba.view.activity.home.RedActivity;
import com.tm.yuba.view.activity.home.UserInfoActivity;
import com.tm.yuba.view.activity.home.VideoPlay_Activity;
import com.tm.yuba.view.activity.login.Login_Pay_Activity;
import com.tm.yuba.view.popwindows.WalkPopWiondow;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The list adapters of view/adapter, bound in a running activity as their screens would. */
@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {
    /**
     * This host activity is shared by the test's adapters. show replaces its content view, so each
     * call detaches the previous list.
     */
    Activity act;

    @Before
    public void setUp() {
        act = Robolectric.buildActivity(RedActivity.class).setup().get();
    }

    static <T> List<T> json(String s, Class<T> c) {
        // Single quotes become double quotes first, so the JSON can sit in Java strings. An
        // apostrophe inside a value would be swapped too.
        return GsonHelper.gson.fromJson(s.replace('\'', '"'), TypeToken.getParameterized(List.class, c).getType());
    }

    RecyclerView show(RecyclerView.Adapter<?> adapter) {
        RecyclerView rv = new RecyclerView(act);
        rv.setLayoutManager(new LinearLayoutManager(act));
        rv.setAdapter(adapter);
        act.setContentView(rv);
        // An exact measure and layout makes the RecyclerView create and bind its rows now, without
        // waiting for a frame. The 9000-pixel height leaves room for every row in these tests.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(9000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 9000);
        return rv;
    }

    static View view(RecyclerView rv, int row, int id) {
        // The list is never scrolled here, so child index equals adapter position.
        return rv.getChildAt(row).findViewById(id);
    }

    static String text(RecyclerView rv, int row, int id) {
        return ((TextView) view(rv, row, id)).getText().toString();
    }

    static int resId(Drawable d) {
        // Maps a drawable back to the resource it was loaded from, or 0 when there is none, so
        // tests compare backgrounds and images by resource id.
        return d == null ? 0 : shadowOf(d).getCreatedFromResId();
    }

    @Test
    public void groupRowsShowTagsAvatarsAndReportTapsFromThreeUsers() {
        List<GroupBean.Data> rows = new ArrayList<>();
        // Rows run from 4 users down to 0, so row r has 4 - r users.
        for (int n = 4; n >= 0; n--) {
            String users = String.join(",", Collections.nCopies(n, "{'header_img':'u.png'}"));
            rows.addAll(json("[{'title':'局" + n + "','brief':'周末唱歌','min':3,'max':8,'tags_arr':['唱歌','K歌'],'last_nums':5,'users_arr':[" + users + "]}]", GroupBean.Data.class));
        }
        // taps counts listener calls across all rows and the rebound holder.
        int[] taps = {0};
        GroupBureauAdapter adapter = new GroupBureauAdapter(rows);
        adapter.setRecycleListener(() -> taps[0]++);
        RecyclerView rv = show(adapter);
        assertEquals("局4", text(rv, 0, R.id.title_tv));
        assertEquals("周末唱歌", text(rv, 0, R.id.sign_tv));
        assertEquals("期望3-8人", text(rv, 0, R.id.all_num_tv));
        assertEquals("+5", text(rv, 0, R.id.num_tv));
        RecyclerView tags = (RecyclerView) view(rv, 0, R.id.group_rv);
        assertEquals("K歌", ((TextView) tags.getChildAt(1)).getText().toString());
        int[] ivs = {R.id.iv_1, R.id.iv_2, R.id.iv_3, R.id.iv_4, R.id.iv_5};
        for (int row = 0; row < 5; row++) {
            int users = 4 - row;
            for (int k = 0; k < 5; k++) {
                View iv = view(rv, row, ivs[k]);
                // Avatar slot k is visible for k up to the user count, which is one slot more than
                // there are users. Only the first users slots carry a Glide target tag.
                assertEquals("users " + users + " iv_" + (k + 1), k <= users ? View.VISIBLE : View.GONE, iv.getVisibility());
                assertEquals(k < users, iv.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) != null);
            }
            // The +count view shows only on the row with four users.
            assertEquals(users == 4 ? View.VISIBLE : View.GONE, view(rv, row, R.id.num_tv).getVisibility());
            // Taps on all five rows reach the listener only twice, for the rows with four and
            // three users.
            rv.getChildAt(row).performClick();
        }
        assertEquals(2, taps[0]);
        // A holder bound again shows the new row's avatars and count and takes only its taps.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(rv, 0);
        adapter.bindViewHolder(holder, 4);
        adapter.bindViewHolder(holder, 0);
        for (int id : new int[]{R.id.iv_2, R.id.iv_5, R.id.num_tv}) assertEquals(View.VISIBLE, holder.itemView.findViewById(id).getVisibility());
        adapter.bindViewHolder(holder, 3);
        holder.itemView.performClick();
        assertEquals(2, taps[0]);
    }

    @Test
    public void lookMeRowsShowTierAndReportTaps() {
        // Four viewers with coin_sort 4, 5, 1 and 0 cover three tiers and none. The first viewer
        // has an age, shown in the sex view, and a time.
        List<LookMeBean.DataBean> looks = new ArrayList<>(json("[{'nick_name':'甲','age':20,'time':'10:00','sex':1,'coin_sort':4},"
                + "{'nick_name':'乙','sex':2,'coin_sort':5},{'nick_name':'丙','sex':2,'coin_sort':1},{'nick_name':'丁','sex':1,'coin_sort':0}]", LookMeBean.DataBean.class));
        LookMeAcAdapter adapter = new LookMeAcAdapter(act, looks);
        List<String> calls = new ArrayList<>();
        adapter.setLookListener(new LookMeAcAdapter.LookListener() {
            public void LookClick(int position) { calls.add("delete " + position); }
            public void startActivity(int position) { calls.add("head " + position); }
        });
        RecyclerView rv = show(adapter);
        assertEquals("甲", text(rv, 0, R.id.name_tv));
        assertEquals("20", text(rv, 0, R.id.sex_tv));
        assertEquals("10:00看过我的资料", text(rv, 0, R.id.time_tv));
        // The name color differs between coin_sort 4 and 5.
        assertEquals(Color.parseColor("#FF8C00"), ((TextView) view(rv, 0, R.id.name_tv)).getCurrentTextColor());
        assertEquals(Color.parseColor("#C71585"), ((TextView) view(rv, 1, R.id.name_tv)).getCurrentTextColor());
        // Per row, sex 1 and sex 2 give different backgrounds. coin_sort 4, 5 and 1 give the vip1,
        // vip2 and vip badges; coin_sort 0 hides both the badge and the head frame.
        int[] sexBg = {R.mipmap.icon_nan, R.mipmap.icon_nv, R.mipmap.icon_nv, R.mipmap.icon_nan};
        int[] badge = {R.mipmap.vip1, R.mipmap.vip2, R.mipmap.vip, 0};
        int[] frame = {View.VISIBLE, View.VISIBLE, View.VISIBLE, View.GONE};
        for (int row = 0; row < 4; row++) {
            assertEquals(sexBg[row], resId(view(rv, row, R.id.sex_tv).getBackground()));
            ImageView vip = (ImageView) view(rv, row, R.id.vip_iv);
            assertEquals(badge[row] == 0 ? View.GONE : View.VISIBLE, vip.getVisibility());
            if (badge[row] != 0) assertEquals(badge[row], resId(vip.getDrawable()));
            assertEquals(frame[row], view(rv, row, R.id.u_head_image1).getVisibility());
        }
        // The delete view reports its row through LookClick and the head image through
        // startActivity, each with the bound position.
        view(rv, 3, R.id.tv_delete).performClick();
        view(rv, 1, R.id.head_iv).performClick();
        assertEquals(Arrays.asList("delete 3", "head 1"), calls);
    }

    @Test
    public void marqueeShowsRedPacketsAndTapsAskForPaymentUntilPaid() throws Exception {
        // Placing the marquee in the activity inflates its items. The first item is the first
        // child of the marquee's first child.
        XMarqueeView marquee = new XMarqueeView(act);
        act.setContentView(marquee);
        marquee.setAdapter(new MarqueeViewAdapter(json("[{'user':{'nick_name':'甲','header_img':'h.png'},'amount':'5','red_packet':{'user':{'nick_name':'乙'}}}]", RedBean.DataDTO.class), act, marquee));
        View item = ((ViewGroup) marquee.getChildAt(0)).getChildAt(0);
        assertEquals("甲", ((TextView) item.findViewById(R.id.name_1_tv)).getText().toString());
        assertEquals("乙", ((TextView) item.findViewById(R.id.name_2_tv)).getText().toString());
        assertEquals("5元", ((TextView) item.findViewById(R.id.name_4_tv)).getText().toString());
        // Before payment, a tap shows the walk popup and starts no screen; the popup's pay button
        // then opens the payment screen.
        item.performClick();
        PopupWindow walk = popup();
        assertTrue(walk instanceof WalkPopWiondow && walk.isShowing());
        assertNull(shadowOf(act).getNextStartedActivity());
        walk.getContentView().findViewById(R.id.pay_tv).performClick();
        assertEquals(Login_Pay_Activity.class.getName(), next());
        set("is_pay", 1);
        item.performClick();
        assertEquals(RedActivity.class.getName(), next());
    }

    @Test
    public void mediaStripMarksVideosAndOpensPlayerOrImages() throws Exception {
        Server_Im_Adapter adapter = new Server_Im_Adapter();
        // The items are image, video, image, and only the video row shows the play mark.
        adapter.setItems(json("[{'type':'img','img':'a.png'},{'type':'video','img':'v.png','src':'v.mp4'},{'type':'img','img':'b.png'}]", SkillDetailBean.Items.class));
        RecyclerView rv = show(adapter);
        assertEquals(View.GONE, view(rv, 0, R.id.video_iv).getVisibility());
        assertEquals(View.VISIBLE, view(rv, 1, R.id.video_iv).getVisibility());
        rv.getChildAt(1).performClick();
        assertEquals(VideoPlay_Activity.class.getName(), next());
        // The video screen gets a bundle holding the source under video and the cover under
        // video_img.
        Bundle bundle = last.getBundleExtra("video");
        assertEquals("v.mp4", bundle.getString("video"));
        assertEquals("v.png", bundle.getString("video_img"));
        // Tapping an image opens the viewer with just the two images, the video left out. bid is
        // -1 for the first image and 1 for the second.
        rv.getChildAt(2).performClick();
        assertEquals(Big_Image_Activity.class.getName(), next());
        @SuppressWarnings("unchecked") List<ImgsBean> imgs = (List<ImgsBean>) last.getSerializableExtra("ImgsBean");
        assertEquals(2, imgs.size());
        assertEquals("a.png", imgs.get(0).getImg());
        assertEquals(-1, imgs.get(0).getBid());
        assertEquals("b.png", imgs.get(1).getImg());
        assertEquals(1, imgs.get(1).getBid());
    }

    @Test
    public void plainRowsShowTheirTexts() {
        // The detail row joins the related user's name, the title and the amount into one line.
        RecyclerView rv = show(new ShareDetailAdapter(json("[{'relation_user':{'nick_name':'小红'},'title':'开通会员','amount':'5'}]", IncomsBean.DataDTO.class)));
        assertEquals("小红开通会员,返现5", text(rv, 0, R.id.detail_tv));
        // ShareRegisterAdapter is given no data and still lays out five rows.
        assertEquals(5, show(new ShareRegisterAdapter()).getChildCount());
        rv = show(new MinePopAdapter(Arrays.asList("规则一", "规则二")));
        assertEquals("规则二", text(rv, 1, R.id.mine_tv));
        rv = show(new Login_Pay_TopAdapter(Arrays.asList("尊贵标识")));
        assertEquals("尊贵标识", text(rv, 0, R.id.pay_text_tv));
        // The pay top row hides its icon.
        assertEquals(View.GONE, view(rv, 0, R.id.logy_pay_iv).getVisibility());
    }

    /**
     * The rank test replaces every N with the row number and S with n % 2 + 1. Rows 1 to 4
     * therefore get user_ids 10000001 to 10000004 and sex 2, 1, 2, 1.
     */
    static final String USER = "{'user_id':'1000000N','nick_name':'名N','header_img':'h.png','sex':S}";

    void assertRanks(RecyclerView rv) {
        // The top three rows show medal backgrounds with empty text. The fourth has no background
        // and shows its number, 4, as text.
        int[] images = {R.mipmap.share_1, R.mipmap.share_2, R.mipmap.share_3, 0};
        for (int row = 0; row < 4; row++) {
            TextView rank = (TextView) view(rv, row, R.id.num_iv);
            assertEquals(images[row], resId(rank.getBackground()));
            assertEquals(row < 3 ? "" : "4", rank.getText().toString());
        }
    }

    /**
     * Taps the row's head image and checks that the user screen opened with the expected user_id
     * extra.
     */
    void assertOpensUser(RecyclerView rv, int row, String id) throws Exception {
        view(rv, row, R.id.head_iv).performClick();
        assertEquals(UserInfoActivity.class.getName(), next());
        assertEquals(id, last.getStringExtra("user_id"));
    }

    @Test
    public void rankRowsShowRankMoneyAndOpenTheUser() throws Exception {
        StringBuilder gph = new StringBuilder(), rewards = new StringBuilder();
        for (int n = 1; n <= 4; n++) {
            String user = USER.replace("N", "" + n).replace("S", "" + (n % 2 + 1));
            // Row n gets amount n and total 10n. The reward rows also get num n and a user_id of
            // their own, 2000000n.
            gph.append(n > 1 ? "," : "").append("{'amount':'").append(n).append("','total':'").append(10 * n).append("','relation_user':").append(user).append('}');
            rewards.append(n > 1 ? "," : "").append("{'user_id':'2000000").append(n).append("','num':").append(n).append(",'total':'").append(10 * n).append("','user':").append(user).append('}');
        }
        // With mode 1 the money column shows amount, and with mode 2 it shows total, so row 2
        // reads 2 and then 20.
        RecyclerView rv = show(new ShareDetailPaiAdapter(json("[" + gph + "]", GPHBean.DataDTO.class), 1));
        assertRanks(rv);
        // In this adapter num_tv holds the nick name and name_tv holds the sex as a label: sex 2
        // on row 0, sex 1 on row 1.
        assertEquals("名2", text(rv, 1, R.id.num_tv));
        assertEquals("女", text(rv, 0, R.id.name_tv));
        assertEquals("男", text(rv, 1, R.id.name_tv));
        assertEquals("2", text(rv, 1, R.id.money_tv));
        // It opens the related user's id, 10000002.
        assertOpensUser(rv, 1, "10000002");
        rv = show(new ShareDetailPaiAdapter(json("[" + gph + "]", GPHBean.DataDTO.class), 2));
        assertEquals("20", text(rv, 1, R.id.money_tv));

        // Reward rows open the row's own user_id, 20000003, not the nested user's 10000003.
        rv = show(new ShareRegisterPaiAdapter(json("[" + rewards + "]", RewarBean.class)));
        assertRanks(rv);
        assertEquals("名3", text(rv, 2, R.id.name_tv));
        assertEquals("3", text(rv, 2, R.id.num_tv));
        assertEquals("30", text(rv, 2, R.id.money_tv));
        assertOpensUser(rv, 2, "20000003");
    }
}
