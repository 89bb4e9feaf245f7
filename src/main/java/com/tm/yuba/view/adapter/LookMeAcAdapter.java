/*
 * Binds visitor records into rows showing avatar, nickname, age, visit time and a membership look
 * chosen by getCoin_sort. Rows are bound through BaseRecyclerViewAdapter's onBindData, while the
 * row count comes from this class's own items list. setItems swaps the contents and redraws. The
 * delete text and the avatar report the row position through LookListener, which must be set with
 * setLookListener before either is tapped.
 */
package com.tm.yuba.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.opensource.svgaplayer.SVGAImageView;
import com.tm.yuba.R;
import com.tm.yuba.bean.usercenter.LookMeBean;
import com.tm.yuba.utils.BaseRecyclerViewAdapter;
import com.tm.yuba.utils.RecyclerViewHolder;
import com.tm.yuba.utils.SvgaUtils;

import java.util.List;

public class LookMeAcAdapter extends BaseRecyclerViewAdapter<LookMeBean.DataBean> {
    /**
     * The same list object passed to the constructor. setItems clears and refills it in place
     * rather than replacing the reference.
     */
    List<LookMeBean.DataBean> items;
    private Context context;
    public void setItems(List<LookMeBean.DataBean> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }
    public LookMeAcAdapter(Context context, List<LookMeBean.DataBean> items) {
        super(context, items,R.layout.lookmeacadapter);
        this.context=context;
        this.items=items;
    }

    @Override
    public int getItemCount() {
        // Counts this class's items list, and onBindData also reads entries from it by position
        // rather than from its user argument.
        return items.size();
    }


    @Override
    protected void onBindData(RecyclerViewHolder holder, LookMeBean.DataBean user, int position) {
        ImageView headIv=(ImageView)holder.getView(R.id.head_iv);
        SVGAImageView uHeadImage1=(SVGAImageView)holder.getView(R.id.u_head_image1);
        TextView deleteTv=(TextView)holder.getView(R.id.tv_delete);
        TextView nameTv=(TextView)holder.getView(R.id.name_tv);
        TextView sexTv=(TextView)holder.getView(R.id.sex_tv);
        TextView timeTv=(TextView)holder.getView(R.id.time_tv);
        ImageView vipIv =(ImageView)holder.getView(R.id.vip_iv);
        Glide.with(context).load(items.get(position).getHeader_img()).into(headIv);
        nameTv.setText(items.get(position).getNick_name());
        // The empty-string prefix turns the int age into text, so setText does not take the number
        // as a string resource id.
        sexTv.setText(""+items.get(position).getAge());
        timeTv.setText(items.get(position).getTime()+"看过我的资料");

        // Sex 1 gets the icon_nan background, and every other value gets icon_nv.
        if (items.get(position).getSex()==1){
            sexTv.setBackgroundResource(R.mipmap.icon_nan);
        }else {
            sexTv.setBackgroundResource(R.mipmap.icon_nv);
        }

        // A new SvgaUtils is built for the avatar frame on each bind.
        SvgaUtils svgaUtils = new SvgaUtils(context,uHeadImage1);
        svgaUtils.initAnimator();

        // Visibility, colour and typeface are reset to defaults first because holders are reused,
        // and the branches below only change what their tier needs.
        vipIv.setVisibility(View.VISIBLE);
        uHeadImage1.setVisibility(View.VISIBLE);
        nameTv.setTextColor(Color.parseColor("#333333"));
        nameTv.setTypeface(Typeface.DEFAULT);
        // Tiers by getCoin_sort: 3 or 4 give vip1, the "wang" animation and bold #FF8C00; 5 gives
        // vip2, "huang" and bold #C71585; 1 or 2 give the vip icon and a frame picked by sex; any
        // other value hides the VIP icon and keeps a frame only for sex 2.
        if (items.get(position).getCoin_sort() == 4 || items.get(position).getCoin_sort() == 3) {
            vipIv.setImageResource(R.mipmap.vip1);
            svgaUtils.startAnimator("wang");
            nameTv.setTextColor(Color.parseColor("#FF8C00"));
            nameTv.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        } else if (items.get(position).getCoin_sort() == 5) {
            nameTv.setTextColor(Color.parseColor("#C71585"));
            nameTv.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            vipIv.setImageResource(R.mipmap.vip2);
            svgaUtils.startAnimator("huang");
        } else if (items.get(position).getCoin_sort() == 1 || items.get(position).getCoin_sort() == 2) {
            vipIv.setImageResource(R.mipmap.vip);
            if (items.get(position).getSex() == 2) {
                Glide.with(context).load(R.drawable.girl_icon).into(uHeadImage1);
            } else {
                uHeadImage1.setImageResource(R.mipmap.toux_vip);
            }
        } else {
            if (items.get(position).getSex() == 2) {
                Glide.with(context).load(R.drawable.girl_icon).into(uHeadImage1);
            } else {
                uHeadImage1.setVisibility(View.GONE);
            }
            vipIv.setVisibility(View.GONE);
        }
        // Both handlers capture position at bind time and call lookListener without a check, so
        // setLookListener must come first.
        deleteTv.setOnClickListener((view)->{
            lookListener.LookClick(position);
        });
        headIv.setOnClickListener((view)->{
            lookListener.startActivity(position);
        });

    }

    /**
     * Null until setLookListener is called.
     */
    LookListener lookListener;

    public void setLookListener(LookListener lookListener) {
        this.lookListener = lookListener;
    }

    /**
     * LookClick comes from the delete text and startActivity from the avatar, each with the
     * position captured when the row was bound.
     */
    public interface LookListener{
        void LookClick(int  position);
        void startActivity(int  position);
    }

}
