/*
 * Static helpers used across the app: device and locale queries, date and duration formatting, and
 * checks of whether a program or record is airing or still inside its timeshift window. Other
 * helpers copy parsed server responses into the app-wide singletons Data, PlaylistContainer,
 * ChromecastStreamContainer, ServerDataContainer and TimeUtil. The time checks read the current
 * time through TimeUtil.INSTANCE.getNow(), and saveTimeData stores a time difference into that
 * same TimeUtil. updatePvr chains several of these helpers: it fetches recordings, patches the
 * device playlist, stores the result and posts an event on the bus.
 */
package cz.garrolix.android.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;

import cz.garrolix.android.R;
import cz.garrolix.android.core.containers.ChromecastStreamContainer;
import cz.garrolix.android.core.containers.PlaylistContainer;
import cz.garrolix.android.core.containers.ServerDataContainer;
import cz.garrolix.android.core.entity.ProgramGuide;
import cz.garrolix.android.core.entity.User;
import cz.garrolix.android.core.event.PvrParsedEvent;
import cz.garrolix.android.core.util.MainThreadBus;
import cz.garrolix.android.core.util.TimeUtil;
import cz.garrolix.android.entity.Data;
import cz.garrolix.androidapi.ApiCalls;
import cz.garrolix.androidapi.ResponseHandler;
import cz.garrolix.androidapi.model.Channel;
import cz.garrolix.androidapi.model.Drm;
import cz.garrolix.androidapi.model.Program;
import cz.garrolix.androidapi.model.Pvr;
import cz.garrolix.androidapi.model.Record;
import cz.garrolix.androidapi.model.StreamType;
import cz.garrolix.androidapi.model.response.UserInfoResponse;
import cz.garrolix.androidapi.util.Parser;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;

import rx.Subscription;

import timber.log.Timber;

/**
 * General utility class.
 *
 */
public class Util {

    public static boolean isTablet(Context context) {
        return context.getResources().getBoolean(R.bool.is_tablet);
    }

    /**
     * Reports a demo login only when both the generated password and the device id are present in
     * the default shared preferences. As a side effect it then installs a demo User into Data, so
     * calling it changes the current user. If either value is missing, Data is left untouched.
     */
    public static boolean isDemoUserLoggedIn(Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        User user = new User();
        user.password = sharedPreferences.getString("DEMO_USER_GENERATED_PASSWORD", null);
        user.deviceId = sharedPreferences.getString("DEMO_USER_DEVICE_ID", null);

        if (user.password != null && user.deviceId != null) {
            user.isDemo = true;
            Data.getInstance().setUser(user);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Builds "manufacturer:model" from Build and substitutes "unknown" for a null part, so a null
     * model gives "manufacturer:unknown".
     */
    public static String getProductName() {
        String manufacturer = Build.MANUFACTURER;
        if (manufacturer == null) {
            manufacturer = "unknown";
        }

        String model = Build.MODEL;
        if (model == null) {
            model = "unknown";
        }

        return manufacturer + ":" + model;
    }

    /**
     * Turns seconds into "HH:MM" and drops leftover seconds. For example, 5430 s is 1 hour and 90
     * - 60 = 30 minutes, so "01:30". Hours are not capped at 24, so 90000 s gives "25:00".
     */
    public static String getHumanReadableDuration(int duration) {
        long hours = TimeUnit.SECONDS.toHours(duration);
        long minutes = TimeUnit.SECONDS.toMinutes(duration) - TimeUnit.HOURS.toMinutes(hours);

        return String.format("%02d", hours) + ":" + String.format("%02d", minutes);
    }

    /**
     * Multiplies dp by the display density and adds 0.5 before the int cast, which rounds half up.
     * For example, 11 dp at density 1.5 is 16.5 px and becomes 17.
     */
    public static int getDpPixelSize(Context context, int dp) {
        double pixels = dp * context.getResources().getDisplayMetrics().density;
        return (int) (pixels + 0.5);
    }

    /**
     * Compares start-of-day values against TimeUtil's now, so the time of day is ignored. A match
     * gives the localized today, yesterday or tomorrow label. Any other day, or a null context,
     * falls back to the "dd. MM." pattern, for example "05. 03.".
     */
    public static String getDayTitle(Context context, DateTime date) {
        Integer stringResId = null;
        if (context == null) {
            return date.toString("dd. MM.");
        }

        DateTime now = TimeUtil.INSTANCE.getNow();
        DateTime withTimeAtStartOfDate = date.withTimeAtStartOfDay();

        if (withTimeAtStartOfDate.isEqual(now.withTimeAtStartOfDay())) {
            stringResId = R.string.today;
        } else if (withTimeAtStartOfDate.isEqual(now.minusDays(1).withTimeAtStartOfDay())) {
            stringResId = R.string.yesterday;
        } else if (withTimeAtStartOfDate.isEqual(now.plusDays(1).withTimeAtStartOfDay())) {
            stringResId = R.string.tomorrow;
        }

        if (stringResId == null) {
            return date.toString("dd. MM.");
        } else {
            return context.getResources().getString(stringResId);
        }
    }

    /**
     * Returns true only when the stream format is m3u8, the program has started, and its end plus
     * the channel's timeshiftAfterEvent plus 30 seconds is still in the future. For example, with
     * timeshiftAfterEvent 600, a program ending at 20:00 counts until 20:10:30. A null program
     * gives false before channel is read.
     */
    public static boolean isHlsNowPlaying(Context context, Channel channel, Program p) {
        DateTime now = TimeUtil.INSTANCE.getNow();

        return getStreamFormat(context).equals("m3u8") &&
                p != null &&
                p.startTime.isBefore(now) &&
                p.endTime.plusSeconds(channel.timeshiftAfterEvent + 30).isAfter(now);
    }

    /**
     * Registration means Data holds a Drm whose client key hash is non-null; saveUserInfo is what
     * stores that Drm.
     */
    public static boolean isDrmRegistered() {
        Drm drm = Data.getInstance().getDrm();
        return drm != null && drm.getClientKeyHash() != null;
    }

    public static String getSystemLanguageISO639() {
        Locale locale = Locale.getDefault();

        return locale.getLanguage();
    }

    /**
     * UTF-8 is a charset every Java platform must support, so the checked exception is only
     * rethrown unchecked.
     */
    public static String urlEncode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("UTF-8 is not supported", e);
        }
    }

