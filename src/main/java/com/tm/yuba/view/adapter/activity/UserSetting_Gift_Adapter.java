/*
 * Binds a list of received gifts into RecyclerView rows. setGift_list swaps in a new list and
 * redraws, and each bind fills the picture, name and count from the gift at that position. A row
 * tap forwards that gift's image, price and position to the listener given to setGiftOnclick. The
 * inner holder reads the adapter's list and listener directly, so a bind always sees the list
 * currently set.
 */
package com.tm.yuba.view.adapter.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.yuba.R;
import com.tm.yuba.bean.activity.OtherUserInfoBean;
import com.tm.yuba.utils.ImageLoaderUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The gifts a user received: picture, name and "xN"; a tap reports the gift's file, price and position.
 */
public class UserSetting_Gift_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts empty, so getItemCount returns 0 before any list is set. setGift_list then keeps the
     * caller's list reference itself.
     */
    private List<OtherUserInfoBean.GiftListBean> gift_list = new ArrayList<>();
    private GiftOnclick giftOnclick;

    public void setGift_list(List<OtherUserInfoBean.GiftListBean> gift_list) {
        this.gift_list = gift_list;
        // Redraws every row, because the new list may differ in length and content from the old
        // one.
        notifyDataSetChanged();
    }

    public void setGiftOnclick(GiftOnclick giftOnclick) {
        this.giftOnclick = giftOnclick;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new UserSetting_Gift_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.usersetting_gift_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((UserSetting_Gift_AdapterHolder) holder).showUserSetting_Gift_AdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return gift_list.size();
    }

    public class UserSetting_Gift_AdapterHolder extends RecyclerView.ViewHolder {
        ImageView img_iv;
        TextView name_tv, num_tv;

        public UserSetting_Gift_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            img_iv = itemView.findViewById(R.id.img_iv);
            name_tv = itemView.findViewById(R.id.name_tv);
            num_tv = itemView.findViewById(R.id.num_tv);
        }

        void showUserSetting_Gift_AdapterHolder(int position) {
            OtherUserInfoBean.GiftListBean gift = gift_list.get(position);
            ImageLoaderUtil.getInstance().loadRoundImage(itemView.getContext(), gift.getImg(), img_iv, 10);
            name_tv.setText(gift.getGift_name());
            // A count of 3 shows as "x3".
            num_tv.setText("x" + gift.getNum());
            // The lambda captures this bind's gift and position, so a recycled row reports the
            // gift it was last bound to, not the one it first showed.
            itemView.setOnClickListener(v -> giftOnclick.Onclick(gift.getImg(), gift.getPrice(), position));
        }
    }

    public interface GiftOnclick {
        void Onclick(String img, Double money, int position);
    }
}
