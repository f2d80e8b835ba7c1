/*
 * Opens Random from Home, shuffles, and checks the shown name against the string arrays using the
 * index fields Random exposes. The button ids do not match their actions here: BUTTON_Share
 * shuffles, BUTTON_Shuffle copies, BUTTON_COPY shares and BUTTON_Edit edits. Edit receives only
 * the middle part of the name, and Create2 sits under Edit on the stack with that part filled in.
 */
package com.torvalin.nicknameforgamers;

import android.content.res.Resources;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Random shows prefix + name + suffix, copies and shares it, and hands the name to Create2, which opens Edit. */
@RunWith(RobolectricTestRunner.class)
public class RandomTest {

    @Test
    public void randomShufflesCopiesSharesAndEditsThroughCreate2() {
        AppDriver d = TrendingRareTest.home();
        d.click(R.id.BUTTON22);
        Random random = (Random) d.screen();
        d.click(R.id.BUTTON_Share); // shuffle
        Resources res = d.activity.getResources();
        // middleIndex picks from random. The same affixIndex picks both the prefix and the suffix,
        // so the name is prefix[i] + random[j] + suffix[i].
        String middle = res.getStringArray(R.array.random)[random.middleIndex];
        String name = res.getStringArray(R.array.prefix)[random.affixIndex] + middle + res.getStringArray(R.array.suffix)[random.affixIndex];
        assertEquals(name, ((TextView) d.view(R.id.welcome_text2)).getText().toString());
        // The length label counts the full name, prefix and suffix included.
        assertEquals("Length: " + name.length(), ((TextView) d.view(R.id.welcome_text5)).getText().toString());

        d.click(R.id.BUTTON_Shuffle);
        assertEquals(name, d.clipboard());
        d.click(R.id.BUTTON_COPY);
        // The shared text starts with the name followed by a newline.
        assertTrue(d.sharedText().startsWith(name + "\n"));

        d.click(R.id.BUTTON_Edit);
        assertEquals(Edit.class, d.screen().getClass());
        // Only the middle part goes on as "name", and "nick" is cleared to an empty string.
        assertEquals(middle, d.session("name"));
        assertEquals("", d.session("nick"));
        // Back from Edit lands on Create2 with the middle part already in YourName.
        d.back();
        assertEquals(Create2.class, d.screen().getClass());
        assertEquals(middle, ((EditText) d.view(R.id.YourName)).getText().toString());
    }
}
