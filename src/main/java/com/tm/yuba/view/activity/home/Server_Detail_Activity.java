/*
 * Shows one user's skill listing, loaded by the id from the "apply_id" extra, and turns taps on
 * its contact buttons into private RongIM chats after pay, membership, gender and balance checks.
 * initData starts the detail and form-count requests. The detail response goes to mHander, which
 * fills the views, replaces skill_id and starts a thread that prepares the voice clip; onResume
 * refreshes the signed-in user's info. A contact tap runs startChat, which may call getSTRANGE,
 * whose popups lead to INVITEORDER, beckoning or UNLOCKLT, each ending in a conversation. The
 * voice label counts down through runnable and mHander, sharing the duration field with the pause
 * and resume code.
 */
package com.tm.yuba.view.activity.home;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.opensource.svgaplayer.SVGAImageView;
import com.tm.yuba.R;
import com.tm.yuba.bean.activity.XinDongBean;
import com.tm.yuba.bean.home.Server_CountBean;
import com.tm.yuba.bean.home.Server_Style_Adapter;
import com.tm.yuba.bean.home.SkillDetailBean;
import com.tm.yuba.bean.login.ImgsBean;
import com.tm.yuba.bean.login.UserInfo;
import com.tm.yuba.chatmessage.provider.RedPackedMessage;
import com.tm.yuba.common.AppContext;
import com.tm.yuba.common.api.URLs;
import com.tm.yuba.common.base.BaseActivity;
import com.tm.yuba.common.base.BaseBean;
import com.tm.yuba.common.utils.GsonHelper;
import com.tm.yuba.common.utils.UIhelper;
import com.tm.yuba.manager.MyLinearLayoutManager;
import com.tm.yuba.utils.SvgaUtils;
import com.tm.yuba.utils.Tools;
import com.tm.yuba.view.activity.login.Login_Pay_Activity;
import com.tm.yuba.view.activity.login.TwoTrueActivity;
import com.tm.yuba.view.activity.user.UserSetting_activity;
import com.tm.yuba.view.adapter.Server_Im_Adapter;
import com.tm.yuba.view.popwindows.CategoryPopWiondow;
import com.tm.yuba.view.popwindows.NoMoneyWiondow;
import com.tm.yuba.view.popwindows.SkiillLxPopWiondow;
import com.tm.yuba.view.popwindows.TrueRePopWiondow;
import com.tm.yuba.view.popwindows.WalkPopWiondow;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Objects;

