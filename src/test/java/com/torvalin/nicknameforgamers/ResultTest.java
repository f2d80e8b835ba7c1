/*
 * Tests the Result screen reached from Edit with the name "Shadow". The fixed 360x640 dp qualifier
 * gives every run the same screen size for the isShown checks. openResult waits long enough for
 * the name to appear, and shows searches a view tree for a visible TextView with given text.
 * Overlays opened on Result (copied name, rating, help) close on back before back leaves the
 * screen.
 */
package com.torvalin.nicknameforgamers;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Result: reveal, copy, share, save (then listed in Saved), help and rating overlays, back. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class ResultTest {

    private static AppDriver openResult() {
        AppDriver d = EditTest.openEdit("Shadow");
        d.click(R.id.BUTTON_Shuffle3);
        // Three seconds of idle time let the reveal after BUTTON_Shuffle3 finish before any check.
        d.idle(3000);
        return d;
    }

    private static boolean shows(View view, String text) {
        // isShown also needs every ancestor to be visible, so text inside a hidden container does
        // not count.
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        // Depth-first search. It stops at the first match, and a tree with no TextViews returns
        // false.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void copySharesAndSavesTheName() {
        AppDriver d = openResult();
        assertEquals(Result.class, d.screen().getClass());
        assertTrue(d.view(R.id.welcome_text3).isShown());
        assertEquals("Shadow", EditTest.text(d, R.id.welcome_text3));

        d.click(R.id.BUTTON_Copy);
        assertEquals("Shadow", d.clipboard());
        // Copying also shows the name in the welcome_text7 overlay.
        assertEquals("Shadow", EditTest.text(d, R.id.welcome_text7));
        // Back closes that overlay instead of leaving Result.
        d.back();
        assertFalse(d.view(R.id.welcome_text7).isShown());

        d.click(R.id.BUTTON_Share);
        Intent chooser = shadowOf(d.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("Shadow\n"));
    }

    @Test
    public void saveStoresTheNameAndSavedListsIt() {
        AppDriver d = openResult();
        d.click(R.id.BUTTON_Edit4);
        // Saving shows a toast and swaps BUTTON_Edit4 for BUTTON_Edit5, which then opens Saved.
        assertEquals("Nickname saved: Shadow", ShadowToast.getTextOfLatestToast());
        assertFalse(d.view(R.id.BUTTON_Edit4).isShown());
        assertTrue(d.view(R.id.BUTTON_Edit5).isShown());

        d.click(R.id.BUTTON_Edit5);
        assertEquals(Saved.class, d.screen().getClass());
        assertTrue(shows(d.view(R.id.TABLEVIEW1), "Shadow"));
    }

    @Test
    public void ratingPanelAndHelpCloseBeforeBackLeaves() {
        AppDriver d = openResult();
        d.click(R.id.BUTTON_2);
        // The rating panel appears after a delay, so 800 ms of idle time let it show.
        d.idle(800);
        assertTrue(d.view(R.id.Later).isShown());
        d.click(R.id.Later);
        assertFalse(d.view(R.id.RATING).isShown());
        // Later hides the panel and stores apprating as "1".
        assertEquals("1", d.session("apprating"));

        d.tap(d.view(R.id.IMAGE_VIEW_Help));
        assertTrue(d.view(R.id.HELPVIEW).isShown());
        // The first back closes help and stays on Result. Only the second back returns to Edit.
        d.back();
        assertEquals(Result.class, d.screen().getClass());
        assertFalse(d.view(R.id.HELPVIEW).isShown());
        d.back();
        assertEquals(Edit.class, d.screen().getClass());
    }
}
