/*
 * Shows a full-screen popup that tells the user how many chat and sign-up uses are left and offers
 * a membership or recharge button. A level is read from the shared preference "is_member", and
 * together with type and member_count it picks the texts and backgrounds of the two labels. The
 * balance goes in a hint line. Tapping the pay label either opens HeartBRechargeActivity and
 * dismisses, or only toasts when payName is given. Tapping the count label forwards to the
 * Tg_Listener unless a used-up message is showing.
 */
package com.tm.yuba.view.popwindows;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tm.yuba.R;
import com.tm.yuba.common.AppContext;
import com.tm.yuba.utils.Tools;
import com.tm.yuba.view.activity.home.HeartBRechargeActivity;

import java.util.Objects;

public class SkiillLxPopWiondow extends PopupWindow {

    TextView qq_tv;

    RelativeLayout pop_layout;

    ImageView close_iv;

    TextView tishi_tv;

    TextView pay_tv;

    Tg_Listener tg_listener;

    public SkiillLxPopWiondow(Context context, View view, String num, int type, String balance,String payName,int member_count) {
        super(context);
        init(context,view,num,type,balance,payName,member_count);
    }

    void init(Context context, View view, String num, int type, String balance,String payName,int member_count) {

        View inflate = View.inflate(context, R.layout.userlxpopwindow, null);

        inflate.startAnimation(AnimationUtils.loadAnimation(context, R.anim.pop_anim_fade_ins));

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);

        setContentView(inflate);
        showAtLocation(view, Gravity.BOTTOM, 0, 0);

        pop_layout = (RelativeLayout) inflate.findViewById(R.id.pop_layout);
        qq_tv = (TextView) inflate.findViewById(R.id.qq_tv);
        pay_tv=(TextView)inflate.findViewById(R.id.pay_tv);
        close_iv = (ImageView) inflate.findViewById(R.id.close_iv);
        tishi_tv = (TextView) inflate.findViewById(R.id.tishi_tv);
        tishi_tv.setVisibility(View.VISIBLE);

        // Level 1 when the preference is "1", 2 when it is "2", and -1 for any other value,
        // including a missing one, since Objects.equals tolerates null.
        int style = -1;

        //1 神豪用户  2 续费会员  -1非会员

