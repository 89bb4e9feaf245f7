/*
 * Launches KtMainActivity through a Robolectric controller and checks two things. First, a pause
 * and resume sets the publish icon again after its drawable has been cleared. Second, a tap on the
 * tab content hides both the icon and the publish layout.
 */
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
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class KtMainActivityTest {
    @Test
    public void launchShowsIconAndContentTapHidesPublish() {
        // setup() runs create, start and resume, so the views can be found right away.
        ActivityController<KtMainActivity> controller = Robolectric.buildActivity(KtMainActivity.class).setup();
        KtMainActivity activity = controller.get();
        ImageView icon = activity.findViewById(R.id.publish_iv);
        // onResume sets the icon again, whatever the view held.
        icon.setImageDrawable(null);
        // Pausing and then resuming runs onResume again. onResume has to restore the drawable
        // cleared above, or the assertNotNull fails.
        controller.pause().resume();
        assertNotNull(icon.getDrawable());
        // The one click hides two views, so both are checked.
        activity.findViewById(R.id.main_tab_content).performClick();
        assertEquals(View.GONE, icon.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.publish_layout).getVisibility());
    }
}
