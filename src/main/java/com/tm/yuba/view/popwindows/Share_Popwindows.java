/*
 * Shows a full-screen popup that puts the caller's number into two price labels. The constructor
 * inflates the layout, applies the popup settings and shows the popup at once, so the caller only
 * supplies a listener afterwards. The close icon dismisses the popup. The go label forwards the
 * tap to the registered PopOnclick and leaves the popup open.
 */
package com.tm.yuba.view.popwindows;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tm.yuba.R;

public class Share_Popwindows extends PopupWindow {

    TextView  price_tv1;

    TextView go_tv;

    ImageView close_iv;

    TextView price_tv;

    LinearLayout tg_p_layout;

    PopOnclick popOnclick;




    /**
     * The popup is already on screen when this returns, so call setPopOnclick before the user can
     * tap the go label.
     */
    public Share_Popwindows(Context context, View view,String num) {
        super(context);
        init(context, view,num);
    }

    void init(Context context, View view,String num) {

       View inflate = View.inflate(context, R.layout.share_popwindows, null);

       inflate.startAnimation(AnimationUtils.loadAnimation(context, R.anim.pop_anim_fade_ins));//淡入动画

        // MATCH_PARENT both ways, so the popup covers the whole window.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // A non-null background, together with the focusable and outside-touchable flags, lets a
        // touch outside the content or a back press dismiss the popup.
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);



        setContentView(inflate);
        // Showing happens before the views are looked up; the labels below are filled on a window
        // that is already visible.
        showAtLocation(view, Gravity.BOTTOM, 0, 0);

        tg_p_layout =(LinearLayout)inflate.findViewById(R.id.tg_p_layout);
        close_iv = (ImageView)inflate.findViewById(R.id.close_iv);
        price_tv=(TextView)inflate.findViewById(R.id.price_tv);
        go_tv=(TextView)inflate.findViewById(R.id.go_tv);
        price_tv1=(TextView)inflate.findViewById(R.id.price_tv1);
        // Concatenating with an empty string turns a null num into the text "null" instead of
        // throwing.
        price_tv1.setText(num+"");
        price_tv.setText(num+"");



        close_iv.setOnClickListener(v -> dismiss());
        // The popup stays open here; dismissing it is up to the listener.
        go_tv.setOnClickListener(v -> {
            popOnclick.onclick();
        });




    }



    public interface PopOnclick{
         void onclick();
    }

    public void setPopOnclick (PopOnclick popOnclick){

        this.popOnclick = popOnclick;
    }


}
