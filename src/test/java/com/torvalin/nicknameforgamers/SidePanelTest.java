/*
 * Opens the side panel from Home's menu icon and follows its entries. The panel sits in its own
 * fragment slot, SIDE_PANEL_ID, next to the centre screen. Back closes an open panel before
 * anything else. A page opened from the panel sets "sidepanel" to "1". The page's header back
 * returns to Home as the root, with the back stack emptied and the flag set to "0".
 */
package com.torvalin.nicknameforgamers;

import com.teldavo.screennavigation.CITCoreActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The side panel opened from Home's menu icon, its entries, and the way back to Home. */
@RunWith(RobolectricTestRunner.class)
public class SidePanelTest {

    @Before
    public void languageSaved() {
        // A saved language makes the launch land on Home, where the menu icon lives.
        CITCoreActivity.saveSessionValue(RuntimeEnvironment.getApplication(), "language", "EN", false);
    }

    @Test
    public void menuIconOpensThePanelAndBackClosesIt() {
        AppDriver app = AppDriver.launch();
        assertFalse(app.drawerOpen());
        app.tap(app.view(R.id.IMAGE_VIEW));
        assertTrue(app.drawerOpen());
        assertEquals(Sidepanel.class, app.activity.getSupportFragmentManager()
                .findFragmentById(CITCoreActivity.SIDE_PANEL_ID).getClass());
        // Back with the panel open only closes it; Home stays on screen.
        app.back();
        assertFalse(app.drawerOpen());
        assertEquals(Home.class, app.screen().getClass());
    }

    @Test
    public void anEntryOpensItsPageAndBackShowsHome() {
        AppDriver app = AppDriver.launch();
        app.tap(app.view(R.id.IMAGE_VIEW));
        // Entries are found in the panel's own views. Idling lets the page push commit.
        app.panelView(R.id.BUTTON_Credit).performClick();
        app.idle(100);
        assertEquals(Webview.class, app.screen().getClass());
        assertFalse(app.drawerOpen());
        assertEquals("credit", app.session("webview"));
        // The entry closes the panel, stores its page as "credit" and sets sidepanel to "1".
        assertEquals("1", app.session("sidepanel"));
        app.back();
        assertEquals(Home.class, app.screen().getClass());
    }

    /** Webview opened from the panel returns by CHANGE_CENTER_PANEL: Home as the root, flag cleared. */
    @Test
    public void headerBackFromAPanelPageMakesHomeTheRoot() {
        AppDriver app = AppDriver.launch();
        app.tap(app.view(R.id.IMAGE_VIEW));
        app.panelView(R.id.BUTTON_About).performClick();
        app.idle(100);
        // IMAGE_VIEW2 is the page's header back, not the device back.
        app.tap(app.view(R.id.IMAGE_VIEW2));
        assertEquals(Home.class, app.screen().getClass());
        // Home comes back as the root with no back-stack entries left, and the sidepanel flag is
        // reset to "0".
        assertEquals(0, app.activity.getSupportFragmentManager().getBackStackEntryCount());
        assertEquals("0", app.session("sidepanel"));
    }
}
