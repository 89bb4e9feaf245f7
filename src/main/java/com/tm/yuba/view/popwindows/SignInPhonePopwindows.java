/*
 * Shows a full-screen popup that asks for a phone number and shows the given count followed by a
 * suffix. The constructor inflates, configures and shows the popup. A tap on the sign-in label
 * reads the trimmed phone text. Empty input gives a short toast; otherwise the text goes to the
 * PhoneListener, and the popup stays open.
 */
package com.tm.yuba.view.popwindows;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.tm.yuba.R;
import com.tm.yuba.utils.Tools;

public class SignInPhonePopwindows extends PopupWindow {

    PhoneListener phoneListener;

    public SignInPhonePopwindows(Context context, View view, String num) {
        super(context);
        init(context, view,num);
    }

    void init(Context context, View view, String num) {

       View inflate = View.inflate(context, R.layout.signinphonepop, null);
        // ButterKnife binds into this instance, but every view below is still looked up by hand
        // with findViewById.
        ButterKnife.bind(this,inflate);
       inflate.startAnimation(AnimationUtils.loadAnimation(context, R.anim.pop_anim_fade_ins));//淡入动画

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);

        setContentView(inflate);
        showAtLocation(view, Gravity.BOTTOM, 0, 0);

        TextView sig_in_tv=(TextView)inflate.findViewById(R.id.sig_in_tv);

        TextView  coin_tv=(TextView)inflate.findViewById(R.id.coin_tv);

        // num is appended with a suffix, so a null num shows as "null" followed by it.
        coin_tv.setText(num+"次");

        EditText  pone_edt =(EditText)inflate.findViewById(R.id.phone_edt);


      sig_in_tv.setOnClickListener(v -> {
          // Trimming first means input made only of spaces is treated as empty and gets the toast.
          String pone = pone_edt.getText().toString().trim();
          if(Tools.isEmpty(pone)){
              Toast.makeText(context,"请输入充值手机号",Toast.LENGTH_SHORT).show();
          }else {
              // setPhoneListener must be called before this tap; the popup is not dismissed here.
              phoneListener.Onclick(pone);
          }
       });





    }

    public void setPhoneListener(PhoneListener phoneListener){
        this.phoneListener = phoneListener;
    }



    public interface PhoneListener{
        void Onclick(String phone);
    }
}
