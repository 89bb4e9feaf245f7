/*
 * Shows a list of explanation strings, one text row per string.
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

public class MinePopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * Held by reference; its size sets the row count and each string becomes one row's text.
     */
    private List<String> money_explain;
    public MinePopAdapter(List<String> money_explain){
        this.money_explain=money_explain;

    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        return new MinePopAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.minepopadapter,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
       ((MinePopAdapterHolder)holder).showMinePopAdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return money_explain.size();
    }

    public class MinePopAdapterHolder extends RecyclerView.ViewHolder {
        TextView mine_tv;
        public MinePopAdapterHolder(@NonNull View itemView) {
            super(itemView);
            mine_tv=(TextView)itemView.findViewById(R.id.mine_tv);
        }
        void showMinePopAdapterHolder(int position){
            mine_tv.setText(money_explain.get(position));
        }
    }
}
