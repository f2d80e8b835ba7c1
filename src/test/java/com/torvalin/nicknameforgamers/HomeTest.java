/*
 * Drives the Home screen after a language has been saved, so each launch lands on Home instead of
 * the Language list. Session values set before launch select the intro, the daily markers and the
 * exit prompt. Each test reads the results from view visibility, session values, dialogs, started
 * intents and counted log events. A test that launches twice in one method shares its session
 * values and log buffer between the two launches.
 */
package com.torvalin.nicknameforgamers;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.teldavo.screennavigation.CITCoreActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home, reached from the start with a saved language. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Before
    public void languageSaved() {
        // Runs before every test. LanguageTest shows that a launch with no saved language stops on
        // the Language table instead of Home.
        CITCoreActivity.saveSessionValue(RuntimeEnvironment.getApplication(), "language", "EN", false);
    }

    @Test
    public void menuButtonsOpenTheirScreens() {
        AppDriver app = AppDriver.launch();
        // The two arrays are parallel: the button at index i must open the layout at index i. Each
        // back must return to Home, or the next click would not find its button.
        int[] buttons = {R.id.BUTTON5, R.id.BUTTON8, R.id.BUTTON21, R.id.BUTTON22, R.id.BUTTON2, R.id.BUTTON};
        String[] layouts = {"create2", "trending", "rare", "random", "saved", "poll"};
        for (int i = 0; i < buttons.length; i++) {
            app.click(buttons[i]);
            assertEquals(layouts[i], app.layoutName());
            app.back();
            assertEquals(Home.class, app.screen().getClass());
        }
    }

    @Test
    public void introPlaysForNewUserThenUncoversTheMenu() {
        AppDriver app = AppDriver.launch();
        // With no newuser value, the intro view is shown at launch and the menu title stays
        // hidden.
        assertEquals(View.VISIBLE, app.view(R.id.Entry).getVisibility());
        assertEquals(View.GONE, app.view(R.id.screen_title13).getVisibility());
        // Five seconds of idle time lets the intro run out. After that the intro and its animation
        // are gone and the menu is uncovered.
        app.idle(5000);
        assertEquals(View.GONE, app.view(R.id.Entry).getVisibility());
        assertEquals(View.GONE, app.view(R.id.animation_view3).getVisibility());
        assertEquals(View.VISIBLE, app.view(R.id.screen_title27).getVisibility());
    }

    @Test
    public void noIntroWhenNewUserIsOne() {
        // newuser set to "1" skips the intro entirely.
        CITCoreActivity.saveSessionValue(RuntimeEnvironment.getApplication(), "newuser", "1", false);
        AppDriver app = AppDriver.launch();
        assertEquals(View.GONE, app.view(R.id.Entry).getVisibility());
    }

    /** BUTTON8 / BUTTON21 stamp today; on the way back the marker of that button only is hidden. */
    @Test
    public void trendingAndRareStampTodaySoTheirMarkersHide() {
        // An old date in "top" leaves the trending marker showing at launch.
        CITCoreActivity.saveSessionValue(RuntimeEnvironment.getApplication(), "top", "2000-01-01", false);
        AppDriver app = AppDriver.launch();
        assertEquals(View.VISIBLE, app.view(R.id.screen_title29).getVisibility());
        // Today's date is formatted the same way as the stored value, yyyy-MM-dd in the default
        // locale, so the two can be compared as plain strings.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());

        app.click(R.id.BUTTON8);
        assertEquals(today, app.session("top"));
        app.back();
        // animation_view8 and screen_title29 belong to the trending button. animation_view7 and
        // screen_title28 belong to the rare button and stay visible until that button stamps
        // "rare".
        assertEquals(View.GONE, app.view(R.id.animation_view8).getVisibility());
        assertEquals(View.GONE, app.view(R.id.screen_title29).getVisibility());
        assertEquals(View.VISIBLE, app.view(R.id.animation_view7).getVisibility());
        assertEquals(View.VISIBLE, app.view(R.id.screen_title28).getVisibility());

        app.click(R.id.BUTTON21);
        assertEquals(today, app.session("rare"));
        app.back();
        assertEquals(View.GONE, app.view(R.id.animation_view7).getVisibility());
        assertEquals(View.GONE, app.view(R.id.screen_title28).getVisibility());
    }

    @Test
    public void backAsksBeforeExitNoStaysYesCloses() {
        AppDriver app = AppDriver.launch();
        app.back();
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        // The alert text and button labels are compared with the app's string resources, so the
        // check holds in any locale.
        assertEquals(app.activity.getString(R.string.exit_message), ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        // no_yes holds both labels joined by a comma, with the negative label first.
        assertEquals(app.activity.getString(R.string.no_yes), alert.getButton(AlertDialog.BUTTON_NEGATIVE).getText() + "," + alert.getButton(AlertDialog.BUTTON_POSITIVE).getText());
        // Index 0 is the negative button: the prompt closes and Home stays open.
        app.pressAlert(0);
        assertEquals(Home.class, app.screen().getClass());
        assertFalse(app.activity.isFinishing());

        app.back();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Index 1 is the positive button, which finishes the activity.
        app.pressAlert(1);
        assertTrue(app.activity.isFinishing());
    }

    /** The device's back first cancels the alert; the next back closes the app without asking again. */
    @Test
    public void secondBackAfterThePromptCloses() {
        AppDriver app = AppDriver.launch();
        app.back();
        // Cancelling the dialog, rather than pressing a button, puts the next back on a path that
        // finishes without a prompt. "bankselectionexit" is left at "0" afterwards.
        ShadowDialog.getLatestDialog().cancel();
        assertFalse(app.activity.isFinishing());
        app.back();
        assertTrue(app.activity.isFinishing());
        assertEquals("0", app.session("bankselectionexit"));
    }

    @Test
    public void exitButtonCloses() {
        AppDriver app = AppDriver.launch();
        app.click(R.id.BUTTON23);
        assertTrue(app.activity.isFinishing());
    }

    @Test
    public void shareOpensTheChooserWithTextAndLink() {
        AppDriver app = AppDriver.launch();
        app.tap(app.view(R.id.IMAGE_VIEW22));
        // Sharing starts a chooser that wraps the actual ACTION_SEND intent.
        Intent chooser = shadowOf(app.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        // The message begins with the localized share_app_2 text.
        assertTrue(text.startsWith(app.activity.getString(R.string.share_app_2)));
        assertTrue(text.endsWith("https://onelink.to/mjjy5n"));
    }

    @Test
    public void firstRunIsRecordedThenReturning() {
        // The first launch is finished right away. It records firstrun as "1", so the second
        // launch counts as a returning user.
        AppDriver.launch().activity.finish();
        assertEquals("1", CITCoreActivity.getSessionValue(RuntimeEnvironment.getApplication(), "firstrun"));
        AppDriver.launch();
        // Log entries build up across both launches in this test. Each event must appear exactly
        // once: the new-user event from the first launch and the returning-user event from the
        // second.
        assertEquals(1, countEvents("Home - New User"));
        assertEquals(1, countEvents("Home - Returning User"));
    }

    private static long countEvents(String event) {
        // Counts FlurryAgent log lines whose message starts with "logEvent: " and the event name.
        // The prefix match also counts an entry that has text after the name.
        return ShadowLog.getLogsForTag("FlurryAgent").stream().filter(log -> log.msg.startsWith("logEvent: " + event)).count();
    }
}
