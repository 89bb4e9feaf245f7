/*
 * Hosts the app's five-tab main screen and drives the popups, services and connections shown over
 * it. initData builds the tab host, connects instant messaging and checks gifts. onStart asks for
 * location, storage and camera permissions. onResume refreshes badges, starts or stops the
 * floating service by the stored sex value, and runs a chain of popups driven by SharedPreferences
 * flags. A logged-out user gets a login popup whose QQ path runs through QQCallback, getQQUserInfo
 * and ohterLogin, which stores the returned tokens. OkGo callbacks parse responses with Gson and
 * write results back into SharedPreferences, and isFront, popWindows and mExitTime are shared
 * across these paths.
 */
package com.tm.yuba.logic.main.aActivity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.tencent.connect.UserInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.tm.yuba.R;
import com.tm.yuba.bean.activity.GiftListBean;
import com.tm.yuba.bean.activity.MicEvent;
import com.tm.yuba.bean.activity.NeedBean;
import com.tm.yuba.bean.login.LoginBean;
import com.tm.yuba.bean.login.QQLoginInfo;
import com.tm.yuba.bean.login.QQUserInfo;
import com.tm.yuba.common.AppContext;
import com.tm.yuba.common.api.URLs;
import com.tm.yuba.common.base.BaseActivity;
import com.tm.yuba.common.base.BaseBean;
import com.tm.yuba.common.base.BaseListBean;
import com.tm.yuba.common.utils.GsonHelper;
import com.tm.yuba.common.utils.UIhelper;
import com.tm.yuba.dialogview.AppUpdateProgressDialog;
import com.tm.yuba.service.DownGiftloadService;
import com.tm.yuba.service.DownloadApk;
import com.tm.yuba.service.MyRed_Service;
import com.tm.yuba.utils.DeviceIdFactory;
import com.tm.yuba.utils.MyFloatingPermissionCompat;
import com.tm.yuba.utils.PermissionUtil;
import com.tm.yuba.utils.Tools;
import com.tm.yuba.view.activity.home.AddNeedActivity;
import com.tm.yuba.view.activity.home.OrderActivity;
import com.tm.yuba.view.activity.home.PublishNeedActivity;
import com.tm.yuba.view.activity.home.ShareRegisterActivity;
import com.tm.yuba.view.activity.login.Change_Login_Activity;
import com.tm.yuba.view.activity.login.Login_Activity;
import com.tm.yuba.view.activity.login.Perfect_Data_Activity;
import com.tm.yuba.view.broadcastreceiver.HomeWatcherReceiver;
import com.tm.yuba.view.custom.tabhost.TabItem;
import com.tm.yuba.view.custom.tabhost.XFragmentTabHost;
import com.tm.yuba.view.fragment.main.FragmentPublish;
import com.tm.yuba.view.fragment.main.Fragment_First;
import com.tm.yuba.view.fragment.main.Fragment_Mine;
import com.tm.yuba.view.fragment.main.Fragment_Msg;
import com.tm.yuba.view.fragment.main.OrderParentFragment;
import com.tm.yuba.view.fragment.main.usermanagement.NoPayOrderFragment;
import com.tm.yuba.view.popwindows.FragmentPublishPopWindows;
import com.tm.yuba.view.popwindows.Girl_Popwindows;
import com.tm.yuba.view.popwindows.MainChangePopwindows;
import com.tm.yuba.view.popwindows.MainChangeThreePopwindows;
import com.tm.yuba.view.popwindows.MainChangeTwoPopwindows;
import com.tm.yuba.view.popwindows.MainCodePopwindows;
import com.tm.yuba.view.popwindows.MainPopWindows;
import com.tm.yuba.view.popwindows.Main_Estimate_Popwindows;
import com.tm.yuba.view.popwindows.Main_Ohter_Login_PopWindows;
import com.tm.yuba.view.popwindows.SignInSuccessPopwindows;
import com.umeng.socialize.UMShareAPI;

import io.rong.imkit.RongIM;
import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.push.RongPushClient;

import java.io.File;
import java.lang.reflect.Type;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements three popup callbacks: EstimateClick sends survey feedback, Onclick starts the update
 * download, and checked continues the skill-change flow; mainDis does nothing.
 */
public class MainActivity extends BaseActivity implements Main_Estimate_Popwindows.EstimateListener, MainPopWindows.MainListerner, MainChangePopwindows.Mainlistener {
    @BindView(R.id.main_tabHost)
    XFragmentTabHost mTabHost;
    @BindView(R.id.home_num_tv2)
    TextView home_num_tv2;
    @BindView(R.id.main_content)
    RelativeLayout main_content;
    /**
     * Unread-message badge on the fourth tab, fetched in onResume; the unread observer and handler
     * post to it, so they need onResume to have run first.
     */
    TextView home_num_tv;
    AppUpdateProgressDialog dialog;
    MainPopWindows mainPopWindows;
    MainChangePopwindows mainChangePopwindows;
    MainChangeThreePopwindows mainChangeThreePopwindows;
    MainChangeTwoPopwindows mainChangeTwoPopwindows;
    FragmentPublishPopWindows fragmentPublishPopWindows;
    Main_Estimate_Popwindows estimate_popwindows;
    Main_Ohter_Login_PopWindows popWindows;
    MainCodePopwindows mainCodePopwindows;
    /**
     * Timestamp shared by the back-key double press in onKeyDown and the QQ login throttle in
     * getQQUserInfo.
     */
    private long mExitTime;
    private long mId;
    /**
     * Tab titles double as tab ids: initTabHost adds each tab with its title, the tab listener
     * compares tabId to entries 1 and 4, and ohterLogin finds the mine fragment by entry 4. Entry
     * 2 is rewritten in initData before the tabs are built, which is the write that reaches the
     * tab itself.
     */
    private final String[] mTabTitle = {"大厅", "发现", "发布需求", "消息", "我的"};

