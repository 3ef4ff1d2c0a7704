/*
 * Sends "streamError" flows for stalled playback to a CollectorApi set by init, which must run
 * first because the api is used without a null check. Reports are dropped while PlaybackReporter's
 * last action is SEEK, so stalls right after a seek are not sent.
 */
package cz.garrolix.android.collector.reporter;

import cz.garrolix.android.collector.CollectorApi;
import cz.garrolix.android.collector.model.Flow;
import cz.garrolix.android.collector.model.flowType.StreamError;
import cz.garrolix.android.collector.util.Util;

public class StreamErrorReporter {
    private static CollectorApi sCollectorApi;

    public enum ErrorCode { STALLED, RESTART, UNEXTECTED_QUIT }

    public static void init(CollectorApi api){
        sCollectorApi = api;
    }

    public static void sendStalledStream(PlaybackReporter.Type type, PlaybackReporter.Mode mode, String content, String channelEvent, long position){
        // The two overloads differ only in passing null mode and channel event for content without
        // them.
        processReport(type, mode, content, channelEvent, ErrorCode.STALLED, position);
    }

    public static void sendStalledStream(PlaybackReporter.Type type, String content, long position){
        processReport(type, null, content, null, ErrorCode.STALLED, position);
    }


    private static void processReport(PlaybackReporter.Type type, PlaybackReporter.Mode mode, String content, String channelEvent, ErrorCode errorCode, long position){
        // PlaybackReporter sets sLastAction to SEEK after a seek and replaces it on its next
        // report, so only that window is skipped; a null value, before any report, still sends.
        if(PlaybackReporter.sLastAction == null || (PlaybackReporter.sLastAction != null && !PlaybackReporter.sLastAction.equals(PlaybackReporter.Action.SEEK))){
            StreamError error = new StreamError(Util.changeToLowerString(type), Util.changeToLowerString(mode),
                    content, channelEvent, Util.changeToLowerString(errorCode), position);
            Flow flow = new Flow("streamError", error);
            sCollectorApi.processMessage(flow);
        }
    }
}
