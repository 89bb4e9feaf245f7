/*
 * Supplies the rows of a scrolling marquee, one per red-packet record. Each row shows the
 * receiver's name and avatar, the packet sender's name and the amount. A tap checks the stored
 * "is_pay" value: with 0 a WalkPopWiondow opens, whose callback value 2 starts Login_Pay_Activity;
 * any other stored value starts RedActivity.
 */
package com.tm.yuba.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.stx.xmarqueeview.XMarqueeView;
import com.stx.xmarqueeview.XMarqueeViewAdapter;
import com.tm.yuba.R;
import com.tm.yuba.bean.RedBean;
import com.tm.yuba.common.AppContext;
import com.tm.yuba.utils.ImageLoaderUtil;
import com.tm.yuba.utils.Tools;
import com.tm.yuba.view.activity.home.RedActivity;
import com.tm.yuba.view.activity.login.Login_Pay_Activity;
import com.tm.yuba.view.popwindows.WalkPopWiondow;

import java.util.List;

public class MarqueeViewAdapter extends XMarqueeViewAdapter<RedBean.DataDTO> {

    private Context mContext;
    /**
     * Also passed to the superclass; onBindView reads it by the index it is given.
     */
    List<RedBean.DataDTO> data ;
    private View v;
    public MarqueeViewAdapter(List<RedBean.DataDTO> data, Context mContext, View v) {
        super(data);
        this.mContext = mContext;
        this.data=data;
        this.v=v;
    }

    @Override
    public View onCreateView(XMarqueeView xMarqueeView) {
        // Inflated with no parent, so layout attributes on the root of marqueeviewadapter are not
        // applied from a parent.
        return LayoutInflater.from(xMarqueeView.getContext()).inflate(R.layout.marqueeviewadapter, null);
    }

    @Override
    public void onBindView(View view, View view1, int i) {
        // Views are looked up in view1, the row view, while view supplies the context for image
        // loading and for starting RedActivity.
        TextView red_tv=(TextView)view1.findViewById( R.id.red_tv);
        TextView name_1_tv=(TextView)view1.findViewById( R.id.name_1_tv);
        TextView name_2_tv=(TextView)view1.findViewById( R.id.name_2_tv);
        TextView name_4_tv=(TextView)view1.findViewById( R.id.name_4_tv);
        ImageView iv=(ImageView)view1.findViewById( R.id.head_iv);
        name_1_tv.setText(data.get(i).getUser().getNick_name());
        // For example, an amount of 5 shows "5元".
        name_4_tv.setText(data.get(i).getAmount()+"元");
        name_2_tv.setText(data.get(i).getRed_packet().getUser().getNick_name());
        ImageLoaderUtil.getInstance().loadCircleImage(view.getContext(),data.get(i).getUser().getHeader_img(),iv);
        view1.setOnClickListener(view2 -> {
            // 0 is the default, so a missing "is_pay" value takes the popup path.
            if (Tools.getSharedPreferencesValues(AppContext.applicationContext,"is_pay",0)==0){
             new WalkPopWiondow(mContext,view2).setTg_listener(number-> {
                    // Only the value 2 leads anywhere; any other number closes out with no action
                    // here.
                    if (number==2){
                        mContext.startActivity(new Intent(mContext, Login_Pay_Activity.class));
                    }
                });
            }else {
                view.getContext().startActivity(new Intent(view.getContext(), RedActivity.class));
            }
        });
    }

}
