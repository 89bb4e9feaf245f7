/*
 * Lists a profile's videos as cover images, one cell per entry in the list given to setVod. Each
 * bind loads the entry's cover. It also attaches a tap handler that passes the entry's url, its
 * pid as text and the row position to the SettingInterface registered with setSettingInterface.
 */
package com.tm.yuba.view.adapter.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.yuba.R;
import com.tm.yuba.bean.activity.OtherUserInfoBean;
import com.tm.yuba.utils.ImageLoaderUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A profile's videos: covers with the play mark; a tap reports the video's url, id and position.
 */
public class UserSetting_Video_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<OtherUserInfoBean.VodBean> vod = new ArrayList<>();
    private SettingInterface settingInterface;

    public void setVod(List<OtherUserInfoBean.VodBean> vod) {
        this.vod = vod;
        notifyDataSetChanged();
    }

    public void setSettingInterface(SettingInterface settingInterface) {
        this.settingInterface = settingInterface;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the server_im_adapter layout, and the holder finds the cover ImageView there under
        // the video_rv id.
        return new UserSetting_Video_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.server_im_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((UserSetting_Video_AdapterHolder) holder).showUserSetting_Video_AdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return vod.size();
    }

    public class UserSetting_Video_AdapterHolder extends RecyclerView.ViewHolder {
        ImageView cover_iv;

        public UserSetting_Video_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            cover_iv = itemView.findViewById(R.id.video_rv);
        }

        void showUserSetting_Video_AdapterHolder(int position) {
            ImageLoaderUtil.getInstance().loadRoundImage(itemView.getContext(), vod.get(position).getImg(), cover_iv, 10);
            // String concatenation turns pid into text, so a pid of 42 reaches the listener as
            // "42". The entry is looked up in the list again when the row is tapped, not when it
            // is bound.
            itemView.setOnClickListener(v -> settingInterface.Onclick(vod.get(position).getUrl(), "" + vod.get(position).getPid(), position));
        }
    }

    /**
     * Receives the tapped video's url, its id as text and its row position.
     */
    public interface SettingInterface {
        void Onclick(String url, String id, int position);
    }
}