public class Server_Detail_Activity extends BaseActivity {


    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_iv)
    ImageView activityTitleIncludeRightIv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.server_iv_image)
    ImageView serverIvImage;
    @BindView(R.id.u_head_image1)
    SVGAImageView u_head_image1;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.vip_iv)
    ImageView vip_iv;
    @BindView(R.id.job_tv)
    TextView job_tv;
    @BindView(R.id.sex_iv)
    ImageView sex_iv;
    @BindView(R.id.online_tv)
    TextView onlineTv;
    @BindView(R.id.interest_tv)
    TextView interest_tv;
    @BindView(R.id.class_tv)
    TextView class_tv;
    @BindView(R.id.apply_tv)
    TextView apply_tv;
    @BindView(R.id.style_rv)
    RecyclerView style_rv;
    @BindView(R.id.server_title_iv)
    ImageView serverTitleIv;
    @BindView(R.id.skill_name_tv)
    TextView skill_name_tv;
    @BindView(R.id.introduce_tv)
    TextView introduce_tv;
    @BindView(R.id.bottom_layout)
    LinearLayout bottomLayout;
    @BindView(R.id.server_im_rv)
    RecyclerView server_im_rv;
    @BindView(R.id.more_iv)
    ImageView more_iv;
    @BindView(R.id.server_d_layout)
    RelativeLayout server_d_layout;
    @BindView(R.id.style_layout)
    LinearLayout style_layout;
    @BindView(R.id.offer_tv)
    TextView offer_tv;
    @BindView(R.id.connection_tv)
    TextView connection_tv;
    @BindView(R.id.voice_tv)
    TextView voice_tv;
    @BindView(R.id.video_layout)
    RelativeLayout video_layout;

    /**
     * Both adapters are created in initData before any request starts, because the count response
     * and the detail handler write straight into them.
     */
    Server_Style_Adapter server_style_adapter;
    Server_Im_Adapter server_im_adapter;
    /**
     * apply_id, from the launching Intent, is the id sent by the detail and count requests.
     * skill_id starts from the "skill_id" extra, if any, and is overwritten with the loaded
     * skill's id once the detail arrives; INVITEORDER then sends it and the offer button passes it
     * to Offer_Activity.
     */
    private String skill_id, apply_id;
    /**
     * Stays null until the detail response is parsed; the click handlers and startChat test it and
     * its data, and do nothing, or only their earlier checks, until it is set.
     */
    BaseBean<SkillDetailBean> skillDetailBeanBaseBean;
    /**
     * Replaced by the request made on each resume; startChat reads the signed-in user's sex and
     * is_real from it.
     */
    BaseBean<UserInfo> userInfoBaseBean;
    /**
     * Holds the latest STRANGE1 response. The popup listeners built in getSTRANGE read this field
     * again when tapped, not a copy taken when the popup opened.
     */
    BaseBean<XinDongBean> starange;
    /**
     * Background thread that sets the voice clip's data source and starts its preparation;
     * onDestroy joins it before releasing the player.
     */
    Thread thread;
    /**
     * One player for the whole screen, created with the Activity and released and nulled in
     * onDestroy, which is why the tick handling checks it for null.
     */
    MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * Whole seconds still to show on the voice label. runnable sends the current value and then
     * decrements it, so a value of 3 yields ticks 3, 2, 1 and 0, and the 0 tick restores the full
     * length and stops. Pausing sets it to 0 so that the next tick ends the countdown.
     */
    private int duration = 0;

    /**
     * Reads the two id extras, lays out both lists as horizontal rows and only then starts the
     * detail and count requests, so the adapters exist before either response can write into them.
     * Without an "apply_id" extra, apply_id stays null for both requests.
     */
    @Override
    public void initData() {
        darkImmerseFontColor();
        activityTitleIncludeCenterTv.setVisibility(View.GONE);
        if (getIntent().hasExtra("apply_id")) {
            apply_id = getIntent().getStringExtra("apply_id");
        }

        if (getIntent().hasExtra("skill_id")) {
            skill_id = getIntent().getStringExtra("skill_id");
        }

        style_rv.setLayoutManager(new MyLinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        server_style_adapter = new Server_Style_Adapter();
        style_rv.setAdapter(server_style_adapter);

        server_im_rv.setLayoutManager(new MyLinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        server_im_adapter = new Server_Im_Adapter();
        server_im_rv.setAdapter(server_im_adapter);
        getSkillDetail();
        getCount();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getNyUserInfo();
    }

    /**
     * Posts with no parameters and stores the parsed reply in userInfoBaseBean even when it
     * reports failure, showing its message in that case. A network error leaves the previously
     * stored value in place.
     */
    private void getNyUserInfo() {
        HttpParams httpParams = new HttpParams();

        OkGo.<String>post(URLs.GETUSER_INFO).params(httpParams).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Type type = new TypeToken<BaseBean<UserInfo>>() {
                }.getType();
                userInfoBaseBean = GsonHelper.gson.fromJson(response.body(), type);
                if (!userInfoBaseBean.isSuccess()) {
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

    @Override
    protected void onPause() {
        super.onPause();
        // Paused, so the voice button can start it again on return; the label resets as on a tap.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                duration = 0;
                mediaPlayer.pause();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Released before being set to null, once the voice thread has done with it. The countdown
        // checks for null so that ticks arriving afterwards do nothing.
        if (thread != null) {
            try {
                thread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        mediaPlayer.release();
        mediaPlayer = null;
        thread = null;
    }

    /**
     * Asks the server, for the skill owner's id, whether and at what cost a chat can start. Code
     * 401 shows the daily-limit toast; code 1 opens a price popup or a chat; any other code shows
     * the server message. It reads skillDetailBeanBaseBean without a check, and its only caller,
     * startChat, has already confirmed it is loaded.
     */
    private void getSTRANGE() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("id", skillDetailBeanBaseBean.getData().getUser_id());

        OkGo.<String>post(URLs.STRANGE1).params(httpParams).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Type type = new TypeToken<BaseBean<XinDongBean>>() {
                }.getType();
                starange = GsonHelper.gson.fromJson(response.body(), type);

                if (starange.getCode() == 401) {
                    // The toast text carries the level taken from the reply's data.
                    Toast.makeText(Server_Detail_Activity.this, "V" + starange.getData().getLevel() + "以下用户今日聊天已达上限", Toast.LENGTH_SHORT).show();
                } else if (starange.getCode() == 1) {
                    String pay_ = starange.getData().getPrice();
                    // Type 2 listings are charged the listing's mini_price and, once confirmed,
                    // place an order through INVITEORDER; every other type uses the reply's price
                    // and the gift or unlock path below.
                    if (skillDetailBeanBaseBean.getData().getType() == 2) {

                        String other_pay = "";

                        // The extra line in the popup is set only for users whose stored
                        // "is_member" is "1" and who have no free uses left; otherwise it stays
                        // empty.
                        if (Objects.equals(Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_member"), "1")
                                && starange.getData().getFree_num() == 0) {
                            other_pay = "开通神豪会员，无限聊天、报名";
                        }
                        // The reply can arrive after the screen was closed; in that case no popup
                        // is built on this Activity's layout.
                        if (isDestroyed()){
                            return;
                        }
                        String money = skillDetailBeanBaseBean.getData().getMini_price();
                        // The popup receives the minimum price, the listing type, the user's total
                        // from the reply, the extra line and the free-use count; its confirm
                        // action is set just below.
                        SkiillLxPopWiondow skiillLxPopWiondow = new SkiillLxPopWiondow(Server_Detail_Activity.this, server_d_layout
                                , money
                                , skillDetailBeanBaseBean.getData().getType()
                                , starange.getData().getTotal()
                                , other_pay
                                , starange.getData().getFree_num());

                        // Checked in order on confirm. A free use places the order at once.
                        // Otherwise a total at least the minimum price does, e.g. total "50"
                        // against mini_price "30.5" parses to 50.0 >= 30.5. Otherwise users whose
                        // "is_member" is "1" get only a toast and the popup stays open. Everyone
                        // else gets the popup closed and a shortage popup whose button opens
                        // HeartBRechargeActivity.
                        skiillLxPopWiondow.setTg_listener(() -> {
                            if (starange.getData().getFree_num() > 0) {
                                skiillLxPopWiondow.dismiss();
                                INVITEORDER(skillDetailBeanBaseBean.getData().getUser_id());
                            } else if (skillDetailBeanBaseBean != null && skillDetailBeanBaseBean.isSuccess()
                                    && Double.parseDouble(starange.getData().getTotal())
                                    >= Double.parseDouble(skillDetailBeanBaseBean.getData().getMini_price())) {
                                skiillLxPopWiondow.dismiss();
                                INVITEORDER(skillDetailBeanBaseBean.getData().getUser_id());
                            } else if (Objects.equals(Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_member"), "1")) {
                                Toast.makeText(Server_Detail_Activity.this, "钻石不足", Toast.LENGTH_SHORT).show();
                            } else {
                                skiillLxPopWiondow.dismiss();
                                NoMoneyWiondow noMoneyWiondow = new NoMoneyWiondow(Server_Detail_Activity.this, server_d_layout, "钻石不足，请开通会员免费畅聊！");
                                noMoneyWiondow.setTg_listener(() -> {
                                    startActivity(new Intent(Server_Detail_Activity.this, HeartBRechargeActivity.class).putExtra("type", "type"));
                                });
                            }
                        });

                    } else {
                        //判断单次开聊
                        if (starange.getData() != null) {
                            // Only when is_first is 1 is a charge popup shown; any other value, or
                            // a reply with no data, opens the conversation straight away.
                            int is_first = starange.getData().getIs_first();
                            if (is_first == 1) {

                                String other_pay = "";

                                if (Objects.equals(Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_member"), "1")
                                        && starange.getData().getFree_num() == 0) {
                                    other_pay = "开通神豪会员，无限聊天、报名";
                                }

                                SkiillLxPopWiondow skiillLxPopWiondow = new SkiillLxPopWiondow(Server_Detail_Activity.this, server_d_layout
                                        , pay_
                                        , skillDetailBeanBaseBean.getData().getType()
                                        , starange.getData().getTotal()
                                        , other_pay
                                        , starange.getData().getFree_num());

                                // With a free use left, a pay_num above zero sends the gift
                                // through beckoning, and zero unlocks through UNLOCKLT. With none
                                // left, the total must reach the reply's price. For example, total
                                // "10" against price "12" fails and leads to the toast for
                                // "is_member" "1" or to the recharge popup for others.
                                skiillLxPopWiondow.setTg_listener(() -> {
                                    if (starange.getData().getFree_num() > 0) {
                                        skiillLxPopWiondow.dismiss();
                                        if (starange.getData().getPay_num() > 0) {
                                            beckoning(skillDetailBeanBaseBean.getData().getUser_id());
                                        } else {
                                            UNLOCKLT();
                                        }
                                    } else {
                                        String string = starange.getData().getTotal();
                                        String strpower = starange.getData().getPrice();
                                        double value = Double.parseDouble(string);
                                        double power = Double.parseDouble(strpower);
                                        if (value >= power) {
                                            skiillLxPopWiondow.dismiss();
                                            beckoning(skillDetailBeanBaseBean.getData().getUser_id());
                                        } else {
                                            if (Objects.equals(Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_member"), "1")) {
                                                Toast.makeText(Server_Detail_Activity.this, "钻石不足", Toast.LENGTH_SHORT).show();
                                            } else {
                                                skiillLxPopWiondow.dismiss();
                                                NoMoneyWiondow noMoneyWiondow = new NoMoneyWiondow(Server_Detail_Activity.this, server_d_layout, "钻石不足，请开通会员免费畅聊！");
                                                noMoneyWiondow.setTg_listener(() -> {
                                                    startActivity(new Intent(Server_Detail_Activity.this, HeartBRechargeActivity.class).putExtra("type", "type"));
                                                });
                                            }
                                        }
                                    }
                                });
                            } else {
                                // Not a first chat, so the conversation opens with the owner's id
                                // and nickname and nothing is charged here.
                                RongIM.getInstance().startConversation(Server_Detail_Activity.this, Conversation.ConversationType.PRIVATE
                                        , skillDetailBeanBaseBean.getData().getUser_id(), skillDetailBeanBaseBean.getData().getNick_name());
                            }
                        } else {
                            RongIM.getInstance().startConversation(Server_Detail_Activity.this, Conversation.ConversationType.PRIVATE
                                    , skillDetailBeanBaseBean.getData().getUser_id(), skillDetailBeanBaseBean.getData().getNick_name());
                        }


                    }
                } else {
                    // The empty-string prefix keeps a null message printable as "null" instead of
                    // failing the toast.
                    Toast.makeText(Server_Detail_Activity.this, "" + starange.getMsg(), Toast.LENGTH_LONG).show();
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
     * Unlocks chat with the skill owner. The loading dialog opened in onStart is closed on success
     * and on error. Only a successful reply opens the conversation; a failed one toasts its
     * message.
     */
    private void UNLOCKLT() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("id", skillDetailBeanBaseBean.getData().getUser_id());

        OkGo.<String>post(URLs.UNLOCKLT).params(httpParams).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                UIhelper.stopLoadingDialog();

                Type type = new TypeToken<BaseBean>() {
                }.getType();
                BaseBean baseBean = GsonHelper.gson.fromJson(response.body(), type);
                if (baseBean.isSuccess()) {
                    RongIM.getInstance().startConversation(Server_Detail_Activity.this, Conversation.ConversationType.PRIVATE
                            , skillDetailBeanBaseBean.getData().getUser_id(), skillDetailBeanBaseBean.getData().getNick_name());
                } else {
                    Toast.makeText(Server_Detail_Activity.this, "" + baseBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                UIhelper.showLoadingDialog(Server_Detail_Activity.this);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                UIhelper.stopLoadingDialog();
            }
        });

    }

    /**
     * Places an order with the given owner id and the current skill_id, which by now holds the
     * loaded skill's id.
     */
    private void INVITEORDER(String id) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("id", id);
        httpParams.put("skill_id", skill_id);

        OkGo.<String>post(URLs.INVITEORDER).params(httpParams).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Type type = new TypeToken<BaseBean>() {
                }.getType();
                BaseBean baseBean = GsonHelper.gson.fromJson(response.body(), type);
                if (baseBean.isSuccess()) {
                    // On success the conversation opens and this screen finishes, so leaving the
                    // chat does not return to the listing.
                    RongIM.getInstance().startConversation(Server_Detail_Activity.this, Conversation.ConversationType.PRIVATE
                            , skillDetailBeanBaseBean.getData().getUser_id(), skillDetailBeanBaseBean.getData().getNick_name());
                    finish();
                } else {
                    UIhelper.ToastMessage(baseBean.getMsg());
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
     * Posts the gift request for the given user. On success, a RedPackedMessage with state 1 and
     * the owner as accept id, plus text messages, are sent into the private conversation with the
     * owner, with no send callbacks. The conversation is then opened. A failed reply only shows
     * the server message.
     */
    private void beckoning(String id) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("id", id);

        OkGo.<String>post(URLs.BECKONING).params(httpParams).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Type type = new TypeToken<BaseBean>() {
                }.getType();
                BaseBean baseBean = GsonHelper.gson.fromJson(response.body(), type);
                if (baseBean.isSuccess()) {
                    if (!Tools.isEmpty("")) {
                        RedPackedMessage redPackedMessage = new RedPackedMessage();
                        redPackedMessage.setState(1);
                        redPackedMessage.setOnline(2);
                        redPackedMessage.setAccept_id(skillDetailBeanBaseBean.getData().getUser_id());
                        RongIM.getInstance().sendMessage(Conversation.ConversationType.PRIVATE, skillDetailBeanBaseBean.getData().getUser_id(), redPackedMessage, "红包消息", null, (IRongCallback.ISendMessageCallback) null);

                        TextMessage textMessage = TextMessage.obtain("我邀约了你【" + skillDetailBeanBaseBean.getData().getSkill_name() + "】线下技能，并赠送你一个红包以表诚意，期待与你开启聊天");
                        RongIM.getInstance().sendMessage(Conversation.ConversationType.PRIVATE, skillDetailBeanBaseBean.getData().getUser_id(), textMessage, "红包消息", null, (IRongCallback.ISendMessageCallback) null);

                    } else {
                        RedPackedMessage redPackedMessage = new RedPackedMessage();
                        redPackedMessage.setState(1);
                        redPackedMessage.setOnline(1);
                        redPackedMessage.setAccept_id(skillDetailBeanBaseBean.getData().getUser_id());
                        RongIM.getInstance().sendMessage(Conversation.ConversationType.PRIVATE, skillDetailBeanBaseBean.getData().getUser_id(), redPackedMessage, "红包消息", null, (IRongCallback.ISendMessageCallback) null);

                        TextMessage textMessage2 = TextMessage.obtain("我送了一个心动红包给你！");
                        RongIM.getInstance().sendMessage(Conversation.ConversationType.PRIVATE, skillDetailBeanBaseBean.getData().getUser_id(), textMessage2, "红包消息", null, (IRongCallback.ISendMessageCallback) null);

                        TextMessage textMessage = TextMessage.obtain("请问【" + skillDetailBeanBaseBean.getData().getSkill_name() + "】这单有什么内容呢？");
                        RongIM.getInstance().sendMessage(Conversation.ConversationType.PRIVATE, skillDetailBeanBaseBean.getData().getUser_id(), textMessage, "红包消息", null, (IRongCallback.ISendMessageCallback) null);
                    }
                    // Opened after the messages are handed to RongIM, not after they are confirmed
                    // sent, since no send callback is passed.
                    RongIM.getInstance().startConversation(Server_Detail_Activity.this, Conversation.ConversationType.PRIVATE
                            , skillDetailBeanBaseBean.getData().getUser_id(), skillDetailBeanBaseBean.getData().getNick_name());
                } else {
                    UIhelper.ToastMessage(baseBean.getMsg());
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
     * One handler for seven views. The three contact buttons share a rule: when the stored
     * "is_mkf" value is 0 and the detail has loaded, they open the conversation at once and skip
     * every payment and membership check below.
     */
    @OnClick({R.id.activity_title_include_left_iv, R.id.server_iv_image, R.id.connection_tv, R.id.apply_tv, R.id.server_title_iv, R.id.voice_tv, R.id.offer_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
            case R.id.server_iv_image:
                if (skillDetailBeanBaseBean != null) {
                    if (skillDetailBeanBaseBean.getData() != null) {
                        // The first eight characters of the stored token are compared with the
                        // owner's user id. A match opens UserSetting_activity for the user's own
                        // profile; otherwise UserInfoActivity opens for the owner.
                        String user_id = Tools.getSharedPreferencesValues(AppContext.applicationContext, "token").substring(0, 8);
                        if (user_id.equals(skillDetailBeanBaseBean.getData().getUser_id())) {
                            startActivity(new Intent(Server_Detail_Activity.this, UserSetting_activity.class).putExtra("user_id", "" + skillDetailBeanBaseBean.getData().getUser_id()));
                        } else {
                            startActivity(new Intent(Server_Detail_Activity.this, UserInfoActivity.class).putExtra("user_id", skillDetailBeanBaseBean.getData().getUser_id()));
                        }
                    }
                }

                break;
            case R.id.offer_tv:
                if (skillDetailBeanBaseBean != null && skillDetailBeanBaseBean.getData() != null && Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_mkf", 0) == 0) {
                    RongIM.getInstance().startConversation(this, Conversation.ConversationType.PRIVATE
                            , skillDetailBeanBaseBean.getData().getUser_id(), skillDetailBeanBaseBean.getData().getNick_name());
                    return;
                }
                // Users whose "is_pay" is 0 get WalkPopWiondow, and the tap ends there; only
                // choice 2 from it opens Login_Pay_Activity.
                if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) == 0) {
                    WalkPopWiondow walkPopWiondow = new WalkPopWiondow(Server_Detail_Activity.this, server_d_layout);
                    walkPopWiondow.setTg_listener(integer -> {
                        if (integer == 2) {
                            startActivity(new Intent(Server_Detail_Activity.this, Login_Pay_Activity.class));
                        }
                    });
                    return;
                }

                // The two branches differ only in whether skill_id is passed. Type 1 listings open
                // Offer_Activity with the owner id, and other types go through startChat.
                if (Tools.isEmpty(skill_id)) {
                    if (null == skillDetailBeanBaseBean || null == skillDetailBeanBaseBean.getData()) {
                        return;
                    }
                    if (skillDetailBeanBaseBean.getData().getType() == 1) {
                        startActivity(new Intent(Server_Detail_Activity.this, Offer_Activity.class)
                                .putExtra("user_id", skillDetailBeanBaseBean.getData().getUser_id()));
                    } else {
                        startChat();
                    }
                } else {
                    if (null == skillDetailBeanBaseBean || null == skillDetailBeanBaseBean.getData()) {
                        return;
                    }
                    if (skillDetailBeanBaseBean.getData().getType() == 1) {
                        startActivity(new Intent(Server_Detail_Activity.this, Offer_Activity.class)
                                .putExtra("user_id", skillDetailBeanBaseBean.getData().getUser_id())
                                .putExtra("skill_id", skill_id));
                    } else {
                        startChat();
                    }
                }

                break;
            case R.id.apply_tv:
                if (skillDetailBeanBaseBean != null && skillDetailBeanBaseBean.getData() != null) {
                    if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_mkf", 0) == 0) {
                        RongIM.getInstance().startConversation(this, Conversation.ConversationType.PRIVATE
                                , skillDetailBeanBaseBean.getData().getUser_id(), skillDetailBeanBaseBean.getData().getNick_name());
                        return;
                    }

                    // Only type 2 listings act on this button; for any other type the tap ends
                    // here.
                    if (skillDetailBeanBaseBean.getData().getType() == 2) {
                        startChat();
                    } else {
                        return;
                    }
                }

                break;
            case R.id.connection_tv:
                if (skillDetailBeanBaseBean != null && skillDetailBeanBaseBean.getData() != null) {
                    if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_mkf", 0) == 0) {
                        RongIM.getInstance().startConversation(this, Conversation.ConversationType.PRIVATE
                                , skillDetailBeanBaseBean.getData().getUser_id(), skillDetailBeanBaseBean.getData().getNick_name());
                        return;
                    }
                }

                // Also reached before the detail has loaded; startChat then stops right after its
                // pay check.
                startChat();

                break;
            case R.id.server_title_iv:
                if (skillDetailBeanBaseBean == null) return;
                if (skillDetailBeanBaseBean.getData() == null) return;
                // Big_Image_Activity receives a one-element list holding the listing image, with
                // bid set to 1.
                ArrayList<ImgsBean> imgsBeans = new ArrayList<>();
                ImgsBean imgsBean = new ImgsBean();
                imgsBean.setImg(skillDetailBeanBaseBean.getData().getImg() + "");
                imgsBean.setBid(1);
                imgsBeans.add(imgsBean);
                startActivity(new Intent(this, Big_Image_Activity.class).putExtra("ImgsBean", imgsBeans));
                break;
            case R.id.voice_tv:
                // Pausing zeroes duration, so the tick already queued arrives with count 0,
                // restores the full length on the label and ends the countdown chain.
                if (mediaPlayer.isPlaying()) {
                    duration = 0;
                    mediaPlayer.pause();
                } else {
                    mediaPlayer.start();
                    // Resuming counts down from the whole seconds left at the position where playback
                    // stopped, in place of any tick still pending from before the pause.
                    mHander.removeCallbacks(runnable);
                    voice_tv.removeCallbacks(runnable);
                    // For example, a 30500 ms clip stopped at 12300 ms gives 30 - 12 = 18 seconds,
                    // and the first tick a second later shows 18.
                    duration = mediaPlayer.getDuration() / 1000 - mediaPlayer.getCurrentPosition() / 1000;
                    mHander.postDelayed(runnable, 1000);
                }

                break;
        }
    }

    /**
     * Gatekeeper for contact taps, checked in order. Users with "is_pay" 0 get the pay popup.
     * Nothing happens before the detail loads. Users with "is_member" "2" get a renewal popup,
     * worded by listing type, whose choice 1 opens HeartBRechargeActivity. Type 1 listings then
     * branch on both users' sex, and any other type goes straight to getSTRANGE.
     */
    private void startChat() {

        if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) == 0) {
            WalkPopWiondow walkPopWiondow = new WalkPopWiondow(Server_Detail_Activity.this, server_d_layout);
            walkPopWiondow.setTg_listener(integer -> {
                if (integer == 2) {
                    startActivity(new Intent(Server_Detail_Activity.this, Login_Pay_Activity.class));
                }
            });
            return;
        }
        // Nothing more happens until the skill detail has loaded.
        if (skillDetailBeanBaseBean == null || skillDetailBeanBaseBean.getData() == null) return;

        if (Objects.equals(Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_member"), "2")) {
            CategoryPopWiondow categoryPopWiondow = new CategoryPopWiondow(this, server_d_layout, 3);
            if (skillDetailBeanBaseBean.getData().getType() == 1) {
                categoryPopWiondow.setTextString("续费会员，免费聊天（所有人）");
            } else {
                categoryPopWiondow.setTextString("续费会员，免费报名（所有人）");
            }
            categoryPopWiondow.setTg_listener(integer -> {
                if (integer == 1) {
                    startActivity(new Intent(Server_Detail_Activity.this, HeartBRechargeActivity.class).putExtra("type", "type"));
                }
            });
            return;
        }

        if (skillDetailBeanBaseBean.getData().getType() == 1) {
            if (skillDetailBeanBaseBean != null && skillDetailBeanBaseBean.getData() != null
                    && userInfoBaseBean != null && userInfoBaseBean.getData() != null) {
                // Reads userInfoBaseBean, which is filled only by the request started in onResume.
                // Until that response has arrived with the user, the tap does nothing.
                if (skillDetailBeanBaseBean.getData().getSex() == 2 && userInfoBaseBean.getData().getSex() == 1) {
                    // The stored "firstName" string is matched with contains. If the owner id
                    // appears anywhere in it, the chat opens directly without the STRANGE1
                    // request.
                    String string = Tools.getSharedPreferencesValues(AppContext.applicationContext, "firstName");
                    if (string != null && string.contains(skillDetailBeanBaseBean.getData().getUser_id())) {
                        RongIM.getInstance().startConversation(Server_Detail_Activity.this, Conversation.ConversationType.PRIVATE
                                , skillDetailBeanBaseBean.getData().getUser_id(), skillDetailBeanBaseBean.getData().getNick_name());
                    } else {
                        getSTRANGE();
                    }
                } else if (userInfoBaseBean.getData().getSex() == 2 && skillDetailBeanBaseBean.getData().getSex() == 1) {
                    // A user whose is_real is 0 gets TrueRePopWiondow instead of getSTRANGE, and
                    // any choice from it opens TwoTrueActivity.
                    if (userInfoBaseBean.getData().getIs_real() == 0) {
                        TrueRePopWiondow trueRePopWiondow = new TrueRePopWiondow(Server_Detail_Activity.this, server_d_layout, 1, "报名");
                        trueRePopWiondow.setTg_listener(integer -> {
                            startActivity(new Intent(Server_Detail_Activity.this, TwoTrueActivity.class));
                        });
                    } else {
                        getSTRANGE();
                    }
                } else if (userInfoBaseBean.getData().getSex() == 1 && skillDetailBeanBaseBean.getData().getSex() == 1) {
                    getSTRANGE();
                } else {
                    // The remaining pairs, such as both users with sex 2 or any value outside 1
                    // and 2, open the conversation without a STRANGE1 request.
                    RongIM.getInstance().startConversation(Server_Detail_Activity.this, Conversation.ConversationType.PRIVATE
                            , skillDetailBeanBaseBean.getData().getUser_id(), skillDetailBeanBaseBean.getData().getNick_name());
                }
            }
        } else {
            getSTRANGE();
        }
    }

    /**
     * Requests the listing by apply_id, with dec_money and getCoin both set to 1. The reply is
     * stored before its success is checked, so a failed reply also lands in
     * skillDetailBeanBaseBean; a network error leaves the field as it was.
     */
    private void getSkillDetail() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("id", apply_id);
        httpParams.put("dec_money", 1);
        httpParams.put("getCoin", 1);

        OkGo.<String>post(URLs.SKILLDETAIL).params(httpParams).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Type type = new TypeToken<BaseBean<SkillDetailBean>>() {
                }.getType();
                skillDetailBeanBaseBean = GsonHelper.gson.fromJson(response.body(), type);
                if (skillDetailBeanBaseBean.isSuccess()) {
                    // The screen is built by mHander's handling of 23155, which reads
                    // skillDetailBeanBaseBean; that field is already assigned at this point.
                    mHander.obtainMessage(23155).sendToTarget();
                } else {
                    UIhelper.ToastMessage(skillDetailBeanBaseBean.getMsg());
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
     * Loads the style forms for the same apply_id. A non-empty list goes to the style adapter, an
     * empty one hides both the style header and its list, and a failed reply only shows its
     * message and leaves the views as they are.
     */
    private void getCount() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("id", apply_id);

        OkGo.<String>post(URLs.SKILLCOUNT).params(httpParams).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Type type = new TypeToken<BaseBean<Server_CountBean>>() {
                }.getType();
                BaseBean<Server_CountBean> baseBean = GsonHelper.gson.fromJson(response.body(), type);
                if (baseBean.isSuccess()) {
                    if (baseBean.getData().getForms().size() > 0) {
                        server_style_adapter.setForms(baseBean.getData().getForms());
                    } else {
                        style_layout.setVisibility(View.GONE);
                        style_rv.setVisibility(View.GONE);
                    }
                } else {
                    UIhelper.ToastMessage(baseBean.getMsg());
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
     * A Handler created with the Activity and bound to the looper of the thread that builds it. It
     * handles three codes: 23155 when the detail has loaded, 0 for each countdown tick, and 231354
     * when there is no clip to play.
     */
    private Handler mHander = new Handler() {

        public void handleMessage(Message msg) {
            switch (msg.what) {
                // skill detail loaded
                case 23155:
                    // skill_id is replaced here with the loaded skill's id, whatever extra was
                    // given, so later orders and Offer_Activity use the server's value.
                    skill_id = skillDetailBeanBaseBean.getData().getSkill_id() + "";

                    // Type 2 shows only the apply button, with its label chosen by the owner's
                    // sex; every other type shows the connection and offer buttons instead.
                    if (skillDetailBeanBaseBean.getData().getType() == 2) {
                        connection_tv.setVisibility(View.GONE);
                        offer_tv.setVisibility(View.GONE);
                        apply_tv.setVisibility(View.VISIBLE);
                        if (skillDetailBeanBaseBean.getData().getSex() == 2) {
                            apply_tv.setText("报名");
                        } else {
                            apply_tv.setText("下单");
                        }
                    } else {
                        connection_tv.setVisibility(View.VISIBLE);
                        offer_tv.setVisibility(View.VISIBLE);
                        apply_tv.setVisibility(View.GONE);
                    }
                    // When the first eight characters of the stored token equal the owner id, the
                    // whole button bar is hidden, so users get no contact buttons on their own
                    // listing.
                    String user_id = Tools.getSharedPreferencesValues(AppContext.applicationContext, "token").substring(0, 8);
                    if (skillDetailBeanBaseBean.getData().getUser_id().equals(user_id)) {
                        bottomLayout.setVisibility(View.GONE);
                    }

                    // The more arrow appears only past four items: 5 items show it and 4 do not.
                    // The list receives all items either way.
                    if (skillDetailBeanBaseBean.getData().getItems().size() > 4) {
                        more_iv.setVisibility(View.VISIBLE);
                    }
                    server_im_adapter.setItems(skillDetailBeanBaseBean.getData().getItems());
                    // Glide.with throws for a destroyed Activity, so every image load below is
                    // skipped if the screen closed before the reply was handled.
                    if (Server_Detail_Activity.this.isDestroyed()) {
                        return;
                    }
                    if (!Tools.isEmpty(skillDetailBeanBaseBean.getData().getTag())) {
                        // Commas become three spaces, e.g. tag "music,travel" shows as "# music
                        // travel".
                        interest_tv.setText("# " + skillDetailBeanBaseBean.getData().getTag().replaceAll(",", "   "));
                    } else {
                        interest_tv.setVisibility(View.GONE);
                    }
                    // The header is circle-cropped, kept out of the disk cache and still held in
                    // the memory cache.
                    RequestOptions options = RequestOptions.circleCropTransform()
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(false);

                    Glide.with(Server_Detail_Activity.this).load(skillDetailBeanBaseBean.getData().getHeader_img()).apply(options).into(serverIvImage);

                    // SvgaUtils is bound to the head-frame view, and initAnimator runs before any
                    // startAnimator call below.
                    SvgaUtils svgaUtils = new SvgaUtils(Server_Detail_Activity.this, u_head_image1);
                    svgaUtils.initAnimator();

                    // coin_sort picks the badge. 3 or 4 get the "wang" animation, an orange bold
                    // name and vip1. 5 gets "huang", a bold name in the other colour and vip2. 1
                    // or 2 get the plain vip icon and a static frame chosen by sex. Any other
                    // value hides the badge, and also hides the frame when sex isn't 2.
                    if (skillDetailBeanBaseBean.getData().getCoin_sort() == 4 || skillDetailBeanBaseBean.getData().getCoin_sort() == 3) {
                        svgaUtils.startAnimator("wang");
                        nameTv.setTextColor(Color.parseColor("#FF8C00"));
                        nameTv.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                        vip_iv.setImageResource(R.mipmap.vip1);
                    } else if (skillDetailBeanBaseBean.getData().getCoin_sort() == 5) {
                        nameTv.setTextColor(Color.parseColor("#C71585"));
                        nameTv.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                        svgaUtils.startAnimator("huang");
                        vip_iv.setImageResource(R.mipmap.vip2);
                    } else if (skillDetailBeanBaseBean.getData().getCoin_sort() == 1 || skillDetailBeanBaseBean.getData().getCoin_sort() == 2) {
                        vip_iv.setImageResource(R.mipmap.vip);
                        if (skillDetailBeanBaseBean.getData().getSex() == 2) {
                            Glide.with(Server_Detail_Activity.this).load(R.drawable.girl_icon).into(u_head_image1);
                        } else {
                            u_head_image1.setImageResource(R.mipmap.toux_vip);
                        }
                    } else {
                        if (skillDetailBeanBaseBean.getData().getSex() == 2) {
                            Glide.with(Server_Detail_Activity.this).load(R.drawable.girl_icon).into(u_head_image1);
                        } else {
                            u_head_image1.setVisibility(View.GONE);
                        }
                        vip_iv.setVisibility(View.GONE);
                    }

                    nameTv.setText(skillDetailBeanBaseBean.getData().getNick_name());

                    // The age always comes first, e.g. age 24 and job "designer" give "24 |
                    // designer"; an empty job leaves just "24".
                    StringBuffer job = new StringBuffer();
                    job.append(skillDetailBeanBaseBean.getData().getAge());
                    if (!Tools.isEmpty(skillDetailBeanBaseBean.getData().getJob())) {
                        job.append(" | ");
                        job.append(skillDetailBeanBaseBean.getData().getJob());
                    }

                    job_tv.setText(job);


                    // Sex 1 gets the nan icon; any other value, not only 2, gets nv.
                    if (skillDetailBeanBaseBean.getData().getSex() == 1) {
                        sex_iv.setImageResource(R.mipmap.nan);
                    } else {
                        sex_iv.setImageResource(R.mipmap.nv);
                    }

                    onlineTv.setText(skillDetailBeanBaseBean.getData().getStatus());

                    // The listing image is drawn with corners rounded by 5 and decoded at 600 by
                    // 600.
                    RequestOptions options3 = RequestOptions.bitmapTransform(new RoundedCorners(5)).override(600, 600);

                    Glide.with(Server_Detail_Activity.this).load(skillDetailBeanBaseBean.getData().getImg() + "").apply(options3).into(serverTitleIv);

                    skill_name_tv.setText(skillDetailBeanBaseBean.getData().getSkill_name());

                    // With no grade, type 2 listings show the place with the dz icon, and other
                    // types leave class_tv unchanged. setCompoundDrawables draws with the bounds
                    // already set on the drawable, so they are set first to its intrinsic width
                    // and minimum height.
                    if (Tools.isEmpty(skillDetailBeanBaseBean.getData().getMy_grade())) {
                        if (skillDetailBeanBaseBean.getData().getType() == 2) {
                            Drawable drawable = getResources().getDrawable(R.mipmap.dz);
                            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                            class_tv.setCompoundDrawables(drawable, null, null, null);
                            class_tv.setText(skillDetailBeanBaseBean.getData().getPlace());
                        }
                    } else {
                        class_tv.setText(skillDetailBeanBaseBean.getData().getMy_grade());
                    }

                    introduce_tv.setText(skillDetailBeanBaseBean.getData().getExplain());
                    // The media block is hidden when the listing has no items.
                    if (skillDetailBeanBaseBean.getData().getItems().size() <= 0) {
                        video_layout.setVisibility(View.GONE);
                    }
                    // Only setDataSource and prepareAsync run on this thread. Playback and the
                    // first tick start in onPrepared, and a listing with no voice URL posts 231354
                    // to hide the voice button.
                    thread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            if (!Tools.isEmpty(skillDetailBeanBaseBean.getData().getVoice())) {
                                final Uri uri = Uri.parse(skillDetailBeanBaseBean.getData().getVoice());
                                try {
                                    mediaPlayer.setDataSource(Server_Detail_Activity.this, uri);
                                    mediaPlayer.prepareAsync();
                                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                        @Override
                                        public void onPrepared(MediaPlayer mp) {
                                            //播放
                                            mediaPlayer.start();
                                            // The countdown starts from the full length in whole
                                            // seconds, e.g. 12800 ms gives 12, shown by the first
                                            // tick one second later.
                                            duration = mediaPlayer.getDuration() / 1000;
                                            mHander.postDelayed(runnable, 1000);
                                        }
                                    });
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    // A clip that cannot be opened hides the voice button, as no clip does.
                                    mHander.obtainMessage(231354).sendToTarget();
                                }
                            } else {
                                mHander.obtainMessage(231354).sendToTarget();
                            }
                        }
                    });
                    // Started once for each detail message that reaches this point; onDestroy
                    // waits for it with join before releasing the player.
                    thread.start();


                    break;
                // voice countdown tick
                case 0x000:
                    // A count of 0 restores the full length on the label and in duration and
                    // schedules nothing, ending the chain. A positive count is shown and schedules
                    // the next tick.
                    int count = msg.getData().getInt("count");
                    if (count == 0) {
                        if (mediaPlayer != null) {
                            voice_tv.setText(mediaPlayer.getDuration() / 1000 + " ″");
                            duration = mediaPlayer.getDuration() / 1000;
                        }
                    } else if (count > 0) {
                        if (mediaPlayer != null) {
                            voice_tv.setText(count + " ″");
                            // The next tick is queued on voice_tv rather than on mHander, which is
                            // why the resume branch removes runnable from both.
                            voice_tv.postDelayed(runnable, 1000);
                        }
                    }
                    break;
                // no voice to play
                case 231354:
                    // Reached when the listing has no voice URL or the clip could not be opened.
                    voice_tv.setVisibility(View.GONE);
                    break;
                default:
                    break;

            }
        }
    };

    /**
     * Sends the current duration as "count" and only then decrements it, so the handler sees the
     * value before the decrement. Ticks are one second apart, the first posted through mHander and
     * the later ones through voice_tv.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            final Message message = new Message();
            message.what = 0x000;
            Bundle bundle = new Bundle();
            bundle.putInt("count", duration--);
            message.setData(bundle);
            mHander.sendMessage(message);
        }
    };

    /**
     * The layout resource this Activity returns to BaseActivity.
     */
    @Override
    public int addContentView() {
        return R.layout.activity_server_detail;
    }
}
