/*
 * Shows a full-screen daily sign-in popup with a hint line and a grid of sign records, and sends
 * the sign-in request. The constructor inflates, shows and styles the popup and keeps the context
 * for later grid setup. The caller then passes data to setSigns, which builds the adapter with
 * today's date and writes the styled day count. A tap on the sign-in label calls Onclick, which
 * posts to the sign endpoint. On a successful reply it notifies the SignInPop listener and
 * dismisses; otherwise it toasts the server message.
 */
package com.tm.yuba.view.popwindows;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.tm.yuba.R;
import com.tm.yuba.bean.activity.SignViewBean;
import com.tm.yuba.common.api.URLs;
import com.tm.yuba.common.base.BaseBean;
import com.tm.yuba.common.utils.GsonHelper;
import com.tm.yuba.common.utils.UIhelper;
import com.tm.yuba.view.adapter.popwindows.SignInAdapter;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * sign_rv and day_tv are set in init, so setSigns only works once the constructor has finished.
 */
public class SignInPopwindows extends PopupWindow {

    SignInPop signInPop;
    RecyclerView sign_rv;
    SignInAdapter adapter;
    TextView day_tv;
    String date;
    Context mContext;
    public SignInPopwindows(Context context, View view) {
        super(context);
        mContext = context;
        init(context, view);
    }

    /**
     * end_day and array_list are handed to SignInAdapter as they are, and today's date goes with
     * them in yyyy-MM-dd form.
     */
    public void setSigns(List<SignViewBean.SignsEntity> data,String end_day,int array_list){
        date = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

        adapter = new SignInAdapter(data,end_day,array_list,date);
        // The grid has four columns, so, for example, 12 sign records fill three rows.
        sign_rv.setLayoutManager(new GridLayoutManager(mContext,4));
        sign_rv.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("本月已积累打卡");
        builder.append(String.valueOf(data.size()));
        builder.append("天");
        // The fixed prefix is seven characters long; this grey span covers indices 0 to 5.
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")),0,6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        AbsoluteSizeSpan countSize = new AbsoluteSizeSpan(32);
        ForegroundColorSpan countColor = new ForegroundColorSpan(Color.parseColor("#FF4C2E"));
        // The count starts at index 7 and the final suffix character is excluded, so for 12
        // records the text has length 10 and the span 7 to 9 covers exactly "12".
        builder.setSpan(countSize,7, builder.length()-1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(countColor,7, builder.length()-1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        day_tv.setText(builder);

    }


    void init(Context context, View view) {

       View inflate = View.inflate(context, R.layout.signinpopwindows, null);
        ButterKnife.bind(this,inflate);
       inflate.startAnimation(AnimationUtils.loadAnimation(context, R.anim.pop_anim_fade_ins));//淡入动画

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);

        setContentView(inflate);
        showAtLocation(view, Gravity.BOTTOM, 0, 0);


        TextView tishi_tv=(TextView)inflate.findViewById(R.id.tishi_tv);

        day_tv = (TextView)inflate.findViewById(R.id.day_tv);

        sign_rv = (RecyclerView)inflate.findViewById(R.id.sign_rv);

        TextView sig_in_tv=(TextView)inflate.findViewById(R.id.sig_in_tv);

        ImageView close_iv = (ImageView)inflate.findViewById(R.id.close_iv);





        close_iv.setOnClickListener(v -> dismiss());


        SpannableStringBuilder builder = new SpannableStringBuilder();
        // In this text the digits 10 sit at indices 15 and 16 and the digits 100 at indices 22 to
        // 24; the total length is 27.
        builder.append("每日签到即可获得心币，每月登录10天积累赠送100心币");

        // 给普通文字添加颜色
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")),0,14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 再给需要变色的区域添加颜色
        AbsoluteSizeSpan daysSize = new AbsoluteSizeSpan(32);
        ForegroundColorSpan daysColor = new ForegroundColorSpan(Color.parseColor("#FF4C2E"));
        // Indices 15 to 17, end exclusive, enlarge and colour just the digits 10.
        builder.setSpan(daysSize,15, 17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(daysColor,15, 17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        // Indices 18 to 20 are grey; the one-character gaps at 14 and 21 keep the default text
        // colour.
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")),18,21, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        AbsoluteSizeSpan coinsSize = new AbsoluteSizeSpan(32);
        ForegroundColorSpan coinsColor = new ForegroundColorSpan(Color.parseColor("#FF4C2E"));
        // The end is length minus 2, which is 25, so only the digits 100 are enlarged and coloured
        // and the two trailing characters are left plain.
        builder.setSpan(coinsSize,22, builder.length()-2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(coinsColor,22, builder.length()-2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tishi_tv.setText(builder);

        sig_in_tv.setOnClickListener(v -> Onclick());


    }

    /**
     * Posts type=1 to URLs.SIGN and reacts only in onSuccess; onStart and onError just call the
     * base class, so a failed request shows nothing here.
     */
    public void Onclick() {

        HttpParams params = new HttpParams();
        params.put("type",1);

        ((PostRequest) OkGo.post(URLs.SIGN).params(params)).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {

                    // The reply is parsed with a TypeToken so Gson keeps the generic SignViewBean
                    // inside BaseBean.
                    Type type1 = new TypeToken<BaseBean<SignViewBean>>(){}.getType();

                    BaseBean  bean= GsonHelper.gson.fromJson(response.body(), type1);

                    if (bean.isSuccess()){
                        // setSignInPop must be set before a successful reply arrives; the listener
                        // runs before the popup closes.
                        signInPop.onclick();
                        dismiss();
                    }else {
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

    public interface SignInPop{
        void onclick();
    }

    public void setSignInPop (SignInPop signInPop){
        this.signInPop = signInPop;
    }




}
