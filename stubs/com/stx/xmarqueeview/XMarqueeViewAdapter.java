// Replacement for XMarqueeView's adapter base: creates and binds one view per item of its list.
package com.stx.xmarqueeview;

import android.view.View;

import java.util.List;

public abstract class XMarqueeViewAdapter<T> {
    private final List<T> datas;

    public XMarqueeViewAdapter(List<T> datas) {
        this.datas = datas;
    }

    public abstract View onCreateView(XMarqueeView parent);

    /** @param parentView the item's container in the marquee, @param view the created item view */
    public abstract void onBindView(View parentView, View view, int position);

    public int getItemCount() {
        return datas.size();
    }
}
