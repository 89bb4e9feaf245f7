/*
 * Shows a full-screen result popup after a sign-in, with one of two fixed messages chosen by the
 * status string. The constructor inflates, configures and shows the popup. The close icon first
 * calls the SignIn listener's inData and then dismisses, so the caller can reload its data as the
 * popup closes.
 */
package com.tm.yuba.view.popwindows;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tm.yuba.R;

public class SignInSuccessPopwindows extends PopupWindow {


    SignIn signIn;

    /**
     * status is compared with equals, so it must be non-null; "-1" picks the first message and any
     * other value picks the second.
     */
    public SignInSuccessPopwindows(Context context, View view,String status) {
        super(context);
        init(context, view,status);
    }

    void init(Context context, View view,String status) {

       View inflate = View.inflate(context, R.layout.signinsuccesspop, null);
        ButterKnife.bind(this,inflate);
       inflate.startAnimation(AnimationUtils.loadAnimation(context, R.anim.pop_anim_fade_ins));//淡入动画

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);

        setContentView(inflate);
        showAtLocation(view, Gravity.BOTTOM, 0, 0);

        ImageView close_iv=(ImageView)inflate.findViewById(R.id.close_iv);
        TextView price_tv=(TextView)inflate.findViewById(R.id.price_tv);


        close_iv.setOnClickListener(v -> {
            // setSignIn must be called before the close icon is tapped; the listener runs before
            // dismiss.
            signIn.inData();
            dismiss();

        });


        if(status.equals("-1")){
            price_tv.setText("今日签到成功！");
        }else {
            price_tv.setText("获得10次聊天及报名机会");
        }





    }

    public interface SignIn{
        void inData();
    }

    public  void setSignIn(SignIn signIn){
        this.signIn =signIn;
    }
}
