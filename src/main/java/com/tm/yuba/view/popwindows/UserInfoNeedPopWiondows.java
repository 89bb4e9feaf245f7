/*
 * Shows a full-screen list of tags bottom-anchored, tracks which of them the user has checked, and
 * on pay_tv reports the checked tags as one comma-joined remark to Tg_Listener. The RecyclerView
 * adapter only reports tapped positions; the check list is the one source of the selection state.
 * Close dismisses without reporting anything. Call setTg_listener before the user can tap pay_tv.
 */
package com.tm.yuba.view.popwindows;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.yuba.R;
import com.tm.yuba.view.adapter.UserInfoNeedPopAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Sign-up for a need: the user checks its tags (kept in {@link #check}, by the tags' index); sign up
 * reports the checked tags, joined by ",", as the remark.
 */
public class UserInfoNeedPopWiondows extends PopupWindow {

    /**
     * Static, so every instance and any outside reader share one list; each construction replaces
     * it, so it always belongs to the newest window.
     */
    public static List<Boolean> check = new ArrayList<>();

    Tg_Listener tg_listener;

    public UserInfoNeedPopWiondows(Context context, View view, List<String> tags) {
        super(context);
        View inflate = View.inflate(context, R.layout.userinfoneedpop, null);
        inflate.startAnimation(AnimationUtils.loadAnimation(context, R.anim.pop_anim_fade_ins));//淡入动画

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);

        setContentView(inflate);
        showAtLocation(view, Gravity.BOTTOM, 0, 0);

        // Rebuilt with one false entry per tag, so indexes line up with tags; with an empty tag
        // list, the remark is always empty.
        check = new ArrayList<>();
        for (int i = 0; i < tags.size(); i++) check.add(false);
        RecyclerView tag_rv = inflate.findViewById(R.id.tag_rv);
        tag_rv.setLayoutManager(new LinearLayoutManager(context));
        UserInfoNeedPopAdapter adapter = new UserInfoNeedPopAdapter(tags);
        // Each tap flips that position, so tapping a tag twice unchecks it; the adapter's
        // positions must stay within the tags' indexes.
        adapter.setUserInfoNeedListener(position -> check.set(position, !check.get(position)));
        tag_rv.setAdapter(adapter);
        inflate.findViewById(R.id.pay_tv).setOnClickListener(v -> {
            List<String> chosen = new ArrayList<>();
            // Builds the remark in tag order, whatever order the tags were tapped in: for tags [a,
            // b, c] with 2 then 0 tapped, chosen is [a, c] and the remark is "a,c".
            for (int i = 0; i < tags.size(); i++) if (check.get(i)) chosen.add(tags.get(i));
            dismiss();
            // Called after dismiss; the listener must already be set, because it is dereferenced
            // without a check.
            tg_listener.Onclick(String.join(",", chosen));
        });
        inflate.findViewById(R.id.close_iv).setOnClickListener(v -> dismiss());
    }

    public void setTg_listener(Tg_Listener tg_listener) {
        this.tg_listener = tg_listener;
    }

    public interface Tg_Listener {
        void Onclick(String remark);
    }
}
