/*
 * Shows a ranked list of users with a medal image or a number for the rank, an avatar, a nickname,
 * a sex label and a money figure. The constructor's type picks which figure fills money_tv.
 * Tapping the avatar opens UserInfoActivity for that entry's related user. setList replaces the
 * list without notifying, so callers must refresh the adapter themselves.
 */
package com.tm.yuba.view.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.yuba.R;
import com.tm.yuba.bean.GPHBean;
import com.tm.yuba.utils.ImageLoaderUtil;
import com.tm.yuba.view.activity.home.UserInfoActivity;

import java.util.List;

public class ShareDetailPaiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public void setList(List<GPHBean.DataDTO> list) {
        this.list = list;
    }

    private List<GPHBean.DataDTO> list;
    /**
     * When this is 1, money_tv shows getAmount(); any other value shows getTotal().
     */
    private int type = 0;

    public ShareDetailPaiAdapter(List<GPHBean.DataDTO> list, int type) {
        this.list = list;
        this.type = type;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ShareRegisterPaiAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.shareregisterpaiadapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ShareRegisterPaiAdapterHolder) holder).showShareRegisterPaiAdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ShareRegisterPaiAdapterHolder extends RecyclerView.ViewHolder {
        ImageView head_iv;
        TextView name_tv, num_tv, money_tv, num_iv;

        public ShareRegisterPaiAdapterHolder(@NonNull View itemView) {
            super(itemView);
            num_iv = itemView.findViewById(R.id.num_iv);
            head_iv = itemView.findViewById(R.id.head_iv);
            name_tv = itemView.findViewById(R.id.name_tv);
            num_tv = itemView.findViewById(R.id.num_tv);
            money_tv = itemView.findViewById(R.id.money_tv);
        }

        void showShareRegisterPaiAdapterHolder(int position) {
            // The first three ranks get the share_1 to share_3 backgrounds with empty text. From
            // the fourth on, the background is cleared and the rank is shown as a number. Each
            // branch resets both text and background because holders are recycled. For position 4
            // the text is "5", since position + 1 is added as a number before "" turns it into a
            // string.
            switch (position) {
                case 0:
                    num_iv.setText("");
                    num_iv.setBackgroundResource(R.mipmap.share_1);
                    break;
                case 1:
                    num_iv.setText("");
                    num_iv.setBackgroundResource(R.mipmap.share_2);
                    break;
                case 2:
                    num_iv.setText("");
                    num_iv.setBackgroundResource(R.mipmap.share_3);
                    break;
                default:
                    num_iv.setBackgroundResource(0);
                    num_iv.setText(position + 1 + "");
                    break;
            }
            ImageLoaderUtil.getInstance().loadCircleImage(itemView.getContext(), list.get(position).getRelation_user().getHeader_img(), head_iv);
            // In this layout num_tv holds the nickname and name_tv the sex.
            num_tv.setText(list.get(position).getRelation_user().getNick_name());
            // Only a sex of 1 gives the first label; every other value, 0 included, gives the
            // second.
            name_tv.setText(list.get(position).getRelation_user().getSex() == 1 ? "男" : "女");
            if (type == 1) {
                money_tv.setText(list.get(position).getAmount() + "");
            } else {
                money_tv.setText(list.get(position).getTotal() + "");

            }
            // The listener is set again on every bind, so a recycled holder opens the user it is
            // currently showing.
            head_iv.setOnClickListener(view -> {
                itemView.getContext().startActivity(new Intent(itemView.getContext(), UserInfoActivity.class).putExtra("user_id", list.get(position).getRelation_user().getUser_id()));

            });
        }
    }
}
