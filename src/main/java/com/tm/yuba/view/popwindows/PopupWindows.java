/*
 * Shows a full-screen photo chooser as soon as it is constructed. The camera, album and delete
 * buttons all go through choose, which dismisses the popup and then passes 1, 2 or 3 to the
 * showPhoto listener; cancel only dismisses. Because the popup is already visible, setHasDelete
 * and setShowPhoto should follow construction straight away.
 */
package com.tm.yuba.view.popwindows;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;

import com.tm.yuba.R;

/**
 * Photo chooser: take a photo reports 1, the album 2, delete (only when allowed) 3; cancel just closes.
 */
public class PopupWindows extends PopupWindow {

    /**
     * Kept as a field so setHasDelete can change its visibility after construction.
     */
    private final View delete_tv;
    showPhoto showPhoto;

    public PopupWindows(Context context, View view, Activity activity) {
        super(context);
        View inflate = View.inflate(context, R.layout.popupwindows, null);
        inflate.startAnimation(AnimationUtils.loadAnimation(context, R.anim.pop_anim_fade_ins));//淡入动画

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);

        setContentView(inflate);
        showAtLocation(view, Gravity.BOTTOM, 0, 0);

        delete_tv = inflate.findViewById(R.id.delete_tv);
        inflate.findViewById(R.id.camera_tv).setOnClickListener(v -> choose(1));
        inflate.findViewById(R.id.album_tv).setOnClickListener(v -> choose(2));
        delete_tv.setOnClickListener(v -> choose(3));
        inflate.findViewById(R.id.cancel_tv).setOnClickListener(v -> dismiss());
    }

    /**
     * position is the chosen action, not a list index: 1 camera, 2 album, 3 delete. The listener
     * is not null-checked.
     */
    private void choose(int position) {
        dismiss();
        showPhoto.onclick(position);
    }

    /**
     * Until this is called, the delete button keeps the visibility the layout gives it.
     */
    public void setHasDelete(boolean hasDelete) {
        delete_tv.setVisibility(hasDelete ? View.VISIBLE : View.GONE);
    }

    public void setShowPhoto(showPhoto showPhoto) {
        this.showPhoto = showPhoto;
    }

    public interface showPhoto {
        void onclick(int position);
    }
}
