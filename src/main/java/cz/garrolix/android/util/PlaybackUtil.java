/*
 * Reports player events (play, seek, pause, program switch, shutdown and stalls) to
 * PlaybackReporter and StreamErrorReporter. It translates a MediaPlayback into the reporter's
 * type, mode, event id and channel. All state is static: sendToCollector remembers the last type,
 * mode, event id and channel, so the shutdown calls, which take no playback, report whatever was
 * seen last. Each sender passes two callbacks, and sendToCollector picks the VOD one or the
 * channel one by playback type. Play and switch start a shared repeating task that pushes the
 * player position; pause and shutdown cancel it.
 */
package cz.garrolix.android.util;

import cz.garrolix.android.collector.reporter.PlaybackReporter;
import cz.garrolix.android.collector.reporter.StreamErrorReporter;
import cz.garrolix.android.containers.MediaPlayerControlContainer;
import cz.garrolix.android.core.media.MediaPlayback;
import cz.garrolix.android.ui.VideoControllerView;
import cz.garrolix.android.utils.ScheduledTask;
import cz.garrolix.androidapi.model.Channel;

import java.util.List;
import java.util.Locale;
import java.util.MissingResourceException;

import timber.log.Timber;

public class PlaybackUtil {

    /**
     * The last reported values are overwritten by each sendToCollector call. sChannel changes only
     * for non-VOD playbacks, so after a VOD report it still holds the channel of an earlier one.
     */
    private static String sEventId;
    private static String sChannel;
    private static PlaybackReporter.Type sType;
    private static PlaybackReporter.Mode sMode;
    /**
     * Set only by sendSwitchToCollector. It drives both duplicate-switch detection and the audio
     * language lookup in sendSwitchAudioLanguage.
     */
    private static MediaPlayback sMediaPlayback;
    private static String sAudioTrack;
    /**
     * One shared task carries the periodic position updates for whatever is playing.
     */
    private static ScheduledTask sSendPosition = new ScheduledTask();

    private static void sendToCollector(MediaPlayback mediaPlayback, Action action, ActionVod actionVod) {
        // A null playback reports nothing and leaves the stored fields unchanged.
        if (mediaPlayback == null) {
            return;
        }
        MediaPlayback.Type type = mediaPlayback.getType();
        sEventId = mediaPlayback.getProgramId();
        sType = getPlaybackReportType(type);
        sMode = getPlaybackReportMode(type);
        // VOD reports carry no mode or channel. Every other type reports both.
        if (type == MediaPlayback.Type.VOD) {
            actionVod.doVodAction(sType, sEventId);
        } else {
            sChannel = mediaPlayback.getChannelId();
            action.doAction(sType, sMode, sEventId, sChannel);
        }
    }

    /* Methods used for player play */
    public static void sendPlayToCollector(MediaPlayback mediaPlayback, int currentAudio) {
        sendToCollector(mediaPlayback, (PlaybackReporter.Type sType, PlaybackReporter.Mode mode, String sEventId, String sChannel) -> {
            PlaybackReporter.play(sType, mode, sChannel, sEventId, currentAudio);
        }, (PlaybackReporter.Type type, String eventId) -> {
            PlaybackReporter.play(type, eventId, currentAudio);
        });
        // Position updates start only after the play report has been sent.
        runSendingPosition();
    }

    /* Methods used for player seek */
    public static void sendSeekToCollector(MediaPlayback currentMediaPlayback, long position) {
        Timber.i("seek in program argument: program: %s, position: %s", currentMediaPlayback.getProgramId(), position);
        // A duration of 0 is passed when the caller has none.
        sendSeekToCollector(currentMediaPlayback, position, 0);
    }

    public static void sendSeekToCollector(MediaPlayback currentMediaPlayback, long position, long duration) {
        Timber.i("seek in program argument: program: %s, position: %s", currentMediaPlayback.getProgramId(), position);
        sendToCollector(currentMediaPlayback, (PlaybackReporter.Type sType, PlaybackReporter.Mode mode, String sEventId, String sChannel) -> {
            PlaybackReporter.seek(sType, mode, sChannel, sEventId, position, duration);
        }, (PlaybackReporter.Type type, String eventId) -> {
            PlaybackReporter.seek(type, eventId, position, duration);
        });
    }

