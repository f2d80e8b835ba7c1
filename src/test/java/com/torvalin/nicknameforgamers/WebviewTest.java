/*
 * Reaches Webview through the side panel or through Create2's help icon and checks the page picked
 * by the session value "webview". The page is text or a site loaded into WEBVIEW1, a site in the
 * webview_1 browser with a progress dialog, or the feedback form with its toggling options,
 * submit, contact and explore buttons. Back navigation from a Webview not opened from the panel is
 * checked too.
 */
package com.torvalin.nicknameforgamers;

import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;

import com.teldavo.screennavigation.CITCoreActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Webview's pages by session "webview", reached as the app reaches them; its feedback form. */
@RunWith(RobolectricTestRunner.class)
public class WebviewTest {

    @Before
    public void languageSaved() {
        // Runs before each test so every launch starts on Home instead of Language.
        CITCoreActivity.saveSessionValue(RuntimeEnvironment.getApplication(), "language", "EN", false);
    }

    private static AppDriver openFromPanel(int entry) {
        AppDriver app = AppDriver.launch();
        app.tap(app.view(R.id.IMAGE_VIEW));
        // After the tap, clicks the given panel entry and idles 100 ms so the navigation it starts
        // is done before views are read.
        app.panelView(entry).performClick();
        app.idle(100);
        return app;
    }

    /** Home → Create2 → its help icon opens the feedback form. */
    private static AppDriver openFeedback() {
        AppDriver app = AppDriver.launch();
        app.click(R.id.BUTTON5);
        app.tap(app.view(R.id.IMAGE_VIEW_Help));
        // The help icon stores "feedback" in the session before Webview opens, and that value is
        // how Webview picks the form.
        assertEquals("feedback", app.session("webview"));
        return app;
    }

    @Test
    public void aboutShowsTheAboutText() {
        AppDriver app = openFromPanel(R.id.BUTTON_About);
        WebView text = app.view(R.id.WEBVIEW1);
        // About loads a string rather than a URL, so it is compared with the data passed to
        // loadDataWithBaseURL, and the browser view stays hidden.
        assertEquals(app.activity.getString(R.string.webview_about), shadowOf(text).getLastLoadDataWithBaseURL().data);
        assertEquals(View.GONE, app.view(R.id.webview_1).getVisibility());
    }

    @Test
    public void tandcLoadsItsUrlIntoWEBVIEW1() {
        AppDriver app = openFromPanel(R.id.BUTTON_Tandc);
        assertEquals("https://nickname-site.example/nickname-terms-use/", shadowOf((WebView) app.view(R.id.WEBVIEW1)).getLastLoadedUrl());
    }

    @Test
    public void browserPageLoadsItsUrlAndTheDialogClosesWhenThePageFinishes() {
        AppDriver app = openFromPanel(R.id.BUTTON_Credit);
        WebView browser = app.view(R.id.webview_1);
        assertEquals(View.VISIBLE, browser.getVisibility());
        String url = shadowOf(browser).getLastLoadedUrl();
        assertEquals("https://nickname-site.example/nickname-credits/", url);
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        // Robolectric's WebView loads no page, so the client's onPageFinished is called by hand,
        // and closing the progress dialog depends on that call.
        shadowOf(browser).getWebViewClient().onPageFinished(browser, url);
        assertFalse(progress.isShowing());
    }

    @Test
    public void feedbackOptionsToggleAndSubmitShowsTheToast() {
        AppDriver app = openFeedback();
        assertEquals(View.VISIBLE, app.view(R.id.Feature_Request).getVisibility());
        assertEquals(View.VISIBLE, app.view(R.id.Feature_Request_Options).getVisibility());
        app.click(R.id.BUTTON7);
        // The options are independent toggles: two can be selected at once, and clicking one again
        // clears it.
        app.click(R.id.BUTTON10);
        assertTrue(app.view(R.id.BUTTON7).isSelected());
        assertTrue(app.view(R.id.BUTTON10).isSelected());
        app.click(R.id.BUTTON7);
        assertFalse(app.view(R.id.BUTTON7).isSelected());

        // Submit hides the request form but keeps the options row, and it shows the
        // feedback_submit toast.
        app.click(R.id.BUTTON16);
        assertEquals(app.activity.getString(R.string.feedback_submit), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, app.view(R.id.Feature_Request).getVisibility());
        assertEquals(View.VISIBLE, app.view(R.id.Feature_Request_Options).getVisibility());
    }

    @Test
    public void otherOpensTheContactPage() {
        AppDriver app = openFeedback();
        // Other hides the form and shows the browser page.
        app.click(R.id.BUTTON19);
        WebView browser = app.view(R.id.webview_1);
        assertEquals(View.GONE, app.view(R.id.Feature_Request).getVisibility());
        assertEquals(View.VISIBLE, browser.getVisibility());
        assertEquals("https://nickname-site.example/nickname-contact-us/", shadowOf(browser).getLastLoadedUrl());
    }

    @Test
    public void exploreButtonsOpenRareRandomTrending() {
        AppDriver app = openFeedback();
        int[] buttons = {R.id.BUTTON21, R.id.BUTTON22, R.id.BUTTON88};
        // These are paired by index with buttons, and going back after each must return to the
        // same Webview.
        String[] layouts = {"rare", "random", "trending"};
        for (int i = 0; i < buttons.length; i++) {
            app.click(buttons[i]);
            assertEquals(layouts[i], app.layoutName());
            app.back();
            assertEquals(Webview.class, app.screen().getClass());
        }
    }

    /** Not opened from the side panel: device back and the header back pop to the screen before. */
    @Test
    public void backReturnsToTheScreenBefore() {
        AppDriver app = openFeedback();
        app.back();
        assertEquals(Create2.class, app.screen().getClass());
        app.tap(app.view(R.id.IMAGE_VIEW_Help));
        // IMAGE_VIEW2 is the header back; with one back stack entry left, it popped Webview rather
        // than adding another entry.
        app.tap(app.view(R.id.IMAGE_VIEW2));
        assertEquals(Create2.class, app.screen().getClass());
        assertEquals(1, app.activity.getSupportFragmentManager().getBackStackEntryCount());
    }
}
