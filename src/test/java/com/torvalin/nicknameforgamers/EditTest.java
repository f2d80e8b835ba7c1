/*
 * Reaches Edit through openEdit, then taps items inside the nested pagers and checks the name line
 * (screen_title6) and the length line (screen_title7). Pages are found by the tag
 * FragmentStateAdapter gives them, so a tab's pages exist only once that tab has been selected.
 * For that reason, every test selects the tabs it needs before reading their grids.
 */
package com.torvalin.nicknameforgamers;

import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.teldavo.screennavigation.CITCoreActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/**
 * Edit: the Prefix, Style and Suffix pages broadcast a tapped item to Edit, the Style "All" page,
 * Auto's prefix/suffix pairing, Done, and the header buttons.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class EditTest {

    /** Home → Create2 → the name typed → Generate. */
    static AppDriver openEdit(String name) {
        // Saved on the application before launch so Welcome sends the app to Home rather than
        // Language.
        CITCoreActivity.saveSessionValue(RuntimeEnvironment.getApplication(), "language", "EN", false);
        AppDriver d = AppDriver.launch();
        d.click(R.id.BUTTON5);
        ((EditText) d.view(R.id.YourName)).setText(name);
        d.click(R.id.BUTTON_Generate);
        return d;
    }

    static String text(AppDriver d, int id) {
        return ((TextView) d.view(id)).getText().toString();
    }

    /** The page a ViewPager2 host shows at a position (FragmentStateAdapter tags pages "f" + position). */
    static Fragment page(Fragment host, int position) {
        return host.getChildFragmentManager().findFragmentByTag("f" + position);
    }

    /** Selects a tab of a tab bar, as a tap on it does, and lets the pager settle. */
    static void selectTab(AppDriver d, TabLayout tabs, int position) {
        tabs.getTabAt(position).select();
        // Half a second of looper time lets the pager switch pages and create the newly shown one.
        d.idle(500);
    }

    static String tapItem(AppDriver d, AdapterView<?> grid, int position) {
        grid.performItemClick(grid.getChildAt(position), position, position);
        d.idle(100);
        // Returns the adapter's item rather than the cell text, because that item is the string
        // the page broadcasts.
        return String.valueOf(grid.getItemAtPosition(position));
    }

    private static List<String> items(GridView grid) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < grid.getCount(); i++) {
            out.add(String.valueOf(grid.getItemAtPosition(i)));
        }
        return out;
    }

    @Test
    public void prefixStyleAndSuffixTapsReachEdit() {
        AppDriver d = openEdit("Shadow");
        Fragment edit = d.screen();

        // Prefix is Edit's page 0, and its first page's view is the grid itself, so it is cast
        // directly; with a prefix such as "<<" the name line becomes "<<Shadow".
        String prefix = tapItem(d, (GridView) page(page(edit, 0), 0).getView(), 1);
        assertEquals(prefix + "Shadow", text(d, R.id.screen_title6));

        selectTab(d, d.view(R.id.TabLayout), 1);
        // The Style tab's page 0 is StyleAll, whose grid sits inside its layout as gridView1; a
        // styled item replaces the name and keeps the prefix in front.
        String styled = tapItem(d, page(page(edit, 1), 0).getView().findViewById(R.id.gridView1), 1);
        assertNotEquals("Shadow", styled);
        assertEquals(prefix + styled, text(d, R.id.screen_title6));

        selectTab(d, d.view(R.id.TabLayout), 2);
        String suffix = tapItem(d, (GridView) page(page(edit, 2), 0).getView(), 2);
        String shown = prefix + styled + suffix;
        assertEquals(shown, text(d, R.id.screen_title6));
        // The length line counts the whole shown string: prefix, styled name and suffix together.
        assertEquals("Length: " + shown.length(), text(d, R.id.screen_title7));
    }

    @Test
    public void styleAllShowsTheHotAndNewStyles() {
        AppDriver d = openEdit("Shadow");
        selectTab(d, d.view(R.id.TabLayout), 1);
        Fragment styles = page(d.screen(), 1);
        TabLayout styleTabs = styles.getView().findViewById(R.id.TabLayout);
        // Selecting Hot and then New makes the pager create both pages, which page() could not
        // find otherwise.
        selectTab(d, styleTabs, 1);
        selectTab(d, styleTabs, 2);

        List<String> hotAndNew = items(page(styles, 1).getView().findViewById(R.id.gridView1));
        hotAndNew.addAll(items(page(styles, 2).getView().findViewById(R.id.gridView1)));
        // All must list Hot's styles followed by New's, in that order, as StyleAll joins them.
        assertEquals(hotAndNew, items(page(styles, 0).getView().findViewById(R.id.gridView1)));
    }

    /** On a phone-sized screen, a styled name that wraps keeps a cell of its own, shown whole. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void styleCellsShowWholeAndApart() {
        AppDriver d = openEdit("Shadow Fox");
        selectTab(d, d.view(R.id.TabLayout), 1);
        // The grid has laid-out cells only after this measure and layout pass at 1080x1920.
        d.layout();
        GridView all = page(page(d.screen(), 1), 0).getView().findViewById(R.id.gridView1);
        for (int i = 0; i < all.getChildCount(); i++) {
            TextView cell = (TextView) all.getChildAt(i);
            // The text's laid-out height plus its top and bottom padding must fit within the cell,
            // so no line of a wrapped name is cut off.
            assertTrue(cell.getLayout().getHeight() + cell.getTotalPaddingTop() + cell.getTotalPaddingBottom() <= cell.getHeight());
            for (int j = i + 1; j < all.getChildCount(); j++) {
                // Each later cell must start below or to the right of this one, so no two cells
                // overlap.
                assertTrue(all.getChildAt(j).getTop() >= cell.getBottom() || all.getChildAt(j).getLeft() >= cell.getRight());
            }
        }
    }

    @Test
    public void autoAppliesAPairedTopPrefixAndSuffixAndAStyle() {
        AppDriver d = openEdit("Shadow");
        String[] prefixes = d.activity.getResources().getStringArray(R.array.top_prefix);
        String[] suffixes = d.activity.getResources().getStringArray(R.array.top_suffix);
        for (int tap = 0; tap < 3; tap++) {
            d.click(R.id.BUTTON_Edit7);
            String shown = text(d, R.id.screen_title6);
            boolean paired = false;
            for (int i = 0; i < prefixes.length; i++) {
                // Prefixes and suffixes pair by index, so top_prefix and top_suffix must keep the
                // same length and order. For example, with prefix "ab" and suffix "cd", the result
                // "abXYcd" leaves "XY", which must differ from Shadow.
                if (shown.startsWith(prefixes[i]) && shown.endsWith(suffixes[i])) {
                    paired = true;
                    assertNotEquals("Shadow", shown.substring(prefixes[i].length(), shown.length() - suffixes[i].length()));
                }
            }
            // The shown text is the failure message, so a miss reports what Auto produced.
            assertTrue(shown, paired);
            assertEquals("Length: " + shown.length(), text(d, R.id.screen_title7));
        }
    }

    @Test
    public void doneSavesTheCombinedNameAndOpensResult() {
        AppDriver d = openEdit("Shadow");
        String prefix = tapItem(d, (GridView) page(page(d.screen(), 0), 0).getView(), 0);
        d.click(R.id.BUTTON_Shuffle2);
        assertEquals(Result.class, d.screen().getClass());
        assertEquals(prefix + "Shadow", d.session("name"));
        d.idle(2000);
        assertEquals(prefix + "Shadow", text(d, R.id.welcome_text3));
    }

    @Test
    public void editNameGoesBackToCreate2AndHelpToFeedback() {
        AppDriver d = openEdit("Shadow");
        d.click(R.id.BUTTON_Edit6);
        assertEquals(Webview.class, d.screen().getClass());
        assertEquals("feedback", d.session("webview"));
        // Back from the feedback page returns to Edit, where BUTTON_Edit2 reopens Create2 with the
        // name still in the field.
        d.back();
        d.click(R.id.BUTTON_Edit2);
        assertEquals(Create2.class, d.screen().getClass());
        assertEquals("Shadow", text(d, R.id.YourName));
    }
}
