/*
 * Builds the sign-in calendar from values fixed at construction, with no setter or redraw.
 * array_list gives the cell count. Each cell's date is the year-month prefix of end_day plus the
 * cell's day number. A cell is compared with every entry of signs by exact string match, then
 * labelled and coloured as signed, today, or a plain day.
 */
package com.tm.yuba.view.adapter.popwindows;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.yuba.R;
import com.tm.yuba.bean.activity.SignViewBean;

import java.util.List;
import java.util.Locale;

/**
 * The sign-in grid: one cell per day of the month that ends on end_day (yyyy-MM-dd), array_list
 * days long. Signed days show 已签, today unsigned shows 今天, other days their number.
 */
public class SignInAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<SignViewBean.SignsEntity> signs;
    private String end_day;
    /**
     * The number of days shown, returned directly as the item count.
     */
    private int array_list;
    private String today;

    public SignInAdapter(List<SignViewBean.SignsEntity> signs, String end_day, int array_list, String today) {
        this.signs = signs;
        this.end_day = end_day;
        this.array_list = array_list;
        this.today = today;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SignInAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.signinadapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((SignInAdapterHolder) holder).showSignInAdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return array_list;
    }

    public class SignInAdapterHolder extends RecyclerView.ViewHolder {
        TextView sign_day_tv;

        public SignInAdapterHolder(@NonNull View itemView) {
            super(itemView);
            sign_day_tv = itemView.findViewById(R.id.sign_day_tv);
        }

        void showSignInAdapterHolder(int position) {
            // Keeps end_day's first eight characters, the "yyyy-MM-" part, and appends the
            // zero-padded day, so position 4 adds "05". Locale.US keeps the digits ASCII, so the
            // result can equal the server's date strings.
            String date = end_day.substring(0, 8) + String.format(Locale.US, "%02d", position + 1);
            boolean signed = false;
            for (SignViewBean.SignsEntity sign : signs) {
                // Keeps scanning after a match: one equal date marks the day signed, and duplicate
                // entries change nothing.
                signed |= date.equals(sign.getDate());
            }
            // The signed check comes first, so a day signed today shows the signed label rather
            // than the today label.
            sign_day_tv.setText(signed ? "已签" : date.equals(today) ? "今天" : (position + 1) + "日");
            sign_day_tv.setTextColor(signed ? Color.WHITE : Color.parseColor("#333333"));
            sign_day_tv.setBackgroundColor(signed ? Color.parseColor("#FF4C2E") : Color.parseColor("#F5F5F5"));
        }
    }
}
