/*
 * Lists one user's published needs. Every row repeats that user's avatar, nickname and age, while
 * each row's skill name and content come from its own NeedsBean. The user's details are stored
 * once in the adapter through separate setters, and only setNeeds triggers a redraw. Tapping a
 * row's sign_tv passes the row position to the registered NeedListener.
 */
package com.tm.yuba.view.adapter.activity;

import android.graphics.Color;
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
 * The needs a user published, each under the user's avatar, name and age; 报名 reports the row.
 */
public class UserNeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<OtherUserInfoBean.NeedsBean> needs = new ArrayList<>();
    /**
     * Values for the single user shown on every row; their setters do not redraw, so a change
     * appears only on the next bind.
     */
    private String header_img, nick_name, age;
    /**
     * A value of 1 colors the age blue; any other value, including the default 0, colors it pink.
     */
    private int sex;
    private NeedListener needListener;

    public void setHeader_img(String header_img) {
        this.header_img = header_img;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setNeeds(List<OtherUserInfoBean.NeedsBean> needs) {
        this.needs = needs;
        notifyDataSetChanged();
    }

    public void setNeedListener(NeedListener needListener) {
        this.needListener = needListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new UserNeedAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.userneedadapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((UserNeedAdapterHolder) holder).showUserNeedAdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return needs.size();
    }

    public class UserNeedAdapterHolder extends RecyclerView.ViewHolder {
        ImageView head_iv;
        TextView name_tv, age_tv, skill_name_tv, content_tv, sign_tv;

        public UserNeedAdapterHolder(@NonNull View itemView) {
            super(itemView);
            head_iv = itemView.findViewById(R.id.head_iv);
            name_tv = itemView.findViewById(R.id.name_tv);
            age_tv = itemView.findViewById(R.id.age_tv);
            skill_name_tv = itemView.findViewById(R.id.skill_name_tv);
            content_tv = itemView.findViewById(R.id.content_tv);
            sign_tv = itemView.findViewById(R.id.sign_tv);
        }

        void showUserNeedAdapterHolder(int position) {
            ImageLoaderUtil.getInstance().loadCircleImage(itemView.getContext(), header_img, head_iv);
            name_tv.setText(nick_name);
            age_tv.setText(age);
            // For example, sex 1 gives #0FB8FF, while sex 0 or 2 gives #FF68A3.
            age_tv.setTextColor(Color.parseColor(sex == 1 ? "#0FB8FF" : "#FF68A3"));
            skill_name_tv.setText(needs.get(position).getSkill_name());
            content_tv.setText(needs.get(position).getContent());
            // A new listener is attached on every bind and captures that bind's position;
            // needListener must be set before any row is tapped.
            sign_tv.setOnClickListener(v -> needListener.Onclick(position));
        }
    }

    /**
     * Implemented by the screen to act on a tapped row; position indexes the list passed to
     * setNeeds.
     */
    public interface NeedListener {
        void Onclick(int position);
    }
}
