/*
 * Fills the category grid: setData replaces the category list and redraws. Each cell's cate_tv
 * then shows the name of the category at its position, looked up through the holder's getView, and
 * cells are inflated with the owning fragment's context.
 */
package com.tm.yuba.view.adapter.fragment;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.yuba.R;
import com.tm.yuba.bean.home.CateBean;
import com.tm.yuba.utils.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The category grid of Fragement_About_Play: one cell per category name.
 */
public class Fragement_About_Adapter extends RecyclerView.Adapter<RecyclerViewHolder> {
    private final Fragment fragment;
    private List<CateBean.UnderlineBean> data = new ArrayList<>();
    private String type;

    public Fragement_About_Adapter(Fragment fragment) {
        this.fragment = fragment;
    }

    public void setData(List<CateBean.UnderlineBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setType(String type) {
        this.type = type;
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the fragment's context rather than the parent's, so the fragment passed to
        // the constructor must be attached when rows are created.
        return new RecyclerViewHolder(LayoutInflater.from(fragment.getContext()).inflate(R.layout.fragement_about_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
        ((TextView) holder.getView(R.id.cate_tv)).setText(data.get(position).getName());
    }

    @Override
    public int getItemCount() {
        // Zero until setData is called, since data starts as an empty list.
        return data.size();
    }
}
