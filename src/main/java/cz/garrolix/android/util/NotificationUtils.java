/*
 * Schedules a broadcast alarm to ScheduleWatchingReceiver at a program's start time, and records
 * the program's event id in a string set in default shared preferences so callers can ask whether
 * a reminder exists. Scheduling and cancelling both build their pending intent through
 * preparePendingIntent, so a cancel matches the earlier alarm only while the program's hashCode
 * and the receiver intent are unchanged. Cancelling removes the alarm first and then the stored
 * id. Erasing needs only an event id and can be called on its own.
 */
package cz.garrolix.android.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;

import cz.garrolix.android.ScheduleWatchingReceiver;
import cz.garrolix.android.core.util.TimeUtil;
import cz.garrolix.androidapi.model.Program;

import java.util.HashSet;
import java.util.Set;

public class NotificationUtils {

    private static final String SCHEDULED_NOTIFICATIONS = "SCHEDULED_NOTIFICATIONS";

    public static void createScheduledNotification(Context context, Program program) {
        // copy the stored set, the instance returned by SharedPreferences must not be modified
        Set<String> scheduledNotifications = new HashSet<>(PreferenceManager.getDefaultSharedPreferences
                (context.getApplicationContext()).getStringSet(SCHEDULED_NOTIFICATIONS, new HashSet<>
                ()));
        // The stored collection is a set, so scheduling the same program twice keeps a single id.
        scheduledNotifications.add(program.eventId);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // an isNotificationScheduled call right after this sees the new id.
        PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext()).edit()
                .putStringSet(SCHEDULED_NOTIFICATIONS, scheduledNotifications).apply();

        AlarmManager manager = (AlarmManager) context.getApplicationContext().getSystemService
                (Context.ALARM_SERVICE);
        // Before KitKat, set fires at the exact time. From KitKat on, set may be batched and
        // delayed, so setExact is used to keep the reminder on time.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // The start time is measured against TimeUtil's clock and the offset is added to the
            // device clock. For example, a program starting 600000 ms after TimeUtil's now fires
            // 600000 ms after System.currentTimeMillis(), even if the device clock is skewed.
            manager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + (program.startTime.getMillis
                    () - TimeUtil.INSTANCE.getNow().getMillis()), preparePendingIntent(context, program));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            manager.setExact(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + (program.startTime.getMillis() -
                    TimeUtil.INSTANCE.getNow().getMillis()), preparePendingIntent
                    (context, program));
        }
    }

    public static void cancelScheduledAlarm(Context context, Program program) {
        AlarmManager manager = (AlarmManager) context.getApplicationContext().getSystemService
                (Context.ALARM_SERVICE);
        // The cancel matches by request code and intent target, not by extras, so a rebuilt
        // pending intent for the same program finds the scheduled alarm.
        manager.cancel(preparePendingIntent(context, program));
        eraseScheduledNotification(context, program.eventId);
    }

    /**
     * Removing an id that is not stored changes nothing, but the set is still written back.
     */
    public static void eraseScheduledNotification(Context context, String eventId) {
        // copy the stored set, the instance returned by SharedPreferences must not be modified
        Set<String> scheduledNotifications = new HashSet<>(PreferenceManager.getDefaultSharedPreferences
                (context.getApplicationContext()).getStringSet(SCHEDULED_NOTIFICATIONS, new HashSet<>
                ()));
        scheduledNotifications.remove(eventId);
        PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext()).edit()
                .putStringSet(SCHEDULED_NOTIFICATIONS, scheduledNotifications).apply();
    }

    public static boolean isNotificationScheduled(Context context, Program program) {
        // This only reads the set, so it is used without copying. When nothing is stored, the
        // empty default set makes the result false.
        Set<String> scheduledNotifications = PreferenceManager.getDefaultSharedPreferences
                (context.getApplicationContext()).getStringSet(SCHEDULED_NOTIFICATIONS, new HashSet<>
                ());
        return scheduledNotifications.contains(program.eventId);
    }

    private static PendingIntent preparePendingIntent(Context context, Program program) {
        // The request code separates the alarms of different programs. It must be the same in
        // scheduling and cancelling.
        int notificationId = program.hashCode();
        Intent intent = new Intent(context, ScheduleWatchingReceiver.class);

        intent.putExtra("PROGRAM_TITLE", program.title);
        intent.putExtra("PROGRAM_ID", program.eventId);

        // FLAG_UPDATE_CURRENT reuses an existing matching pending intent and replaces its title
        // and id extras with the current ones.
        return PendingIntent.getBroadcast(context.getApplicationContext(), notificationId, intent, PendingIntent
                .FLAG_UPDATE_CURRENT);
    }
}