    private final int[] mImageResId = {
            R.drawable.sel_tab_home,
            R.drawable.sel_tab_chat,
            R.drawable.sel_tab_home,
            R.drawable.sel_tab_message,
            R.drawable.sel_tab_mine
    };
    /**
     * Filled in initData with one fragment class per tab, in the same order as mTabTitle and
     * mImageResId; initTabHost walks all three arrays by one index, so they must stay length 5
     * together.
     */
    private final Class mFragClass[] = new Class[5];
    private static int REQUEST_CODE_WRITE_SETTINGS = 1421;
    /**
     * True until the first answer to the request code 1 permission batch arrives; onStart keeps
     * calling requestWriteSettings while it is set.
     */
    boolean getPermissions = true;
    /**
     * Set in onResume and cleared in onPause; changeLogin's posted task checks it so the login
     * popup is only built while this screen is in the foreground.
     */
    private boolean isFront = false;
    /**
     * Stored sex, read in initData with default 2 and in onResume with default 1; the values 1 and
     * 2 pick the publish button, tab text, floating service and popups.
     */
    private int sex = 2;
    /**
     * Reset in onResume and set when the user picks option 4 in the login popup, so that popup's
     * dismiss listener does not finish the activity while Change_Login_Activity is opening.
     */
    private boolean islogin = false;
    private int mMaxProgress;
    private int mProgress = 0;
    /**
     * Makes onResume build the verification-code popup at most once per activity instance; nothing
     * resets it.
     */
    private boolean shoMainCodePopwindows = false;
    /**
     * Last tab id reported by the tab change listener; onResume reruns the login check when the
     * screen was left on any tab other than the first.
     */
    public String changeTabTitle = mTabTitle[0];
    /**
     * Static flag read in onStart; while it is true, each start posts a MicEvent with show 3 on
     * EventBus.
     */
    public static boolean serviceShow;

