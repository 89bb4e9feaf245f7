/*
 * Lists share-reward detail lines, one TextView per entry. Each line joins the related user's
 * nickname, the entry title, a fixed separator and the amount.
 */
package com.tm.yuba.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.yuba.R;
import com.tm.yuba.bean.IncomsBean;

import java.util.List;

public class ShareDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Swaps in the caller's list by reference without notifying, so the caller must call a notify
     * method for the change to appear.
     */
    public void setDataDTOS(List<IncomsBean.DataDTO> dataDTOS) {
        this.dataDTOS = dataDTOS;
    }

    private List<IncomsBean.DataDTO> dataDTOS;

    /**
     * The list is kept by reference, not copied, and must be non-null because getItemCount reads
     * its size.
     */
    public ShareDetailAdapter(List<IncomsBean.DataDTO> dataDTOS) {
        this.dataDTOS = dataDTOS;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ShareDetailAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.sharedetailadapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ShareDetailAdapterHolder) holder).showShareDetailAdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return dataDTOS.size();
    }


    public class ShareDetailAdapterHolder extends RecyclerView.ViewHolder {
        TextView detail_tv;

        public ShareDetailAdapterHolder(@NonNull View itemView) {
            super(itemView);
            detail_tv = itemView.findViewById(R.id.detail_tv);
        }

        void showShareDetailAdapterHolder(int position) {
            // Builds the line with plain string concatenation. Each entry needs a non-null
            // getRelation_user(), or this line throws.
            detail_tv.setText(dataDTOS.get(position).getRelation_user().getNick_name() + dataDTOS.get(position).getTitle() + ",返现" + dataDTOS.get(position).getAmount());
        }
    }
}
