package com.tm.yuba.view.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;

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

/** The adapters that wait on UserInfoActivity's classes: the two rankings and the sign-up tags. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoAdaptersTest {
    Activity act;
    AdaptersTest rows = new AdaptersTest();

    @Before
    public void setUp() {
        act = Robolectric.buildActivity(RedActivity.class).setup().get();
        rows.act = act;
    }

    /** Rank images for rows 1–3, numbers after; the avatar opens UserInfoActivity with the user's id. */
    void checkRanks(RecyclerView rv, String money, String firstId) {
        int[] images = {R.mipmap.share_1, R.mipmap.share_2, R.mipmap.share_3, 0};
        for (int row = 0; row < 4; row++) {
            assertEquals(images[row], AdaptersTest.resId(AdaptersTest.view(rv, row, R.id.num_iv).getBackground()));
            assertEquals(row < 3 ? "" : "4", AdaptersTest.text(rv, row, R.id.num_iv));
        }
        assertEquals(money, AdaptersTest.text(rv, 0, R.id.money_tv));
        AdaptersTest.view(rv, 0, R.id.head_iv).performClick();
        Intent open = shadowOf(act).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(firstId, open.getStringExtra("user_id"));
    }

    @Test
    public void rankingsShowRanksAmountsAndOpenTheProfile() {
        String gph = "[{'relation_user':{'user_id':'10000071','nick_name':'小暖','sex':2},'amount':'5','total':'50'}"
                + ",{'relation_user':{'user_id':'2','sex':1}},{'relation_user':{'user_id':'3'}},{'relation_user':{'user_id':'4'}}]";
        List<GPHBean.DataDTO> list = AdaptersTest.json(gph, GPHBean.DataDTO.class);
        RecyclerView rv = rows.show(new ShareDetailPaiAdapter(list, 1));
        assertEquals("小暖", AdaptersTest.text(rv, 0, R.id.num_tv));
        assertEquals("女", AdaptersTest.text(rv, 0, R.id.name_tv));
        assertEquals("男", AdaptersTest.text(rv, 1, R.id.name_tv));
        checkRanks(rv, "5", "10000071");
        checkRanks(rows.show(new ShareDetailPaiAdapter(list, 2)), "50", "10000071");

        String rewards = "[{'user_id':'10000072','num':3,'total':'30','user':{'nick_name':'大林'}},{'user':{}},{'user':{}},{'user':{}}]";
        rv = rows.show(new ShareRegisterPaiAdapter(AdaptersTest.json(rewards, RewarBean.class)));
        assertEquals("大林", AdaptersTest.text(rv, 0, R.id.name_tv));
        assertEquals("3", AdaptersTest.text(rv, 0, R.id.num_tv));
        checkRanks(rv, "30", "10000072");
    }

    @Test
    public void signUpTagsShowTheirCheckStateAndReportOnlyUserTaps() {
        UserInfoNeedPopWiondows.check = new ArrayList<>(Arrays.asList(false, true));
        UserInfoNeedPopAdapter adapter = new UserInfoNeedPopAdapter(Arrays.asList("声音好听", "会唱歌"));
        List<Integer> taps = new ArrayList<>();
        adapter.setUserInfoNeedListener(taps::add);
        RecyclerView rv = rows.show(adapter);
        assertEquals("会唱歌", AdaptersTest.text(rv, 1, R.id.content_tv));
        CheckBox first = (CheckBox) AdaptersTest.view(rv, 0, R.id.balance_check);
        CheckBox second = (CheckBox) AdaptersTest.view(rv, 1, R.id.balance_check);
        assertEquals(Arrays.asList(false, true), Arrays.asList(first.isChecked(), second.isChecked()));
        second.setChecked(false);
        first.setPressed(true);
        first.performClick();
        assertEquals(Arrays.asList(0), taps);
    }
}
