/*
 * Shows one row per SquareBean.DataBean, with a circular avatar, the nickname and the skill name,
 * inflating firstheadadapte for each row. The list starts empty, so the adapter reports zero rows
 * until setData supplies one.
 */
package com.tm.yuba.view.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.yuba.R;
import com.tm.yuba.bean.home.SquareBean;
import com.tm.yuba.utils.ImageLoaderUtil;
import com.tm.yuba.utils.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Skill entries (avatar, name, skill): the hall's newest-entries strip and the sorted lists.
 */
public class FirstHeadAdapte extends RecyclerView.Adapter<RecyclerViewHolder> {
    private List<SquareBean.DataBean> data = new ArrayList<>();

    /** The caller notifies the change. */
    public void setData(List<SquareBean.DataBean> data) {
        // Holds the caller's list itself, so later changes to that list show once the adapter is
        // notified; the list must not be null, since getItemCount reads its size.
        this.data = data;
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.firstheadadapte, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
        SquareBean.DataBean item = data.get(position);
        // All three views are rewritten on every bind, so a recycled row always shows its new
        // entry and never the previous one's.
        ImageLoaderUtil.getInstance().loadCircleImage(holder.itemView.getContext(), item.getHeader_img(), (ImageView) holder.getView(R.id.head_iv));
        ((TextView) holder.getView(R.id.name_tv)).setText(item.getNick_name());
        ((TextView) holder.getView(R.id.skill_tv)).setText(item.getSkill_name());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
