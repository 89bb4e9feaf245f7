/*
 * Shows a user's skills as icon-and-name cells, capped at eight unless showAll is set. Both
 * setSkill_list and setShowAll redraw the whole list. Only getItemCount applies the cap, so
 * binding never sees a position past the reported count.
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
 * A user's skills: the first eight until setShowAll(true) shows them all.
 */
public class UserSetting_Level_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<OtherUserInfoBean.SkillListBean> skill_list = new ArrayList<>();
    /**
     * False by default, so a fresh adapter shows at most eight skills. isShowAll lets a caller
     * read the current state, for example to toggle it.
     */
    private boolean showAll;

    public void setSkill_list(List<OtherUserInfoBean.SkillListBean> skill_list) {
        this.skill_list = skill_list;
        notifyDataSetChanged();
    }

    public boolean isShowAll() {
        return showAll;
    }

    public void setShowAll(boolean showAll) {
        this.showAll = showAll;
        // The redraw is needed because the item count changes when the cap is lifted or restored.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new UserSetting_Level_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.usersetting_level_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((UserSetting_Level_AdapterHolder) holder).showUserSetting_Level_AdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        // With 12 skills this gives 8 while collapsed and 12 once showAll is true. With 5 skills
        // both cases give 5.
        return showAll ? skill_list.size() : Math.min(8, skill_list.size());
    }

    public class UserSetting_Level_AdapterHolder extends RecyclerView.ViewHolder {
        ImageView img_iv;
        TextView name_tv;

        public UserSetting_Level_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            img_iv = itemView.findViewById(R.id.img_iv);
            name_tv = itemView.findViewById(R.id.name_tv);
        }

        void showUserSetting_Level_AdapterHolder(int position) {
            // Reads the list at bind time, so a row always reflects the list currently set.
            ImageLoaderUtil.getInstance().loadRoundImage(itemView.getContext(), skill_list.get(position).getImg(), img_iv, 10);
            name_tv.setText(skill_list.get(position).getSkill_name());
        }
    }
}
