package com.tm.yuba.view.adapter;

import static org.junit.Assert.assertEquals;
import static com.tm.yuba.view.adapter.AdaptersTest.json;
import static com.tm.yuba.view.adapter.AdaptersTest.resId;
import static com.tm.yuba.view.adapter.AdaptersTest.show;
import static com.tm.yuba.view.adapter.AdaptersTest.text;
import static com.tm.yuba.view.adapter.AdaptersTest.view;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tm.yuba.R;
import com.tm.yuba.bean.GPHBean;
import com.tm.yuba.bean.RewarBean;
import com.tm.yuba.view.activity.home.RedActivity;
import com.tm.yuba.view.activity.home.UserInfoActivity;
import com.tm.yuba.view.popwindows.UserInfoNeedPopWiondows;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The adapters that compile with UserInfoActivity's classes: the two ranking lists (they open it) and
 * the sign-up tags (UserInfoNeedPopWiondows.check), bound as AdaptersTest binds the others.
 */
@RunWith(RobolectricTestRunner.class)
public class RankAdaptersTest {
    Activity act;

    @Before
    public void setUp() {
        act = Robolectric.buildActivity(RedActivity.class).setup().get();
    }
    static final String USER = "{'user_id':'1000000N','nick_name':'名N','header_img':'h.png','sex':S}";

    void assertRanks(RecyclerView rv) {
        int[] images = {R.mipmap.share_1, R.mipmap.share_2, R.mipmap.share_3, 0};
        for (int row = 0; row < 4; row++) {
            TextView rank = (TextView) view(rv, row, R.id.num_iv);
            assertEquals(images[row], resId(rank.getBackground()));
            assertEquals(row < 3 ? "" : "4", rank.getText().toString());
        }
    }

    void assertOpensUser(RecyclerView rv, int row, String id) {
        view(rv, row, R.id.head_iv).performClick();
        Intent intent = shadowOf(act).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(id, intent.getStringExtra("user_id"));
    }

    @Test
    public void rankRowsShowRankMoneyAndOpenTheUser() {
        StringBuilder gph = new StringBuilder(), rewards = new StringBuilder();
        for (int n = 1; n <= 4; n++) {
            String user = USER.replace("N", "" + n).replace("S", "" + (n % 2 + 1));
            gph.append(n > 1 ? "," : "").append("{'amount':'").append(n).append("','total':'").append(10 * n).append("','relation_user':").append(user).append('}');
            rewards.append(n > 1 ? "," : "").append("{'user_id':'2000000").append(n).append("','num':").append(n).append(",'total':'").append(10 * n).append("','user':").append(user).append('}');
        }
        RecyclerView rv = show(act, new ShareDetailPaiAdapter(json("[" + gph + "]", GPHBean.DataDTO.class), 1));
        assertRanks(rv);
        assertEquals("名2", text(rv, 1, R.id.num_tv));
        assertEquals("女", text(rv, 0, R.id.name_tv));
        assertEquals("男", text(rv, 1, R.id.name_tv));
        assertEquals("2", text(rv, 1, R.id.money_tv));
        assertOpensUser(rv, 1, "10000002");
        rv = show(act, new ShareDetailPaiAdapter(json("[" + gph + "]", GPHBean.DataDTO.class), 2));
        assertEquals("20", text(rv, 1, R.id.money_tv));

        rv = show(act, new ShareRegisterPaiAdapter(json("[" + rewards + "]", RewarBean.class)));
        assertRanks(rv);
        assertEquals("名3", text(rv, 2, R.id.name_tv));
        assertEquals("3", text(rv, 2, R.id.num_tv));
        assertEquals("30", text(rv, 2, R.id.money_tv));
        assertOpensUser(rv, 2, "20000003");
    }

    @Test
    public void tagRowsShowTheirCheckStateAndReportOnlyUserTaps() {
        UserInfoNeedPopWiondows.check = new ArrayList<>(Arrays.asList(false, true));
        UserInfoNeedPopAdapter adapter = new UserInfoNeedPopAdapter(Arrays.asList("声音好听", "会唱歌"));
        List<Integer> taps = new ArrayList<>();
        adapter.setUserInfoNeedListener(taps::add);
        RecyclerView rv = show(act, adapter);
        assertEquals("会唱歌", text(rv, 1, R.id.content_tv));
        CheckBox first = (CheckBox) view(rv, 0, R.id.balance_check);
        CheckBox second = (CheckBox) view(rv, 1, R.id.balance_check);
        assertEquals(Arrays.asList(false, true), Arrays.asList(first.isChecked(), second.isChecked()));
        second.setChecked(false);
        first.setPressed(true);
        first.performClick();
        assertEquals(Arrays.asList(0), taps);
    }
}
