/*
 * Fills a small list with one text item per tag string; GroupBureauAdapter creates one instance
 * for each card it binds.
 */
package com.tm.yuba.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.yuba.R;

import java.util.List;

public class GroupBureauChildAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * Held by reference; its size is the item count, and the string at each position becomes that
     * item's text.
     */
    List<String> list;
    public GroupBureauChildAdapter(List<String> list){
        this.list=list;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView can attach the inflated view itself.
        return new GroupBureauChildAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.groupbureauchildadapter,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((GroupBureauChildAdapterHolder)holder).showGroupBureauChildAdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class GroupBureauChildAdapterHolder extends RecyclerView.ViewHolder {
        TextView group_child_tv;
        public GroupBureauChildAdapterHolder(@NonNull View itemView) {
            super(itemView);
            group_child_tv=(TextView)itemView.findViewById(R.id.group_child_tv);
        }
        void showGroupBureauChildAdapterHolder(int position){
           // Sets only the text, so the look of each tag comes from the groupbureauchildadapter
           // layout.
           group_child_tv.setText(list.get(position));
        }
    }
}
