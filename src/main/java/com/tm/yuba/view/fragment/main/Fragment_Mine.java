/*
 * The 我的 tab loads the signed-in user's profile once during setup through Change and caches
 * is_real, which the task-center tap passes on. Tapping qd_iv fetches the month's sign-in record
 * and opens a sign-in popup over it. That popup chains to a success popup when the user signs in
 * there. Both requests answer asynchronously, so each callback checks that a bound view still
 * exists before touching the UI. A failed profile load is dropped silently, while a failed sign-in
 * request shows the server's message as a toast.
 */
package com.tm.yuba.view.fragment.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.opensource.svgaplayer.SVGAImageView;
import com.tm.yuba.R;
import com.tm.yuba.bean.activity.SignViewBean;
import com.tm.yuba.bean.login.UserInfo;
import com.tm.yuba.common.api.URLs;
import com.tm.yuba.common.base.BaseBean;
import com.tm.yuba.common.base.BaseFragment;
import com.tm.yuba.common.utils.GsonHelper;
import com.tm.yuba.common.utils.UIhelper;
import com.tm.yuba.common.widget.RoundImageView;
import com.tm.yuba.utils.ImageLoaderUtil;
import com.tm.yuba.view.activity.user.TaskCenterActivity;
import com.tm.yuba.view.popwindows.SignInPopwindows;
import com.tm.yuba.view.popwindows.SignInSuccessPopwindows;

/**
 * The 我的 tab: the signed-in user's name, ID and avatar, the daily sign-in and the task center.
 */
public class Fragment_Mine extends BaseFragment {
    TextView userNameTv;
    TextView userNumTv;
    RoundImageView uHeadImage;
    TextView qualificationTv;
    TextView walletTv;
    TextView memberTv;
    TextView inviteTv;
    ImageView uHelpIv;
    RelativeLayout uHelpLayout;
    ImageView uSetIv;
    RelativeLayout uSetLayout;
    LinearLayout u_center_layout;
    TextView home_num_tv;
    TextView signature_tv;
    RelativeLayout jewel_layout;
    TextView z_tv;
    TextView m_tv;
    ImageView qd_iv;
    SVGAImageView u_head_image1;
    ImageView vip_iv;
    RelativeLayout who_lock_me_layout;
    RelativeLayout dt_layout;
    TextView end_time;
    ImageView share_center_iv;
    ImageView task_center_iv;
    TextView need_tv;
    /** The user's is_real as Change last loaded it; -1 before that. */
    private int is_real = -1;

    public static Fragment_Mine newInstance(String from) {
        Fragment_Mine fragment = new Fragment_Mine();
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        // The only automatic load. Change is public and can be called again to refresh the header
        // after the profile changes.
        Change();
    }

    /** Reloads the signed-in user's name, ID and avatar from GETUSER_INFO. */
    public void Change() {
        OkGo.<String>post(URLs.GETUSER_INFO).params(new HttpParams()).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseBean<UserInfo> bean = GsonHelper.gson.fromJson(response.body(), new TypeToken<BaseBean<UserInfo>>() {
                }.getType());
                // Not signed in, or the view is gone by now.
                if (!bean.isSuccess() || userNameTv == null) {
                    return;
                }
                userNameTv.setText(bean.getData().getNick_name());
                userNumTv.setText("ID:" + bean.getData().getId());
                // Cached so the task-center tap can forward it without another request. It stays
                // -1 if this load failed or has not finished.
                is_real = bean.getData().getIs_real();
                ImageLoaderUtil.getInstance().loadCircleImage(getActivity(), bean.getData().getHeader_img(), uHeadImage);
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.task_center_iv:
                // Passes the cached value, so a tap before Change has answered sends -1.
                startActivity(new Intent(getActivity(), TaskCenterActivity.class)
                        .putExtra("is_real", is_real));
                break;
            case R.id.qd_iv:
                // Asks the server first; the popup opens only when that answer succeeds.
                signIn();
                break;
        }
    }

    /** This month's sign-ins in SignInPopwindows; signing in there shows SignInSuccessPopwindows. */
    private void signIn() {
        HttpParams params = new HttpParams();
        params.put("type", 0);
        OkGo.<String>post(URLs.SIGN).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseBean<SignViewBean> bean = GsonHelper.gson.fromJson(response.body(), new TypeToken<BaseBean<SignViewBean>>() {
                }.getType());
                // Checked before the success flag, so a reply that arrives after the view is gone
                // shows neither a popup nor a toast.
                if (qd_iv == null) {
                    return;
                }
                if (!bean.isSuccess()) {
                    UIhelper.ToastMessage(bean.getMsg());
                    return;
                }
                SignInPopwindows popwindows = new SignInPopwindows(getActivity(), qd_iv);
                // These are the same three values, signs, end day and day count, that
                // SignInAdapter's constructor takes.
                popwindows.setSigns(bean.getData().getSigns(), bean.getData().getEnd_day(), bean.getData().getArray_list());
                // When the sign-in popup reports success, a success popup is built with "-1" and a
                // callback that does nothing, so the header is not reloaded afterwards.
                popwindows.setSignInPop(() -> new SignInSuccessPopwindows(getActivity(), qd_iv, "-1").setSignIn(() -> {
                }));
            }
        });
    }
}
