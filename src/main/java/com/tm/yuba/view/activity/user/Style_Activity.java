/*
 * Lets the user choose, for each form of a skill passed in the "bean" extra, whether it is offered
 * and from which gift upward, and returns the choice as JSON. Two public static lists carry the
 * state per form, indexed like skill.getForms(): rowsBeanbl holds whether a form is ticked, and
 * gitlist holds the chosen gift index or -1. initData resets both to one entry per form and then
 * hands the forms to the adapter. Confirming reads the lists back, and this class never changes
 * them after the reset.
 */
package com.tm.yuba.view.activity.user;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tm.yuba.R;
import com.tm.yuba.bean.usercenter.Add_Detail_Bean;
import com.tm.yuba.common.base.BaseActivity;
import com.tm.yuba.manager.MyLinearLayoutManager;
import com.tm.yuba.view.adapter.popwindows.Qualification_Style_Child_Adapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 形式
 */
public class Style_Activity extends BaseActivity {


    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.activity_title_include_right_iv)
    ImageView activityTitleIncludeRightIv;
    @BindView(R.id.qualification_style_rv)
    RecyclerView qualificationStyleRv;
    @BindView(R.id.confirm_tv)
    TextView confirmTv;
    Qualification_Style_Child_Adapter adapter;

    private Add_Detail_Bean.SkillBean skill;
    /**
     * Static, so every instance shares one copy and it outlives the activity; initData clears both
     * lists each time the screen opens.
     */
    public static List<Boolean> rowsBeanbl = new ArrayList<>();
    public static List<Integer> gitlist = new ArrayList<>();

    private String forms = "";

    @Override
    public int addContentView() {
        return R.layout.style_activity;
    }

    @Override
    public void initData() {
        darkImmerseFontColor();
        activityTitleIncludeCenterTv.setText("形式");

        if (getIntent().hasExtra("bean")) {
            skill = (Add_Detail_Bean.SkillBean) getIntent().getSerializableExtra("bean");
        }
        qualificationStyleRv.setLayoutManager(new MyLinearLayoutManager(this));
        adapter = new Qualification_Style_Child_Adapter();
        qualificationStyleRv.setAdapter(adapter);

        // Refilling from empty keeps both lists exactly as long as the form list, so index i means
        // the same form in all three.
        rowsBeanbl.clear();
        gitlist.clear();
        for (int i = 0; i < skill.getForms().size(); i++) {
            rowsBeanbl.add(false);
            gitlist.add(-1);
        }
        adapter.setForm(skill.getForms());
    }

    @OnClick({R.id.activity_title_include_left_iv, R.id.confirm_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;

            case R.id.confirm_tv:
                JSONArray array = new JSONArray();

                for (int i = 0; i < skill.getForms().size(); i++) {
                    if (rowsBeanbl.get(i)) {
                        // A ticked form with no chosen gift stops the whole confirm: a toast names
                        // the form, nothing is returned and the screen stays open.
                        if (gitlist.get(i) == -1) {
                            Toast.makeText(Style_Activity.this, "请选择" + skill.getForms().get(i).getForm_name() + "最低赠送礼物", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        int form_id = skill.getForms().get(i).getForm_id();

                        String formIdText = form_id + "";

                        String giftIds = "";
                        // Every gift from the chosen index to the end is joined, each followed by
                        // a comma. Example: gift ids 5, 7 and 9 with index 1 give "7,9,".
                        for (int j = 0; j < skill.getForms().get(i).getGifts().size(); j++) {
                            if (j >= gitlist.get(i)) {
                                giftIds = giftIds + skill.getForms().get(i).getGifts().get(j).getGift_id() + ",";
                            }
                        }

                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("form_id", formIdText);
                            // Cutting the last character removes the trailing comma, so "7,9,"
                            // becomes "7,9".
                            jsonObject.put("gift_id", giftIds.substring(0, giftIds.length() - 1));
                            array.put(jsonObject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }
                // Unticked forms are left out, so when nothing is ticked the extra holds "[]".
                Intent intent = new Intent();
                intent.putExtra("forms", array.toString());
                // The caller must check for result code 126. The "forms" extra then holds, for
                // example, [{"form_id":"3","gift_id":"7,9"}], with form_id as a string.
                setResult(126, intent);
                finish();
                break;

        }
    }

}