    /* Methods used for player pause */
    public static void sendPauseToCollector(MediaPlayback currentMediaPlayback, long position) {
        Timber.i("pause in program argument: program: %s, position: %s", currentMediaPlayback.getProgramId(), position);
        sendToCollector(currentMediaPlayback, (PlaybackReporter.Type sType, PlaybackReporter.Mode mode, String sEventId, String sChannel) -> {
            PlaybackReporter.pause(sType, mode, sChannel, sEventId, position);
        }, (PlaybackReporter.Type type, String eventId) -> {
            PlaybackReporter.pause(type, eventId, position);
        });
        // Position updates stop while paused and resume with the next play or switch.
        sSendPosition.cancel();
    }

    /* Methods used for changing audio track */
    public static void sendSwitchAudioLanguage(int selectedAudioTrack, long position) {
        Timber.d("sendSwitch audio");
        // The language comes from the playback stored by the last sendSwitchToCollector, not from
        // an argument.
        PlaybackReporter.switchAudioLanguage(getLanguageCode(selectedAudioTrack, sMediaPlayback), position);
    }

    /* Methods used for changing program (switch program)*/
    public static void sendSwitchToCollector(MediaPlayback newMediaPlayback, int selectedAudioTrack) {
        // A repeated switch to the same content is not reported again. For example, two live
        // playbacks with the same channel id and program id count as equal.
        if (isEqual(sMediaPlayback, newMediaPlayback)) {
            return;
        }
        sMediaPlayback = newMediaPlayback;
        // The position is computed before the report, because the switch event carries the
        // starting point of the new content.
        long position = getPosition(newMediaPlayback);
        // The track code is kept in a static field so the callbacks read the value for this
        // switch.
        sAudioTrack = getLanguageCode(selectedAudioTrack, newMediaPlayback);
        Timber.i("switch to program argument: program: %s", sMediaPlayback.getProgramId());
        sendToCollector(newMediaPlayback, (PlaybackReporter.Type sType, PlaybackReporter.Mode mode, String sEventId, String sChannel) -> {
            PlaybackReporter.switchPlayback(sType, mode, sChannel, sEventId, position, sAudioTrack);
        }, (PlaybackReporter.Type type, String eventId) -> {
            PlaybackReporter.switchPlayback(type, eventId, position, sAudioTrack);
        });
        runSendingPosition();
    }

    /* Method used for finishing (shutdown) program*/
    public static void sendShutDownToCollector(long position) {
        // Relies on the values stored by the most recent sendToCollector. Before any report, these
        // are all null.
        PlaybackReporter.shutdown(sType, sMode, sEventId, sChannel, position);
        sSendPosition.cancel();
    }

    public static void sendShutDownToCollector() {
        PlaybackReporter.shutdown(sType, sMode, sEventId, sChannel);
        sSendPosition.cancel();
    }

    public static void sendStalledStateToCollector(MediaPlayback currentMediaPlayback) {
        // The player position is read and recorded before the stall is reported. It stays 0 when
        // no player is available.
        long currentPlayerPosition = getPosition();
        sendToCollector(currentMediaPlayback, (PlaybackReporter.Type sType, PlaybackReporter.Mode mode, String sEventId, String sChannel) -> {
            StreamErrorReporter.sendStalledStream(sType, mode, sChannel, sEventId, currentPlayerPosition);
        }, (PlaybackReporter.Type type, String eventId) -> {
            StreamErrorReporter.sendStalledStream(type, eventId, currentPlayerPosition);
        });
    }

    /* Support methods */

    public interface ActionVod {
        void doVodAction(PlaybackReporter.Type sType, String sEventId);
    }

    public interface Action {
        void doAction(PlaybackReporter.Type sType, PlaybackReporter.Mode mode, String sEventId, String sChannel);
    }

    /**
     * Two non-VOD playbacks are equal when their channel ids match and their program ids are equal
     * and non-null. A null program id never matches.
     */
    private static boolean compare(MediaPlayback mediaPlayback1, MediaPlayback mediaPlayback2) {
        String channelId1 = mediaPlayback1.getChannelId();
        String channelId2 = mediaPlayback2.getChannelId();
        String sEventId1 = mediaPlayback1.getProgramId();
        String sEventId2 = mediaPlayback2.getProgramId();
        return channelId1.equals(channelId2) && sEventId1 != null && sEventId1.equals(sEventId2);
    }

