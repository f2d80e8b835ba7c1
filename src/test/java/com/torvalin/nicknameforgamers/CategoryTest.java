/*
 * Walks from Home to Create2, Category and then Edit through AppDriver, and checks each screen's
 * content against the string resources.
 */
package com.torvalin.nicknameforgamers;

import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import com.teldavo.screennavigation.CITCoreActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** Category: a category from Create2's grid lists its names; a tap edits that name. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class CategoryTest {

    @Test
    public void categoryListsItsNamesAndATapOpensEdit() {
        // Saved before launch so Welcome finds a language and routes to Home, where BUTTON5 opens
        // Create2.
        CITCoreActivity.saveSessionValue(RuntimeEnvironment.getApplication(), "language", "EN", false);
        AppDriver d = AppDriver.launch();
        d.click(R.id.BUTTON5);
        GridView categories = d.view(R.id.gridView);
        assertEquals(9, categories.getCount());
        // Taps the fourth of the nine category cells, which the next assertions expect to be
        // Squad.
        categories.performItemClick(categories.getChildAt(3), 3, 3);
        d.idle(100);

        assertEquals(Category.class, d.screen().getClass());
        assertEquals("Squad", EditTest.text(d, R.id.screen_title6));
        assertNotNull(((ImageView) d.view(R.id.IMAGE_VIEW14)).getDrawable());
        ListView names = d.view(R.id.CategoryList);
        String[] squad = d.activity.getResources().getStringArray(R.array.Squad_Name);
        // There is one list row per entry of R.array.Squad_Name, so the list and the resource must
        // change together.
        assertEquals(squad.length, names.getCount());

        // Row 2 should open Edit showing squad[2] as the name being edited.
        names.performItemClick(names.getChildAt(2), 2, 2);
        d.idle(100);
        assertEquals(Edit.class, d.screen().getClass());
        assertEquals(squad[2], EditTest.text(d, R.id.screen_title6));
    }
}
