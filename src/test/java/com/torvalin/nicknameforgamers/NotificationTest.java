/*
 * Runs the daily notification work by hand, then opens the app through the posted notification's
 * content intent. The first launch saves a language and creates the "Nickname" channel before the
 * work posts. The second launch uses the saved intent, so Home sees it came from the notification:
 * it resets "notification_click" and logs the click event exactly once.
 */
package com.torvalin.nicknameforgamers;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.teldavo.screennavigation.CITCoreActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The daily work posts a notification whose tap opens the app, and Home logs that open once. */
@RunWith(RobolectricTestRunner.class)
public class NotificationTest {

    @Test
    public void notificationOpensAppAndHomeLogsItOnce() {
        Context ctx = RuntimeEnvironment.getApplication();
        CITCoreActivity.saveSessionValue(ctx, "language", "EN", false);
        AppDriver.launch(); // creates the "Nickname" channel

        // AppDriver's WorkManager runs the work at once.
        WorkManager.getInstance(ctx).enqueue(OneTimeWorkRequest.from(ShowNotification.class));
        // Idling the main looper delivers anything the work posted back to the main thread before
        // the notification is read.
        shadowOf(Looper.getMainLooper()).idle();

        NotificationManager manager = ctx.getSystemService(NotificationManager.class);
        // The work posts with id 9. Its title must be one of the notification_title strings, so a
        // random pick still passes.
        Notification notification = shadowOf(manager).getNotification(9);
        assertEquals("Nickname", notification.getChannelId());
        assertNotNull(manager.getNotificationChannel("Nickname"));
        assertTrue(Arrays.asList(ctx.getResources().getStringArray(R.array.notification_title))
                .contains(notification.extras.getString(Notification.EXTRA_TITLE)));

        // The intent saved inside the PendingIntent is the one the system would start on a tap.
        AppDriver app = AppDriver.launch(shadowOf(notification.contentIntent).getSavedIntent());
        assertEquals(Home.class, app.screen().getClass());
        // Home resets notification_click to "0" after handling the open.
        assertEquals("0", app.session("notification_click"));
        // An exact message match, so only the plain Notification Click event counts.
        assertEquals(1, ShadowLog.getLogsForTag("FlurryAgent").stream()
                .filter(log -> log.msg.equals("logEvent: Notification Click")).count());
    }
}