    @BindView(R.id.publish_layout)
    LinearLayout publish_layout;
    @BindView(R.id.publish_layout1)
    LinearLayout publish_layout1;


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Two request codes arrive here: 1 from requestWriteSettings' five-permission batch and
        // 111 from checkPermission's storage request.
        switch (requestCode) {
            case 1:
                // Only the first two results, coarse and fine location, are checked; when both are
                // granted, location starts and changeUser reports the position to the server.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    AppContext.initLocation();
                    changeUser();
                }
                // Cleared whatever the answer, so onStart stops asking again after the first
                // response.
                getPermissions = false;
                break;
            case 111:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Posted onto main_content so the popups attach after layout. A stored
                    // VersionDetail takes priority: the update popup shows only when the stored
                    // VersionCode is above the installed one, e.g. stored 12 against installed 10.
                    // The skill-change popup is considered only when no VersionDetail is stored,
                    // unlike checkPermission, which checks both in turn.
                    main_content.post(() -> {
                        //先查看提示是否需要显示
                        if (!Tools.isEmpty(Tools.getSharedPreferencesValues(AppContext.applicationContext, "VersionDetail"))) {
                            int versionCode = Tools.getSharedPreferencesValues(AppContext.applicationContext, "VersionCode", 0);

                            String versionDetail = Tools.getSharedPreferencesValues(AppContext.applicationContext, "VersionDetail");
                            int versionForce = Tools.getSharedPreferencesValues(AppContext.applicationContext, "VersionForce", 0);
                            if (versionCode > getLocalVersion(MainActivity.this)) {
                                mainPopWindows = new MainPopWindows(MainActivity.this, main_content, versionDetail, versionForce);
                                mainPopWindows.setMainListerner(MainActivity.this);
                            }
                        } else {
                            // The skill-change popup needs check_skill and tips_switch both 1 and
                            // a logged-in user; MainChange sets check_skill to 0 once the user has
                            // chosen.
                            if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "check_skill", 0) == 1 && Tools.getSharedPreferencesValues(AppContext.applicationContext, "tips_switch", 0) == 1) {
                                if (!Login_Activity.isLogin(AppContext.applicationContext)) {
                                    return;
                                }
                                // A new change popup is built only when none exists yet or the
                                // current one is still showing; once one has been created and
                                // dismissed, this path returns without rebuilding it.
                                if (mainChangePopwindows != null && (!mainChangePopwindows.isShowing())) {
                                    return;
                                }
                                mainChangePopwindows = new MainChangePopwindows(MainActivity.this, main_content);
                                mainChangePopwindows.setMainlistener(MainActivity.this);
                            }
                        }
                    });
                }
                break;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the foreground closes the login popup; its dismiss listener then finishes the
        // activity if the user is still logged out and did not pick option 4.
        isFront = false;
        if (popWindows != null && popWindows.isShowing()) {
            popWindows.dismiss();
        }

    }

    @Override
    public int addContentView() {
        return R.layout.activity_main;
    }

    /**
     * 注册设置为全局变量
     */
    private HomeWatcherReceiver mHomeKeyReceiver = null;

    /**
     * One-time setup: home-key receiver, QQ SDK, tab host, messaging connection and gift list. Sex
     * defaults to 2 here; 1 retitles tab 2 and shows publish_layout1, any other value shows
     * publish_layout. The title must be set before initTabHost, which reads mTabTitle[2] to build
     * that tab.
     */
    @Override
    public void initData() {
        darkImmerseFontColor();
        registerHomeKeyReceiver(this);
        initQQ();
        sex = Tools.getSharedPreferencesValues(AppContext.applicationContext, "sex", 2);

        if (sex == 1) {
            mTabTitle[2] = "发单";
            publish_layout1.setVisibility(View.VISIBLE);
            publish_layout.setVisibility(View.GONE);
        } else {
            mTabTitle[2] = "申请技能";
            publish_layout.setVisibility(View.VISIBLE);
            publish_layout1.setVisibility(View.GONE);

        }
        mTabHost.setup(this, getSupportFragmentManager(), R.id.tabcontent);
        // Each fragment is created only to read its class; the tab host gets the class plus a
        // Bundle. The second tab uses NoPayOrderFragment only when game_mask is "1" and sex is 1,
        // otherwise OrderParentFragment.
        mFragClass[0] = Fragment_First.newInstance("大厅").getClass();
        if ("1".equals(Tools.getSharedPreferencesValues(this, "game_mask")) && sex == 1) {
            mFragClass[1] = NoPayOrderFragment.newInstance("发现").getClass();
        } else {
            mFragClass[1] = OrderParentFragment.newInstance("发现").getClass();
        }
        mFragClass[2] = FragmentPublish.newInstance("发布").getClass();
        mFragClass[3] = Fragment_Msg.newInstance("消息").getClass();
        mFragClass[4] = Fragment_Mine.newInstance("我的").getClass();
        initTabHost();
        // A stored r_token comes from an earlier login, so the messaging connection is reopened
        // with it at startup.
        if (!Tools.isEmpty(Tools.getSharedPreferencesValues(AppContext.applicationContext, "r_token"))) {
            connect(Tools.getSharedPreferencesValues(AppContext.applicationContext, "r_token"));
        }
        RongPushClient.checkManifest(this);

        // The gift list is fetched only for a logged-in user, since getGiftList's request is made
        // once per activity creation.
        if (Login_Activity.isLogin(this)) {
            getGiftList();
        }
    }

    /**
     * Each start reposts the MicEvent when serviceShow is set and, until the first permission
     * answer, asks for the permission batch again.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (serviceShow) {
            MicEvent micEvent = new MicEvent();
            micEvent.setShow(3);
            EventBus.getDefault().post(micEvent);
        }
        if (getPermissions) {
            requestWriteSettings();
        }
    }

    /**
     * Called from onResume via a post on the unread badge. Without storage permission it requests
     * it with code 111, toasting first if the user refused before, and the popups then run from
     * onRequestPermissionsResult. With permission it shows the update popup when needed, then, for
     * a logged-in user with check_skill and tips_switch both 1, the skill-change popup.
     */
    private void checkPermission() {
        if (ActivityCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            //检查权限（NEED_PERMISSION）是否被授权 PackageManager.PERMISSION_GRANTED表示同意授权
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                //用户已经拒绝过一次，再次弹出权限申请对话框需要给用户一个解释
                Toast.makeText(this, "请开通相关权限，否则无法正常使用本应用！", Toast.LENGTH_SHORT).show();
            }
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 111);
        } else {
            main_content.post(() -> {
                //先查看提示是否需要显示
                if (!Tools.isEmpty(Tools.getSharedPreferencesValues(AppContext.applicationContext, "VersionDetail"))) {
                    int versionCode = Tools.getSharedPreferencesValues(AppContext.applicationContext, "VersionCode", 0);
                    String versionDetail = Tools.getSharedPreferencesValues(AppContext.applicationContext, "VersionDetail");
                    int versionForce = Tools.getSharedPreferencesValues(AppContext.applicationContext, "VersionForce", 0);
                    if (versionCode > getLocalVersion(MainActivity.this)) {
                        mainPopWindows = new MainPopWindows(MainActivity.this, main_content, versionDetail, versionForce);
                        mainPopWindows.setMainListerner(MainActivity.this);
                    }
                }

                if (!Login_Activity.isLogin(AppContext.applicationContext)) {
                    return;
                }
                if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "check_skill", 0) == 1 && Tools.getSharedPreferencesValues(AppContext.applicationContext, "tips_switch", 0) == 1) {

                    if (mainChangePopwindows != null && (!mainChangePopwindows.isShowing())) {
                        return;
                    }
                    mainChangePopwindows = new MainChangePopwindows(MainActivity.this, main_content);
                    mainChangePopwindows.setMainlistener(MainActivity.this);
                }
            });
        }
    }

    /**
     * Last profile from getUserInfo; null until the first response arrives, and the publish_layout
     * click does nothing while it is null.
     */
    BaseBean<com.tm.yuba.bean.login.UserInfo> userInfoBaseBean;

    /**
     * Fetches the profile and copies nickname, free count, share link and two unlock settings into
     * SharedPreferences. Free_nums adds free_num when coin_sort is 5: coin_sort 5, free_nums 3 and
     * free_num 2 store 5, while any other coin_sort stores 3. A body that Gson parses to null
     * stops here.
     */
    private void getUserInfo() {
        HttpParams httpParams = new HttpParams();
        OkGo.<String>post(URLs.GETUSER_INFO).params(httpParams).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Type beanType = new TypeToken<BaseBean<com.tm.yuba.bean.login.UserInfo>>() {
                }.getType();
                userInfoBaseBean = GsonHelper.gson.fromJson(response.body(), beanType);
                if (userInfoBaseBean == null) {
                    return;
                }

                Tools.setSharedPreferencesValues(MainActivity.this, "Nick_name", userInfoBaseBean.getData().getNick_name());
                Tools.setSharedPreferencesValues(MainActivity.this, "Free_nums", userInfoBaseBean.getData().getCoin_sort() == 5 ? userInfoBaseBean.getData().getFree_nums() + userInfoBaseBean.getData().getFree_num() : userInfoBaseBean.getData().getFree_nums());
                Tools.setSharedPreferencesValues(MainActivity.this, "Share", userInfoBaseBean.getData().getShare());

                Tools.setSharedPreferencesValues(MainActivity.this, "unlock_money", userInfoBaseBean.getData().getConfig().getUnlock_money());
                Tools.setSharedPreferencesValues(MainActivity.this, "unlock_money_line", userInfoBaseBean.getData().getConfig().getUnlock_money_line());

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
     * order_layout opens OrderActivity for logged-in users. publish_layout needs loaded profile
     * data and passes its nickname and share link to ShareRegisterActivity. publish_layout1 opens
     * the publish popup unless one is already showing, and its callback calls getInvite only when
     * sex is 1.
     */
    @OnClick({R.id.publish_layout, R.id.order_layout, R.id.publish_layout1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.order_layout:
                if (Login_Activity.isLogin(AppContext.applicationContext)) {
                    startActivity(new Intent(this, OrderActivity.class));
                }
                break;

            case R.id.publish_layout:
                if (userInfoBaseBean == null) {
                    return;
                }
                if (Login_Activity.isLogin(AppContext.applicationContext)) {
                    startActivity(new Intent(this, ShareRegisterActivity.class)
                            .putExtra("user_name", userInfoBaseBean.getData().getNick_name())
                            .putExtra("url", userInfoBaseBean.getData().getShare()));
                }
                break;

            case R.id.publish_layout1:
                if (fragmentPublishPopWindows != null && fragmentPublishPopWindows.isShowing()) {
                    return;
                }
                fragmentPublishPopWindows = new FragmentPublishPopWindows(this, main_content, sex);
                fragmentPublishPopWindows.setFragmentPublishPopWindowsListener(() -> {
                    if (sex == 1) {
                        getInvite();
                    }
                });

                break;

        }
    }

    /**
     * Last invitation list from getInvite; its row count decides which screen opens.
     */
    BaseListBean<NeedBean> needistBean;

    /**
     * Asks the server for the user's invitations and routes: one or more rows opens
     * PublishNeedActivity, an empty list opens AddNeedActivity, and a failure code toasts the
     * server message. The loading dialog is stopped on both success and error.
     */
    private void getInvite() {
        HttpParams httpParams = new HttpParams();
        OkGo.<String>post(URLs.MYINVITED).params(httpParams).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                UIhelper.stopLoadingDialog();
                Type beanType = new TypeToken<BaseListBean<NeedBean>>() {
                }.getType();
                needistBean = GsonHelper.gson.fromJson(response.body(), beanType);
                if (needistBean.isSuccess()) {
                    if (needistBean.getRows().size() > 0) {
                        startActivity(new Intent(MainActivity.this, PublishNeedActivity.class));
                    } else {
                        startActivity(new Intent(MainActivity.this, AddNeedActivity.class));
                    }
                } else {
                    UIhelper.ToastMessage(needistBean.getMsg());
                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                UIhelper.stopLoadingDialog();
            }
        });
    }

    /**
     * Runs on each return to the screen: badges, unread observer, tab listener, floating service
     * and the popup chain. The sex default here is 1, unlike initData's 2, and tab 2 is retitled
     * and publish_layout shown whatever sex holds. The permission and popup work is posted so it
     * runs after the current layout pass.
     */
    @Override
    protected void onResume() {
        super.onResume();
        isFront = true;
        islogin = false;
        sex = Tools.getSharedPreferencesValues(AppContext.applicationContext, "sex", 1);
        mTabTitle[2] = "申请技能";

        publish_layout.setVisibility(View.VISIBLE);
        publish_layout1.setVisibility(View.GONE);
        mTabHost.getMsgTextNum(2).setText("申请技能");
        // Any tab but the first at resume time reruns the login check through OthoerChangeLogin.
        if (!changeTabTitle.equals(mTabTitle[0])) {
            OthoerChangeLogin();
        }
        home_num_tv = mTabHost.getMsgNum(3);

        home_num_tv.setVisibility(View.INVISIBLE);


        // Registered on every resume for private conversations and removed once in onDestroy.
        RongIM.getInstance().addUnReadMessageCountChangedObserver(unReadMessageObserver, Conversation.ConversationType.PRIVATE);
        // changNum is a static one-shot tab request; values 0 to 3 switch tabs and reset it to -1.
        // It starts at 0, so the first resume selects tab 0 and clears it.
        if (changNum != -1 && changNum < 4) {
            mTabHost.setCurrentTab(changNum);
            changNum = -1;
        }


        // A non-empty showOrder value shows the order dot with blank text; onMessageEvent repeats
        // this check when a showOrder event arrives.
        if (!Tools.isEmpty(Tools.getSharedPreferencesValues(AppContext.applicationContext, "showOrder"))) {
            home_num_tv2.setVisibility(View.VISIBLE);
            home_num_tv2.setText(" ");
        } else {
            home_num_tv2.setVisibility(View.GONE);
        }


        home_num_tv.post(() -> {
            checkPermission();
        });

        // Tab ids are compared with titles: the second and fifth tabs show the survey popup for
        // logged-in users, and the fifth also posts "fragment_mine" on EventBus. Any switch while
        // logged out starts the delayed login popup.
        mTabHost.setOnTabChangedListener(tabId -> {
            changeTabTitle = tabId;
            if (tabId.equals(mTabTitle[1])) {
                if (Login_Activity.isLogin(AppContext.applicationContext)) {
                    ShowEstimate();
                }
            } else if (tabId.equals(mTabTitle[4])) {
                if (Login_Activity.isLogin(AppContext.applicationContext)) {
                    ShowEstimate();
                    EventBus.getDefault().post("fragment_mine");
                }
            }
            if (!Login_Activity.isLogin(this)) {
                OthoerChangeLogin();
            }
        });

        if (Login_Activity.isLogin(this)) {
            main_content.post(() -> {
                // Keeps MyRed_Service in step with sex: when running, sex 1 stops it; when not
                // running, sex 2 starts it through the overlay permission check, and any other
                // value issues a stop.
                if (Tools.isServiceWork("com.tm.yuba.service.MyRed_Service", this)) {//判断服务是否已经开启
                    if (sex == 1) {
                        stopService(new Intent(this, MyRed_Service.class));
                    }
                } else {
                    if (sex == 2) {
                        startFloatingService();
                    } else {
                        stopService(new Intent(this, MyRed_Service.class));
                    }

                }
                // Popup chain for sex 1: with is_pay non-zero and is_verify 0 the code popup opens
                // once, and its listener may chain the join popup. Otherwise the join popup opens
                // directly when is_pay and showis_pay are both 1. showis_pay is reset to 0 first,
                // so each flag shows it once; the sign-in callback selects tab 0 on the first path
                // and tab 4 on the second.
                int is_verify = Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_verify", 1);
                if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) != 0
                        && is_verify == 0 && Tools.getSharedPreferencesValues(AppContext.applicationContext, "sex", 1) == 1) {
                    if (shoMainCodePopwindows == true) {
                        return;
                    }

                    mainCodePopwindows = new MainCodePopwindows(this, main_content);
                    shoMainCodePopwindows = true;
                    mainCodePopwindows.setMainCodeListener(() -> {
                        if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "sex", 1) == 1 && Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) == 1 && Tools.getSharedPreferencesValues(AppContext.applicationContext, "showis_pay", 0) == 1) {
                            Tools.setSharedPreferencesValues(AppContext.applicationContext, "showis_pay", 0);

                            mainChangeThreePopwindows = new MainChangeThreePopwindows(this, main_content, Tools.getSharedPreferencesValues(AppContext.applicationContext, "join_coin_str"));
                            mainChangeThreePopwindows.setMainListener(() -> {
                                new SignInSuccessPopwindows(this, main_content, "-2").setSignIn(() -> mTabHost.setCurrentTab(0));

                            });
                        }
                    });

                } else if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "sex", 1) == 1 && Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) == 1 && Tools.getSharedPreferencesValues(AppContext.applicationContext, "showis_pay", 0) == 1) {
                    Tools.setSharedPreferencesValues(AppContext.applicationContext, "showis_pay", 0);
                    mainChangeThreePopwindows = new MainChangeThreePopwindows(this, main_content, Tools.getSharedPreferencesValues(AppContext.applicationContext, "join_coin_str"));

                    mainChangeThreePopwindows.setMainListener(() -> {
                        new SignInSuccessPopwindows(this, main_content, "-2").setSignIn(() -> mTabHost.setCurrentTab(4));
                    });
                }
            });
            main_content.post(() -> {
                // is_sex equal to "sex" shows Girl_Popwindows once and then clears the key, so
                // later resumes skip it.
                if (!Tools.isEmpty(Tools.getSharedPreferencesValues(this, "is_sex")) && Tools.getSharedPreferencesValues(this, "is_sex").equals("sex")) {
                    new Girl_Popwindows(this, main_content);
                    Tools.setSharedPreferencesValues(this, "is_sex", "");
                }
            });
            // The profile is refreshed on every resume of a logged-in user, which is what fills
            // userInfoBaseBean for the publish button.
            getUserInfo();
        }
    }

    /**
     * Static tab request read and reset in onResume; -1 means no pending switch.
     */
    public static int changNum;

    /**
     * Sends stored longitude, latitude, district and city to the server once Longitude is present.
     * Until then a new background thread sleeps one second and calls changeUser again, repeating
     * until the value appears. The response is parsed but not used.
     */
    private void changeUser() {
        HttpParams httpParams = new HttpParams();
        if (!Tools.isEmpty(Tools.getSharedPreferencesValues(AppContext.applicationContext, "Longitude"))) {
            httpParams.put("log", Tools.getSharedPreferencesValues(AppContext.applicationContext, "Longitude"));
            httpParams.put("lat", Tools.getSharedPreferencesValues(AppContext.applicationContext, "Latitude"));
            httpParams.put("place", Tools.getSharedPreferencesValues(AppContext.applicationContext, "District"));
            httpParams.put("city", Tools.getSharedPreferencesValues(AppContext.applicationContext, "City"));
            OkGo.<String>post(URLs.CHANGE_USER).params(httpParams).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    Type beanType = new TypeToken<BaseBean>() {
                    }.getType();
                    BaseBean baseBean = GsonHelper.gson.fromJson(response.body(), beanType);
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
        } else {
            // 位置尚未获取到时，稍后重试
            new Thread(() -> {
                try {
                    Thread.sleep(1000);
                    changeUser();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }).start();
        }
    }

    /**
     * Unread private-message counts come from the messaging SDK; each change is posted to
     * home_num_tv and then sent to handler as message 1011 with the count boxed in obj.
     */
    IUnReadMessageObserver unReadMessageObserver = new IUnReadMessageObserver() {
        @Override
        public void onCountChanged(int i) {
            home_num_tv.post(() -> handler.obtainMessage(1011, i).sendToTarget());
        }
    };

    /**
     * Message 1011 drives the unread badge: 0 or less hides it, 1 to 98 shows the number, and 99
     * or more shows "..". For example, 5 shows "5" and 120 shows "..".
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1011:
                    home_num_tv.setVisibility(View.VISIBLE);
                    int i = (int) msg.obj;
                    if (i <= 0) {
                        home_num_tv.setVisibility(View.GONE);
                    } else {

                        if (i >= 99) {
                            home_num_tv.setText("..");
                        } else {
                            home_num_tv.setText(i + "");
                        }


                    }
                    break;
            }
        }
    };


    /**
     * Checks the response first as a plain BaseBean, then parses the same body again as
     * GiftListBean. Each img is cut from its first "vod" onward, e.g. ".../vod/a.svga" becomes
     * "vod/a.svga", and passed to getFile. On the first gift not yet stored, one download service
     * receives the whole list, as a foreground service on Android 8 and later, and the loop stops.
     * Each img must contain "vod", since substring(-1) throws.
     */
    private void getGiftList() {
        HttpParams httpParams = new HttpParams();
        OkGo.<String>post(URLs.GIFT_LIST).params(httpParams).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Type beanType = new TypeToken<BaseBean>() {
                }.getType();
                BaseBean baseBean = GsonHelper.gson.fromJson(response.body(), beanType);
                if (baseBean != null && baseBean.isSuccess()) {
                    Type beanType2 = new TypeToken<GiftListBean>() {
                    }.getType();
                    giftListBean = GsonHelper.gson.fromJson(response.body(), beanType2);

                    if (giftListBean.getCode() == 1) {
                        for (int i = 0; i < giftListBean.getData().size(); i++) {
                            String name = giftListBean.getData().get(i).getImg();
                            if (getFile(name.substring(name.indexOf("vod")))) {
                                Intent intent = new Intent(getApplicationContext(), DownGiftloadService.class);
                                if (giftListBean.getData() != null) {
                                    intent.setFlags(1);
                                    intent.putExtra("gift", giftListBean.getData());
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                        startForegroundService(intent);
                                    } else {
                                        startService(intent);
                                    }
                                }
                                break;
                            }
                        }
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
     * Returns true when a gift still needs downloading. It makes sure downloads/cutechatgift
     * exists under the app's external files dir, returns false when the listing is null or any
     * file path contains name, and true otherwise.
     */
    boolean getFile(String name) {
        String path = AppContext.applicationContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getPath();
        File f = new File(path + "/cutechatgift");
        if (!f.exists()) {
            //文件或目录不存在
            //创建目录
            f.mkdir();
        }
        File[] files = f.listFiles();        // 读取
        if (files == null) {
            return false;
        }
        for (File file : files) {
            if (file.getPath().contains(name)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Parsed gift list from getGiftList; its data is handed whole to DownGiftloadService.
     */
    GiftListBean giftListBean;

    /**
     * When logged out, a background thread waits 500 ms and calls changeLogin, which posts its UI
     * work back to main_content. When logged in, it closes any open login popup.
     */
    void OthoerChangeLogin() {
        if (!Login_Activity.isLogin(AppContext.applicationContext)) {
            new Thread(() -> {
                try {
                    Thread.sleep(500);
                    changeLogin();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }).start();
        } else {
            if (popWindows != null && popWindows.isShowing()) {
                popWindows.dismiss();
            }

        }
    }

    /**
     * Closes the skill-change popup, then on the UI thread builds the login popup when the screen
     * is in front, the user is logged out and none is showing. Option 3 starts QQ login with
     * QQCallback; option 4 sets islogin, closes the popup and opens Change_Login_Activity after
     * 500 ms. islogin must be set before dismiss, because the dismiss listener finishes the
     * activity while the user is logged out and islogin is false.
     */
    void changeLogin() {
        if (mainChangePopwindows != null && mainChangePopwindows.isShowing()) {
            mainChangePopwindows.dismiss();
        }
        main_content.post(() -> {
            if (!isFront) {
                return;
            }
            if (!Login_Activity.isLogin(AppContext.applicationContext)) {
                if (popWindows != null && popWindows.isShowing()) {
                    return;
                }
                popWindows = new Main_Ohter_Login_PopWindows(this, main_content);
                popWindows.setOhterLoginOnclick(type -> {
                    switch (type) {
                        case 3:
                            mTencent.login(this, "all", mIUiListener);
                            break;
                        case 4:
                            islogin = true;
                            popWindows.dismiss();
                            new Thread(() -> {
                                try {
                                    Thread.sleep(500);
                                    startActivity(new Intent(this, Change_Login_Activity.class));
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }).start();
                            break;
                        default:
                            break;
                    }
                });
                popWindows.setOnDismissListener(() -> {
                    if (!Login_Activity.isLogin(AppContext.applicationContext) && !islogin) {
                        finish();
                    }
                });
            }

        });

    }

    /**
     * Checks the two location permissions plus storage write, camera and storage read. When all
     * five are granted it starts location directly; otherwise it requests all five with code 1,
     * and onRequestPermissionsResult starts location once both location grants come back.
     */
    public void requestWriteSettings() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            //有定位权限

            AppContext.initLocation();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE
            }, 1);
        }
    }

    /**
     * The survey key counts closes of the feedback popup. It shows when the key is missing or
     * parses below 4, and each dismiss adds 1: "2" shows and becomes "3", "3" shows and becomes
     * "4", then it stops appearing. A successful FeedBack writes "4" directly. The key must hold
     * digits, since parseInt throws on anything else.
     */
    public void ShowEstimate() {
        if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "survey") != null) {
            if (Integer.parseInt(Tools.getSharedPreferencesValues(AppContext.applicationContext, "survey")) < 4) {
                estimate_popwindows = new Main_Estimate_Popwindows(MainActivity.this, main_content);
                estimate_popwindows.setEstimateListener(MainActivity.this);
                estimate_popwindows.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        int i = 0;
                        if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "survey") != null) {
                            i = Integer.valueOf(Tools.getSharedPreferencesValues(AppContext.applicationContext, "survey"));
                        }
                        i++;
                        Tools.setSharedPreferencesValues(MainActivity.this, "survey", i + "");
                    }
                });
            }
        } else {
            estimate_popwindows = new Main_Estimate_Popwindows(MainActivity.this, main_content);
            estimate_popwindows.setEstimateListener(MainActivity.this);
            estimate_popwindows.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    int i = 0;
                    if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "survey") != null) {
                        i = Integer.parseInt(Tools.getSharedPreferencesValues(AppContext.applicationContext, "survey"));
                    }
                    i++;
                    Tools.setSharedPreferencesValues(MainActivity.this, "survey", i + "");
                }
            });
        }
    }


    /**
     * Releases what initData and onResume registered: the unread observer and the home-key
     * receiver.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        popWindows = null;
        RongIM.getInstance().removeUnReadMessageCountChangedObserver(unReadMessageObserver);
        unregisterHomeKeyReceiver(this);

    }

    /**
     * 注册HOME 键监听 广播
     *
     * @param context
     */
    private void registerHomeKeyReceiver(Context context) {
        Log.i("this", "registerHomeKeyReceiver");
        mHomeKeyReceiver = new HomeWatcherReceiver();
        // ACTION_CLOSE_SYSTEM_DIALOGS is the system broadcast sent when the home or recents key
        // closes system dialogs; the receiver kept in mHomeKeyReceiver handles it.
        final IntentFilter homeFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);

        context.registerReceiver(mHomeKeyReceiver, homeFilter);
    }

    /**
     * 注销 home 键监听 广播
     *
     * @param context
     */
    private void unregisterHomeKeyReceiver(Context context) {
        Log.i("this", "unregisterHomeKeyReceiver");
        // Only a receiver that registerHomeKeyReceiver created is unregistered, so a destroy
        // before initData skips it.
        if (null != mHomeKeyReceiver) {
            context.unregisterReceiver(mHomeKeyReceiver);
        }
    }

    //qq


    Tencent mTencent;

    /**
     * Creates the QQ SDK client with the app id from resources and the callback object shared by
     * mTencent.login and onActivityResult; initData runs it before any login popup can use option
     * 3.
     */
    void initQQ() {
        mTencent = Tencent.createInstance(getString(R.string.qq_app_id), this);
        mIUiListener = new QQCallback();
    }

    /**
     * Single QQCallback instance handed to both the login call and the result forwarding, so each
     * path reaches the same handler.
     */
    private QQCallback mIUiListener;


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * Callback from the skill-change popup: opens the second-step popup for the chosen type. Its
     * result 10 reopens the first popup; any other value is posted through MainChange.
     */
    @Override
    public void checked(int type) {
        mainChangeTwoPopwindows = new MainChangeTwoPopwindows(this, main_content, type);
        mainChangeTwoPopwindows.setMainlistener(integer -> {

            if (integer == 10) {
                mainChangePopwindows = new MainChangePopwindows(MainActivity.this, main_content);
                mainChangePopwindows.setMainlistener(MainActivity.this);
            } else {
                MainChange(integer);
            }

        });
    }

    /**
     * Posts the chosen type and, on any successful HTTP response, sets check_skill to 0 without
     * reading the body, so the skill-change popup's check_skill == 1 condition no longer holds.
     */
    private void MainChange(int type) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("type", type);
        OkGo.<String>post(URLs.MAINCHANGE).params(httpParams).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Type beanType = new TypeToken<BaseBean>() {
                }.getType();
                Tools.setSharedPreferencesValues(AppContext.applicationContext, "check_skill", 0);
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
     * Forwards every result to the share SDK and, once initQQ has run, to the QQ SDK, so a QQ
     * login started from the login popup reaches QQCallback.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (mTencent != null) {
            Tencent.onActivityResultData(requestCode, resultCode, data, mIUiListener);
            Tencent.handleResultData(data, mIUiListener);
        }

        if (requestCode == REQUEST_CODE_WRITE_SETTINGS) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Settings.System.canWrite(getApplicationContext());
            }
        }
    }

    /**
     * QQ profile request object, rebuilt for each getQQUserInfo call with the token QQCallback
     * stored.
     */
    UserInfo userInfo;

    /**
     * Reads the QQ profile with the token set in QQCallback and maps gender to sex "1" only when
     * it equals the literal checked, otherwise "2". ohterLogin runs only when more than 1000 ms
     * passed since mExitTime, which drops a repeated completion; the same timestamp also times
     * onKeyDown's double back press.
     */
    public void getQQUserInfo(String openid) {
        userInfo = new UserInfo(this, mTencent.getQQToken());
        userInfo.getUserInfo(new IUiListener() {
            @Override
            public void onComplete(Object o) {
                QQUserInfo qqUserInfo = new Gson().fromJson(String.valueOf(o), QQUserInfo.class);
                String sex = "2";
                if (!Tools.isEmpty(qqUserInfo.getGender()) && qqUserInfo.getGender().equals("男")) {
                    sex = "1";
                }

                if (System.currentTimeMillis() - mExitTime > 1000) {
                    ohterLogin("qq", openid, qqUserInfo.getNickname(), qqUserInfo.getFigureurl_2(), sex);
                    mExitTime = System.currentTimeMillis();
                }

            }

            @Override
            public void onError(UiError uiError) {

            }

            @Override
            public void onCancel() {

            }

        });
    }


    /**
     * Login result from the QQ SDK: stores open id and access token on mTencent, which
     * getQQUserInfo's UserInfo request needs, then fetches the profile. Errors and cancels are
     * only logged.
     */
    public class QQCallback implements IUiListener {
        @Override
        public void onComplete(Object response) {
            QQLoginInfo qqLoginInfo = new Gson().fromJson(String.valueOf(response), QQLoginInfo.class);
            mTencent.setOpenId(qqLoginInfo.getOpenid());
            mTencent.setAccessToken(qqLoginInfo.getAccess_token(), qqLoginInfo.getExpires_in());
            getQQUserInfo(qqLoginInfo.getOpenid());
        }

        @Override
        public void onError(UiError uiError) {
            Log.v("this", "uiError");
        }

        @Override
        public void onCancel() {
            Log.v("this", "onCancel");
        }


    }


    /**
     * Third-party login request carrying type, open id, nickname, avatar, device model, sex, a
     * device id when one exists, and the stored position when Longitude is set. Sex is sent as "1"
     * for "1" and as "2" for any other value.
     */
    private void ohterLogin(String type, String open_id, String nick_name, String header_ing, String sex) {
        String model = Build.MODEL;

        HttpParams params = new HttpParams();
        params.put("type", type);
        params.put("open_id", open_id);
        params.put("nick_name", nick_name);
        params.put("header_img", header_ing);
        params.put("model", model);

        if (sex.equals("1")) {
            params.put("sex", "1");
        } else {
            params.put("sex", "2");
        }

        String IMEI = DeviceIdFactory.getInstance(this).getDeviceUuid();
        if (!Tools.isEmpty(IMEI)) {
            params.put("IMEI", IMEI);
        }
        if (!Tools.isEmpty(Tools.getSharedPreferencesValues(AppContext.applicationContext, "Longitude"))) {
            params.put("log", Tools.getSharedPreferencesValues(AppContext.applicationContext, "Longitude"));
            params.put("lat", Tools.getSharedPreferencesValues(AppContext.applicationContext, "Latitude"));
            params.put("place", Tools.getSharedPreferencesValues(AppContext.applicationContext, "District"));
        }

        OkGo.<String>post(URLs.OTHERLOGIN).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Type beanType = new TypeToken<BaseBean<LoginBean>>() {
                }.getType();
                BaseBean<LoginBean> bean = GsonHelper.gson.fromJson(response.body(), beanType);
                // On success it stores the tokens, uuid and nickname, keeps a room id other than
                // "0", adds token as a common header so later OkGo requests carry it, and connects
                // messaging with r_token. is_register 1 opens Perfect_Data_Activity with the same
                // values. An open login popup is closed, the mine fragment found by the fifth tab
                // title refreshes, and popWindows is cleared.
                if (bean.isSuccess()) {
                    Tools.setSharedPreferencesValues(AppContext.applicationContext, "token", bean.getData().getToken());
                    Tools.setSharedPreferencesValues(AppContext.applicationContext, "r_token", bean.getData().getR_token());
                    Tools.setSharedPreferencesValues(AppContext.applicationContext, "uuid", bean.getData().getUuid() + "");
                    Tools.setSharedPreferencesValues(AppContext.applicationContext, "nick_name", bean.getData().getNick_name());

                    if (!Tools.isEmpty(bean.getData().getRoom_id()) && !bean.getData().getRoom_id().equals("0")) {
                        Tools.setSharedPreferencesValues(AppContext.applicationContext, "login_room_id", bean.getData().getRoom_id());
                    }

                    HttpHeaders headers = new HttpHeaders();
                    headers.put("token", bean.getData().getToken());
                    OkGo.getInstance().addCommonHeaders(headers);
                    connect(bean.getData().getR_token());

                    Tools.setSharedPreferencesValues(MainActivity.this, "login", "login");
                    if (bean.getData().getIs_register() == 1) {
                        startActivity(new Intent(MainActivity.this, Perfect_Data_Activity.class)
                                .putExtra("header_ing", header_ing)
                                .putExtra("nick_name", nick_name)
                                .putExtra("sex", sex)
                                .putExtra("token", bean.getData().getToken())
                                .putExtra("r_token", bean.getData().getR_token())
                                .putExtra("uuid", bean.getData().getUuid() + ""));

                    }
                    if (popWindows != null && popWindows.isShowing()) {
                        popWindows.dismiss();
                        Fragment_Mine fragment_mine = (Fragment_Mine) getSupportFragmentManager().findFragmentByTag(mTabTitle[4]);
                        if (fragment_mine != null) {
                            fragment_mine.Change();
                        }
                        popWindows = null;
                    }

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
     * Shows the update progress dialog, consuming a back press with repeat count 0 and toasting
     * instead, then runs DownloadApk on a new thread with the stored VersionUrl and the dialog it
     * updates.
     */
    private void showDialog() {
        dialog = new AppUpdateProgressDialog(this);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    Toast.makeText(MainActivity.this, "正在下载请稍后", Toast.LENGTH_SHORT).show();
                    return true;
                }
                return false;
            }
        });
        dialog.show();
        String versionUrl = Tools.getSharedPreferencesValues(AppContext.applicationContext, "VersionUrl");
        new Thread(new DownloadApk(this, dialog, versionUrl)).start();   //下载最新APP

    }

    /**
     * Update popup's button: starts the download dialog.
     */
    @Override
    public void Onclick() {
        showDialog();
    }

    private void downloadApk() {
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * 获取当前应用程序的版本号
     */
    public static int getLocalVersion(Context context) {
        int versionCode = 0;
        try {
            //获取软件版本号，对应AndroidManifest.xml下android:versionCode
            versionCode = context.getApplicationContext().getPackageManager().getPackageInfo(
                    context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * Connects messaging only in the main process, where the process name equals the package name;
     * other processes of the app skip the call. Results are only logged.
     */
    private void connect(String token) {
        if (getApplicationInfo().packageName.equals(AppContext.getCurProcessName(getApplicationContext()))) {
            /**
             * IMKit SDK调用第二步,建立与服务器的连接
             */
            RongIM.connect(token, new RongIMClient.ConnectCallback() {

                /**
                 * Token 错误
                 */
                @Override
                public void onTokenIncorrect() {

                }

                /**
                 * 连接融云成功
                 * @param userid 用户 id
                 */
                @Override
                public void onSuccess(String userid) {

                    Log.e("LoginActivity", "--onSuccess");
                }

                /**
                 * 连接融云失败
                 * @param errorCode 错误码
                 */
                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {

                    Log.e("LoginActivity", "--errorCode" + errorCode);
                }
            });
        }
    }

    /**
     * EventBus string events on the main thread; only "showOrder" is handled, re-reading the key
     * so an empty value hides the order dot and any other shows it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String title) {
        if (title.equals("showOrder")) {
            home_num_tv2.post(() -> {
                if (Tools.isEmpty(Tools.getSharedPreferencesValues(this, "showOrder"))) {
                    home_num_tv2.setVisibility(View.GONE);
                } else {
                    home_num_tv2.setVisibility(View.VISIBLE);
                    home_num_tv2.setText(" ");
                }
            });

        }
    }

    @Override
    public void mainDis() {
    }

    /**
     * 初始化TabHost
     */
    private void initTabHost() {
        for (int i = 0; i < mFragClass.length; i++) {
            Bundle args = new Bundle();
            args.putInt("num", i);
            mTabHost.addTabItem(new TabItem(mTabTitle[i], mImageResId[i]), mFragClass[i], args);
        }
    }


    /**
     * Back key: while the login popup shows, the process logs out, posts the leave-room event and
     * exits. While the update popup shows, a forced update (VersionForce 1) only toasts, and
     * otherwise the popup closes. In all other cases two presses within 2000 ms stop the floating
     * service, log out and exit. For example, presses at t and t+1.5 s exit, while t and t+2.5 s
     * only toast again. Every back press is consumed.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (popWindows != null && popWindows.isShowing()) {
                RongIM.getInstance().logout();
                MicEvent micEvent = new MicEvent();
                micEvent.setOutroom("-1");
                EventBus.getDefault().post(micEvent);
                System.exit(0);
            } else if (mainPopWindows != null && mainPopWindows.isShowing()) {
                //先查看提示是否需要显示
                if (!Tools.isEmpty(Tools.getSharedPreferencesValues(AppContext.applicationContext, "VersionDetail"))) {
                    int versionForce = Tools.getSharedPreferencesValues(AppContext.applicationContext, "VersionForce", 0);
                    if (versionForce == 1) {
                        Toast.makeText(this, "亲,请更新版本", Toast.LENGTH_SHORT).show();


                    } else {
                        mainPopWindows.dismiss();
                    }
                } else {
                    mainPopWindows.dismiss();
                }


            } else {
                if ((System.currentTimeMillis() - mExitTime) > 2000) {
                    Toast.makeText(this, "再按一次返回键退出程序", Toast.LENGTH_SHORT).show();
                    mExitTime = System.currentTimeMillis();
                } else {
                    if (Tools.isServiceWork("com.tm.yuba.service.MyRed_Service", this)) {//判断服务是否已经开启
                        stopService(new Intent(this, MyRed_Service.class));
                    }
                    RongIM.getInstance().logout();
                    System.exit(0);
                }
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Survey popup callback; sends the entered text through FeedBack.
     */
    @Override
    public void EstimateClick(String stringExtra) {
        FeedBack(stringExtra);


    }

    /**
     * Posts the text with type 2 and a market tag made of the UMENG_CHANNEL meta-data and the app
     * name joined by "-". Success writes survey "4", which stops ShowEstimate from showing again.
     */
    private void FeedBack(String stringExtra) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("content", stringExtra);
        httpParams.put("market", AppContext.getAppMetaData(this, "UMENG_CHANNEL") + "-" + Tools.getAppName(this));
        httpParams.put("type", 2);
        OkGo.<String>post(URLs.FEEDBACK).params(httpParams).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Type beanType = new TypeToken<BaseBean>() {
                }.getType();
                BaseBean baseBean = GsonHelper.gson.fromJson(response.body(), beanType);
                if (baseBean.isSuccess()) {
                    Tools.setSharedPreferencesValues(MainActivity.this, "survey", "4");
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
     * Passes a new empty Bundle to the superclass, so what it saves goes into that Bundle and
     * outState is left as received.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(new Bundle());
    }

    /**
     * Starts MyRed_Service after an overlay permission check on Android 6 and later. For the one
     * brand matched by name, getFloatPermissionStatus decides, and any non-zero status opens
     * settings with a toast. Other brands use MyFloatingPermissionCompat: without permission it
     * applies its own request when supported, else opens the system overlay settings screen.
     * Before Android 6 the service starts directly.
     */
    public void startFloatingService() { // 开始悬浮窗服务
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //适配vivo
            if (Build.BRAND.equals("vivo")) {
                if (getFloatPermissionStatus(MainActivity.this) != 0) {
                    PermissionUtil.GoToSetting(MainActivity.this);
                    Toast.makeText(this, "当前无权限，请点击权限-打开悬浮窗权限", Toast.LENGTH_SHORT).show();
                } else {
                    startService(new Intent(getApplicationContext(), MyRed_Service.class));
                }
            } else {
                if (!MyFloatingPermissionCompat.get().check(this)) {
                    Toast.makeText(this, "当前无权限，请授权", Toast.LENGTH_SHORT).show();
                    if (MyFloatingPermissionCompat.get().isSupported()) {
                        MyFloatingPermissionCompat.get().apply(this);
                    } else {
                        startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                Uri.parse("package:" + getPackageName())), 0);
                    }
                } else {
                    startService(new Intent(getApplicationContext(), MyRed_Service.class));
                }
            }
        } else {
            startService(new Intent(getApplicationContext(), MyRed_Service.class));
        }
    }

    /**
     * 获取悬浮窗权限状态
     *
     * @param ctx 上下文
     * @return 0、有权限  1、无权限  2、拒绝权限
     */
    public int getFloatPermissionStatus(Context ctx) {
        if (null == ctx) {
            throw new IllegalArgumentException("context is null");
        }
        String packageName = ctx.getPackageName();
        Uri uri = Uri.parse("content://com.iqoo.secure.provider.secureprovider/allowfloatwindowapp");
        String selection = "pkgname = ?";
        String[] selectionArgs = new String[]{packageName};

        // Asks the first provider for this package's row and returns its currentlmode value; a
        // null cursor or no row falls back to getFloatPermissionStatus2.
        Cursor cursor = ctx.getContentResolver().query(uri, null, selection, selectionArgs, null);
        if (cursor != null) {
            cursor.getColumnNames();
            if (cursor.moveToFirst()) {
                int mode = cursor.getInt(cursor.getColumnIndex("currentlmode"));
                cursor.close();
                return mode;
            }
            cursor.close();
            return getFloatPermissionStatus2(ctx);
        }
        return getFloatPermissionStatus2(ctx);
    }

    /**
     * Second provider, reading currentmode; a null cursor or empty result gives 1, the documented
     * no-permission value, so startFloatingService sends the user to settings.
     */
    private static int getFloatPermissionStatus2(Context context) {
        Uri uri = Uri.parse("content://com.vivo.permissionmanager.provider.permission/float_window_apps");
        String selection = "pkgname = ?";
        String pkgName = context.getPackageName();
        String[] selectionArgs = new String[]{pkgName};
        Cursor cursor = context.getContentResolver().query(uri, null, selection, selectionArgs, null);
        if (cursor == null) {
            return 1;
        } else {
            int result;
            if (cursor.moveToFirst()) {
                result = cursor.getInt(cursor.getColumnIndex("currentmode"));
                cursor.close();
            } else {
                result = 1;
                cursor.close();
            }

            return result;
        }
    }
}
