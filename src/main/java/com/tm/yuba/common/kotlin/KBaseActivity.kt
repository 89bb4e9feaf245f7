/*
 * Base activity that subclasses fill through addContentView, giving the layout id, and initData,
 * run after the views are bound. onCreate sets the layout, and every setContentView overload then
 * calls initConfig, which binds ButterKnife, registers with EventBus, adds the activity to
 * AppManager and sets up the immersion bar; onDestroy undoes these. Lifecycle hooks also report to
 * MobclickAgent on resume and pause, and hide the keyboard on pause. When DataInterface.isAdd() is
 * true, incoming RongIM messages are posted to handlers with a what code chosen by target id.
 */
package com.tm.yuba.common.kotlin

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.app.AppCompatActivity

import butterknife.ButterKnife

import com.gyf.barlibrary.ImmersionBar
import com.tm.yuba.chatroom.utils.DataInterface
import com.tm.yuba.common.utils.AppManager
import com.tm.yuba.common.utils.UIhelper
import com.tm.yuba.utils.PopUtil
import com.umeng.analytics.MobclickAgent

import io.rong.imkit.RongIM
import io.rong.imlib.RongIMClient

import org.greenrobot.eventbus.EventBus

abstract class KBaseActivity : AppCompatActivity() {
    protected var mImmersionBar: ImmersionBar? = null
    var util: PopUtil? = null

    override fun onStop() {
        super.onStop()
        UIhelper.stopLoadingDialog()
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
    }

    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        // Runs after the layout is set so ButterKnife.bind in initConfig can find the views.
        initConfig()
    }

    override fun setContentView(view: View, params: ViewGroup.LayoutParams) {
        super.setContentView(view, params)
        initConfig()
    }

    fun initConfig() {
        ButterKnife.bind(this)
        EventBus.getDefault().register(this)
        AppManager.getAppManager().addActivity(this)
        // isImmerseBar always returns true, so mImmersionBar is set here, which the !! in
        // darkImmerseFontColor and onDestroy depend on.
        if (isImmerseBar) {
            mImmersionBar = ImmersionBar.with(this)
            mImmersionBar!!.init()
        }
    }

    /**
     * Uses the main looper, so messages posted from the message listener are handled on the UI
     * thread.
     */
    protected var handlers: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
        }
    }

    fun darkImmerseFontColor() {
        mImmersionBar!!.statusBarDarkFont(true, 0.2f).init()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // util is set only when a notice was shown; the immersion bar was created in initConfig.
        util?.setdismiss()
        mImmersionBar!!.destroy()
        AppManager.getAppManager().removeActivity(this)
    }

    override fun onRestart() {
        super.onRestart()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Goes through the overridden setContentView, so initConfig has run before initData.
        setContentView(addContentView())
        initData()
        if (DataInterface.isAdd()) {
            RongIM.setOnReceiveMessageListener(onReceiveMessageListener)
        }
    }

    //初始化数据，注意不能加private
    abstract fun initData()

    //初始化布局,注意不能加private
    abstract fun addContentView(): Int
    override fun setContentView(view: View) {
        super.setContentView(view)
        initConfig()
    }
    //是否显示状态栏，默认显示
    val isImmerseBar: Boolean
        get() = true

    override fun onPause() {
        super.onPause()
        hideSoftInput()
        MobclickAgent.onPause(this)
    }

    /**
     * Hide the soft keyboard.
     */
    protected fun hideSoftInput() {
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Returns without hiding when no view has focus, since a window token is needed.
        val focus = currentFocus ?: return
        inputMethodManager.hideSoftInputFromWindow(focus.windowToken,
                InputMethodManager.HIDE_NOT_ALWAYS)
    }

    /**
     * Show the soft keyboard.
     *
     * @param view The view that receives the input.
     */
    protected fun showSoftInput(view: View) {
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(view, 0)
    }

    /**
     * Targets equal to sysOrder or containing system get what 158, all others 159; for example a
     * target of system_notice gives 158 and user42 gives 159. The listener always returns false.
     */
    var onReceiveMessageListener = RongIMClient.OnReceiveMessageListener { message, left ->
        if (message.targetId == "sysOrder") {
            handlers.obtainMessage(158, message).sendToTarget()
        } else if (message.targetId.contains("system")) {
            handlers.obtainMessage(158, message).sendToTarget()
        } else {
            handlers.obtainMessage(159, message).sendToTarget()
        }
        false
    }
}
