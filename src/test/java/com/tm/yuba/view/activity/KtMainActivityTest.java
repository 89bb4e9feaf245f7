package com.tm.yuba.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.ImageView;
import com.tm.yuba.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KtMainActivityTest {
    @Test
    public void launchShowsIconAndContentTapHidesPublish() {
        KtMainActivity activity = Robolectric.buildActivity(KtMainActivity.class).setup().get();
        ImageView icon = activity.findViewById(R.id.publish_iv);
        assertNotNull(icon.getDrawable());
        activity.findViewById(R.id.main_tab_content).performClick();
        assertEquals(View.GONE, icon.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.publish_layout).getVisibility());
    }
}