    private static boolean compareVod(MediaPlayback mediaPlayback1, MediaPlayback mediaPlayback2) {
        // Missing VOD info counts as id 0, so two VOD playbacks that both lack info compare as
        // equal.
        long vodId1 = mediaPlayback1.getVodInfo() == null ? 0 : mediaPlayback1.getVodInfo().getId();
        long vodId2 = mediaPlayback2.getVodInfo() == null ? 0 : mediaPlayback2.getVodInfo().getId();
        return vodId1 == vodId2;
    }

    private static boolean isEqual(MediaPlayback mp1, MediaPlayback mp2) {
        // A null stored playback means there has been no switch yet, so the result is false.
        // Pairing a VOD with a non-VOD playback also returns false.
        if (mp1 != null) {
            if ((mp1.getType() != MediaPlayback.Type.VOD) && (mp2.getType() != MediaPlayback.Type.VOD)) {
                return compare(mp1, mp2);
            } else if ((mp1.getType() == MediaPlayback.Type.VOD) && (mp2.getType() == MediaPlayback.Type.VOD)){
                return compareVod(mp1, mp2);
            }
        }
        return false;
    }

    private static long getPosition(MediaPlayback mediaPlayback) {
        long position;
        // For live video or radio, the position comes from the program's live progress. Any other
        // type multiplies the start position by 1000, so a start position of 90 becomes 90000.
        if ((mediaPlayback.getType() == MediaPlayback.Type.LIVE_VIDEO) || (mediaPlayback.getType() == MediaPlayback.Type.LIVE_RADIO)) {
            position = Util.getLiveProgress(mediaPlayback.getProgram());
        } else {
            position = mediaPlayback.getStartPosition() * 1000;
        }
        return position;
    }

    private static PlaybackReporter.Type getPlaybackReportType(MediaPlayback.Type type) {
        // Only VOD maps to the VOD report type. Live, timeshift, PVR and any other type all report
        // as CHANNEL.
        switch (type) {
            case VOD: {
                return PlaybackReporter.Type.VOD;
            }
            default: {
                return PlaybackReporter.Type.CHANNEL;
            }
        }
    }

    /**
     * VOD, and any type not listed, gets a null mode. VOD reports never use the mode.
     */
    private static PlaybackReporter.Mode getPlaybackReportMode(MediaPlayback.Type type) {
        switch (type) {
            case LIVE_VIDEO:
            case LIVE_RADIO: {
                return PlaybackReporter.Mode.LIVE;
            }
            case TS: {
                return PlaybackReporter.Mode.TIMESHIFT;
            }
            case PVR: {
                return PlaybackReporter.Mode.PVR;
            }
            default: {
                return null;
            }
        }
    }

    private static void runSendingPosition() {
        // Both timing arguments are 2000. On each run, the current player position is reported,
        // and nothing happens while there is no player.
        sSendPosition.runDelayedRepeating(2000, 2000, () -> {
            VideoControllerView.MediaPlayerControl player = MediaPlayerControlContainer.INSTANCE.getPlayer();
            if (player != null) {
                long position = player.getCurrentPosition();
                long duration = player.getDuration();
                PlaybackReporter.setPlayPosition(position);
                // send streamEnded if it is near end
                if (Math.abs(duration - position) < 2000) {
                    PlaybackReporter.streamEnded(duration);
                }
            }
        });
    }

    private static long getPosition() {
        // position stays 0 when there is no player
        long position = 0;
        VideoControllerView.MediaPlayerControl player = MediaPlayerControlContainer.INSTANCE.getPlayer();
        if (player != null) {
            position = player.getCurrentPosition();
            // Reading the position here also records it with the reporter, as a side effect.
            PlaybackReporter.setPlayPosition(position);
        }
        return position;
    }

    /**
     * Returns the three-letter ISO code of the channel language at the track index, for example
     * "eng" for an English locale. It returns null when there is no channel, no language list, the
     * index is outside the list, the locale is null, or no ISO3 code exists for it.
     */
    private static String getLanguageCode(int selectedAudioTrack, MediaPlayback originMediaPlayback) {
        Channel channel = originMediaPlayback.getChannel();
        if (channel == null) {
            return null;
        }
        List<Locale> audioCodes = channel.getLanguages();
        if (audioCodes != null && (selectedAudioTrack >= 0 && selectedAudioTrack < audioCodes.size())) {
            try {
                Locale locale = audioCodes.get(selectedAudioTrack);
                if (locale != null) {
                    return locale.getISO3Language();
                }
            } catch (MissingResourceException exception) {
                Timber.e(exception, "MissingResourceException");
            }
        }
        return null;
    }
}
