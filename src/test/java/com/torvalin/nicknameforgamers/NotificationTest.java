package com.torvalin.nicknameforgamers;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import androidx.work.Configuration;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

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

/** J13: the daily work posts a notification whose tap opens the app, and Home logs that open once. */
@RunWith(RobolectricTestRunner.class)
public class NotificationTest {

    @Test
    public void notificationOpensAppAndHomeLogsItOnce() {
        Context ctx = RuntimeEnvironment.getApplication();
        CITCoreActivity.saveSessionValue(ctx, "language", "EN", false);
        AppDriver.launch(); // creates the "Nickname" channel

        // The worker runs on an in-memory WorkManager whose executors run at once.
        Configuration cfg = new Configuration.Builder().setExecutor(Runnable::run).setTaskExecutor(Runnable::run).build();
        WorkManagerImpl workManager = new WorkManagerImpl(ctx, cfg, new WorkManagerTaskExecutor(cfg.getTaskExecutor()), true);
        WorkManagerImpl.setDelegate(workManager);
        try {
            WorkManager.getInstance(ctx).enqueue(OneTimeWorkRequest.from(ShowNotification.class));
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            WorkManagerImpl.setDelegate(null);
            workManager.getWorkDatabase().close();
        }

        NotificationManager manager = ctx.getSystemService(NotificationManager.class);
        Notification notification = shadowOf(manager).getNotification(9);
        assertEquals("Nickname", notification.getChannelId());
        assertNotNull(manager.getNotificationChannel("Nickname"));
        assertTrue(Arrays.asList(ctx.getResources().getStringArray(R.array.notification_title))
                .contains(notification.extras.getString(Notification.EXTRA_TITLE)));

        AppDriver app = AppDriver.launch(shadowOf(notification.contentIntent).getSavedIntent());
        assertEquals(Home.class, app.screen().getClass());
        assertEquals("0", app.session("notification_click"));
        assertEquals(1, ShadowLog.getLogsForTag("FlurryAgent").stream()
                .filter(log -> log.msg.equals("logEvent: Notification Click")).count());
    }
}
