/*
 * Lists price text strings, one per row, and hides a second text view in each row on every bind.
 */
package com.tm.yuba.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tm.yuba.R;

import java.util.List;

public class Login_Pay_TopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * Held by reference; both the row count and each row's text come from this list.
     */
    private List<String> price_text;
    public Login_Pay_TopAdapter(List<String> price_text){
        this.price_text=price_text;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Login_Pay_TopAdapterHoder(LayoutInflater.from(parent.getContext()).inflate(R.layout.login_pay_adapter,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((Login_Pay_TopAdapterHoder)holder).showLogin_Pay_TopAdapterHoder(position);
    }

    @Override
    public int getItemCount() {
        return price_text.size();
    }

    public class Login_Pay_TopAdapterHoder extends RecyclerView.ViewHolder {
        /**
         * Both fields are TextViews, logy_pay_iv included, which matches the cast in the
         * constructor.
         */
        TextView pay_text_tv,logy_pay_iv;
        public Login_Pay_TopAdapterHoder(View itemView) {
            super(itemView);
            logy_pay_iv=(TextView)itemView.findViewById(R.id.logy_pay_iv);
            pay_text_tv=(TextView)itemView.findViewById(R.id.pay_text_tv);
        }
        void showLogin_Pay_TopAdapterHoder(int position){
            pay_text_tv.setText(price_text.get(position));
            // Hidden on every bind, so no row in this adapter ever shows this view.
            logy_pay_iv.setVisibility(View.GONE);
        }
    }
}
