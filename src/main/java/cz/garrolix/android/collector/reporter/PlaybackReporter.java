/*
 * Turns player events into AppWatch reports for a CollectorApi, keeping one playback session in
 * static fields. Each event goes through processReport, which first reports the segment that just
 * ended, using the stored action, and then stores the new type, mode, content, position and
 * derived action. runSendingReport then schedules a repeating 60-second TIMEOUT report that reads
 * the position fed in through setPlayPosition. init must run before the events, since the
 * ScheduledTask they use is created only there. shutdown sends a last report, then clears the
 * state and cancels the timer.
 */
package cz.garrolix.android.collector.reporter;

import cz.garrolix.android.collector.CollectorApi;
import cz.garrolix.android.collector.model.Flow;
import cz.garrolix.android.collector.model.flowType.AppWatch;
import cz.garrolix.android.collector.util.Util;
import cz.garrolix.android.utils.ScheduledTask;

import java.util.UUID;

import timber.log.Timber;

/**
 *  Sends information about video datas. Type, content, action etc.
 */

public class PlaybackReporter {

    public enum Type { CHANNEL, VOD }
    public enum Mode { LIVE, TIMESHIFT, PVR }
    public enum Action { PLAY, PAUSE, SEEK }
    /**
     * Each reason is mapped by getAction onto the Action stored for the next segment.
     */
    public enum ReportReason { PLAY, PAUSE, SEEK, TIMEOUT, SWITCH, SHUTDOWN, AUDIOLANGUAGESWITCH }
    /**
     * Set by processReport to the action of the report just made, so right after a seek it holds
     * SEEK; StreamErrorReporter reads it.
     */
    public static Action sLastAction;
    private static String sContent, sAudioTrack;
    private static String sChannelEvent;
    private static Type sType;
    private static Mode sMode;
    private static Action sAction;
    private static CollectorApi sCollectorApi;
    private static ScheduledTask sReportPlayback;
    /**
     * sPlayPosition is the live position from setPlayPosition; sLastPosition is the position at
     * the previous report and the base for durations.
     */
    private static long sPlayPosition, sLastPosition;
    /**
     * One random id per init, sent with every report of the session.
     */
    private static String sWatchSession;
    /**
     * Serves as both the timer period and the upper bound for a duration measured from positions.
     */
    private static final long REPORT_DELAY_MS = 60000L;

    public static void init(CollectorApi api){
        sCollectorApi = api;
        sReportPlayback = new ScheduledTask();
        sWatchSession = UUID.randomUUID().toString();
    }

    public static void play(Type type, Mode mode, String content, String channelEvent, long position){
        Timber.d("type of collector" + Action.SEEK.name());
        processReport(type, mode, content, channelEvent, sAction, position, ReportReason.PLAY);
        runSendingReport();
    }

    public static void play(Type type, String content, long position){
        processReport(type, null, content, null, sAction, position, ReportReason.PLAY);
        runSendingReport();
    }

    public static void pause(Type type, Mode mode, String content, String channelEvent, long position){
        processReport(type, mode, content, channelEvent, sAction, position, ReportReason.PAUSE);
        runSendingReport();
    }

    public static void pause(Type type, String content, long position){
        processReport(type, null, content, null, sAction, position, ReportReason.PAUSE);
        runSendingReport();
    }

    public static void seek(Type type, Mode mode, String content, String channelEvent, long position, long duration){
        // Closes the segment before the seek at the stored position, using time since the last
        // timer run modulo 60000 ms (75000 elapsed gives 15000), and re-stores the same content
        // with action PLAY.
        processReport(sType, sMode, sContent, sChannelEvent, sAction, sLastPosition,
                ReportReason.SEEK, sReportPlayback.getTimeSpentFromLastTask() % REPORT_DELAY_MS);
        // Sends the SEEK report with the caller's duration, still labelled with the old content,
        // then stores the new content.
        processReport(type, mode, content, channelEvent, Action.SEEK, position,
                ReportReason.SEEK, duration);
        runSendingReport();
    }

    public static void seek(Type type, String content, long position, long duration){
        processReport(sType, null, sContent, null, sAction, sLastPosition,
                ReportReason.SEEK, sReportPlayback.getTimeSpentFromLastTask());
        processReport(type, null, content, null, Action.SEEK, position,
                ReportReason.SEEK, duration);
        runSendingReport();
    }

    public static void switchPlayback(Type type, Mode mode, String content, String channelEvent, long position, String audioTrack){
        // With the base at zero the outgoing segment lasts position minus zero, e.g. 30000 gives
        // 30000, while positions over 60000 fall back to elapsed time.
        sLastPosition = 0;
        processReport(type, mode, content, channelEvent, sAction, position, ReportReason.SWITCH, audioTrack);
        runSendingReport();
    }

    public static void switchPlayback(Type type, String content, long position, String audioTrack){
        sLastPosition = 0;
        processReport(type, null, content, null, sAction, position, ReportReason.SWITCH, audioTrack);
        runSendingReport();
    }

    public static void switchAudioLanguage(String audioTrack, long position){
        // Reuses stored content; the new track is stored only after the report, so this report
        // still carries the previous track.
        processReport(sType, sMode, sContent, sChannelEvent, sAction, position,
                ReportReason.AUDIOLANGUAGESWITCH, audioTrack);
        runSendingReport();
    }

    public static void shutdown(Type type, Mode mode, String content, String channelEvent, long position){
        processReport(type, mode, content, channelEvent, sAction, position, ReportReason.SHUTDOWN);
        // After clear no action is stored, so the next event only stores state and sends nothing.
        clear();
    }

