/*
 * Checks three framework parts under Robolectric: an activity that shows one content view and then
 * finishes itself, the image detail screen fed through a bundle, and the external browser screen
 * when it is shown again after navigation. The first test builds its activity directly with
 * Robolectric. The other two start the whole app through AppDriver.launch and move between screens
 * with its push, open and back calls, idling the main looper so each transaction runs.
 */
package com.torvalin.nicknameforgamers;

import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hiddenbrains.lib.uicontrols.HBViewPager;
import com.teldavo.screennavigation.PrevPageParcelable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The framework's own activity and screens, reached as CITScreen reaches them. */
@RunWith(RobolectricTestRunner.class)
public class FrameworkScreensTest {

    @Test
    public void flurryActivityShowsItsLayoutThenFinishes() throws PackageManager.NameNotFoundException {
        // Throws when the manifest does not declare it.
        RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(
                new ComponentName(RuntimeEnvironment.getApplication(), FlurryActivity.class), 0);
        // setup() runs create, start and resume, so the layout is in place and any delayed finish
        // has been posted before the first check.
        FlurryActivity activity = Robolectric.buildActivity(FlurryActivity.class).setup().get();
        // Exactly one child under the content root shows that a layout was set. An empty content
        // root would give zero.
        assertEquals(1, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount());
        assertFalse(activity.isFinishing());
        // Idling 50 ms of main-looper time runs anything posted with a delay of up to 50 ms. The
        // activity must not be finishing before this, and must be finishing after it.
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void imagePagerStartsAtTheGivenPosition() {
        // Each item has the same image and its own caption, so the caption alone tells which page
        // the pager shows.
        ArrayList<Object> items = new ArrayList<>();
        for (String caption : new String[] {"first", "second", "third"}) {
            LinkedHashMap<String, Object> item = new LinkedHashMap<>();
            item.put("image", "medal_3");
            item.put("caption", caption);
            items.add(item);
        }
        LinkedHashMap<String, Object> detail = new LinkedHashMap<>();
        detail.put("data", items);
        // The start position is passed as the string "1". Counting from zero, the pager should
        // open on the second item, captioned "second".
        detail.put("##imageview_captionview_id_position##", "1");
        ArrayList<LinkedHashMap<String, Object>> argument = new ArrayList<>();
        argument.add(detail);
        Bundle bundle = new Bundle();
        // The list goes in wrapped in a PrevPageParcelable under the key the detail screen reads.
        bundle.putParcelable("cit_img_detail_data", new PrevPageParcelable(argument));

        AppDriver app = AppDriver.launch();
        app.activity.push("imageview_detailview", app.activity.getFragmentFromLayout("imageview_detailview"),
                bundle, null, true, false, "push");
        // Idling lets the pushed fragment transaction commit and the pager lay out its pages.
        app.idle(100);

        assertEquals(ImageviewDetailview.class, app.screen().getClass());
        HBViewPager pager = app.view(R.id.pager_hb_imageview_detail);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        String shown = null;
        // The pager keeps neighbouring pages as children, so child order does not say which page
        // is visible. The visible page is the one whose left edge equals the pager's scroll
        // offset. For example, at position 1 with page width w, scrollX is w and matches the page
        // laid out at left w. Its caption is the page's second child.
        for (int i = 0; i < pager.getChildCount(); i++) {
            ViewGroup page = (ViewGroup) pager.getChildAt(i);
            if (page.getLeft() == pager.getScrollX()) {
                shown = ((TextView) page.getChildAt(1)).getText().toString();
            }
        }
        assertEquals("second", shown);
    }

    @Test
    public void browserScreenReusesItsViewWhenShownAgain() {
        AppDriver app = AppDriver.launch();
        app.open("cit_ext_browser_screen");
        CitExtBrowserScreen browser = (CitExtBrowserScreen) app.screen();
        View first = browser.getView();
        // A parent shows the screen's view is attached while the browser is on top.
        assertNotNull(first.getParent());

        // Going to another screen and back must bring back the same fragment instance with the
        // same view object, not a rebuilt one.
        app.open("poll");
        app.back();
        assertSame(browser, app.screen());
        assertSame(first, browser.getView());
    }
}
