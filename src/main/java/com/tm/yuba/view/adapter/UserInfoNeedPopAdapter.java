/*
 * Shows a list of tag strings, each with a checkbox, inside the UserInfoNeedPopWiondows popup. The
 * checked state is read from that popup's static check list by position. User taps on a checkbox
 * are passed to a UserInfoNeedListener with the row position.
 */
package com.tm.yuba.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.yuba.R;
import com.tm.yuba.view.popwindows.UserInfoNeedPopWiondows;

import java.util.List;

public class UserInfoNeedPopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * This must be set through setUserInfoNeedListener before the user taps a checkbox, or the
     * callback throws.
     */
    UserInfoNeedListener userInfoNeedListener;
    private List<String> tags;

    public UserInfoNeedPopAdapter(List<String> tags) {
        this.tags = tags;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new UserInfoNeedPopAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.orderpopwindowsadapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((UserInfoNeedPopAdapterHolder) holder).showUserInfoNeedPopAdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    public class UserInfoNeedPopAdapterHolder extends RecyclerView.ViewHolder {
        TextView content_tv;
        CheckBox balance_check;

        public UserInfoNeedPopAdapterHolder(@NonNull View itemView) {
            super(itemView);
            content_tv = itemView.findViewById(R.id.content_tv);
            balance_check = itemView.findViewById(R.id.balance_check);
        }

        void showUserInfoNeedPopAdapterHolder(int position) {
            content_tv.setText(tags.get(position));
            // UserInfoNeedPopWiondows.check is shared static state that must have an entry for
            // every tag index. This adapter only reads it.
            balance_check.setChecked(UserInfoNeedPopWiondows.check.get(position));

            // setChecked can fire a listener left over from an earlier bind of this recycled
            // holder. The isPressed() check passes only changes made by the user's touch, so
            // rebinding never reports a click.
            balance_check.setOnCheckedChangeListener((compoundButton, b) -> {
                if (compoundButton.isPressed()) {
                    userInfoNeedListener.Onclick(position);
                }
            });
        }
    }

    public void setUserInfoNeedListener(UserInfoNeedListener userInfoNeedListener) {
        this.userInfoNeedListener = userInfoNeedListener;
    }

    public interface UserInfoNeedListener {
        public void Onclick(int position);
    }
}
