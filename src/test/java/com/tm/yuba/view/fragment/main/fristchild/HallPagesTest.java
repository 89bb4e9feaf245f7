/*
 * Robolectric tests that put the hall fragments into a running RedActivity, or boot MainActivity,
 * and check what they show once the routes registered on the ApiServer have answered. show()
 * attaches a fragment and waits for its view. count, page and name then read the adapters directly
 * instead of going through laid-out rows. The tests steer the app through stored values (set/get)
 * and through the server's routes and seed data. Whatever they change on the server they put back
 * in a finally block, because later tests expect the default hall data, such as the four-row
 * lists.
 */
package com.tm.yuba.view.fragment.main.fristchild;

import static com.tm.yuba.ApiTest.get;
import static com.tm.yuba.ApiTest.idleUntil;
import static com.tm.yuba.ApiTest.server;
import static com.tm.yuba.ApiTest.set;
import static com.tm.yuba.ApiTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tm.yuba.R;
import com.tm.yuba.view.activity.home.RedActivity;
import com.tm.yuba.logic.main.aActivity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.ApiServer;
import server.HallApi;

/** The hall tab's pages, each in a running activity, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HallPagesTest {
    /**
     * Runs before every test, so each one starts with is_mkf stored as 1 whatever an earlier test
     * stored.
     */
    @Before
    public void setUp() {
        set("is_mkf", 1);
    }

    /**
     * Every call builds a fresh activity. Two fragments shown in one test therefore never share a
     * content container.
     */
    static <F extends Fragment> F show(F fragment) throws Exception {
        AppCompatActivity act = Robolectric.buildActivity(RedActivity.class).setup().get();
        act.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idleUntil(() -> fragment.getView() != null);
        return fragment;
    }

    /**
     * Counts what the adapter holds, not what is laid out. A RecyclerView without an adapter makes
     * this throw.
     */
    static int count(RecyclerView rv) {
        return rv.getAdapter().getItemCount();
    }

    /**
     * The tests rely on the app's adapter returning, from getItem, the instance the pager actually
     * shows. Otherwise the waits below would watch a fragment that is never attached.
     */
    static Fragment page(ViewPager vp, int i) {
        return ((FragmentPagerAdapter) vp.getAdapter()).getItem(i);
    }

    /**
     * Binds row i into a throwaway holder of view type 0 and reads its name_tv. This works for
     * rows that are off screen too, such as row 19 of the strip.
     */
    static String name(RecyclerView rv, int i) {
        RecyclerView.ViewHolder holder = rv.getAdapter().createViewHolder(rv, 0);
        rv.getAdapter().bindViewHolder(holder, i);
        return ((TextView) holder.itemView.findViewById(R.id.name_tv)).getText().toString();
    }

    @Test
    public void aboutPlayFillsTheGridOnceAndToastsAFailure() throws Exception {
        Fragement_About_Play play = show(new Fragement_About_Play());
        // The waits run until the first request has filled the list: five categories in a grid of
        // four columns.
        idleUntil(() -> count(play.aboutPlayRv) == 5);
        assertEquals(4, ((GridLayoutManager) play.aboutPlayRv.getLayoutManager()).getSpanCount());
        // The fragment stores the fetched categories under AllCate. The test only checks that the
        // stored text carries an underline key.
        assertTrue(get("AllCate").contains("\"underline\""));

        ApiServer server = server();
        // Replaces the category route on the shared server with a failure carrying that message,
        // so the next fragment's request fails.
        server.route("api/skill/cate", call -> ApiServer.fail("分类维护中"));
        try {
            show(new Fragement_About_Play());
            toast("分类维护中");
        } finally {
            // Registers the hall routes again even when the toast check fails. Otherwise every
            // later test would get the failing category route.
            new HallApi().register(server);
        }
    }

    @Test
    public void cityTabsRefreshWithTheTypeAndTheStripShowsTheNewest() throws Exception {
        Fragment_city city = show(new Fragment_city());
        // With no sex stored by this test there are three tabs; the sex 2 case further down gets
        // two.
        assertEquals(3, city.fragmentSlideTl.getTabCount());
        assertEquals("微信QQ排序", city.fragmentSlideTl.getTitleView(2).getText().toString());
        idleUntil(() -> count(city.new_rv) == 4);
        assertEquals("可可", name(city.new_rv, 0));
        // Page 0 is the time page and page 1 the distance page, each a Fragment_SameCity with its
        // own list.
        Fragment_SameCity time = (Fragment_SameCity) page(city.firstVp, 0);
        idleUntil(() -> count(time.samecityRv) == 4);

        Fragment_SameCity distance = (Fragment_SameCity) page(city.firstVp, 1);
        idleUntil(() -> count(distance.samecityRv) == 4);
        // After Refresh(11) the time page, the one showing, reloads to a single row. The distance
        // page is expected to reach one row only after its tab is selected.
        city.Refresh(11);
        idleUntil(() -> count(time.samecityRv) == 1);
        ((View) city.fragmentSlideTl.getTitleView(1).getParent()).performClick();
        // The tab is clicked through the title's parent because SlidingTabLayout puts its click
        // listener on the tab view, not on the title TextView.
        idleUntil(() -> count(distance.samecityRv) == 1);
        Fragment_SameCity wx = (Fragment_SameCity) page(city.firstVp, 2);
        // Page 2 may have no view yet, and count on a null samecityRv would throw, so the wait
        // checks for null first.
        idleUntil(() -> wx.samecityRv != null && count(wx.samecityRv) == 4);
        city.firstVp.setCurrentItem(2);
        // Selecting the third page reloads it with the type as well, which drops it from 4 rows to
        // 1.
        idleUntil(() -> count(wx.samecityRv) == 1);
        assertEquals("小鱼", name(wx.samecityRv, 0));

        // sex 2: two tabs; a stored city with no entries hides the strip and shows the empty page.
        set("sex", 2);
        set("City", "北京市");
        // The stored city, 北京市, has no entries in the seed data. That hides the newest strip and
        // shows the time page's empty layout.
        Fragment_city other = show(new Fragment_city());
        assertEquals(2, other.fragmentSlideTl.getTabCount());
        idleUntil(() -> other.new_layout.getVisibility() == View.GONE
                && ((Fragment_SameCity) page(other.firstVp, 0)).invite_no_layout.getVisibility() == View.VISIBLE);
    }

    /** A finger drag by dy over the middle of the view: negative pulls up, positive pulls down. */
    static void drag(View view, float dy) {
        // Drags from the centre in view-local coordinates: down at 0 ms, a single move by dy at 10
        // ms, up at 20 ms. All three go straight to the view, not through the window.
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    @Test
    public void theStripTakesTheFirstTwentyOfTheStoredCityAndAPullPagesItsList() throws Exception {
        // Appends 21 entries, n10 to n30, to the shared seed. Each is a deep copy of entry 0, so
        // every other field stays valid, and only the city, nick name and day change.
        JsonArray entries = server().seed.getAsJsonObject("hall").getAsJsonArray("register");
        for (int i = 10; i < 31; i++) {
            JsonObject entry = entries.get(0).getAsJsonObject().deepCopy();
            entry.addProperty("city", "测试市");
            entry.addProperty("nick_name", "n" + i);
            entry.addProperty("time", "2024-06-" + i + " 10:00:00");
            entries.add(entry);
        }
        try {
            set("City", "测试市");
            Fragment_city city = show(new Fragment_city());
            // Of the 21 entries in 测试市 the strip keeps 20, newest first: n30 at row 0 down to n11
            // at row 19, so n10, the oldest, is dropped.
            idleUntil(() -> count(city.new_rv) == 20);
            assertEquals("n30", name(city.new_rv, 0));
            assertEquals("n11", name(city.new_rv, 19));

            // The time page shows 10 rows; scrolled to its end, a pull up appends the next 10,
            // a pull down reloads the first page.
            Fragment_SameCity time = (Fragment_SameCity) page(city.firstVp, 0);
            idleUntil(() -> count(time.samecityRv) == 10);
            // Scrolls the list far past its end so that the drag that follows is tested from the
            // bottom of the list.
            time.samecityRv.scrollBy(0, 100000);
            drag(time.refreshFind, -300);
            idleUntil(() -> count(time.samecityRv) == 20);
            // Sorted by time, page one holds n30 to n21, so the first appended row, row 10, is
            // n20.
            assertEquals("n20", name(time.samecityRv, 10));
            // Scrolls back to the top before the downward drag, which is expected to reload the
            // first page of 10.
            time.samecityRv.scrollBy(0, -100000);
            drag(time.refreshFind, 300);
            idleUntil(() -> count(time.samecityRv) == 10);
        } finally {
            while (entries.size() > 4) entries.remove(4);
        }
    }

    @Test
    public void theAppStartsOnTheHallTabWithBothPages() throws Exception {
        // Boots the real main screen instead of using show(), to check which tab and pages the app
        // starts on.
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        idleUntil(() -> first.findViewById(R.id.first_vp) != null);
        SlidingTabLayout tabs = first.findViewById(R.id.fragment_slide_tl);
        ViewPager pager = first.findViewById(R.id.first_vp);
        assertEquals(2, tabs.getTabCount());
        assertEquals("约玩", tabs.getTitleView(1).getText().toString());
        Fragment_city city = (Fragment_city) page(pager, 0);
        // The city page sits in the pager, so the wait needs both its view and the four seed
        // entries in the strip.
        idleUntil(() -> city.getView() != null && count(city.new_rv) == 4);
        ((View) tabs.getTitleView(1).getParent()).performClick();
        // The tab click switches the pager at once: getCurrentItem is 1 before any wait.
        assertEquals(1, pager.getCurrentItem());
        Fragement_About_Play play = (Fragement_About_Play) page(pager, 1);
        // isShown checks that the play page is on screen after the switch, not just created as the
        // neighbour of page 0.
        idleUntil(() -> play.getView() != null && play.getView().isShown() && count(play.aboutPlayRv) == 5);
    }
}
