/*
 * Shows a fixed five rows inflated from the shareregisteradapter layout. No data is bound to them:
 * the holder's show method has an empty body.
 */
package com.tm.yuba.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.yuba.R;

public class ShareRegisterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ShareRegisterAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.shareregisteradapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ShareRegisterAdapterHolder) holder).showShareRegisterAdapterHolder();

    }

    @Override
    public int getItemCount() {
        // The row count is a constant and depends on no data source.
        return 5;
    }

    public class ShareRegisterAdapterHolder extends RecyclerView.ViewHolder {
        public ShareRegisterAdapterHolder(@NonNull View itemView) {
            super(itemView);
        }

        void showShareRegisterAdapterHolder() {

        }
    }
}
