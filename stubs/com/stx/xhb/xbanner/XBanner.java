// Stand-in for XBanner: the banner view the hall page's layout holds (callers only look it up).
package com.stx.xhb.xbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Shows nothing and offers none of XBanner's data or paging methods.
 */
public class XBanner extends RelativeLayout {
    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