    /**
     * Returns true while the end time plus timeshiftAfterEvent seconds still lies after now, and
     * false once that window has passed.
     */
    public static boolean hasProgramEnded(Program program, int timeshiftAfterEvent) {
        return program.endTime.plusSeconds(timeshiftAfterEvent).isAfter(TimeUtil.INSTANCE.getNow());
    }

    /**
     * Takes timeshiftAfterEvent from the program's channel, or 0 when the playlist has no such
     * channel, and delegates to hasProgramEnded. For example, an end at 20:00 with a 3600 s window
     * gives true at 20:30 and false at 21:30. A program without an end time gives true.
     */
    public static boolean isTimeShiftStreamTypeStartOver(Program program) {
        final boolean timeshiftEnded;
        if (program.endTime != null) {
            Channel channel = PlaylistContainer.INSTANCE.getChannel(program);
            final int timeshiftAfterEvent = channel != null ? channel.timeshiftAfterEvent : 0;
            timeshiftEnded = hasProgramEnded(program, timeshiftAfterEvent);
        } else {
            timeshiftEnded = true;
        }
        return timeshiftEnded;
    }

    public static boolean hasRecordEnded(Record record, int timeshiftAfterEvent) {
        return record.endTime.plusSeconds(timeshiftAfterEvent).isAfter(TimeUtil.INSTANCE.getNow());
    }

    /**
     * Makes the same decision as the Program overload, using the record's end time and its
     * channel's timeshiftAfterEvent.
     */
    public static boolean isTimeShiftStreamTypeStartOver(Record record) {
        final boolean timeshiftEnded;
        if (record.endTime != null) {
            Channel channel = PlaylistContainer.INSTANCE.getChannel(record);
            final int timeshiftAfterEvent = channel != null ? channel.timeshiftAfterEvent : 0;
            timeshiftEnded = hasRecordEnded(record, timeshiftAfterEvent);
        } else {
            timeshiftEnded = true;
        }
        return timeshiftEnded;
    }

    public static void saveMainDevicePlaylistData(final Parser.PlaylistData data) {
        PlaylistContainer.INSTANCE.setDevicePlaylist(data);
        Timber.d("DevicePlaylist is set");
    }

    /**
     * Stores the main device playlist, then maps each Chromecast TV channel id to its stream for
     * ChromecastStreamContainer. A repeated id keeps the last stream seen. data and both nested
     * playlists are dereferenced, so none may be null.
     */
    public static void savePlaylistData(final ApiWrapper.DevicesPlaylistData data) {
        Timber.d("Util.savePlaylistData(): playlistData = [" + data + "]");

        Data.getInstance();
        PlaylistContainer.INSTANCE.setDevicePlaylist(data.getMainDevicePlaylistData());
        List<Channel> chromecastChannelsList = data.getChromecastPlaylistData().getTvChannels();
        Map<String, String> idToStreamMap = new HashMap<>();
        for (Channel channel : chromecastChannelsList) {
            idToStreamMap.put(channel.getId(), channel.getStream());
        }
        ChromecastStreamContainer.INSTANCE.setChannelIdToChromecastStream(idToStreamMap);
    }

