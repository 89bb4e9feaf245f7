/*
 * Shows a ranked list of reward entries. Each row has a medal image or a number for the rank, an
 * avatar, a nickname, a count and a total. Tapping the avatar opens UserInfoActivity for that
 * entry's user. It uses the same shareregisterpaiadapter row layout as ShareDetailPaiAdapter, but
 * fills the fields from RewarBean.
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
import com.tm.yuba.bean.RewarBean;
import com.tm.yuba.utils.ImageLoaderUtil;
import com.tm.yuba.view.activity.home.UserInfoActivity;

import java.util.List;

public class ShareRegisterPaiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public void setList(List<RewarBean> list) {
        this.list = list;
    }

    private List<RewarBean> list;

    /**
     * The list is kept by reference. setList replaces it without notifying, so callers must
     * refresh the adapter after calling it.
     */
    public ShareRegisterPaiAdapter(List<RewarBean> list) {
        this.list = list;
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
            // The top three positions show the share_1 to share_3 images with no text. Later
            // positions clear the background and show position + 1, so position 3 reads "4". Both
            // properties are reset in each branch for recycled holders.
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
            ImageLoaderUtil.getInstance().loadCircleImage(itemView.getContext(), list.get(position).getUser().getHeader_img(), head_iv);
            // Unlike ShareDetailPaiAdapter, here name_tv holds the nickname and num_tv holds
            // getNum().
            name_tv.setText(list.get(position).getUser().getNick_name());
            num_tv.setText(list.get(position).getNum() + "");
            money_tv.setText(list.get(position).getTotal() + "");
            head_iv.setOnClickListener(view -> {
                // The user id comes from RewarBean.getUser_id() on the entry itself, while the
                // avatar and name come from getUser().
                itemView.getContext().startActivity(new Intent(itemView.getContext(), UserInfoActivity.class).putExtra("user_id", list.get(position).getUser_id()));

            });
        }
    }
}
