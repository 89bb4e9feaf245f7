/*
 * Turns a list of ImgsBean into grid cells, each showing the bean's image with rounded corners. It
 * reuses the server_im_adapter cell and hides that layout's video_iv view in every holder. setImgs
 * replaces the list and redraws all cells.
 */
package com.tm.yuba.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.yuba.R;
import com.tm.yuba.bean.login.ImgsBean;
import com.tm.yuba.utils.ImageLoaderUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A profile's photo grid (the thumbnail cell of server_im_adapter without its play mark).
 */
public class UserInfoPhoneAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<ImgsBean> imgs = new ArrayList<>();

    public void setImgs(List<ImgsBean> imgs) {
        this.imgs = imgs;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new UserInfoPhoneAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.server_im_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((UserInfoPhoneAdapterHolder) holder).showUserInfoPhoneAdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return imgs.size();
    }

    public class UserInfoPhoneAdapterHolder extends RecyclerView.ViewHolder {
        ImageView image_iv;

        public UserInfoPhoneAdapterHolder(@NonNull View itemView) {
            super(itemView);
            // The picture goes into the view with id video_rv from the shared layout, which this
            // holder treats as an ImageView.
            image_iv = itemView.findViewById(R.id.video_rv);
            // Hidden once, when the holder is created; no bind makes it visible again, so recycled
            // cells keep it hidden.
            itemView.findViewById(R.id.video_iv).setVisibility(View.GONE);
        }

        void showUserInfoPhoneAdapterHolder(int position) {
            // Reloads on every bind with radius argument 10, so a recycled cell shows the picture
            // of its new position rather than the old one.
            ImageLoaderUtil.getInstance().loadRoundImage(itemView.getContext(), imgs.get(position).getImg(), image_iv, 10);
        }
    }
}