    public static void shutdown(Type type, Mode mode, String content, String channelEvent){
        // Passing sLastPosition makes the position difference zero, so getDuration uses elapsed
        // time since the last timer run.
        processReport(type, mode, content, channelEvent, sAction, sLastPosition, ReportReason.SHUTDOWN);
        clear();
    }

    private static void processReport(Type type, Mode mode, String content, String channelEvent, Action lastAction, long position, ReportReason name){
        // A null audio track keeps the stored track; a zero duration lets the full method compute
        // one.
        processReport(type, mode, content, channelEvent, lastAction, position, name, null);

    }

    private static void processReport(Type type, Mode mode, String content, String channelEvent, Action lastAction, long position, ReportReason name, String audioTrack){
        processReport(type, mode, content, channelEvent, lastAction, position, name,0, audioTrack);
    }

    private static void processReport(Type type, Mode mode, String content, String channelEvent, Action lastAction, long position, ReportReason name, long duration){
        processReport(type, mode, content, channelEvent, lastAction, position, name,duration, null);

    }

    public static void streamEnded(long position){
        // For TIMEOUT the argument is not used: duration is sPlayPosition minus sLastPosition, and
        // 0 when no action is stored.
        long duration = getDuration(position, ReportReason.TIMEOUT);
        // Only a partial minute is sent, e.g. play position 95000 after base 60000 gives 35000; 0
        // or 60000 and above sends nothing.
        if(duration > 0 && duration < REPORT_DELAY_MS) {
            Timber.d("encoded message in streamEnded: " + position);
            createAndSend(sAction, sPlayPosition, duration, ReportReason.TIMEOUT);
            sLastPosition = 0;
            runSendingReport();
        }
    }

    private static void processReport(Type type, Mode mode, String content, String channelEvent, Action lastAction, long position, ReportReason name, long duration, String audioTrack){
        // A caller's non-zero duration wins; getDuration may move sLastPosition for TIMEOUT before
        // it is overwritten below.
        long visualDuration = (duration != 0)? duration : getDuration(position, name);
        // createAndSend reads the fields before they change, so the report describes the segment
        // that just ended, at the new position.
        if(lastAction != null && sType != null){
            createAndSend(lastAction, position, visualDuration, name);
        }
        sType = type;
        sMode = mode;
        sContent = content;
        sChannelEvent = channelEvent;
        sLastAction = lastAction;
        // E.g. PAUSE or SHUTDOWN store PAUSE, which labels the following segment.
        sAction = getAction(name);
        sLastPosition = position;
        if(audioTrack != null)
            sAudioTrack = audioTrack;
    }

    /**
     * Only action, position, duration and reason come from the arguments; without an api the flow
     * is built and logged but not delivered.
     */
    private static void createAndSend(Action action, long position, long duration, ReportReason reason){
        AppWatch watch = new AppWatch(Util.changeToLowerString(sType), Util.changeToLowerString(sMode),
                sContent, sChannelEvent, Util.changeToLowerString(action),
                        position,  duration,  Util.changeToLowerString(reason), sWatchSession, sAudioTrack);
        Flow flow = new Flow(Flow.APP_WATCH, watch);
        if(sCollectorApi != null) {
            sCollectorApi.processMessage(flow);
        }
        Timber.d("send message in PlaybackReporter " + watch);
    }

    // Timeouts measure by play position; position jumps over a minute (except seeks), pauses
    // and unchanged positions fall back to the time elapsed since the last scheduled task.
    private static long getDuration(long position, ReportReason reason){
        // E.g. base 10000, position 40000 while playing gives 30000; position 200000 differs by
        // over 60000, so elapsed time modulo 60000 is used instead.
        long duration = position - sLastPosition;
        if(sAction == null)
            return 0;
        if(reason.equals(ReportReason.TIMEOUT)){
            duration = sPlayPosition - sLastPosition;
            if(sAction.equals(Action.PLAY) || sAction.equals(Action.SEEK)) {
                sLastPosition = sPlayPosition;
            }
        }
        else if(!reason.equals(ReportReason.SEEK) && StrictMath.abs(duration) > REPORT_DELAY_MS){
            duration = sReportPlayback.getTimeSpentFromLastTask() % REPORT_DELAY_MS;
        }
        else if(sAction.equals(Action.PAUSE) || duration == 0){
            duration = sReportPlayback.getTimeSpentFromLastTask() % REPORT_DELAY_MS;
        }
        return duration;
    }

    private static Action getAction(ReportReason reason){
        switch (reason) {
            case PLAY: case AUDIOLANGUAGESWITCH: case SWITCH: case SEEK:  return Action.PLAY;
            case PAUSE: case SHUTDOWN: return Action.PAUSE;
            // Ticks after a seek are reported as playing; other actions carry over.
            case TIMEOUT: if(sAction.equals(Action.SEEK)) return Action.PLAY; return sAction;
            default: return sAction;
        }
    }

    /**
     * Nothing is sent here; a timer tick or streamEnded reads the value.
     */
    public static void setPlayPosition(long playPosition){
        sPlayPosition = playPosition;
    }

    private static void runSendingReport(){
        // Each tick reports the stored action at sPlayPosition through processReport, so the base
        // advances to that position.
        sReportPlayback.runDelayedRepeating(REPORT_DELAY_MS, REPORT_DELAY_MS, () -> processReport(sType, sMode, sContent, sChannelEvent, sAction, sPlayPosition, ReportReason.TIMEOUT));
    }

    private static void clear(){
        Timber.d("clear in PlaybackReporter ");
        // A null sType makes processReport skip sending; sAudioTrack, sLastAction, sPlayPosition
        // and sWatchSession are kept.
        sType = null; sMode = null; sContent = null; sChannelEvent = null; sAction = null; sLastPosition = 0;
        sReportPlayback.cancel();
    }
}
