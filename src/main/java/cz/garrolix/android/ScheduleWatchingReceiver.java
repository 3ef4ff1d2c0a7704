/*
 * Shows a notification when a scheduled program broadcast arrives, then removes that program's
 * stored schedule entry. The broadcast carries the program id and title as extras. The id builds a
 * share/event link that opens in EntryActivity when the notification is tapped. On Android O and
 * later a notification channel is created first, because notifications there need one.
 */
package cz.garrolix.android;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;

import cz.garrolix.android.activity.EntryActivity;
import cz.garrolix.android.util.NotificationUtils;

public class ScheduleWatchingReceiver extends BroadcastReceiver {

    /**
     * Extra keys the sender must put on the broadcast intent.
     */
    public static final String NOTIFICATION_TITLE = "PROGRAM_TITLE";
    public static final String NOTIFICATION_PROGRAM_ID = "PROGRAM_ID";

    /**
     * A fixed id means a new alert replaces any earlier one still on screen instead of stacking.
     */
    private static final int NOTIFICATION_ID = 1;

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        NotificationCompat.WearableExtender wearableExtender =
            new NotificationCompat.WearableExtender().setHintHideIcon(true);

        // The id is used twice: in the tap link and to find the stored schedule entry removed at
        // the end.
        String programId = intent.getStringExtra(NOTIFICATION_PROGRAM_ID);

        // For program id 42 the resulting link ends in /share/event/42.
        Intent notificationIntent = new Intent(Intent.ACTION_VIEW,
            Uri.parse("http://" + context.getString(R.string.sharing_prefix) + "/share/event/" + programId),
            context, EntryActivity.class);
        // The data URI differs for each program, so PendingIntents for different programs stay
        // distinct even with request code 0.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, notificationIntent, 0);

        // Stays empty below O, where the compat builder ignores the channel id.
        String channelId = "";
        // Runs on every receive; calling it again with an existing id does not create a second
        // channel.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            channelId = createNotificationChannel(context, "event_notification_service", ScheduleWatchingReceiver.class.getSimpleName());
        }

        Notification notification =
            new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(intent.getStringExtra(NOTIFICATION_TITLE))
                .setContentText(context.getString(R.string.notification_starting))
                .setPriority(NotificationCompat.PRIORITY_MIN)
                .setCategory(NotificationCompat.CATEGORY_SERVICE)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .extend(wearableExtender)
                .build();


        notificationManager.notify(NOTIFICATION_ID, notification);

        //erase the scheduled notification, it's already displayed
        NotificationUtils.eraseScheduledNotification(context, programId);
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private String createNotificationChannel(Context context, String channelId, String channelName) {
        NotificationManager notificationService =
                context.getSystemService(NotificationManager.class);

        NotificationChannel notificationChannel
                = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
        notificationService.createNotificationChannel(notificationChannel);
        return channelId;
    }
}
