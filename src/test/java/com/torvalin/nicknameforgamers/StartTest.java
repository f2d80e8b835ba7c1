/*
 * Checks where a launcher start of CITScreen lands: the splash fragment right after setup, then
 * Language or Home depending on whether a language was saved before launch.
 */
package com.torvalin.nicknameforgamers;

import android.content.Intent;
import android.os.Looper;

import com.teldavo.citapp.CITScreen;
import com.teldavo.screennavigation.CITCoreActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The launcher start goes through the splash to Language on a first run, to Home once a language is saved. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashComesFirst() {
        CITScreen activity = Robolectric.buildActivity(CITScreen.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        // idle runs only tasks that are already due, not delayed ones, so the splash is still in
        // the container when its layout_name argument is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("splash1", activity.getSupportFragmentManager()
                .findFragmentById(CITCoreActivity.SCREEN_CONTAINER_ID).getArguments().getString("layout_name"));
    }

    @Test
    public void firstRunReachesLanguage() {
        assertEquals(Language.class, AppDriver.launch().screen().getClass());
    }

    @Test
    public void savedLanguageReachesHome() {
        // The language is saved before launch so the start finds one; firstRunReachesLanguage
        // relies on starting without one.
        CITCoreActivity.saveSessionValue(RuntimeEnvironment.getApplication(), "language", "EN", false);
        assertEquals(Home.class, AppDriver.launch().screen().getClass());
    }
}
