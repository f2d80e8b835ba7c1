/*
 * Starts each test from Home with a language already saved, opens Create2 through BUTTON5, and
 * asserts which screen ends up on top and what session values are left. Screen changes are checked
 * by class through AppDriver.screen, and session values through AppDriver.session.
 */
package com.torvalin.nicknameforgamers;

import android.content.Intent;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.teldavo.screennavigation.CITCoreActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Create2: the name field and Generate, the empty-name check, the nick from Random, rating prompt, help. */
@RunWith(RobolectricTestRunner.class)
public class CreateTest {

    @Before
    public void languageChosen() {
        // Runs before each launch so Welcome routes to Home instead of Language.
        CITCoreActivity.saveSessionValue(RuntimeEnvironment.getApplication(), "language", "EN", false);
    }

    @Test
    public void generateOpensEditWithTheName() {
        AppDriver d = AppDriver.launch();
        d.click(R.id.BUTTON5);
        ((EditText) d.view(R.id.YourName)).setText("Shadow");
        d.click(R.id.BUTTON_Generate);
        assertEquals(Edit.class, d.screen().getClass());
        assertEquals("Shadow", d.session("name"));
        assertEquals("Shadow", EditTest.text(d, R.id.screen_title6));
        // Shadow has six characters, so the length line reads 6.
        assertEquals("Length: 6", EditTest.text(d, R.id.screen_title7));
    }

    @Test
    public void emptyNameShowsTheErrorAndStays() {
        AppDriver d = AppDriver.launch();
        d.click(R.id.BUTTON5);
        d.click(R.id.BUTTON_Generate);
        assertEquals(Create2.class, d.screen().getClass());
        assertEquals("Enter name", String.valueOf(((TextInputLayout) d.view(R.id.outlinedTextField)).getError()));
        // An empty field leaves the name session value empty.
        assertEquals("", d.session("name"));
    }

    @Test
    public void nickFromRandomFillsTheFieldOnceAndGenerates() {
        AppDriver d = AppDriver.launch();
        // Written after launch but before Create2 opens, so Create2 sees the nick on load and goes
        // straight to Edit without a Generate click.
        CITCoreActivity.saveSessionValue(d.activity, "nick", "Viper", true);
        d.click(R.id.BUTTON5);
        assertEquals(Edit.class, d.screen().getClass());
        assertEquals("Viper", EditTest.text(d, R.id.screen_title6));
        // The nick is cleared once it is used, so a later visit to Create2 does not generate
        // again.
        assertEquals("", d.session("nick"));
    }

    @Test
    public void likingOpensTheRatingPanelAndTheStore() {
        AppDriver d = AppDriver.launch();
        d.click(R.id.BUTTON5);
        d.click(R.id.BUTTON_2);
        assertTrue(d.view(R.id.RATING).isShown());
        d.idle(800);
        d.click(R.id.GoToPlayStore);
        Intent store = shadowOf(d.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.torvalin.nicknameforgamers", store.getDataString());
        assertEquals(false, d.view(R.id.RATING).isShown());
        // Pressing the store button hides the rating panel and records apprating as 1.
        assertEquals("1", d.session("apprating"));
    }

    @Test
    public void dislikingAsksForFeedback() {
        AppDriver d = AppDriver.launch();
        d.click(R.id.BUTTON5);
        d.click(R.id.BUTTON3_2);
        // Index 1 presses the alert's positive button, which leads to the feedback page.
        d.pressAlert(1);
        assertEquals(Webview.class, d.screen().getClass());
        assertEquals("feedback", d.session("webview"));
    }

    @Test
    public void helpOpensFeedbackAndHeaderBackReturnsHome() {
        AppDriver d = AppDriver.launch();
        d.click(R.id.BUTTON5);
        // The help image reacts to touch events rather than clicks, so it is tapped through
        // AppDriver.tap.
        d.tap(d.view(R.id.IMAGE_VIEW_Help));
        assertEquals(Webview.class, d.screen().getClass());
        assertEquals("feedback", d.session("webview"));
        d.back();
        assertEquals(Create2.class, d.screen().getClass());
        // The header image IMAGE_VIEW leads back to Home.
        d.tap(d.view(R.id.IMAGE_VIEW));
        assertEquals(Home.class, d.screen().getClass());
    }
}