    public static void saveTimeData(ResponseHandler.TimeData timeData) {
        TimeUtil.INSTANCE.setTimeDiff(timeData.getTimeDiff());
    }

    /**
     * Copies partner, DRM and services from the user-info response into Data.
     */
    public static void saveUserInfo(UserInfoResponse response) {
        Data instance = Data.getInstance();
        instance.setPartner(response.getPartner());
        instance.setDrm(response.getDrm());
        instance.setServices(response.getServices());
    }

    public static void savePvr(Pvr pvr) {
        ServerDataContainer.INSTANCE.setPvr(pvr);
    }

    /**
     * Starts an asynchronous PVR fetch and returns the Subscription so the caller can unsubscribe.
     * The callback gets a record and the Pvr and appends the record to that Pvr. On success the
     * Pvr is stored in ServerDataContainer and a PvrParsedEvent is posted. Errors are only logged.
     */
    public static Subscription updatePvr(ApiCalls apiCalls, MainThreadBus mBus) {
        Data.getInstance();
        return apiCalls.getPvrObject((record, pvr) -> {
            PlaylistContainer playlistContainer = PlaylistContainer.INSTANCE;

            // Waits for the playlist first, because the channel lookup and the device playlist map
            // below depend on it being loaded.
            playlistContainer.waitForPlaylist();
            if (playlistContainer.getChannelById(record.channelId) == null) {
                // The record's channel is not in the playlist; add it to the device playlist
                // so the channel name of the recording can still be displayed
                Channel channel = new Channel(
                        record.channelId, null, record.channelName, Channel.ChannelType.TV,
                        record.hasDrm ? StreamType.HLS : null, null, Channel.Locked.NONE, null, 0, 0,
                        record.hasDrm, "cable"
                );

                playlistContainer.getDevicePlaylist().getChannelIdToChannel().put(record.channelId, channel);
            }
            Channel channel = new Channel();
            channel.setId(record.getChannelId());

            pvr.records.add(record);
        })
                .compose(cz.garrolix.android.core.util.Util.applySchedulers())
                .subscribe(pvr -> {
                    savePvr(pvr);
                    mBus.post(new PvrParsedEvent());
                }, e -> {
                    Timber.w(e, "cannot get pvr");
                });
    }

    /**
     * Adds each channel's program list to the ProgramGuide held by ServerDataContainer, one entry
     * at a time.
     */
    public static void saveEpg(Map<Channel, List<Program>> epg) {
        ProgramGuide programGuide = ServerDataContainer.INSTANCE.getProgramGuide();
        for (Map.Entry<Channel, List<Program>> entry : epg.entrySet()) {
            programGuide.addPrograms(entry.getKey(), entry.getValue());
        }
    }

    /**
     * Deletes depth-first, children before their directory, because File.delete removes a
     * directory only when it is empty. The boolean results are not checked.
     */
    public static void deleteDirectoryTree(File fileOrDirectory) {
        if (fileOrDirectory.isDirectory())
            for (File child : fileOrDirectory.listFiles())
                deleteDirectoryTree(child);

        fileOrDirectory.delete();
    }

    /**
     * Appends "/" only when it is missing: "a/b" becomes "a/b/", and "a/b/" stays as it is.
     */
    public static String assureEndSlash(String str) {
        return  (!str.endsWith("/") ? str + "/" : str);
    }

    /**
     * A program is playing when it starts exactly at time, or starts before time and ends after
     * it. A program ending exactly at time does not count, so adjacent programs never both match.
     */
    public static boolean isPlaying(@NonNull Program program, @NonNull DateTime time) {
        return program.startTime.isEqual(time) ||
                (program.startTime.isBefore(time) && program.endTime.isAfter(time));
    }

    /**
     * Gives the milliseconds elapsed since the program started, or 0 for null. The value is
     * negative when the start time is still ahead of TimeUtil's now.
     */
    public static long getLiveProgress(Program program) {
        long progress = 0;
        if (program != null) {
            progress = TimeUtil.INSTANCE.getNow().getMillis() - program.getStartTime().getMillis();
        }
        return progress;
    }

    /**
     * Returns "m3u8" for every context, so the format test in isHlsNowPlaying always passes.
     */
    public static String getStreamFormat(Context context) {
        return "m3u8";
    }

}
