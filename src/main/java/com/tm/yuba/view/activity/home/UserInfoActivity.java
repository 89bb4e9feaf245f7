/*
 * Shows another user's profile and drives every paid or gated action on it: voting, unlocking a
 * WeChat or QQ number, starting a chat, signing up for one of their posted needs, sharing,
 * reporting and blocking. initData wires the lists and starts three requests that fill shared
 * fields: the caller's own profile (selfUserinfo), the diamond balance (balanceBeanBaseBean) and
 * the first three dynamics. onResume fetches the target profile into userInfoBaseBean. Click
 * handlers read these fields, so most of them return early or show nothing until the matching
 * response has arrived. Each request is an OkGo POST whose body is parsed with Gson into a
 * BaseBean, followed by UI changes on success or a toast of the server message.
 */
package com.tm.yuba.view.activity.home;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.tm.yuba.R;
import com.tm.yuba.bean.DyBean;
import com.tm.yuba.bean.InviteUpdate;
import com.tm.yuba.bean.QQWXbean;
import com.tm.yuba.bean.activity.OtherUserInfoBean;
import com.tm.yuba.bean.activity.XinDongBean;
import com.tm.yuba.bean.login.ImgsBean;
import com.tm.yuba.bean.login.UserInfo;
import com.tm.yuba.bean.usercenter.BalanceBean;
import com.tm.yuba.chatmessage.provider.RedPackedMessage;
import com.tm.yuba.common.AppContext;
import com.tm.yuba.common.api.URLs;
import com.tm.yuba.common.base.BaseActivity;
import com.tm.yuba.common.base.BaseBean;
import com.tm.yuba.common.utils.GsonHelper;
import com.tm.yuba.common.utils.UIhelper;
import com.tm.yuba.logic.main.aActivity.MainActivity;
import com.tm.yuba.manager.MyLinearLayoutManager;
import com.tm.yuba.utils.ImageLoaderUtil;
import com.tm.yuba.utils.Tools;
import com.tm.yuba.view.activity.login.Login_Pay_Activity;
import com.tm.yuba.view.activity.login.TwoTrueActivity;
import com.tm.yuba.view.activity.user.Add_Detail_Acticity;
import com.tm.yuba.view.activity.user.DynamicActivity;
import com.tm.yuba.view.activity.user.Player_Activity;
import com.tm.yuba.view.activity.user.Top_Uping_Activity;
import com.tm.yuba.view.adapter.UserInfoPhoneAdapter;
import com.tm.yuba.view.adapter.activity.UserNeedAdapter;
import com.tm.yuba.view.adapter.activity.UserSetting_Gift_Adapter;
import com.tm.yuba.view.adapter.activity.UserSetting_Level_Adapter;
import com.tm.yuba.view.adapter.activity.UserSetting_Video_Adapter;
import com.tm.yuba.view.popwindows.CategoryPopWiondow;
import com.tm.yuba.view.popwindows.Conversation_Gift_Popwindows;
import com.tm.yuba.view.popwindows.NoMoneyWiondow;
import com.tm.yuba.view.popwindows.SkiillLxPopWiondow;
import com.tm.yuba.view.popwindows.SkilTruelPopWiondow;
import com.tm.yuba.view.popwindows.SkillPopWiondow;
import com.tm.yuba.view.popwindows.Svg_Popwindows;
import com.tm.yuba.view.popwindows.TrueRePopWiondow;
import com.tm.yuba.view.popwindows.U_Center_Popwindows;
import com.tm.yuba.view.popwindows.UserInfoNeedPopWiondows;
import com.tm.yuba.view.popwindows.UserInfoSharePopWindows;
import com.tm.yuba.view.popwindows.UserQQPopWiondow;
import com.tm.yuba.view.popwindows.WalkPopWiondow;
import com.tm.yuba.view.popwindows.Zan_Popwindows;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class UserInfoActivity extends BaseActivity implements UserSetting_Gift_Adapter.GiftOnclick, UserInfoSharePopWindows.UserInfoListener, U_Center_Popwindows.ShareListener {


    @BindView(R.id.back_iv)
    ImageView back_iv;
    @BindView(R.id.more_iv)
    ImageView more_iv;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.Level_rv)
    RecyclerView LevelRv;
    @BindView(R.id.lx_layout)
    LinearLayout lx_layout;
    @BindView(R.id.gitf_rv)
    RecyclerView gitfRv;
    @BindView(R.id.gift_layout)
    RelativeLayout gift_layout;
    @BindView(R.id.dynamic_layout)
    RelativeLayout dynamic_layout;
    /**
     * Holds the round avatar image even though it is bound to the id "recycler". A click on that
     * id opens the avatar full screen.
     */
    @BindView(R.id.recycler)
    ImageView header_iv;
    @BindView(R.id.age_tv)
    TextView age_tv;
    @BindView(R.id.id_tv)
    TextView id_tv;
    @BindView(R.id.job_tv)
    TextView job_tv;
    @BindView(R.id.Level_layout)
    RelativeLayout Level_layout;
    /**
     * Fills the four-column skill grid. The all_tv toggle switches its show-all mode when there
     * are more than eight skills.
     */
    UserSetting_Level_Adapter level_adapter;
    @BindView(R.id.all_tv)
    TextView allTv;
    @BindView(R.id.interest_tv)
    TextView interest_tv;
    @BindView(R.id.signature_tv)
    TextView signatureTv;
    /**
     * Holds the bottom bar whose click starts the chat flow. It is hidden on the caller's own
     * profile, whenever the target has skills or posted needs, and in one order-related case for a
     * target whose sex is 1.
     */
    @BindView(R.id.userinfo_bottom_layout)
    LinearLayout userinfoBottomLayout;
    /**
     * Read only by getBalance, which pushes the new total into it when the field is non-null.
     */
    Conversation_Gift_Popwindows gift_popwindows;
    /**
     * Holds the badge shown only when the target's is_real equals 2.
     */
    @BindView(R.id.true_tv)
    ImageView true_tv;
    @BindView(R.id.phone_rv)
    RecyclerView phone_rv;
    @BindView(R.id.user_info_layout)
    RelativeLayout user_info_layout;
    UserInfoPhoneAdapter phoneAdapter;
    @BindView(R.id.gift_num_tv)
    TextView giftNumTv;
    @BindView(R.id.dt_1)
    ImageView dt_1;
    @BindView(R.id.dt_2)
    ImageView dt_2;
    @BindView(R.id.dt_3)
    ImageView dt_3;
    /**
     * dt_31, dt_32 and dt_33 are overlays on the three dynamic thumbnails. Each one is made
     * visible only when the matching dynamic has a non-empty url.
     */
    @BindView(R.id.dt_31)
    ImageView dt_31;
    @BindView(R.id.dt_32)
    ImageView dt_32;
    @BindView(R.id.dt_33)
    ImageView dt_33;
    @BindView(R.id.video_layout)
    RelativeLayout video_layout;
    @BindView(R.id.video_rv)
    RecyclerView video_rv;
    /**
     * The text of this view steers the WeChat click. When it equals "查看" the click goes down the
     * paid unlock path. Otherwise, and only while the view is visible, the click sends an
     * invitation asking the user to fill in the number.
     */
    @BindView(R.id.look_wei_tv)
    TextView look_wei_tv;
    @BindView(R.id.wei_tv)
    TextView wei_tv;
    /**
     * Plays the same role as look_wei_tv, but for the QQ number and the look_QQ_layout click.
     */
    @BindView(R.id.look_QQ_tv)
    TextView look_QQ_tv;
    @BindView(R.id.qq_tv)
    TextView qq_tv;
    @BindView(R.id.connection_tv)
    TextView connectionTv;
    @BindView(R.id.zan_num_tv)
    TextView zan_num_tv;
    @BindView(R.id.cai_tv)
    TextView cai_tv;
    /**
     * left_layout is the up-vote button and right_layout the down-vote button. Both stay hidden
     * unless the target has skills or a sex other than 1, and both require have_up_power equal to
     * 1 before they send anything.
     */
    @BindView(R.id.left_layout)
    LinearLayout left_layout;
    @BindView(R.id.right_layout)
    LinearLayout right_layout;
    @BindView(R.id.phone_layout)
    RelativeLayout phone_layout;
    @BindView(R.id.vip_iv)
    ImageView vip_iv;
    /**
     * Holds the badge shown when the profile's ID field is non-zero.
     */
    @BindView(R.id.idcard_iv)
    ImageView idcard_iv;
    @BindView(R.id.need_rv)
    RecyclerView need_rv;
    @BindView(R.id.need_layout)
    RelativeLayout need_layout;
    /**
     * Lists the target's posted needs. A row click hands back the row index, which inviteUpdate
     * later uses to read the same need from userInfoBaseBean.
     */
    UserNeedAdapter needAdapter;

    /**
     * Reads the target id, hides the chat bar on the caller's own profile, sets up the gift,
     * skill, photo, video and need lists, and then fires the self-profile, balance and dynamics
     * requests. The three requests are independent, and their callbacks may arrive in any order.
     */
    @Override
    public void initData() {
        darkImmerseFontColor();
        // Must carry a non-null "user_id" extra, because equals is called on it straight away and
        // every request sends it.
        user_id = getIntent().getStringExtra("user_id");
        // Takes the caller's own id as the first eight characters of the stored "token"
        // preference. A token shorter than eight characters would make substring throw.
        String selfUserId = Tools.getSharedPreferencesValues(AppContext.applicationContext, "token").substring(0, 8);
        // Hides the chat bar when the profile is the caller's own, so there is no way to start a
        // conversation with oneself here.
        if (user_id.equals(selfUserId)) {
            userinfoBottomLayout.setVisibility(View.GONE);
        }
        gitfRv.setLayoutManager(new MyLinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        gift_adapter = new UserSetting_Gift_Adapter();
        gitfRv.setAdapter(gift_adapter);
        gift_adapter.setGiftOnclick(this);
        // Sets up the skill, photo and video grids with four columns each. Skills use a
        // non-nested-scrolling RecyclerView so the outer scroll container handles flings.
        LevelRv.setLayoutManager(new GridLayoutManager(this, 4));
        LevelRv.setNestedScrollingEnabled(false);
        level_adapter = new UserSetting_Level_Adapter();
        LevelRv.setAdapter(level_adapter);
        phone_rv.setLayoutManager(new GridLayoutManager(this, 4));
        phoneAdapter = new UserInfoPhoneAdapter();
        phone_rv.setAdapter(phoneAdapter);
        video_rv.setLayoutManager(new GridLayoutManager(this, 4));
        video_adapter = new UserSetting_Video_Adapter();
        video_rv.setAdapter(video_adapter);
        // Opens the player for a tapped video. The pid comes from userInfoBaseBean at the same
        // position, so the video list must come from that loaded profile for the indexes to line
        // up.
        video_adapter.setSettingInterface((url, id, position) -> {
            startActivity(new Intent(UserInfoActivity.this, Player_Activity.class).putExtra("url", url).putExtra("id", "" + userInfoBaseBean.getData().getVod().get(position).getPid()));
        });
        needAdapter = new UserNeedAdapter();
        need_rv.setLayoutManager(new MyLinearLayoutManager(this));
        // Turns auto-measure off on the need list's layout manager, which makes the RecyclerView
        // use its own measured size instead of asking the layout manager to measure the children.
        need_rv.getLayoutManager().setAutoMeasureEnabled(false);
        need_rv.setAdapter(needAdapter);
        // Gates a tap on a need by the "is_pay" preference. A value of 0 shows WalkPopWiondow, and
        // only its choice 2 opens the payment screen. Otherwise the need's skill_id goes to
        // inviteUpdate together with the row index.
        needAdapter.setNeedListener(i -> {
            if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) == 0) {
                new WalkPopWiondow(UserInfoActivity.this, user_info_layout).setTg_listener(i1 -> {
                    if (i1 == 2) {
                        startActivity(new Intent(UserInfoActivity.this, Login_Pay_Activity.class));
                    }
                });
            } else {
                inviteUpdate("" + userInfoBaseBean.getData().getNeeds().get(i).getSkill_id(), i);
            }
        });
        // Runs while userInfoBaseBean is still null. The target profile itself is requested from
        // onResume, so it reloads every time the screen comes back to the foreground.
        getUserInfo();
        getBalance();
        getDy(user_id);
    }

    /**
     * Checks with the server whether the caller may sign up for a posted need, then walks a
     * decision tree. An unverified caller gets a real-name prompt. A caller who has the skill is
     * checked against the daily sign-up quota and against signing up to their own need. A caller
     * without it is told to apply for the skill or that their online or offline type doesn't
     * match.
     */
    private void inviteUpdate(String id, int position) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("id", id);
        OkGo.<String>post(URLs.INVITEUPDATE)
                .params(httpParams)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Builds the generic type through an anonymous TypeToken subclass so Gson
                        // can fill the nested InviteUpdate data. A plain BaseBean.class would lose
                        // that type argument.
                        Type type = new TypeToken<BaseBean<InviteUpdate>>() {
                        }.getType();
                        BaseBean<InviteUpdate> base = GsonHelper.gson.fromJson(response.body(), type);
                        if (base.isSuccess()) {
                            // An is_real of 0 means the caller isn't verified. Any choice in the
                            // TrueRePopWiondow leads to the two-step verification screen, and the
                            // sign-up stops there.
                            if (base.getData().getIs_real() == 0) {
                                new TrueRePopWiondow(UserInfoActivity.this, user_info_layout, 1, "报名").setTg_listener(i -> {
                                    startActivity(new Intent(UserInfoActivity.this, TwoTrueActivity.class));
                                });
                            } else {
                                if (base.getData().getHasSkill() == 1) {
                                    // Compares today's sign-ups with the daily limit. With num 3
                                    // and needSignNum 3 the quota is used up, and the toast names
                                    // the limit 3. With num 1 the dialog below is told 2 sign-ups
                                    // remain.
                                    if (base.getData().getNum() >= base.getData().getNeedSignNum()) {
                                        Toast.makeText(UserInfoActivity.this, "今日" + base.getData().getNeedSignNum() + "次报名次数已用完", Toast.LENGTH_SHORT).show();
                                    } else {
                                        String selfUserId = Tools.getSharedPreferencesValues(AppContext.applicationContext, "token").substring(0, 8);
                                        // Repeats the own-profile check, using the same
                                        // first-eight-characters-of-token rule as initData, before
                                        // offering a sign-up.
                                        if (user_id.equals(selfUserId)) {
                                            Toast.makeText(UserInfoActivity.this, "不能报名自己发布的需求！", Toast.LENGTH_SHORT).show();
                                        } else {
                                            // Chains two dialogs. Confirming SkilTruelPopWiondow
                                            // opens UserInfoNeedPopWiondows with the server's
                                            // tags, and the remark chosen there goes to
                                            // inviteSign. inviteSign is given the need's own id,
                                            // while this request sent its skill_id.
                                            SkilTruelPopWiondow skilTruelPopWiondow = new SkilTruelPopWiondow(UserInfoActivity.this, user_info_layout, base.getData().getNeedSignNum() - base.getData().getNum());
                                            skilTruelPopWiondow.setTg_listener(() -> {
                                                UserInfoNeedPopWiondows needPopWiondows = new UserInfoNeedPopWiondows(UserInfoActivity.this, user_info_layout, base.getData().getTags());
                                                needPopWiondows.setTg_listener(remark -> {
                                                    inviteSign("" + userInfoBaseBean.getData().getNeeds().get(position).getId(), remark);
                                                });
                                            });
                                        }
                                    }
                                } else {
                                    // Runs when the caller lacks the skill. A caller type of 0, or
                                    // one equal to the need's skill_type, gets a prompt to apply
                                    // for the skill, which opens Add_Detail_Acticity with the
                                    // skill_id. A caller type of 2, or any other mismatch, only
                                    // gets an explanatory dialog with no action.
                                    if (base.getData().getType() == 0 || userInfoBaseBean.getData().getNeeds().get(position).getSkill_type() == base.getData().getType()) {
                                        new SkillPopWiondow(UserInfoActivity.this, user_info_layout, -1, "当前未申请【" + userInfoBaseBean.getData().getNeeds().get(position).getSkill_name() + "】技能\n无法报名，去申请技能吧").setTg_listener(i -> {
                                            startActivity(new Intent(UserInfoActivity.this, Add_Detail_Acticity.class).putExtra("id", id));
                                        });
                                    } else if (base.getData().getType() == 2) {
                                        new SkillPopWiondow(UserInfoActivity.this, user_info_layout, userInfoBaseBean.getData().getNeeds().get(position).getSkill_type(), "你已经拥有线下技能，暂时无法报名线上技能");
                                    } else {
                                        new SkillPopWiondow(UserInfoActivity.this, user_info_layout, userInfoBaseBean.getData().getNeeds().get(position).getSkill_type(), "你已经拥有线上技能，暂时无法报名线下技能");
                                    }
                                }
                            }

                        } else {
                            UIhelper.ToastMessage(base.getMsg());
                        }
                    }

                    // Shows no loading dialog from onStart or onError here. A network failure is
                    // silent apart from whatever the superclass does.
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);

                    }
                });
    }

    /**
     * Reloads the target profile on every resume. Returning from the player, verification or
     * top-up screens therefore refreshes votes, unlock state and lists with a fresh
     * userInfoBaseBean.
     */
    @Override
    protected void onResume() {
        super.onResume();
        UserInfo(user_id);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    /**
     * Set once in initData from the intent and sent by every request on this screen as the
     * target's id.
     */
    private String user_id;
    UserSetting_Gift_Adapter gift_adapter;

    /**
     * Loads the target's dynamics and shows at most the first three as rounded thumbnails. When
     * there are none it hides the whole dynamics section, whose click otherwise opens
     * DynamicActivity for this user.
     */
    public void getDy(String user_id) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("user_id", user_id);
        OkGo.<String>post(URLs.DYLIST)
                .params(httpParams)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Type type = new TypeToken<BaseBean<DyBean>>() {
                        }.getType();
                        BaseBean<DyBean> base = GsonHelper.gson.fromJson(response.body(), type);
                        // Closes the loading dialog before the success check, so it closes on both
                        // success and failure. onError closes it too, pairing with the show in
                        // onStart.
                        UIhelper.stopLoadingDialog();
                        if (base.isSuccess()) {
                            // Takes the first image of each shown dynamic, so every one of the
                            // first three items needs at least one image. With two dynamics, dt_1
                            // and dt_2 get images and dt_3 keeps its layout default.
                            if (base.getData().getData().size() > 0) {
                                ImageLoaderUtil.getInstance().loadRoundImage(UserInfoActivity.this, base.getData().getData().get(0).getImgs().get(0), dt_1, 30);
                                if (!Tools.isEmpty(base.getData().getData().get(0).getUrl())) {
                                    dt_31.setVisibility(View.VISIBLE);
                                }
                            } else {
                                dynamic_layout.setVisibility(View.GONE);
                            }
                            if (base.getData().getData().size() > 1) {
                                ImageLoaderUtil.getInstance().loadRoundImage(UserInfoActivity.this, base.getData().getData().get(1).getImgs().get(0), dt_2, 30);
                                if (!Tools.isEmpty(base.getData().getData().get(1).getUrl())) {
                                    dt_32.setVisibility(View.VISIBLE);
                                }
                            }
                            if (base.getData().getData().size() > 2) {
                                ImageLoaderUtil.getInstance().loadRoundImage(UserInfoActivity.this, base.getData().getData().get(2).getImgs().get(0), dt_3, 30);
                                if (!Tools.isEmpty(base.getData().getData().get(2).getUrl())) {
                                    dt_33.setVisibility(View.VISIBLE);
                                }
                            }

                        } else {
                            UIhelper.ToastMessage(base.getMsg());
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        UIhelper.showLoadingDialog(UserInfoActivity.this);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        UIhelper.stopLoadingDialog();
                    }
                });

    }

    UserSetting_Video_Adapter video_adapter;
    /**
     * Holds the target profile shared by almost every handler. It is replaced on each onResume and
     * changed in place by the vote, unlock and block callbacks so the UI can update without a
     * refetch.
     */
    BaseBean<OtherUserInfoBean> userInfoBaseBean;

    /**
     * Fetches the target profile with getPublish=1 and lays out every section from it. Empty lists
     * hide their sections. The vote, contact, VIP, verification and chat-bar visibility all follow
     * the rules below.
     */
    private void UserInfo(String user_id) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("id", user_id);
        httpParams.put("getPublish", 1);
        OkGo.<String>post(URLs.OTHERINFO)
                .params(httpParams)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Type type = new TypeToken<BaseBean<OtherUserInfoBean>>() {
                        }.getType();
                        // Stores the parsed result before the success check, so a failed response
                        // also replaces the previous profile in the field.
                        userInfoBaseBean = GsonHelper.gson.fromJson(response.body(), type);
                        if (userInfoBaseBean != null && userInfoBaseBean.isSuccess()) {

                            // Shows the vote buttons with their counts only when the target has at
                            // least one skill or a sex other than 1. Otherwise they keep their
                            // layout visibility.
                            if (userInfoBaseBean.getData().getSkill_list().size() > 0) {
                                right_layout.setVisibility(View.VISIBLE);
                                left_layout.setVisibility(View.VISIBLE);
                                zan_num_tv.setText("赞 " + userInfoBaseBean.getData().getUp_num());
                                cai_tv.setText("踩 " + userInfoBaseBean.getData().getDown_num());
                            } else {
                                if (userInfoBaseBean.getData().getSex() != 1) {
                                    right_layout.setVisibility(View.VISIBLE);
                                    left_layout.setVisibility(View.VISIBLE);
                                    zan_num_tv.setText("赞 " + userInfoBaseBean.getData().getUp_num());
                                    cai_tv.setText("踩 " + userInfoBaseBean.getData().getDown_num());
                                }
                            }
                            // Hides the contact section for a target whose sex is 1, or when the
                            // caller's "is_mkf" preference is 0. Otherwise WeChat and QQ are each
                            // shown masked or with an invitation label.
                            if (userInfoBaseBean.getData().getSex() == 1 || Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_mkf", 0) == 0) {
                                lx_layout.setVisibility(View.GONE);
                            } else {
                                // An empty WeChat number shows seven asterisks and sets the side
                                // label to the invite text. A later click then sends SENINVITEMSG
                                // instead of unlocking.
                                if (Tools.isEmpty(userInfoBaseBean.getData().getWx_number())) {
                                    look_wei_tv.setVisibility(View.VISIBLE);
                                    wei_tv.setText("*******");
                                    look_wei_tv.setText("邀请TA填写");
                                } else {
                                    // Masks the number to its first two and last two characters,
                                    // so "abcdef" becomes "ab***ef" and "abc" becomes "ab***bc". A
                                    // one-character number is left with whatever text the view
                                    // already had.
                                    if (userInfoBaseBean.getData().getWx_number().length() > 1) {
                                        wei_tv.setText(userInfoBaseBean.getData().getWx_number().substring(0, 2) + "***" + userInfoBaseBean.getData().getWx_number().substring(userInfoBaseBean.getData().getWx_number().length() - 2));
                                    }
                                }
                                if (Tools.isEmpty(userInfoBaseBean.getData().getQq_number())) {
                                    look_QQ_tv.setVisibility(View.VISIBLE);
                                    qq_tv.setText("*******");
                                    look_QQ_tv.setText("邀请TA填写");
                                } else {
                                    if (userInfoBaseBean.getData().getQq_number().length() > 1) {
                                        qq_tv.setText(userInfoBaseBean.getData().getQq_number().substring(0, 2) + "***" + userInfoBaseBean.getData().getQq_number().substring(userInfoBaseBean.getData().getQq_number().length() - 2));
                                    }
                                }
                                // Each entry in gets that contains "wx" or "qq" means that number
                                // is already unlocked for the caller. The full number replaces the
                                // mask, and the unlock label is hidden.
                                for (String get : userInfoBaseBean.getData().getGets()) {
                                    if (get.contains("wx") && !Tools.isEmpty(userInfoBaseBean.getData().getWx_number())) {
                                        look_wei_tv.setVisibility(View.GONE);
                                        wei_tv.setText(userInfoBaseBean.getData().getWx_number());
                                    }
                                    if (get.contains("qq") && !Tools.isEmpty(userInfoBaseBean.getData().getQq_number())) {
                                        qq_tv.setText(userInfoBaseBean.getData().getQq_number());
                                        look_QQ_tv.setVisibility(View.GONE);
                                    }
                                }
                            }

                            age_tv.setText(userInfoBaseBean.getData().getAge());
                            if (userInfoBaseBean.getData().getSex() == 1) {
                                Drawable drawable = getResources().getDrawable(R.mipmap.nan);
                                // Sets bounds by hand because setCompoundDrawables draws a
                                // drawable at its own bounds, and a drawable without bounds would
                                // not appear. The width is intrinsic and the height is the minimum
                                // height.
                                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                                age_tv.setCompoundDrawables(drawable, null, null, null);
                                age_tv.setTextColor(Color.parseColor("#0FB8FF"));
                            } else {
                                Drawable drawable = getResources().getDrawable(R.mipmap.nv);
                                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                                age_tv.setCompoundDrawables(drawable, null, null, null);
                                age_tv.setTextColor(Color.parseColor("#FF68A3"));
                            }
                            // Shows the ID badge for any non-zero ID and hides it for 0.
                            if (userInfoBaseBean.getData().getID() != 0) {
                                idcard_iv.setVisibility(View.VISIBLE);
                            } else {
                                idcard_iv.setVisibility(View.GONE);

                            }
                            // Stops before touching images and lists if the activity was destroyed
                            // while the request was in flight. Everything set above this point has
                            // already run.
                            if (isDestroyed()) {
                                return;
                            }
                            id_tv.setText("ID:" + userInfoBaseBean.getData().getUuid());
                            ImageLoaderUtil.getInstance().loadRoundImage(UserInfoActivity.this, userInfoBaseBean.getData().getHeader_img(), header_iv, 1);
                            // Passes the video and photo lists to their adapters, or hides the
                            // whole section when a list is empty.
                            if (userInfoBaseBean.getData().getVod().size() > 0) {
                                video_adapter.setVod(userInfoBaseBean.getData().getVod());
                            } else {
                                video_layout.setVisibility(View.GONE);
                            }
                            if (userInfoBaseBean.getData().getImgs().size() > 0) {
                                phoneAdapter.setImgs(userInfoBaseBean.getData().getImgs());
                            } else {
                                phone_layout.setVisibility(View.GONE);
                            }

                            userName.setText("" + userInfoBaseBean.getData().getNick_name());
                            // Picks the VIP badge from coin_sort. A value of 4 and a value of 5
                            // each get their own image, 1 or 2 share the plain one, and any other
                            // value hides the badge.
                            if (userInfoBaseBean.getData().getCoin_sort() == 4) {
                                vip_iv.setImageResource(R.mipmap.vip1);
                            } else if (userInfoBaseBean.getData().getCoin_sort() == 5) {
                                vip_iv.setImageResource(R.mipmap.vip2);
                            } else if (userInfoBaseBean.getData().getCoin_sort() == 1 || userInfoBaseBean.getData().getCoin_sort() == 2) {
                                vip_iv.setImageResource(R.mipmap.vip);
                            } else {
                                vip_iv.setVisibility(View.GONE);
                            }
                            if (Tools.isEmpty(userInfoBaseBean.getData().getSign())) {
                                signatureTv.setText("你不主动，我们之间怎么会有故事～");
                            } else {
                                signatureTv.setText("" + userInfoBaseBean.getData().getSign());
                            }
                            if (!Tools.isEmpty(userInfoBaseBean.getData().getTag())) {
                                // Shows the comma-separated tag string with a "# " prefix, turning
                                // each comma into three spaces. For example, "a,b" becomes "# a
                                // b". An empty tag string hides the line.
                                interest_tv.setText("# " + userInfoBaseBean.getData().getTag().replaceAll(",", "   "));
                            } else {
                                interest_tv.setVisibility(View.GONE);
                            }

                            if (userInfoBaseBean.getData().getIs_real() == 2) {
                                true_tv.setVisibility(View.VISIBLE);
                            } else {
                                true_tv.setVisibility(View.GONE);
                            }
                            if (userInfoBaseBean.getData().getGift_list().size() > 0) {
                                gift_layout.setVisibility(View.VISIBLE);
                                gift_adapter.setGift_list(userInfoBaseBean.getData().getGift_list());
                            } else {
                                gitfRv.setVisibility(View.GONE);
                                gift_layout.setVisibility(View.GONE);
                            }
                            giftNumTv.setText("总数:" + userInfoBaseBean.getData().getGift_count());
                            // Fills the skill grid when the target has skills. The expand control
                            // is visible only above eight skills, and the chat bar is hidden for
                            // any user with skills.
                            if (userInfoBaseBean.getData().getSkill_list().size() > 0) {
                                level_adapter.setSkill_list(userInfoBaseBean.getData().getSkill_list());
                                userInfoBaseBean.getData().getSkill_list().get(0).getType();
                                if (userInfoBaseBean.getData().getSkill_list().size() > 8) {
                                    allTv.setVisibility(View.VISIBLE);
                                } else {
                                    allTv.setVisibility(View.INVISIBLE);
                                }
                                userinfoBottomLayout.setVisibility(View.GONE);
                            } else {
                                // Without skills, a target whose sex is 1 loses the chat bar only
                                // when the intent's "order" extra is 2. The skill section is
                                // hidden either way.
                                if (userInfoBaseBean.getData().getSex() == 1) {
                                    if (getIntent().hasExtra("order") && getIntent().getIntExtra("order", -1) == 2) {
                                        userinfoBottomLayout.setVisibility(View.GONE);
                                    }
                                }
                                Level_layout.setVisibility(View.GONE);
                            }
                            // Hides the chat bar when the target has posted needs, whatever the
                            // skill branch decided above.
                            if (userInfoBaseBean.getData().getNeeds().size() > 0) {
                                userinfoBottomLayout.setVisibility(View.GONE);
                            }
                            if (userInfoBaseBean.getData().getNeeds().size() > 0) {
                                boolean isNeed = false;
                                for (int i = 0; i < userInfoBaseBean.getData().getNeeds().size(); i++) {
                                    if (userInfoBaseBean.getData().getNeeds().get(i).getSkill_type() == 1) {
                                        isNeed = true;
                                    }
                                }
                                // Gives the need adapter the poster's avatar, name, sex and age so
                                // that every need row can show them.
                                needAdapter.setHeader_img(userInfoBaseBean.getData().getHeader_img());
                                needAdapter.setNick_name(userInfoBaseBean.getData().getNick_name());
                                needAdapter.setSex(userInfoBaseBean.getData().getSex());
                                needAdapter.setAge(userInfoBaseBean.getData().getAge());
                                needAdapter.setNeeds(userInfoBaseBean.getData().getNeeds());
                            } else {
                                need_layout.setVisibility(View.GONE);
                            }
                            // Builds the job line from job, place and status, each with a " | "
                            // prefix and skipped when empty. Place appears when there are no
                            // skills, when the first skill's type isn't 1, or when the type is 1
                            // and the sex is 1. For example, job "X" and status "Y" with no place
                            // give " | X | Y".
                            StringBuffer stringBuffer = new StringBuffer();
                            if (!Tools.isEmpty(userInfoBaseBean.getData().getJob())) {
                                stringBuffer.append(" | ");
                                stringBuffer.append(userInfoBaseBean.getData().getJob());
                            }
                            if (!Tools.isEmpty(userInfoBaseBean.getData().getPlace())) {
                                if (userInfoBaseBean.getData().getSkill_list().size() > 0) {
                                    if (userInfoBaseBean.getData().getSkill_list().get(0).getType() != 1) {
                                        stringBuffer.append(" | ");
                                        stringBuffer.append(userInfoBaseBean.getData().getPlace());
                                    } else {
                                        if (userInfoBaseBean.getData().getSex() == 1) {
                                            stringBuffer.append(" | ");
                                            stringBuffer.append(userInfoBaseBean.getData().getPlace());
                                        }
                                    }
                                } else {
                                    if (!Tools.isEmpty(userInfoBaseBean.getData().getPlace())) {
                                        stringBuffer.append(" | ");
                                        stringBuffer.append(userInfoBaseBean.getData().getPlace());
                                    }
                                }
                            }
                            if (!Tools.isEmpty(userInfoBaseBean.getData().getStatus())) {
                                stringBuffer.append(" | ");
                                stringBuffer.append(userInfoBaseBean.getData().getStatus());
                            }
                            job_tv.setText(stringBuffer);
                        } else {
                            UIhelper.ToastMessage(userInfoBaseBean.getMsg());
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Finishes the activity on Back whether or not the intent has a "mic" extra. It returns true
     * so the default Back handling doesn't run as well.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (getIntent().hasExtra("mic")) {
                finish();
            } else {
                finish();
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Filled by getBalance, and the contact-unlock dialogs need it. Until it arrives, tapping the
     * WeChat or QQ unlock does nothing.
     */
    BaseBean<BalanceBean> balanceBeanBaseBean;
    /**
     * Holds the caller's own profile from getUserInfo. The unlock, chat and verification checks
     * read its coin_sort, free counts, sex and is_real, and several paths return early while it is
     * null.
     */
    BaseBean<UserInfo> selfUserinfo;

    @Override
    public int addContentView() {
        return R.layout.userinfoactivity;
    }


    /**
     * Pays to reveal the target's WeChat or QQ number (type "wx" or "qq") with decMoney=1. On
     * success it updates the free count, tells other screens through EventBus, shows the full
     * number and refreshes the balance.
     */
    private void UNLOCK(String type) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("type", type);
        httpParams.put("id", user_id);
        httpParams.put("decMoney", 1);
        OkGo.<String>post(URLs.UNLOCK)
                .params(httpParams)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        UIhelper.stopLoadingDialog();
                        Type type2 = new TypeToken<BaseBean>() {
                        }.getType();
                        BaseBean base = GsonHelper.gson.fromJson(response.body(), type2);
                        if (base.isSuccess()) {
                            // Counts free unlocks, adding the extra free_num only when coin_sort
                            // is 5. For example, free_nums 2 and free_num 3 at coin_sort 5 give 5,
                            // so the preference stores 4.
                            int nums;
                            if (selfUserinfo.getData().getCoin_sort() == 5) {
                                nums = selfUserinfo.getData().getFree_nums() + selfUserinfo.getData().getFree_num();
                            } else {
                                nums = selfUserinfo.getData().getFree_nums();
                            }
                            Tools.setSharedPreferencesValues(UserInfoActivity.this, "Free_nums", (nums - 1));
                            QQWXbean qqWXbean = new QQWXbean();
                            qqWXbean.setUser_id(user_id);
                            qqWXbean.setTypes(type);
                            // Posts a QQWXbean carrying the target id and the unlocked type to any
                            // EventBus subscriber.
                            EventBus.getDefault().post(qqWXbean);
                            // Lowers only free_nums in memory by one, so the next unlock dialog
                            // shows the lower count without refetching the caller's profile.
                            selfUserinfo.getData().setFree_nums(selfUserinfo.getData().getFree_nums() - 1);
                            // Sets have_up_power to 1 after an unlock, which lets the vote buttons
                            // work without reloading the profile.
                            userInfoBaseBean.getData().setHave_up_power(1);
                            if (type.equals("wx")) {
                                wei_tv.setText(userInfoBaseBean.getData().getWx_number());
                                look_wei_tv.setVisibility(View.GONE);
                            } else {
                                qq_tv.setText(userInfoBaseBean.getData().getQq_number());
                                look_QQ_tv.setVisibility(View.GONE);

                            }
                            // Refetches the balance after spending, so the next price check
                            // compares against the new total.
                            getBalance();
                        } else {
                            Toast.makeText(UserInfoActivity.this, "" + base.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        UIhelper.showLoadingDialog(UserInfoActivity.this);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        UIhelper.stopLoadingDialog();
                    }
                });
    }

    /**
     * Asks the server to invite the target to fill in the missing WeChat or QQ number. The
     * server's message is shown as a toast whether or not the call succeeded.
     */
    private void SENINVITEMSG(String type) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("type", type);
        httpParams.put("id", user_id);
        OkGo.<String>post(URLs.SENINVITEMSG)
                .params(httpParams)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        UIhelper.stopLoadingDialog();
                        Type type2 = new TypeToken<BaseBean>() {
                        }.getType();
                        BaseBean base = GsonHelper.gson.fromJson(response.body(), type2);
                        Toast.makeText(UserInfoActivity.this, "" + base.getMsg(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        UIhelper.showLoadingDialog(UserInfoActivity.this);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        UIhelper.stopLoadingDialog();
                    }
                });
    }

    /**
     * Dispatches every bound click. Most branches first check the "is_pay" preference, and where
     * that payment gate applies, a value of 0 shows WalkPopWiondow, whose choice 2 opens the
     * payment screen. After that they check that the needed profiles are loaded.
     */
    @OnClick({R.id.back_iv, R.id.more_iv, R.id.dynamic_layout, R.id.userinfo_bottom_layout, R.id.left_layout, R.id.right_layout, R.id.recycler, R.id.look_QQ_layout, R.id.look_wei_layout, R.id.all_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.more_iv:
                // Opens the share, report and block menu with the current is_follow value, but
                // only for a paid caller and after the profile has loaded.
                if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) == 0) {
                    new WalkPopWiondow(UserInfoActivity.this, user_info_layout).setTg_listener(i -> {
                        if (i == 2) {
                            startActivity(new Intent(UserInfoActivity.this, Login_Pay_Activity.class));
                        }
                    });
                } else {
                    if (userInfoBaseBean != null) {
                        UserInfoSharePopWindows sharePopWindows = new UserInfoSharePopWindows(UserInfoActivity.this, user_info_layout, userInfoBaseBean.getData().getIs_follow());
                        sharePopWindows.setUserInfoListener(this);
                    }
                }
                break;
            case R.id.dynamic_layout:
                startActivity(new Intent(UserInfoActivity.this, DynamicActivity.class).putExtra("user_id", user_id));
                break;
            case R.id.userinfo_bottom_layout:
                if (userInfoBaseBean == null || userInfoBaseBean.getData() == null) return;
                // Starts a private RongIM conversation straight away when "is_mkf" is 0. Otherwise
                // the chat must pass the payment, membership and verification checks, and then the
                // server's chat-limit checks.
                if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_mkf", 0) == 0) {
                    RongIM.getInstance().startConversation(UserInfoActivity.this, Conversation.ConversationType.PRIVATE, user_id, userInfoBaseBean.getData().getNick_name());
                } else {
                    if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) == 0) {
                        new WalkPopWiondow(UserInfoActivity.this, user_info_layout).setTg_listener(i -> {
                            if (i == 2) {
                                startActivity(new Intent(UserInfoActivity.this, Login_Pay_Activity.class));
                            }
                        });
                    } else {
                        // A caller whose is_member preference is "2" gets a renewal prompt, and
                        // its choice 1 opens HeartBRechargeActivity. The chat is not started in
                        // that case.
                        if (Objects.equals(Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_member"), "2")) {
                            CategoryPopWiondow vipPopWiondow = new CategoryPopWiondow(UserInfoActivity.this, user_info_layout, 3);
                            vipPopWiondow.setTextString("续费会员，免费聊天（所有人）");
                            vipPopWiondow.setTg_listener(i -> {
                                if (i == 1) {
                                    startActivity(new Intent(UserInfoActivity.this, HeartBRechargeActivity.class).putExtra("type", "type"));
                                }
                            });
                            return;
                        } else if (selfUserinfo != null && selfUserinfo.getData() != null && selfUserinfo.getData().getSex() == 2 && selfUserinfo.getData().getIs_real() != 1) {
                            TrueRePopWiondow wiondow = new TrueRePopWiondow(UserInfoActivity.this, user_info_layout, selfUserinfo.getData().getIs_real(), "");
                            wiondow.setTg_listener(i -> {
                                startActivity(new Intent(UserInfoActivity.this, TwoTrueActivity.class));
                            });
                            return;
                        }

                        if (userInfoBaseBean != null && selfUserinfo != null && selfUserinfo.getData() != null) {
                            // For a target with sex 2 and a caller with sex 1, the chat opens
                            // directly if the "firstName" preference contains the target id. That
                            // is a substring match, so a longer stored id can also match.
                            // Otherwise it goes through getSTRANGE, and every other sex
                            // combination goes through getSexSTRANGE.
                            if (userInfoBaseBean.getData().getSex() == 2 && selfUserinfo.getData().getSex() == 1) {
                                String firstName = Tools.getSharedPreferencesValues(AppContext.applicationContext, "firstName");
                                if (firstName != null && firstName.contains(user_id)) {
                                    RongIM.getInstance().startConversation(UserInfoActivity.this, Conversation.ConversationType.PRIVATE, user_id, userInfoBaseBean.getData().getNick_name());
                                } else {
                                    getSTRANGE();
                                }
                            } else {
                                getSexSTRANGE();
                            }
                        }
                    }
                }
                break;
            case R.id.recycler:
                if (userInfoBaseBean == null || userInfoBaseBean.getData() == null) return;
                // Wraps the avatar URL in a one-item ImgsBean list with bid 1, the form
                // Big_Image_Activity reads from its "ImgsBean" extra.
                ArrayList<ImgsBean> imgsBeans = new ArrayList<>();
                ImgsBean imgsBean = new ImgsBean();
                imgsBean.setImg("" + userInfoBaseBean.getData().getHeader_img());
                imgsBean.setBid(1);
                imgsBeans.add(imgsBean);
                startActivity(new Intent(UserInfoActivity.this, Big_Image_Activity.class).putExtra("ImgsBean", imgsBeans));
                break;
            case R.id.left_layout:
                if (userInfoBaseBean == null || userInfoBaseBean.getData() == null) return;
                // Voting requires have_up_power equal to 1. Without it, Zan_Popwindows explains
                // the requirement and nothing is sent.
                if (userInfoBaseBean.getData().getHave_up_power() != 1) {
                    new Zan_Popwindows(UserInfoActivity.this, user_info_layout);
                    return;
                }
                // Toggles the up-vote. An up_status already at 1 sends 0 to clear it, and anything
                // else sends 1. The right button does the same with 2, so tapping an active vote
                // withdraws it.
                if (userInfoBaseBean.getData().getUp_status() == 1) {
                    userUp(0);
                } else {
                    userUp(1);
                }

                break;
            case R.id.right_layout:
                if (userInfoBaseBean == null || userInfoBaseBean.getData() == null) return;
                if (userInfoBaseBean.getData().getHave_up_power() != 1) {
                    new Zan_Popwindows(UserInfoActivity.this, user_info_layout);
                    return;
                }
                if (userInfoBaseBean.getData().getUp_status() == 2) {
                    userUp(0);
                } else {
                    userUp(2);
                }
                break;
            case R.id.look_wei_layout:
                if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) == 0) {
                    new WalkPopWiondow(UserInfoActivity.this, user_info_layout).setTg_listener(i -> {
                        if (i == 2) {
                            startActivity(new Intent(UserInfoActivity.this, Login_Pay_Activity.class));
                        }
                    });
                    return;
                }
                if (userInfoBaseBean == null) return;
                // The unlock path runs only when the side label reads "查看". A label showing the
                // invite text falls through to SENINVITEMSG at the bottom of this branch.
                if (look_wei_tv.getText().equals("查看")) {
                    // Requires is_member to be exactly "1". Any other value, including a missing
                    // one, shows the membership prompt and stops.
                    if (!Objects.equals(Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_member"), "1")) {
                        CategoryPopWiondow vipPopWiondow = new CategoryPopWiondow(UserInfoActivity.this, user_info_layout, 3);
                        vipPopWiondow.setTg_listener(i -> {
                            if (i == 1) {
                                startActivity(new Intent(UserInfoActivity.this, HeartBRechargeActivity.class).putExtra("type", "type"));
                            }
                        });
                        return;
                    }
                    // Does nothing when the number shown has no asterisk, because it is already
                    // revealed.
                    if (!wei_tv.getText().toString().contains("*")) return;

                    String money;
                    // Chooses the price key from the target's first skill. A type other than 1
                    // uses "unlock_money", and no skills or a type of 1 uses "unlock_money_line".
                    if (userInfoBaseBean.getData().getSkill_list().size() > 0 && userInfoBaseBean.getData().getSkill_list().get(0).getType() != 1) {
                        money = Tools.getSharedPreferencesValues(this, "unlock_money");
                    } else {
                        money = Tools.getSharedPreferencesValues(this, "unlock_money_line");
                    }
                    if (balanceBeanBaseBean == null || selfUserinfo == null || selfUserinfo.getData() == null) return;
                    int nums;
                    if (selfUserinfo.getData().getCoin_sort() == 5) {
                        nums = selfUserinfo.getData().getFree_nums() + selfUserinfo.getData().getFree_num();
                    } else {
                        nums = selfUserinfo.getData().getFree_nums();
                    }
                    // Shows the unlock dialog with the type, price, current free count and
                    // balance. The confirm callback recomputes the free count, because
                    // selfUserinfo may have changed while the dialog was open.
                    final UserQQPopWiondow userQQPopWiondow = new UserQQPopWiondow(UserInfoActivity.this, user_info_layout, "wx", money, nums, balanceBeanBaseBean.getData().getTotal());
                    final String finalMoney = money;
                    userQQPopWiondow.setTg_listener(i -> {
                        userQQPopWiondow.dismiss();
                        int nums1;
                        if (selfUserinfo.getData().getCoin_sort() == 5) {
                            nums1 = selfUserinfo.getData().getFree_nums() + selfUserinfo.getData().getFree_num();
                        } else {
                            nums1 = selfUserinfo.getData().getFree_nums();
                        }
                        // Uses a free unlock first when any remain. Only then does it compare the
                        // balance with the price as doubles. For example, a total of "10" and a
                        // price of "5" unlock, while "3" and "5" do not. parseDouble throws on a
                        // null or non-numeric string.
                        if (nums1 > 0) {
                            UNLOCK("wx");
                            return;
                        }
                        if (Double.parseDouble(balanceBeanBaseBean.getData().getTotal()) >= Double.parseDouble(finalMoney)) {//钻石足够
                            UNLOCK("wx");
                        } else {//钻石不足
                            // A member who is short of diamonds gets a toast and goes straight to
                            // the top-up screen. A non-member sees NoMoneyWiondow, whose confirm
                            // opens the same screen.
                            if (Objects.equals(Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_member"), "1")) {
                                Toast.makeText(UserInfoActivity.this, "钻石不足", Toast.LENGTH_SHORT).show();
                                startActivity(new Intent(UserInfoActivity.this, Top_Uping_Activity.class));
                            } else {
                                new NoMoneyWiondow(UserInfoActivity.this, user_info_layout, "钻石不足，请充值！").setTg_listener(() -> {
                                    startActivity(new Intent(UserInfoActivity.this, Top_Uping_Activity.class));
                                });
                            }

                        }
                    });
                } else {
                    if (look_wei_tv.getVisibility() == View.VISIBLE) {
                        SENINVITEMSG("wx");
                    }
                }
                break;
            // Follows the same flow as the WeChat branch for QQ, with its own label, masked view
            // and "qq" type.
            case R.id.look_QQ_layout:
                if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) == 0) {
                    new WalkPopWiondow(UserInfoActivity.this, user_info_layout).setTg_listener(i -> {
                        if (i == 2) {
                            startActivity(new Intent(UserInfoActivity.this, Login_Pay_Activity.class));
                        }
                    });
                    return;
                }
                if (userInfoBaseBean == null) return;
                if (look_QQ_tv.getText().equals("查看")) {
                    if (!Objects.equals(Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_member"), "1")) {
                        CategoryPopWiondow vipPopWiondow = new CategoryPopWiondow(UserInfoActivity.this, user_info_layout, 3);
                        vipPopWiondow.setTg_listener(i -> {
                            if (i == 1) {
                                startActivity(new Intent(UserInfoActivity.this, HeartBRechargeActivity.class).putExtra("type", "type"));
                            }
                        });
                        return;
                    }
                    if (!qq_tv.getText().toString().contains("*")) return;

                    String money;
                    if (userInfoBaseBean.getData().getSkill_list().size() > 0 && userInfoBaseBean.getData().getSkill_list().get(0).getType() != 1) {
                        money = Tools.getSharedPreferencesValues(this, "unlock_money");
                    } else {
                        money = Tools.getSharedPreferencesValues(this, "unlock_money_line");
                    }
                    if (balanceBeanBaseBean == null || selfUserinfo == null || selfUserinfo.getData() == null) return;
                    int nums;
                    if (selfUserinfo.getData().getCoin_sort() == 5) {
                        nums = selfUserinfo.getData().getFree_nums() + selfUserinfo.getData().getFree_num();
                    } else {
                        nums = selfUserinfo.getData().getFree_nums();
                    }
                    final UserQQPopWiondow userQQPopWiondow = new UserQQPopWiondow(UserInfoActivity.this, user_info_layout, "qq", money, nums, balanceBeanBaseBean.getData().getTotal());
                    final String finalMoney = money;
                    userQQPopWiondow.setTg_listener(i -> {
                        userQQPopWiondow.dismiss();
                        int nums1;
                        if (selfUserinfo.getData().getCoin_sort() == 5) {
                            nums1 = selfUserinfo.getData().getFree_nums() + selfUserinfo.getData().getFree_num();
                        } else {
                            nums1 = selfUserinfo.getData().getFree_nums();
                        }
                        if (nums1 > 0) {
                            UNLOCK("qq");
                            return;
                        }
                        if (Double.parseDouble(balanceBeanBaseBean.getData().getTotal()) >= Double.parseDouble(finalMoney)) {//钻石足够
                            UNLOCK("qq");
                        } else {//钻石不足
                            if (Objects.equals(Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_member"), "1")) {
                                Toast.makeText(UserInfoActivity.this, "钻石不足", Toast.LENGTH_SHORT).show();
                                startActivity(new Intent(UserInfoActivity.this, Top_Uping_Activity.class));
                            } else {
                                new NoMoneyWiondow(UserInfoActivity.this, user_info_layout, "钻石不足，请充值！").setTg_listener(() -> {
                                    startActivity(new Intent(UserInfoActivity.this, Top_Uping_Activity.class));
                                });
                            }

                        }
                    });
                } else {
                    if (look_QQ_tv.getVisibility() == View.VISIBLE) {
                        SENINVITEMSG("qq");
                    }
                }
                break;
            case R.id.all_tv:
                if (userInfoBaseBean == null || userInfoBaseBean.getData() == null) return;
                // Switches the skill grid between collapsed and full when there are more than
                // eight skills, swapping the label and its right-hand arrow drawable. With eight
                // or fewer skills the click changes nothing.
                if (userInfoBaseBean.getData().getSkill_list().size() > 8 && !level_adapter.isShowAll()) {
                    level_adapter.setShowAll(true);
                    Drawable drawable = getResources().getDrawable(R.mipmap.zsgd_1);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    allTv.setText("收起更多");
                    allTv.setCompoundDrawables(null, null, drawable, null);
                } else if (userInfoBaseBean.getData().getSkill_list().size() > 8 && level_adapter.isShowAll()) {
                    level_adapter.setShowAll(false);
                    Drawable drawable = getResources().getDrawable(R.mipmap.zsgd);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    allTv.setCompoundDrawables(null, null, drawable, null);
                    allTv.setText("展示更多");
                }
                break;
        }
    }

    /**
     * Checks the chat limit for the non-special sex pairs. Code 401 means the target's daily chat
     * limit is reached, and code 1 opens the private conversation. Any other code shows the server
     * message as a long toast.
     */
    private void getSexSTRANGE() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("id", user_id);
        OkGo.<String>post(URLs.SEXSTRANGE)
                .params(httpParams)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Type type = new TypeToken<BaseBean<XinDongBean>>() {
                        }.getType();
                        sexstarange = GsonHelper.gson.fromJson(response.body(), type);
                        if (sexstarange.getCode() == 401) {
                            Toast.makeText(UserInfoActivity.this, "用户今日聊天次数已达上限", Toast.LENGTH_SHORT).show();
                        } else if (sexstarange.getCode() == 1) {
                            RongIM.getInstance().startConversation(UserInfoActivity.this, Conversation.ConversationType.PRIVATE, user_id, userInfoBaseBean.getData().getNick_name());
                        } else {
                            Toast.makeText(UserInfoActivity.this, "" + sexstarange.getMsg(), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Loads the caller's own profile into selfUserinfo and changes no views. Its coin_sort, free
     * counts, sex and is_real feed the unlock and chat decisions.
     */
    private void getUserInfo() {
        HttpParams httpParams = new HttpParams();
        OkGo.<String>post(URLs.GETUSER_INFO)
                .params(httpParams)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Type type = new TypeToken<BaseBean<UserInfo>>() {
                        }.getType();
                        selfUserinfo = GsonHelper.gson.fromJson(response.body(), type);
                        if (selfUserinfo != null) {
                            if (!selfUserinfo.isSuccess()) {

                            }
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Sends a vote, where status 0 clears, 1 is up and 2 is down. On success it adjusts the local
     * counts against the previous up_status, so the labels change without a reload. The server's
     * message is shown whatever the outcome.
     */
    private void userUp(int status) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("id", user_id);
        httpParams.put("status", status);
        OkGo.<String>post(URLs.USERUP)
                .params(httpParams)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Type type = new TypeToken<BaseBean>() {
                        }.getType();
                        BaseBean baseBean = GsonHelper.gson.fromJson(response.body(), type);
                        Toast.makeText(UserInfoActivity.this, baseBean.getMsg(), Toast.LENGTH_SHORT).show();
                        if (baseBean != null && baseBean.isSuccess()) {
                            // Moves an existing down-vote over to up, which adds one to up and
                            // removes one from down. For example, up 5 and down 2 with up_status 2
                            // become up 6 and down 1. Without a previous down-vote, only up grows.
                            if (status == 1) {
                                if (userInfoBaseBean.getData().getUp_status() == 2) {
                                    userInfoBaseBean.getData().setUp_num(userInfoBaseBean.getData().getUp_num() + 1);
                                    userInfoBaseBean.getData().setDown_num(userInfoBaseBean.getData().getDown_num() - 1);
                                    zan_num_tv.setText("赞 " + userInfoBaseBean.getData().getUp_num());
                                    cai_tv.setText("踩 " + userInfoBaseBean.getData().getDown_num());
                                } else {
                                    userInfoBaseBean.getData().setUp_num(userInfoBaseBean.getData().getUp_num() + 1);
                                    zan_num_tv.setText("赞 " + userInfoBaseBean.getData().getUp_num());
                                }
                                userInfoBaseBean.getData().setUp_status(status);

                            } else if (status == 2) {
                                if (userInfoBaseBean.getData().getUp_status() == 1) {
                                    userInfoBaseBean.getData().setUp_num(userInfoBaseBean.getData().getUp_num() - 1);
                                    userInfoBaseBean.getData().setDown_num(userInfoBaseBean.getData().getDown_num() + 1);
                                    zan_num_tv.setText("赞 " + userInfoBaseBean.getData().getUp_num());
                                    cai_tv.setText("踩 " + userInfoBaseBean.getData().getDown_num());
                                } else {
                                    userInfoBaseBean.getData().setDown_num(userInfoBaseBean.getData().getDown_num() + 1);
                                    cai_tv.setText("踩 " + userInfoBaseBean.getData().getDown_num());
                                }
                                userInfoBaseBean.getData().setUp_status(status);
                            } else {
                                // Clearing a vote removes one from whichever counter the previous
                                // up_status pointed to. An up_status of 0 changes neither counter.
                                if (userInfoBaseBean.getData().getUp_status() == 2) {
                                    userInfoBaseBean.getData().setDown_num(userInfoBaseBean.getData().getDown_num() - 1);
                                    cai_tv.setText("踩 " + userInfoBaseBean.getData().getDown_num());
                                } else if (userInfoBaseBean.getData().getUp_status() == 1) {
                                    userInfoBaseBean.getData().setUp_num(userInfoBaseBean.getData().getUp_num() - 1);
                                    zan_num_tv.setText("赞 " + userInfoBaseBean.getData().getUp_num());
                                }
                                userInfoBaseBean.getData().setUp_status(status);
                            }
                        }

                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }


    /**
     * Signs up for a need with the chosen remark and dec_money=1. On success it sets
     * MainActivity's static changNum to 1 before opening MainActivity and finishing, so
     * MainActivity can read that value when it starts.
     */
    private void inviteSign(String id, String remark) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("id", id);
        httpParams.put("remark", remark);
        httpParams.put("dec_money", 1);
        OkGo.<String>post(URLs.INVITESIGN)
                .params(httpParams)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Type type = new TypeToken<BaseBean>() {
                        }.getType();
                        BaseBean baseBean = GsonHelper.gson.fromJson(response.body(), type);
                        UIhelper.ToastMessage(baseBean.getMsg());
                        if (baseBean.isSuccess()) {
                            MainActivity.changNum = 1;
                            startActivity(new Intent(UserInfoActivity.this, MainActivity.class));
                            finish();
                        }

                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);

                    }
                });
    }

    /**
     * Fetches the caller's diamond balance into balanceBeanBaseBean. The unlock dialogs read its
     * total, and on success it also updates the gift popup's price when one exists.
     */
    private void getBalance() {
        HttpParams params = new HttpParams();
        OkGo.<String>post(URLs.BALANCE)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Type type2 = new TypeToken<BaseBean<BalanceBean>>() {
                        }.getType();
                        balanceBeanBaseBean = GsonHelper.gson.fromJson(response.body(), type2);
                        if (balanceBeanBaseBean.isSuccess()) {
                            if (gift_popwindows != null) {
                                gift_popwindows.setPrice(balanceBeanBaseBean.getData().getTotal());
                            }
                        } else {
                            UIhelper.ToastMessage(balanceBeanBaseBean.getMsg());
                        }

                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Checks whether the caller may chat with this target. Code 401 reports the daily limit for
     * users below the level in the data. Code 1 with is_first equal to 1 asks for payment, and
     * code 1 otherwise opens the conversation directly.
     */
    private void getSTRANGE() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("id", user_id);
        OkGo.<String>post(URLs.STRANGE1)
                .params(httpParams)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Type type = new TypeToken<BaseBean<XinDongBean>>() {
                        }.getType();
                        starange = GsonHelper.gson.fromJson(response.body(), type);
                        if (starange.getCode() == 401) {
                            Toast.makeText(UserInfoActivity.this, "V" + starange.getData().getLevel() + "以下用户今日聊天已达上限", Toast.LENGTH_SHORT).show();
                        } else if (starange.getCode() == 1) {
                            if (starange.getData() != null && starange.getData().getIs_first() == 1) {
                                String title = "";
                                // Adds the membership upsell title only for a member who has no
                                // free_num left. Otherwise the dialog gets an empty title.
                                if (Objects.equals(Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_member"), "1") && selfUserinfo.getData().getFree_num() == 0) {
                                    title = "开通神豪会员，无限聊天、报名";
                                }
                                SkiillLxPopWiondow wiondow = new SkiillLxPopWiondow(UserInfoActivity.this, user_info_layout, starange.getData().getPrice(), -1, starange.getData().getTotal(), title, selfUserinfo.getData().getFree_num());
                                wiondow.setTg_listener(() -> {
                                    // Uses a free chat when free_num is above 0. If pay_num is
                                    // positive the red-packet message is sent, and otherwise only
                                    // the chat is unlocked. Without free chats, a balance at or
                                    // above the price sends the red packet, and a lower balance
                                    // leads to recharge.
                                    if (selfUserinfo.getData().getFree_num() > 0) {
                                        wiondow.dismiss();
                                        if (starange.getData().getPay_num() > 0) {
                                            beckoning(user_id);
                                        } else {
                                            UNLOCKLT();
                                        }
                                    } else {
                                        if (Double.parseDouble(starange.getData().getTotal()) >= Double.parseDouble(starange.getData().getPrice())) {//钻石足够
                                            wiondow.dismiss();
                                            beckoning(user_id);
                                        } else { //钻石不足
                                            if (Objects.equals(Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_member"), "1")) {
                                                Toast.makeText(UserInfoActivity.this, "钻石不足", Toast.LENGTH_SHORT).show();
                                            } else {
                                                new NoMoneyWiondow(UserInfoActivity.this, user_info_layout, "钻石不足，请开通会员免费畅聊！").setTg_listener(() -> {
                                                    startActivity(new Intent(UserInfoActivity.this, HeartBRechargeActivity.class).putExtra("type", "type"));
                                                });
                                            }

                                        }
                                    }
                                });
                            } else {
                                RongIM.getInstance().startConversation(UserInfoActivity.this, Conversation.ConversationType.PRIVATE, user_id, userInfoBaseBean.getData().getNick_name());
                            }

                        } else {
                            Toast.makeText(UserInfoActivity.this, "" + starange.getMsg(), Toast.LENGTH_LONG).show();
                        }

                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Unlocks the chat without sending a red packet, showing the loading dialog while the request
     * runs, then opens the private conversation on success.
     */
    private void UNLOCKLT() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("id", user_id);
        OkGo.<String>post(URLs.UNLOCKLT)
                .params(httpParams)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        UIhelper.stopLoadingDialog();
                        Type type2 = new TypeToken<BaseBean>() {
                        }.getType();
                        BaseBean base = GsonHelper.gson.fromJson(response.body(), type2);
                        if (base.isSuccess()) {
                            RongIM.getInstance().startConversation(UserInfoActivity.this, Conversation.ConversationType.PRIVATE, user_id, userInfoBaseBean.getData().getNick_name());
                        } else {
                            Toast.makeText(UserInfoActivity.this, "" + base.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        UIhelper.showLoadingDialog(UserInfoActivity.this);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        UIhelper.stopLoadingDialog();
                    }
                });
    }

    /**
     * After the server accepts the red packet, it sends a RedPackedMessage with state 1, online 1
     * and the target as accept_id, then a text message. It opens the conversation right away
     * without waiting for either send, because both callbacks are null.
     */
    private void beckoning(String userId) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("id", userId);
        OkGo.<String>post(URLs.BECKONING)
                .params(httpParams)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Type type = new TypeToken<BaseBean>() {
                        }.getType();
                        BaseBean bean = GsonHelper.gson.fromJson(response.body(), type);
                        if (bean.isSuccess()) {
                            RedPackedMessage redPackedMessage = new RedPackedMessage();
                            redPackedMessage.setState(1);
                            redPackedMessage.setOnline(1);
                            redPackedMessage.setAccept_id(user_id);
                            RongIM.getInstance().sendMessage(Conversation.ConversationType.PRIVATE, user_id, redPackedMessage, "红包消息", null, null);
                            //发送文本消息
                            TextMessage myTextMessage = TextMessage.obtain("我送了一个心动红包给你！快来聊天领取吧！");
                            RongIM.getInstance().sendMessage(Conversation.ConversationType.PRIVATE, user_id, myTextMessage, "红包消息", null, null);
                            RongIM.getInstance().startConversation(UserInfoActivity.this, Conversation.ConversationType.PRIVATE, user_id, userInfoBaseBean.getData().getNick_name());
                        } else {
                            UIhelper.ToastMessage(bean.getMsg());
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);

                    }
                });
    }

    /**
     * Keeps the last chat-limit responses. The confirm lambda in getSTRANGE reads starange when it
     * runs, so a newer response stored in between would be the one it sees.
     */
    BaseBean<XinDongBean> starange;
    BaseBean<XinDongBean> sexstarange;


    /**
     * Plays the tapped gift's animation using its image and name from the loaded profile, at the
     * same position in the gift list. The local Svg_Popwindows shadows the gift_popwindows field,
     * so the field is not set here.
     */
    @Override
    public void Onclick(String img, Double money, int position) {
        Svg_Popwindows gift_popwindows = new Svg_Popwindows(UserInfoActivity.this, user_info_layout);
        if (userInfoBaseBean != null) {
            gift_popwindows.setAnimationFileName(userInfoBaseBean.getData().getGift_list().get(position).getImg(), userInfoBaseBean.getData().getGift_list().get(position).getGift_name());
        }
    }

    /**
     * Handles the more-menu choice. A value of 1 opens the share-platform panel, 2 opens the
     * report screen, and 3 unblocks when is_follow is 2 or blocks otherwise.
     */
    @Override
    public void Onclick(int i) {
        switch (i) {
            case 1:
                U_Center_Popwindows center_popwindows = new U_Center_Popwindows(UserInfoActivity.this, user_info_layout);
                center_popwindows.setShareListener(this);
                break;
            case 2:
                startActivity(new Intent(UserInfoActivity.this, Report_Activity.class).putExtra("user_id", user_id));
                break;
            case 3:
                if (userInfoBaseBean.getData().getIs_follow() == 2) {
                    removeBliack(user_id);
                } else {
                    PullBliack(user_id);
                }
                break;
        }
    }

    /**
     * Blocks the target and sets is_follow to 2 on success, so the next menu choice of 3 unblocks.
     * removeBliack resets it to 0.
     */
    private void PullBliack(String user_id) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("id", user_id);
        OkGo.<String>post(URLs.PULLLACK)
                .params(httpParams)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        UIhelper.stopLoadingDialog();
                        Type type = new TypeToken<BaseBean>() {
                        }.getType();
                        BaseBean base = GsonHelper.gson.fromJson(response.body(), type);
                        UIhelper.ToastMessage(base.getMsg());

                        if (base.isSuccess()) {
                            userInfoBaseBean.getData().setIs_follow(2);
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        UIhelper.showLoadingDialog(UserInfoActivity.this);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        UIhelper.stopLoadingDialog();
                    }
                });
    }

    private void removeBliack(String user_id) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("id", user_id);
        OkGo.<String>post(URLs.REMOVEPULLLACK)
                .params(httpParams)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        UIhelper.stopLoadingDialog();
                        Type type = new TypeToken<BaseBean>() {
                        }.getType();
                        BaseBean base = GsonHelper.gson.fromJson(response.body(), type);
                        UIhelper.ToastMessage(base.getMsg());

                        if (base.isSuccess()) {
                            userInfoBaseBean.getData().setIs_follow(0);
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        UIhelper.showLoadingDialog(UserInfoActivity.this);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        UIhelper.stopLoadingDialog();
                    }
                });
    }


    /**
     * Shares a fixed web link with a title, the app icon as thumbnail and a description through
     * Umeng. A platform of 0 uses WEIXIN, 1 WEIXIN_CIRCLE, 2 QQ and 3 QZONE, and any other value
     * shares nothing.
     */
    @Override
    public void ShareInt(int platform) {
        UMWeb web = new UMWeb("http://www.app-share.example/");
        web.setTitle("这里集合线上视频聊天交友，小游戏，主题聊天室，以及各种丰富的线上线下主题互动活动等元素的社交软件，快来下载试试吧");//标题
        web.setThumb(new UMImage(this, R.mipmap.app_icon));  //缩略图
        web.setDescription("伴心");//描述
        switch (platform) {
            case 0:
                new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web).share();
                break;
            case 1:
                new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web).share();
                break;
            case 2:
                new ShareAction(this).setPlatform(SHARE_MEDIA.QQ).withMedia(web).share();
                break;
            case 3:
                new ShareAction(this).setPlatform(SHARE_MEDIA.QZONE).withMedia(web).share();
                break;
        }
    }


    /**
     * Reports whether a running service has the exact class name given. It asks ActivityManager
     * for up to Integer.MAX_VALUE entries and returns false on an empty list. On newer Android
     * releases getRunningServices only returns the caller's own services.
     */
    @Override
    public boolean isServiceExisted(Context context, String className) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        List<ActivityManager.RunningServiceInfo> serviceList
                = activityManager.getRunningServices(Integer.MAX_VALUE);

        if (!(serviceList.size() > 0)) {
            return false;
        }

        for (int i = 0; i < serviceList.size(); i++) {
            if (serviceList.get(i).service.getClassName().equals(className)) {
                return true;
            }
        }
        return false;
    }


}