        if(Objects.equals(Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_member"), "1")){
            style =1;
        }else  if(Objects.equals(Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_member"), "2")){
            style =2;
        }else {
           style = -1;
        }


        //type 1聊天 2报名
        if (type == 1 ) {

            if(style ==1){
                pay_tv.setBackgroundResource(R.drawable.boder_all__confirm_18);
                pay_tv.setText("开通神豪会员，无限聊天、报名");
            }else if(style ==2){
                pay_tv.setText("续费会员，免费聊天（所有人）");

            }else {
                pay_tv.setText("开通会员，免费聊天（所有人）");
            }

            // Counts above 10000 are shown as unlimited and the pay label is hidden. Counts from 1
            // to 10000 are printed; for example, level 2 with 5 shows the count 5, with the renew
            // text on the pay label.
            if (member_count > 0) {

                if(member_count >10000){
                    qq_tv.setText("我是神豪会员,无限聊天、报名");
                    pay_tv.setVisibility(View.GONE);
                }else {
                    pay_tv.setVisibility(View.VISIBLE);

                    if(style ==1){
                        qq_tv.setBackgroundResource(R.drawable.boder_user_pay);
                        pay_tv.setBackgroundResource(R.drawable.boder_all__confirm_18);
                        qq_tv.setText("每日剩余聊天、报名次数:（" + member_count + "次）");
                    }else {
                        qq_tv.setText("可用聊天、报名次数:（" + member_count + "次）");
                    }
                }

            }else {

                // With no count left, pay_tv visibility is not touched and keeps the layout's
                // setting.
                if(style ==1){
                    qq_tv.setBackgroundResource(R.drawable.boder_user_pay);
                    pay_tv.setBackgroundResource(R.drawable.boder_all__confirm_18);
                    qq_tv.setText("每日聊天、报名次数已用完");
                }else {
                    // This path is taken for levels 2 and -1 alike and overwrites the pay text set
                    // above. The used-up texts set in these branches are the ones the count-label
                    // click checks for.
                    qq_tv.setText("赠送的10次聊天、报名次数已用完");
                    pay_tv.setText("请开通会员，免费聊天（所有人）");
                }

            }

            // balance is shown as given; a null balance prints "null".
            tishi_tv.setText("（当前余额："+balance+"）");


        } else if (type == 2) {





            // Here level 2 falls into the else branch and gets the same sign-up pay text as
            // non-members.
            if(style ==1){
                pay_tv.setBackgroundResource(R.drawable.boder_all__confirm_18);
                pay_tv.setText("开通神豪会员，无限聊天、报名");

            }else {
                pay_tv.setText("开通会员，免费报名（所有人）");
            }

            if (member_count > 0) {

                if(member_count >10000){
                    qq_tv.setText("我是神豪会员,无限聊天、报名");
                    pay_tv.setVisibility(View.GONE);
                }else {
                    pay_tv.setVisibility(View.VISIBLE);

                    if(style ==1){
                        qq_tv.setBackgroundResource(R.drawable.boder_user_pay);
                        pay_tv.setBackgroundResource(R.drawable.boder_all__confirm_18);
                        qq_tv.setText("每日剩余聊天、报名次数:（" + member_count + "次）");
                    }else {
                        qq_tv.setText("可用聊天、报名次数:（" + member_count + "次）");
                    }
                }

            }else {

                if(style ==1){
                    qq_tv.setBackgroundResource(R.drawable.boder_user_pay);
                    pay_tv.setBackgroundResource(R.drawable.boder_all__confirm_18);
                    qq_tv.setText("每日聊天、报名次数已用完");
                }else {
                    qq_tv.setText("赠送的10次聊天、报名次数已用完");
                    pay_tv.setText("请开通会员，免费报名（所有人）");
                }

            }

            tishi_tv.setText("（当前余额："+balance+"）");


        }else {

            // Any type other than 1 or 2 lands here, with chat wording and no separate level 2
            // text.
            if(style ==1){
                pay_tv.setBackgroundResource(R.drawable.boder_all__confirm_18);
                pay_tv.setText("开通神豪会员，无限聊天、报名");

            }else {
                pay_tv.setText("开通会员，免费聊天（所有人）");
            }


            if (member_count > 0) {
                if(member_count >10000){
                    qq_tv.setText("我是神豪会员,无限聊天、报名");
                    pay_tv.setVisibility(View.GONE);
                }else {
                    pay_tv.setVisibility(View.VISIBLE);

                    if(style ==1){
                        qq_tv.setBackgroundResource(R.drawable.boder_user_pay);
                        pay_tv.setBackgroundResource(R.drawable.boder_all__confirm_18);
                        qq_tv.setText("每日剩余聊天、报名次数:（" + member_count + "次）");
                    }else {
                        qq_tv.setText("可用聊天、报名次数:（" + member_count + "次）");
                    }
                }

            }else {

                if(style ==1){
                    qq_tv.setBackgroundResource(R.drawable.boder_user_pay);
                    pay_tv.setBackgroundResource(R.drawable.boder_all__confirm_18);
                    qq_tv.setText("每日聊天、报名次数已用完");
                }else {
                    qq_tv.setText("赠送的10次聊天、报名次数已用完");
                    pay_tv.setText("请开通会员，免费聊天（所有人）");
                }

            }

            tishi_tv.setText("（当前余额："+balance+"）");
        }



        // A non-empty payName replaces every text chosen above, even when the pay label was hidden
        // for an unlimited count.
        if(!Tools.isEmpty(payName)){

            pay_tv.setText(payName);
        }

        pay_tv.setOnClickListener(v -> {

            // The click branch is decided by payName, not by the text now showing on the label.
            if(Tools.isEmpty(payName)){
                // The extra sent to the recharge screen depends on the label text: text containing
                // 神豪 sends that word, anything else sends the literal "type".
                if(pay_tv.getText().toString().contains("神豪")){
                    context.startActivity(new Intent(context,HeartBRechargeActivity.class).putExtra("type","神豪"));
                }else {
                    context.startActivity(new Intent(context,HeartBRechargeActivity.class).putExtra("type","type"));
                }


                dismiss();

            }else {

                // With payName set the popup stays open and only a toast is shown.
                Toast.makeText(context,"凌晨12点恢复会员特权次数",Toast.LENGTH_SHORT).show();
            }



        });

        close_iv.setOnClickListener(v -> dismiss());
        qq_tv.setOnClickListener(v -> {

            // Both used-up messages block the callback, so the listener only fires while uses
            // remain or the unlimited text is shown; setTg_listener must be called before then.
            if(!qq_tv.getText().toString().contains("赠送的10次聊天、报名次数已用完") && !qq_tv.getText().toString().contains("每日聊天、报名次数已用完")){
                tg_listener.Onclick();
            }

        });

    }

    public void setTg_listener(Tg_Listener tg_listener) {

        this.tg_listener = tg_listener;
    }


    public interface Tg_Listener {
        void Onclick();
    }


}
