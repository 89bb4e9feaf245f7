/*
 * Abstract base activity that plugs each screen into shared app services and shows in-app banners
 * for incoming RongIM messages. onCreate sets the layout from addContentView; each setContentView
 * overload then runs initConfig (ButterKnife binding, EventBus registration, AppManager tracking,
 * ImmersionBar setup) before initData runs. When DataInterface.isAdd() is true, onCreate installs
 * a receive listener that forwards each message to the handlers Handler as code 158 or 159. The
 * handler picks a notice text and calls showPop, which builds a PopUtil banner on AppManager's
 * current activity; a click on the banner routes by targetId and by the JSON in the message extra,
 * sometimes through getRoomCheck. The util field holds the one live banner shared by these paths,
 * and onDestroy dismisses it and undoes initConfig.
 */
package com.tm.yuba.common.base

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import butterknife.ButterKnife

import com.google.gson.reflect.TypeToken
import com.gyf.barlibrary.ImmersionBar
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.model.Response
import com.tm.yuba.bean.Gift_PushBean
import com.tm.yuba.bean.activity.BoxBean
import com.tm.yuba.bean.activity.ConversationCheckBean
import com.tm.yuba.bean.activity.MegTextBean
import com.tm.yuba.bean.activity.OrderMsgsBean
import com.tm.yuba.chatmessage.InviteMessage
import com.tm.yuba.chatroom.utils.DataInterface
import com.tm.yuba.common.AppContext
import com.tm.yuba.common.api.URLs
import com.tm.yuba.common.utils.AppManager
import com.tm.yuba.common.utils.GsonHelper
import com.tm.yuba.common.utils.UIhelper
import com.tm.yuba.logic.main.aActivity.MainActivity
import com.tm.yuba.utils.PopUtil
import com.tm.yuba.utils.Tools
import com.tm.yuba.view.activity.login.Change_Login_Activity
import com.tm.yuba.view.activity.msg.Family_Msg_Activity
import com.tm.yuba.view.activity.msg.OrderMgsListActivity
import com.tm.yuba.view.popwindows.GiftPopUtil
import com.tm.yuba.view.popwindows.Micriopone_Password_Popwindows
import com.tm.yuba.view.popwindows.Pack_PopWindows
import com.umeng.analytics.MobclickAgent

import io.rong.imkit.RongIM
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.message.TextMessage

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 抽象基类 添加了EventBus
 */
abstract class TextBaseActivity : AppCompatActivity() {
    //---------沉浸式使用调用
    protected var mImmersionBar: ImmersionBar? = null
    /**
     * Closing the loading dialog on stop keeps it from staying up after the screen that opened it
     * is hidden.
     */
    override fun onStop() {
        super.onStop()
        UIhelper.stopLoadingDialog()
    }

    override fun onResume() {
        super.onResume()
        // Paired with MobclickAgent.onPause in onPause, so each visible period of the activity is
        // reported as one page session.
        MobclickAgent.onResume(this)
    }

