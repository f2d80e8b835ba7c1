/*
 * Drives the Language screen, which a launch with no saved language opens on. Tapping a row saves
 * an upper-case code in the session, switches the resource locale, enqueues the unique
 * "notification" work and moves to Home, and the side panel's strings follow the new language. The
 * row and marked helpers find rows by the text of the view tagged "l_language1", so tests refer to
 * languages by their shown names, not by position.
 */
package com.torvalin.nicknameforgamers;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;

/** The Language screen lists the local database's languages, marks the saved one and applies a tapped one, side panel included. */
@RunWith(RobolectricTestRunner.class)
public class LanguageTest {

    @Test
    public void spanishIsAppliedKeptAfterRestartAndMarked() throws Exception {
        AppDriver app = AppDriver.launch();
        // Twenty-four rows, and none marked, because nothing is saved yet.
        assertEquals(24, table(app).getChildCount());
        assertEquals(new ArrayList<String>(), marked(app));

        // Tapping a row goes straight to Home, with no separate confirm step.
        app.tap(row(app, "Español"));
        assertEquals(Home.class, app.screen().getClass());
        assertEquals("ES", app.session("language"));
        // The session keeps the upper-case code "ES", while the configuration locale reports
        // lower-case "es".
        assertEquals("es", app.activity.getResources().getConfiguration().locale.getLanguage());
        // The panel's About label is already in Spanish, which shows the side panel was refreshed
        // with the new locale.
        assertEquals("Acerca de", app.<TextView>panelView(R.id.BUTTON_About).getText().toString());
        // Exactly one enqueued entry under the unique name "notification" shows the work was
        // scheduled once.
        List<WorkInfo> work = WorkManager.getInstance(app.activity).getWorkInfosForUniqueWork("notification").get();
        assertEquals(1, work.size());
        assertEquals(WorkInfo.State.ENQUEUED, work.get(0).getState());

        // A second launch in the same test reads the saved language, so it opens Home in Spanish,
        // not the Language list.
        AppDriver again = AppDriver.launch();
        assertEquals(Home.class, again.screen().getClass());
        assertEquals("es", again.activity.getResources().getConfiguration().locale.getLanguage());
        // The menu icon opens the panel, and the panel's Language entry pushes the Language
        // screen. Idling lets that push commit.
        again.tap(again.view(R.id.IMAGE_VIEW));
        again.activity.findViewById(R.id.BUTTON_Language).performClick();
        again.idle(100);
        assertEquals(Language.class, again.screen().getClass());
        List<String> expected = new ArrayList<>();
        expected.add("Español");
        assertEquals(expected, marked(again));

        // Choosing German from the Language screen reached through the panel relabels the panel
        // again. About then stores "about" as the webview page.
        again.tap(row(again, "Deutsch"));
        assertEquals("Über die App", again.<TextView>panelView(R.id.BUTTON_About).getText().toString());
        again.panelView(R.id.BUTTON_About).performClick();
        again.idle(100);
        assertEquals("about", again.session("webview"));
    }

    @Test
    public void indonesianRowAppliesIn() {
        AppDriver app = AppDriver.launch();
        app.tap(row(app, "Bahasa Indonesia"));
        assertEquals("ID", app.session("language"));
        // Indonesian is saved as "ID" in language but as "IN" in APP_LANGUAGE_NEW, and the locale
        // comes out equal to new Locale("in").
        assertEquals("IN", app.session("APP_LANGUAGE_NEW"));
        assertEquals(new Locale("in"), app.activity.getResources().getConfiguration().locale);
    }

    @Test
    public void submitWithNothingChosenSavesEnglish() throws Exception {
        AppDriver app = AppDriver.launch();
        // Submitting without tapping a row saves English and still schedules the notification
        // work.
        app.click(R.id.BUTTON1);
        assertEquals(Home.class, app.screen().getClass());
        assertEquals("EN", app.session("language"));
        assertEquals(1, WorkManager.getInstance(app.activity).getWorkInfosForUniqueWork("notification").get().size());
    }

    @Test
    public void privacyAndTermsOpenWebview() {
        AppDriver app = AppDriver.launch();
        app.click(R.id.BUTTON2);
        assertEquals(Webview.class, app.screen().getClass());
        assertEquals("privacy", app.session("webview"));
        // Back returns to Language, so BUTTON4 is there to click.
        app.back();
        app.click(R.id.BUTTON4);
        assertEquals(Webview.class, app.screen().getClass());
        assertEquals("terms", app.session("webview"));
    }

    private static LinearLayout table(AppDriver app) {
        return app.view(R.id.TABLEVIEW1);
    }

    private static View row(AppDriver app, String language) {
        for (int i = 0; i < table(app).getChildCount(); i++) {
            View cell = table(app).getChildAt(i);
            // contentEquals compares the CharSequence text directly.
            if (language.contentEquals(((TextView) cell.findViewWithTag("l_language1")).getText())) {
                return cell;
            }
        }
        // Failing here names the missing language instead of a later null pointer.
        throw new AssertionError("no row " + language);
    }

    /** Names of the rows showing the selected mark; a marked row also hides the unselected one. */
    private static List<String> marked(AppDriver app) {
        // Rows are visited in table order, so the returned names follow the table.
        List<String> names = new ArrayList<>();
        for (int i = 0; i < table(app).getChildCount(); i++) {
            View cell = table(app).getChildAt(i);
            boolean mark = cell.findViewById(R.id.IMAGE_VIEW1).getVisibility() == View.VISIBLE;
            // Every row, marked or not, must show exactly one of the two marks.
            assertEquals(mark, cell.findViewById(R.id.IMAGE_VIEW83).getVisibility() == View.GONE);
            if (mark) {
                names.add(((TextView) cell.findViewWithTag("l_language1")).getText().toString());
            }
        }
        return names;
    }
}
