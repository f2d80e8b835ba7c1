/*
 * Posts one notification whose title and body are picked at random from two paired string arrays
 * and whose tap reopens the app at CITScreen. doWork builds the launch intent, wraps it in a
 * PendingIntent, fills a builder on the "Nickname" channel, posts it and always reports success.
 */
package com.torvalin.nicknameforgamers;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.teldavo.citapp.CITScreen;
import com.flurry.android.FlurryAgent;

import java.util.Calendar;

/**
 * Background work that posts one random notification which opens CITScreen.
 */
public class ShowNotification extends Worker {

    public ShowNotification(@NonNull Context context, @NonNull WorkerParameters params){

        super(context,params);
    }
    @NonNull
    @Override
    public ListenableWorker.Result doWork() {

        Calendar.getInstance();

        Intent intent = new Intent(getApplicationContext(), CITScreen.class);
        // NEW_TASK is needed to start an activity from a non-activity context, and CLEAR_TASK
        // discards the existing task so the app opens fresh.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK  | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        intent.putExtra("Notification", "Clicked");
        PendingIntent pendingIntent = null;
        // From Android 12 a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is passed
        // there; older versions get no flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_IMMUTABLE);
        }
        else{
            pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, 0);
        }

        int messageIndex = 0;
        java.util.Random ran = new java.util.Random();
        // Gives 0 to 28, and the same index is used for title and body, so both arrays need at
        // least 29 entries that correspond one to one.
        messageIndex = ran.nextInt(29);


        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), "Nickname")
                .setSmallIcon(R.drawable.app_icon)
                .setContentTitle(getApplicationContext().getResources().getStringArray(R.array.notification_title)[messageIndex])
                .setContentText(getApplicationContext().getResources().getStringArray(R.array.notification_body)[messageIndex])
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(getApplicationContext());
        // The fixed id 9 makes each run replace the previous notification instead of adding
        // another one.
        notificationManager.notify(9, builder.build());

        FlurryAgent.logEvent("Notification");

        return ListenableWorker.Result.success();
    }
}
