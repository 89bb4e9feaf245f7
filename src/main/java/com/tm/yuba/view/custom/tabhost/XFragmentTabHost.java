/*
 * Extends FragmentTabHost so that each tab's indicator is built from a TabItem. The indicator's
 * title and badge TextViews are kept in two lists, so callers can update them later by tab index.
 * Both lists grow in the order tabs are added, so index i matches the i-th addTabItem call.
 */
package com.tm.yuba.view.custom.tabhost;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTabHost;

import com.tm.yuba.R;

import java.util.ArrayList;
import java.util.List;

/** The main screen's tab bar: a FragmentTabHost whose tabs show an icon, a title and a badge. */
public class XFragmentTabHost extends FragmentTabHost {
    private final List<TextView> titles = new ArrayList<>();
    private final List<TextView> badges = new ArrayList<>();

    public XFragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Adds a tab tagged with the item's title; the host creates the fragment from its class. */
    public void addTabItem(TabItem item, Class<?> fragmentClass, Bundle args) {
        // Inflated with no parent, because the tab widget attaches the indicator itself when the
        // tab is added.
        View indicator = LayoutInflater.from(getContext()).inflate(R.layout.tab_item_view, null);
        ((ImageView) indicator.findViewById(R.id.tab_icon_iv)).setImageResource(item.getImageResId());
        TextView title = indicator.findViewById(R.id.tab_title_tv);
        title.setText(item.getTitle());
        titles.add(title);
        badges.add(indicator.findViewById(R.id.tab_num_tv));
        // The title doubles as the tab's tag, so switching tabs by tag uses the same text the tab
        // shows.
        addTab(newTabSpec(item.getTitle()).setIndicator(indicator), fragmentClass, args);
    }

    /** The title view of tab i. */
    public TextView getMsgTextNum(int i) {
        // An index not yet added throws IndexOutOfBoundsException from the list. The same holds
        // for getMsgNum.
        return titles.get(i);
    }

    /** The badge view of tab i. */
    public TextView getMsgNum(int i) {
        return badges.get(i);
    }
}
