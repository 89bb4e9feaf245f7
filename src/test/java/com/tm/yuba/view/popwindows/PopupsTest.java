/*
 * Robolectric tests that build each popup over the decor view of a fresh RedActivity and check its
 * texts, its visibility and what its clicks do. The constructors show the popups themselves, since
 * isShowing holds without any show call. Behaviour that depends on membership is steered through
 * the stored is_member value, set before each popup is built. Started activities and toasts are
 * read back from Robolectric's shadows.
 */
package com.tm.yuba.view.popwindows;

import static com.tm.yuba.ApiTest.set;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import com.tm.yuba.R;
import com.tm.yuba.view.activity.home.HeartBRechargeActivity;
import com.tm.yuba.view.activity.home.RedActivity;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The popups of view/popwindows over a running activity as their screens show them. */
@RunWith(RobolectricTestRunner.class)
public class PopupsTest {
    /**
     * Both fields are rebuilt before every test, so popups never outlive their activity.
     */
    Activity act;
    View anchor;

    @Before
    public void setUp() {
        // setup() takes the activity up to resumed, so its decor view is attached and can anchor a
        // popup.
        act = Robolectric.buildActivity(RedActivity.class).setup().get();
        anchor = act.getWindow().getDecorView();
    }

    /**
     * Looks the view up in the popup's own content view, not in the activity.
     */
    static TextView tv(PopupWindow popup, int id) {
        return popup.getContentView().findViewById(id);
    }

    @Test
    public void shareShowsPriceClosesAndGoes() {
        Share_Popwindows popup = new Share_Popwindows(act, anchor, "30");
        List<String> calls = new ArrayList<>();
        popup.setPopOnclick(() -> calls.add("go"));
        assertEquals("30", tv(popup, R.id.price_tv).getText().toString());
        assertEquals("30", tv(popup, R.id.price_tv1).getText().toString());
        // The go button runs the listener but leaves the popup open. Only the close icon dismisses
        // it.
        tv(popup, R.id.go_tv).performClick();
        assertEquals(1, calls.size());
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.close_iv).performClick();
        assertFalse(popup.isShowing());
    }

    @Test
    public void chargePopupTextsByTypeMemberAndCount() {
        // is_member, type, count, count line, offer (null: hidden)
        String[][] cases = {
                {null, "1", "0", "赠送的10次聊天、报名次数已用完", "请开通会员，免费聊天（所有人）"},
                {null, "2", "20000", "我是神豪会员,无限聊天、报名", null},
                {null, "3", "3", "可用聊天、报名次数:（3次）", "开通会员，免费聊天（所有人）"},
                {"1", "1", "5", "每日剩余聊天、报名次数:（5次）", "开通神豪会员，无限聊天、报名"},
                {"1", "2", "0", "每日聊天、报名次数已用完", "开通神豪会员，无限聊天、报名"},
                {"1", "3", "20000", "我是神豪会员,无限聊天、报名", null},
                {"2", "1", "10000", "可用聊天、报名次数:（10000次）", "续费会员，免费聊天（所有人）"},
                {"2", "2", "0", "赠送的10次聊天、报名次数已用完", "请开通会员，免费报名（所有人）"},
                {"2", "2", "5", "可用聊天、报名次数:（5次）", "开通会员，免费报名（所有人）"},
                {"2", "3", "0", "赠送的10次聊天、报名次数已用完", "请开通会员，免费聊天（所有人）"},
        };
        // Each row sets is_member first, because the popup reads it while being built. For
        // example, both rows with count 20000 give the same line with the offer hidden, whatever
        // is_member and type are, while count 10000 still shows an offer.
        for (String[] c : cases) {
            set("is_member", c[0]);
            SkiillLxPopWiondow popup = new SkiillLxPopWiondow(act, anchor, "10", Integer.parseInt(c[1]), "88.5", null, Integer.parseInt(c[2]));
            // The whole row joined by slashes becomes the failure message, so a failing assert
            // names its case.
            String at = String.join("/", c);
            assertEquals(at, c[3], tv(popup, R.id.qq_tv).getText().toString());
            assertEquals(at, c[4] == null ? View.GONE : View.VISIBLE, tv(popup, R.id.pay_tv).getVisibility());
            if (c[4] != null) assertEquals(at, c[4], tv(popup, R.id.pay_tv).getText().toString());
            // The balance argument, 88.5, appears unchanged in the hint line for every row.
            assertEquals("（当前余额：88.5）", tv(popup, R.id.tishi_tv).getText().toString());
            // Dismissed before the next row builds another popup over the same anchor.
            popup.dismiss();
        }
    }

    @Test
    public void chargePopupOfferOpensRechargeOrToastsAndCountLineReports() {
        List<String> calls = new ArrayList<>();
        // An empty offer text behaves like null here: clicking the offer opens recharge instead of
        // toasting.
        SkiillLxPopWiondow popup = new SkiillLxPopWiondow(act, anchor, "10", 1, "0", "", 5);
        popup.setTg_listener(() -> calls.add("count"));
        tv(popup, R.id.qq_tv).performClick();
        tv(popup, R.id.pay_tv).performClick();
        // getNextStartedActivity takes the intent off Robolectric's queue, so the null check
        // further down sees only starts after the second popup.
        Intent recharge = shadowOf(act).getNextStartedActivity();
        assertEquals(HeartBRechargeActivity.class.getName(), recharge.getComponent().getClassName());
        assertEquals("type", recharge.getStringExtra("type"));
        // Opening recharge also dismisses the popup, unlike the toast case below, which leaves it
        // open.
        assertFalse(popup.isShowing());

        set("is_member", "1");
        popup = new SkiillLxPopWiondow(act, anchor, "10", 2, "0", null, 0);
        popup.setTg_listener(() -> calls.add("used up"));
        tv(popup, R.id.qq_tv).performClick();
        // With type 2, is_member 1 and count 0, the offer opens recharge with the 神豪 type instead.
        tv(popup, R.id.pay_tv).performClick();
        assertEquals("神豪", shadowOf(act).getNextStartedActivity().getStringExtra("type"));

        popup = new SkiillLxPopWiondow(act, anchor, "10", 1, "0", "今日特权次数已用完", 5);
        assertEquals("今日特权次数已用完", tv(popup, R.id.pay_tv).getText().toString());
        tv(popup, R.id.pay_tv).performClick();
        // When an offer text is given it is shown as is, and a click only toasts and starts
        // nothing.
        assertEquals("凌晨12点恢复会员特权次数", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(act).getNextStartedActivity());
        assertTrue(popup.isShowing());
        // Only the first popup's count line reported. The count-line click on the count-0 popup
        // did not call its listener.
        assertEquals(Collections.singletonList("count"), calls);
    }

    @Test
    public void phonePopupNeedsANumberAndPassesItTrimmed() {
        SignInPhonePopwindows popup = new SignInPhonePopwindows(act, anchor, "10");
        List<String> phones = new ArrayList<>();
        popup.setPhoneListener(phones::add);
        // The popup shows the count it was given with 次 appended.
        assertEquals("10次", tv(popup, R.id.coin_tv).getText().toString());
        tv(popup, R.id.sig_in_tv).performClick();
        assertEquals("请输入充值手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) popup.getContentView().findViewById(R.id.phone_edt)).setText(" 13800138000 ");
        tv(popup, R.id.sig_in_tv).performClick();
        // The listener got one value, stripped of the surrounding spaces. The click on the empty
        // field before it reported nothing.
        assertEquals(Collections.singletonList("13800138000"), phones);
    }
}