    /**
     * setContentView runs before initData, so views are bound and EventBus registration exists by
     * the time initData runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(addContentView())
        initData()
        if (DataInterface.isAdd()) {
            RongIM.setOnReceiveMessageListener(onReceiveMessageListener)
        }
    }

    /**
     * All three overloads call initConfig only after super has installed the view, because
     * ButterKnife.bind needs the views to exist.
     */
    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        initConfig()
    }

    override fun setContentView(view: View) {
        super.setContentView(view)
        initConfig()
    }

    override fun setContentView(view: View, params: ViewGroup.LayoutParams) {
        super.setContentView(view, params)
        initConfig()
    }

    /**
     * Every step here is undone in onDestroy: EventBus unregister, AppManager removal and
     * ImmersionBar destroy.
     */
    private fun initConfig() {
        ButterKnife.bind(this)
        //注册事件
        EventBus.getDefault().register(this)
        AppManager.getAppManager().addActivity(this)

        // isImmerseBar always returns true, so mImmersionBar is set once any content view is set;
        // darkImmerseFontColor and onDestroy dereference it with !! on that basis.
        if (isImmerseBar) {
            mImmersionBar = ImmersionBar.with(this)
            mImmersionBar!!.init()
        }
    }

    /**
     * The empty body means requests to change the screen orientation on activities of this class
     * have no effect.
     */
    override fun setRequestedOrientation(requestedOrientation: Int) {

    }

    /**
     * 状态栏字体颜色设为深色
     */
    fun darkImmerseFontColor() {
        // Works only after setContentView has run initConfig, because mImmersionBar is null until
        // then.
        mImmersionBar!!.statusBarDarkFont(true, 0.2f).init()
    }

    /**
     * Layout resource id that onCreate passes to setContentView.
     */
    abstract fun addContentView(): Int

    /**
     * Called once from onCreate, after the layout is set and bound.
     */
    abstract fun initData()

    /**
     * Teardown mirrors initConfig and also dismisses any banner that this activity's util still
     * holds.
     */
    override fun onDestroy() {

        super.onDestroy()
        //注销事件
        EventBus.getDefault().unregister(this)
        util?.setdismiss()
        mImmersionBar!!.destroy()//销毁
        AppManager.getAppManager().removeActivity(this)

    }

    override fun onRestart() {
        super.onRestart()

    }

    //是否使用沉浸式
    val isImmerseBar: Boolean
        get() = true

    override fun onPause() {
        super.onPause()
        hideSoftInput()
        MobclickAgent.onPause(this)
    }

    protected fun hideSoftInput() {

    }

    //显示软键盘
    protected fun showSoftInput(v: View?) {
        val mInputMethodManager =
            getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        mInputMethodManager.showSoftInput(v, 0)
    }

    /**
     *
     * 在事件处理方法中，返回结果
     * 使用Subscribe注解，必须是public 的回调方法
     * ThreadMode.POSTING表示事件处理函数的线程跟发布事件的线程在同一个线程。注意：让每一个耗时少于1ms的函数使用ThreadMode.POSTING
     * ThreadMode.MAIN表示事件处理函数的线程在主线程（UI）线程，因此在这里不能进行耗时操作。
     * ThreadMode.BACKGROUND表示事件处理函数的线程在后台线程，因此不能进行UI操作。如果发布事件的线程是主线程（UI）线程，那么事件处理函数将会开启一个后台线程，如果果发布事件的线程是在后台线程，那么事件处理函数就使用该线程。
     * ThreadMode.ASYNC表示无论事件发布的线程是哪一个，事件处理函数始终会新建一个子线程运行，同样不能进行UI操作。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BoxBean) {
        // The value 4 is passed unchanged to Pack_PopWindows as its type argument.
        showPack(event, 4)
    }

    @Subscribe
    fun onEventRefresh(event: Message) {
    }

    /**
     * Holds the most recent banner; showPop replaces it, the handler checks isShow on it, and
     * onDestroy dismisses it.
     */
    var util: PopUtil? = null
    var view: View? = null
    //展示礼包信息
    fun showPack(boxBean: BoxBean, type: Int) {

        // The first child of android.R.id.content is the root of the layout given to
        // setContentView, and the popup is anchored to it.
        val view = findViewById<View>(android.R.id.content)
        val rootView = (view as ViewGroup).getChildAt(0)
        Pack_PopWindows(applicationContext, rootView, boxBean, type)

    }
    /**
     * The no-argument Handler binds to the Looper of the thread that creates the activity, which
     * is the main thread, so the UI work below runs there whatever thread the RongIM listener
     * calls from.
     */
    var handlers: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                // Code 158 carries messages whose targetId is "sysOrder" or contains "system".
                158 -> {

                    val message = msg.obj as io.rong.imlib.model.Message
                    var str: String
                    // The notice text is fixed for "sysOrder". A "system…" target with a
                    // TextMessage uses the message body. Any other system message gets an empty
                    // text.
                    if (message.targetId == "sysOrder") {
                        str = "你接收到一条抢单消息!"
                    } else {
                        if (message.targetId.contains("system") && message.content is TextMessage) {
                            val textMessage = message.content as TextMessage
                            str = textMessage.content
                            if (textMessage.extra != null) {
                                val extra = textMessage.extra
                                // Invite sign, refuse and agree extras all store the same
                                // "showOrder" preference and post the String "showOrder" on
                                // EventBus, so String subscribers can react.
                                if (extra.contains("invite_sign") || extra.contains("invite_refuse")) {
                                    Tools.setSharedPreferencesValues(
                                        AppContext.applicationContext,
                                        "showOrder",
                                        "showOrder"
                                    )
                                    EventBus.getDefault().post("showOrder")
                                } else if (extra.contains("invite_agree")) {
                                    Tools.setSharedPreferencesValues(
                                        AppContext.applicationContext,
                                        "showOrder",
                                        "showOrder"
                                    )
                                    EventBus.getDefault().post("showOrder")
                                }
                            }

                        } else {
                            str = ""
                        }
                    }
                    // A new banner appears only when none exists or the current one is no longer
                    // showing; while a banner is visible, this system message gets no banner.
                    if (util != null) {
                        if (!util!!.isShow) {
                            util!!.setdismiss()
                            showPop(str, message)
                        }
                    } else {
                        showPop(str, message)
                    }

                }
                // Code 159 carries all other targets. Traced cases: a group message with util null
                // is shown at the else-if below; a private message with util null, or while a
                // banner is showing, is shown by the final block; a group message while a banner
                // is showing gets no banner.
                159 -> {
                    val message = msg.obj as io.rong.imlib.model.Message
                    var str = "你收到一条消息"
                    if (util != null) {
                        if (!util!!.isShow) {
                            util!!.setdismiss()
                            if (message.conversationType != Conversation.ConversationType.PRIVATE) {
                                str = "你收到一条消息"
                                showPop(str, message)
                            } else {
                                // In a private chat, an InviteMessage gets the invitation text
                                // instead of the generic one.
                                if (message.content is InviteMessage) {//邀约
                                    str = "你收到一条邀约消息"
                                    showPop(str, message)
                                } else {
                                    showPop(str, message)
                                }

                            }
                        }

                    } else if (message.conversationType != Conversation.ConversationType.PRIVATE) {
                        showPop(str, message)
                    }
                    // A private message is shown here unless the lines above have just shown it.
                    if (message.conversationType == Conversation.ConversationType.PRIVATE && (util == null || util!!.isShow)) {
                        if (message.content is InviteMessage) {//邀约
                            str = "你收到一条邀约消息"
                        }
                        showPop(str, message)
                    }
                }
            }
        }
    }
    /**
     * Gates only the fallback jump to MainActivity when a banner for a non-system target is
     * clicked; it stays true unless changed from outside this class.
     */
    var checkboolean = true

    /**
     * Routing example: targetId "sysOrder" or "system_family" becomes code 158, and a user id
     * becomes code 159. The handler then does all UI work on the main thread.
     */
    var onReceiveMessageListener: RongIMClient.OnReceiveMessageListener = object : RongIMClient.OnReceiveMessageListener {
        override fun onReceived(message: io.rong.imlib.model.Message, left: Int): Boolean {
            if (message.targetId == "sysOrder") {
                handlers.obtainMessage(158, message).sendToTarget()
            } else {
                if (message.targetId.contains("system")) {
                    handlers.obtainMessage(158, message).sendToTarget()
                } else {
                    handlers.obtainMessage(159, message).sendToTarget()
                }

            }
            return false
        }
    }


    //头部弹窗
    fun showPop(str: String?, message: io.rong.imlib.model.Message) {
        val view = findViewById<View>(android.R.id.content)
        val rootView = (view as ViewGroup).getChildAt(0)
        // Posting to rootView runs the banner code on the UI thread after pending layout; the safe
        // call skips everything when the layout has no root child.
        rootView?. post {
            // A message can arrive while the activity is closing, so nothing is built on a
            // finishing or destroyed activity.
            if (isDestroyed) {
                return@post
            }
            if (isFinishing){
                return@post
            }
            // The previous banner is dismissed first, so at most one banner held by util is on
            // screen.
            util?.setdismiss()
            var currentActivity: Activity? = AppManager.getAppManager().currentActivity()
            if (currentActivity!!.isDestroyed == true){
                return@post
            }
            // The banner attaches to AppManager's current activity, which may not be this one. Its
            // flag is true only when the running subclass is the MicrophoneActivity class.
            util = if (this@TextBaseActivity::class.java.name != "com.tm.yuba.view.activity.home.MicrophoneActivity") {
                PopUtil(
                    AppManager.getAppManager()
                            .currentActivity(),str, false)
            } else {
                PopUtil(
                    AppManager.getAppManager()
                            .currentActivity(),str, true)
            }

            util!!.setPopOnclickListener {
                util!!.setdismiss()
                //点击跳转到房间间内

                if (message.targetId == "sysOrder") {
                    val textMessage = message.content as TextMessage
                    val megTextBean =
                        GsonHelper.gson.fromJson<MegTextBean>(
                            textMessage.extra,
                            object : TypeToken<MegTextBean>() {

                            }.type
                        ) ?: return@setPopOnclickListener
                    val ordermsgsbean =
                        GsonHelper.gson.fromJson<OrderMsgsBean>(
                            textMessage.content,
                            object : TypeToken<OrderMsgsBean>() {

                            }.type
                        )
                    if (megTextBean.type == "fast") {
                        RongIM.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.PRIVATE, message.targetId, null)
                        startActivity(Intent(this@TextBaseActivity, OrderMgsListActivity::class.java))
                    } else {
                        getRoomCheck(ordermsgsbean.room!!.room_id)
                        // MainActivity.changNum is reset to 0 before every MainActivity launch
                        // from a banner, together with the "add" extra.
                        MainActivity.changNum = 0
                        startActivity(Intent(this@TextBaseActivity, MainActivity::class.java).putExtra("add", "add"))
                    }

                } else {
                    // System targets need a TextMessage; its unread count is cleared before the
                    // extra is parsed. Example: type "apply" with data "g1" opens
                    // Family_Msg_Activity with groupid "g1". Types other than createRoom, apply,
                    // guard and band only clear unread.
                    if (message.targetId.contains("system")) {
                        if (message.content !is TextMessage) {
                            return@setPopOnclickListener
                        }
                        RongIM.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.PRIVATE, message.targetId, null)
                        val textMessage = message.content as TextMessage
                        val megTextBean =
                            GsonHelper.gson.fromJson<MegTextBean>(
                                textMessage.extra,
                                object : TypeToken<MegTextBean>() {

                                }.type
                            ) ?: return@setPopOnclickListener

                        if (megTextBean.type == "createRoom") {
                            getRoomCheck(megTextBean.data)
                        } else if (megTextBean.type == "apply") {
                            startActivity(Intent(this@TextBaseActivity, Family_Msg_Activity::class.java).putExtra("groupid", megTextBean.data))
                        } else if (megTextBean.type == "guard") {
                            MainActivity.changNum = 0
                            startActivity(Intent(this@TextBaseActivity, MainActivity::class.java).putExtra("add", "add"))
                        } else if (megTextBean.type == "band") {
                            Toast.makeText(this@TextBaseActivity, "" + textMessage.content, Toast.LENGTH_SHORT).show()
                            startActivity(Intent(this@TextBaseActivity, Change_Login_Activity::class.java))
                        }
                    } else if (checkboolean) {
                        MainActivity.changNum = 0
                        startActivity(Intent(this@TextBaseActivity, MainActivity::class.java).putExtra("add", "add"))
                    }
                }
            }

        }

    }

    //gift
    fun showGiftPop(gift_pushBean: Gift_PushBean) {
        // Same rule as showPop: the popup goes on AppManager's current activity, and its flag is
        // true only for MicrophoneActivity.
        val giftPopUtil = if (this@TextBaseActivity::class.java.name != "com.tm.yuba.view.activity.home.MicrophoneActivity") {
            GiftPopUtil(
                AppManager.getAppManager().currentActivity(),
                gift_pushBean, false
            )
        } else {
            GiftPopUtil(
                AppManager.getAppManager().currentActivity(),
                gift_pushBean, true
            )
        }
        // Clicking the gift popup finishes this activity unless it is the MicrophoneActivity
        // class.
        giftPopUtil.setPopOnclickListener {
            if (this@TextBaseActivity::class.java.name != "com.tm.yuba.view.activity.home.MicrophoneActivity") {
                finish()
            }
        }
    }

    fun getRoomCheck(room_id: String) {

        // The same params object is reused for the password request, so that request also carries
        // room_id.
        var params = HttpParams()
        params.put("room_id", room_id)
        OkGo.post<String>(URLs.ROOMCHECK).params(params).execute(object :
            StringCallback() {

            override fun onSuccess(response: Response<String>) {
                // 房间加锁且 power 为 4 时需要输入密码
                var bean =
                    GsonHelper.gson.fromJson<BaseBean<ConversationCheckBean>>(
                        response.body(),
                        object :
                            TypeToken<BaseBean<ConversationCheckBean>>() {

                        }.type
                    )
                // Only is_lock 1 together with power 4 leads to the password prompt; any other
                // answer does nothing further here.
                if (bean.data!!.is_lock == 1) {
                    if (bean.data!!.power == 4) {
                        //输入密码进入
                        val view = findViewById<View>(android.R.id.content)
                        val rootView = (view as ViewGroup).getChildAt(0)
                        val popwindows =
                            Micriopone_Password_Popwindows(this@TextBaseActivity, rootView)
                        popwindows.setPasswordListener(object :
                            Micriopone_Password_Popwindows.PasswordListener {
                            override fun Onclick(pass: String?) {
                                // The server checks the password; its check answer does not carry it.
                                params.put("password", pass)
                                OkGo.post<String>(URLs.ROOMCHECK).params(params).execute(object :
                                    StringCallback() {
                                    override fun onSuccess(response: Response<String>) {
                                        // The reply is parsed as a plain BaseBean, and only its
                                        // isSuccess decides between closing the prompt and showing
                                        // the wrong-password toast, so the user can retry in the
                                        // same popup.
                                        if (GsonHelper.gson.fromJson(response.body(), BaseBean::class.java).isSuccess) {
                                            //密码正确
                                            popwindows.dismiss()

                                        } else {
                                            Toast.makeText(this@TextBaseActivity,"密码错误", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                })
                            }

                        })
                    }

                }
            }
        })
    }

    /**
     * 判断服务是否开启
     */
    open fun isServiceExisted(context: Context, className: String): Boolean {
        // getRunningServices is asked for up to Integer.MAX_VALUE entries. On Android 8.0 and
        // later the platform returns only the calling app's own services, so matches are limited
        // to those.
        val activityManager = context
            .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val serviceList = activityManager
            .getRunningServices(Integer.MAX_VALUE)

        // An empty list returns false without looping.
        if (serviceList.size <= 0) {
            return false
        }
        for (i in serviceList.indices) {

            val serviceInfo = serviceList[i].service
            // The match is an exact comparison with the fully qualified component class name, so a
            // simple class name never matches.
            if (serviceInfo.className == className) {

                return true
            }
        }
        return false
    }

}
