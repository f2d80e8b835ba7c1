/*
 * Drives Home into Trending and Rare and checks their lists. Each shows ten rows labelled with the
 * rank, a dot, five spaces and a name from a resource array, starting at dateOffset. Medals appear
 * on the first three ranks, and each row has copy, save and share actions. A short window and a
 * scroll check that rebound rows keep medals only on ranks one to three.
 */
package com.torvalin.nicknameforgamers;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teldavo.screennavigation.CITCoreActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Trending and Rare list ten ranked names from a date offset; copy, share and save per row. */
@RunWith(RobolectricTestRunner.class)
public class TrendingRareTest {

    /**
     * Saving a language first makes the launch end on Home, where every test here starts.
     */
    static AppDriver home() {
        CITCoreActivity.saveSessionValue(RuntimeEnvironment.getApplication(), "language", "EN", false);
        return AppDriver.launch();
    }

    static String label(View row) {
        return ((TextView) row.findViewById(R.id.LABEL3)).getText().toString();
    }

    @Test
    public void trendingRanksWithMedalsCopiesAndSavesToSaved() {
        AppDriver d = home();
        d.click(R.id.BUTTON8);
        Trending trending = (Trending) d.screen();
        String[] top = d.activity.getResources().getStringArray(R.array.top);
        // Expected medal by rank index: rank 1 gets medal_5, rank 2 medal_4 and rank 3 medal_3.
        int[] medals = {R.drawable.medal_5, R.drawable.medal_4, R.drawable.medal_3};
        // RecyclerView creates its row views only on layout, so the list must be laid out before
        // its children are counted.
        d.layout();
        RecyclerView list = d.view(R.id.rvContacts);
        assertEquals(10, list.getChildCount());
        for (int i = 0; i < 10; i++) {
            // For i = 0 the label is "1." followed by five spaces and top[dateOffset].
            assertEquals((i + 1) + ".     " + top[trending.dateOffset + i], label(list.getChildAt(i)));
            ImageView medal = list.getChildAt(i).findViewById(R.id.IMAGE_VIEW_Rank);
            if (i < 3) {
                assertEquals(View.VISIBLE, medal.getVisibility());
                assertEquals(medals[i], shadowOf(medal.getDrawable()).getCreatedFromResId());
            } else {
                assertEquals(View.GONE, medal.getVisibility());
            }
        }

        // Rank 10's prefix is one character longer: the name still comes without it.
        String tenth = top[trending.dateOffset + 9];
        list.getChildAt(9).findViewById(R.id.IMAGE_VIEW_Copy).performClick();
        assertEquals(tenth, d.clipboard());
        list.getChildAt(9).findViewById(R.id.IMAGE_VIEW_Save).performClick();
        // Idles 100 ms so the snackbar from the save appears before its text and action are used.
        d.idle(100);
        assertEquals("Nickname saved: " + tenth,
                ((TextView) d.activity.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
        d.activity.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        d.idle(100);
        assertEquals(Saved.class, d.screen().getClass());
        LinearLayout saved = d.view(R.id.TABLEVIEW1);
        // The Saved list's first row, found by its sd_title tag, holds the name just saved.
        assertEquals(tenth, ((TextView) saved.getChildAt(0).findViewWithTag("sd_title")).getText().toString());
    }

    @Test
    public void medalsStayOnRanksOneToThreeWhenScrolledRowsAreReused() {
        AppDriver d = home();
        d.click(R.id.BUTTON8);
        d.layout();
        // A short window holds a few rows, so scrolling down rebinds the holders of ranks 1-3.
        View root = d.activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        // Lays the window out again at 400 px high after d.layout, so only a few rows exist and
        // scrolling must reuse them.
        root.layout(0, 0, 1080, 400);
        RecyclerView list = d.view(R.id.rvContacts);
        // The scroll is clamped at the end of the list, so the last child shown is rank 10.
        list.scrollBy(0, 10000);
        assertTrue(label(list.getChildAt(list.getChildCount() - 1)).startsWith("10."));
        for (int i = 0; i < list.getChildCount(); i++) {
            // Two characters give "1." to "9." for single-digit ranks and "10" for rank 10, which
            // counts as having no medal; the rank doubles as the assertion message.
            String rank = label(list.getChildAt(i)).substring(0, 2);
            boolean medalled = rank.equals("1.") || rank.equals("2.") || rank.equals("3.");
            assertEquals(rank, medalled ? View.VISIBLE : View.GONE,
                    list.getChildAt(i).findViewById(R.id.IMAGE_VIEW_Rank).getVisibility());
        }
    }

    @Test
    public void rareListsRareNamesSharesAndGoesBack() {
        AppDriver d = home();
        d.click(R.id.BUTTON21);
        Rare rare = (Rare) d.screen();
        String[] names = d.activity.getResources().getStringArray(R.array.rare);
        d.layout();
        RecyclerView list = d.view(R.id.rvContacts);
        assertEquals("1.     " + names[rare.dateOffset], label(list.getChildAt(0)));
        assertEquals("10.     " + names[rare.dateOffset + 9], label(list.getChildAt(9)));

        list.getChildAt(1).findViewById(R.id.IMAGE_VIEW_Share).performClick();
        // Sharing row index 1 puts the second rare name, followed by a newline, at the start of
        // the shared text.
        assertTrue(d.sharedText().startsWith(names[rare.dateOffset + 1] + "\n"));
        d.tap(d.view(R.id.IMAGE_VIEW31));
        assertTrue(d.sharedText().startsWith(d.activity.getString(R.string.share_app_2)));
        d.tap(d.view(R.id.IMAGE_VIEW));
        assertEquals(Home.class, d.screen().getClass());
    }
}
