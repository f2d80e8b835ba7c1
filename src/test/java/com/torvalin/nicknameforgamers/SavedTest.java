/*
 * Saves names from Trending and Random, then checks Saved's list order, copy, share, delete
 * confirmation and empty state. Names are read back through the views tagged "sd_title", and rows
 * are reached by index in TABLEVIEW1. The list order and the alert button indexes used here come
 * from the app's behaviour as these tests observe it.
 */
package com.torvalin.nicknameforgamers;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Saved lists the names saved elsewhere, copies and shares them, deletes only on Delete, shows an empty state. */
@RunWith(RobolectricTestRunner.class)
public class SavedTest {

    @Test
    public void namesSavedFromTrendingAndRandomAreListedCopiedAndDeletedOnlyOnDelete() {
        AppDriver d = TrendingRareTest.home();
        d.click(R.id.BUTTON8);
        // dateOffset is where today's entries start in the top array, so the first two rows are
        // top[offset] and top[offset + 1].
        int offset = ((Trending) d.screen()).dateOffset;
        String[] top = d.activity.getResources().getStringArray(R.array.top);
        // The RecyclerView creates its children only on layout, so it is laid out before reading a
        // row. It is laid out again after the first save, since that click can rebind the rows.
        d.layout();
        RecyclerView list = d.view(R.id.rvContacts);
        list.getChildAt(0).findViewById(R.id.IMAGE_VIEW_Save).performClick();
        d.layout();
        list.getChildAt(1).findViewById(R.id.IMAGE_VIEW_Save).performClick();
        d.back();
        d.click(R.id.BUTTON22);
        String random = ((TextView) d.view(R.id.welcome_text2)).getText().toString();
        // BUTTON_Edit8 saves the name Random is showing.
        d.click(R.id.BUTTON_Edit8);
        d.back();

        d.click(R.id.BUTTON2);
        // Newest first: the Random name, then the second trending row, then the first.
        assertEquals(Arrays.asList(random, top[offset + 1], top[offset]), titles(d));
        d.tap(cell(d, 1).findViewById(R.id.IMAGE_VIEW_Copy));
        assertEquals(top[offset + 1], d.clipboard());
        d.tap(cell(d, 1).findViewById(R.id.IMAGE_VIEW_Whatsapp));
        assertTrue(d.sharedText().startsWith(top[offset + 1] + "\n"));

        d.tap(cell(d, 1).findViewById(R.id.IMAGE_VIEW_Delete));
        // Here index 1 is Cancel and index 0 is Delete, so the first delete attempt must leave all
        // three rows.
        d.pressAlert(1); // Cancel
        assertEquals(3, titles(d).size());
        d.tap(cell(d, 1).findViewById(R.id.IMAGE_VIEW_Delete));
        d.pressAlert(0); // Delete
        // Deleting the middle row leaves the other two in their order.
        assertEquals(Arrays.asList(random, top[offset]), titles(d));
    }

    @Test
    public void deletingTheLastNameShowsTheEmptyStateWhoseButtonOpensCreate2() {
        AppDriver d = TrendingRareTest.home();
        d.click(R.id.BUTTON2);
        // With nothing saved, the list is hidden and the empty state is shown.
        assertEmptyState(d, true);
        d.back();
        d.click(R.id.BUTTON22);
        d.click(R.id.BUTTON_Edit8);
        d.back();
        d.click(R.id.BUTTON2);
        assertEmptyState(d, false);

        d.tap(cell(d, 0).findViewById(R.id.IMAGE_VIEW_Delete));
        d.pressAlert(0);
        // Deleting the only name brings the empty state back without leaving the screen.
        assertEmptyState(d, true);
        d.click(R.id.BUTTON9);
        assertEquals(Create2.class, d.screen().getClass());
    }

    private static View cell(AppDriver d, int i) {
        return d.<LinearLayout>view(R.id.TABLEVIEW1).getChildAt(i);
    }

    private static List<String> titles(AppDriver d) {
        LinearLayout table = d.view(R.id.TABLEVIEW1);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < table.getChildCount(); i++) {
            titles.add(((TextView) table.getChildAt(i).findViewWithTag("sd_title")).getText().toString());
        }
        return titles;
    }

    private static void assertEmptyState(AppDriver d, boolean empty) {
        // The table and the four empty-state views are always in opposite states.
        assertEquals(empty ? View.GONE : View.VISIBLE, d.view(R.id.TABLEVIEW1).getVisibility());
        for (int id : new int[]{R.id.IMAGE_VIEW_Copy6, R.id.IMAGE_VIEW_Help2, R.id.screen_title9, R.id.BUTTON9}) {
            assertEquals(empty ? View.VISIBLE : View.GONE, d.view(id).getVisibility());
        }
    }
}
