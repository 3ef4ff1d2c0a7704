/*
 * Plays media on a cast receiver through a RemoteMediaClient, behind the ModernPlayer interface.
 * play builds the cast metadata and picks a content type and stream type from the playback link.
 * It also attaches custom JSON with a license URL and ids, then either loads the item or resumes
 * the one already loaded. A client must be attached with setRemoteMediaClient before play, seekTo,
 * isIdle, getDuration or onStatusUpdated run, because they call it without a null check. Client
 * status callbacks become prepared and completion listener calls by comparing each new player
 * state with the last one seen.
 */
package cz.garrolix.android.media.player;

import android.net.Uri;
import android.support.annotation.Nullable;

import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadOptions;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.images.WebImage;

import cz.garrolix.android.core.media.MediaPlayback;
import cz.garrolix.android.core.util.DeviceType;
import cz.garrolix.android.core.util.TimeUtil;
import cz.garrolix.android.core.util.drm.DrmUrlUtil;
import cz.garrolix.android.media.Util;
import cz.garrolix.androidapi.model.Program;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

@Singleton
public class ChromecastPlayer implements ModernPlayer, RemoteMediaClient.Listener, RemoteMediaClient.ProgressListener {

    /**
     * Returns a constant 0, and nothing is sent to the receiver.
     */
    @Override
    public int toggleAspectRatio() {
        return 0;
    }
    /**
     * These RemoteMediaClient.Listener callbacks are empty; of the client's listener events, only
     * onStatusUpdated is acted on.
     */
    @Override
    public void onMetadataUpdated() {

    }
    @Override
    public void onQueueStatusUpdated() {

    }
    @Override
    public void onPreloadStatusUpdated() {

    }
    @Override
    public void onSendingRemoteMediaRequest() {

    }
    @Override
    public void onAdBreakStatusUpdated() {
    }
    @Override
    public boolean isError(){
        return false;
    }
    /**
     * Returns null rather than an empty list, so callers must handle null.
     */
    @Override
    public List<Locale> listAudioTracks() {
        return null;
    }
    /**
     * release, selectAudioTrack and getSelectedAudioTrack do nothing here, and the track index is
     * always reported as 0.
     */
    @Override
    public void release(boolean delayed) {
    }
    @Override
    public void selectAudioTrack(int deviceType) {
    }
    @Override
    public int getSelectedAudioTrack() {
        return 0;
    }

    private static ChromecastPlayer sChromecastPlayer;
    private final DrmUrlUtil mDrmUrlUtil;
    private @Nullable RemoteMediaClient mRemoteMediaClient;
    private ModernPlayer.OnCompletionListener mOnCompletionListener;
    private OnPreparedListener mOnPreparedListener;
    private ModernPlayer.OnErrorListener mOnErrorListener;
    /**
     * Player state from the previous onStatusUpdated call, used to detect transitions such as
     * PLAYING to IDLE.
     */
    private int mState;
    /**
     * Tolerance in milliseconds (10 s) between the estimated and the reported position; the same
     * 10000 is the progress-listener interval and the step added in onProgressUpdated.
     */
    private static final int ACCEPTANCE_DIFF = 10000;
    /**
     * Last item handed to load; play compares against it to decide between reloading and just
     * resuming.
     */
    public MediaInfo mMediaInfo;
    /**
     * Set after a load so that the next BUFFERING status triggers one play call.
     */
    private boolean needPlay = false;
    /**
     * Offset added back in getPosition when the receiver reports a position far from the local
     * estimate.
     */
    private  int mlastSeekTo;

    private boolean mBigDiff = false;
    /**
     * Local position estimate: set to the seek target, then advanced by 10000 on each progress
     * callback.
     */
    private int aprPosition;
    private boolean isStartOver= false;
    private boolean isRadio = false;
    private MediaPlayback mMediaPlayback;
    @Inject
    public ChromecastPlayer(DrmUrlUtil drmUrlUtil){
        mDrmUrlUtil = drmUrlUtil;
    }


    /**
     * Removes both listeners from the previous client before switching, so a stale session stops
     * calling back here; passing null only detaches.
     */
    public void setRemoteMediaClient(@Nullable RemoteMediaClient remoteMediaClient) {
        if (mRemoteMediaClient != null) {
            mRemoteMediaClient.removeListener(this);
            mRemoteMediaClient.removeProgressListener(this);
        }
        mRemoteMediaClient = remoteMediaClient;
        if (mRemoteMediaClient != null) {
            mRemoteMediaClient.addListener(this);
            // Progress callbacks every 10000 ms; onProgressUpdated relies on this interval when it
            // advances aprPosition.
            mRemoteMediaClient.addProgressListener(this, 10000);
        }
    }

    public @Nullable
    RemoteMediaClient getRemoteMediaClient() {
        return mRemoteMediaClient;
    }

    @Override
    public void play(Uri url, boolean drmEnabled, int seekTo, boolean skipSelectAudioTrack, MediaPlayback mediaPlayback) {
        // These fields are updated before the null-link check, so they change even when nothing is
        // played.
        mlastSeekTo = seekTo;
        mMediaPlayback = mediaPlayback;
        isStartOver =false;
        aprPosition = seekTo;
        Timber.d("ChromecastPlayer.play(): uri = [" + url + "], hasDrm = [" + drmEnabled + "], seekTo = [" + seekTo + "], clearAudioTrackSelection = [" + skipSelectAudioTrack + "], mediaPlayback = [" + mediaPlayback + "]");
        MediaMetadata mediaMetadata = getMediaMetadata(mediaPlayback);
        // VOD items use the event stream URL; every other type asks for the Chromecast-specific
        // playback URL.
        String link = mediaPlayback.getType() == MediaPlayback.Type.VOD ? mediaPlayback.getVodEventStream().getStream().getUrl() : mediaPlayback.getPlaybackUrl(DeviceType.CHROMECAST);
        if (link == null) {
            Timber.d("ChromecastPlayer.play(): no link to play");
            return;
        }
        String mimeTypes;
        int streamType;
        // Content type is chosen by substring: a link containing "m3u8" is HLS video, else one
        // containing "drm" is DASH, else it is treated as MP3 audio; both non-HLS branches set
        // isRadio.
        if (link.contains("m3u8")) {
            mimeTypes = MimeTypes.APPLICATION_M3U8;
            isRadio = false;
        } else {
            if (link.contains("drm")) {
                mimeTypes = MimeTypes.APPLICATION_MPD;
                isRadio = true;
            } else {
                mimeTypes = "audio/mp3";
                // For non-live MP3 the start offset goes into a "position" query parameter in
                // whole seconds, e.g. seekTo 90500 gives position=90, since the integer division
                // truncates.
                if (mediaPlayback.getType() != MediaPlayback.Type.LIVE_RADIO) {
                    Uri uri = Util.replaceUriParameter(Uri.parse(link), "position", String.valueOf((int) (seekTo / 1000)));
                    link = uri.toString();
                    Timber.d("radio url " + link);
                }
                isRadio = true;
            }
        }

        streamType = getStreamType(mediaPlayback);
        String licenseUrl = getLicenseUrl(link);
        Timber.d("licenseUrl in chromecast " + licenseUrl);
        MediaInfo mediaInfo = getMediaInfo(link, streamType, mediaMetadata, getJsonObject(mediaPlayback, licenseUrl), mimeTypes);
            // A time-shifted item counts as start-over while its end time is after now.
            if (mediaPlayback.getTimeShift() != null) {
                isStartOver = mediaPlayback.getTimeShift().getEndTime().isAfter(TimeUtil.INSTANCE.getNow());
            }
        // Live streams are always treated as start-over, overriding the time-shift check above.
        if (streamType == MediaInfo.STREAM_TYPE_LIVE) {
            isStartOver = true;
        }
        // Only radio starts automatically; video is started by loadToCast after its seek, or by
        // the needPlay path in onStatusUpdated.
        final MediaLoadOptions mediaLoadOptions = new MediaLoadOptions.Builder()
                    .setAutoplay(isRadio)
                    .build();
            // Reloads when the item differs from the last one loaded, or when url is null, which
            // seekTo uses to force a radio reload at a new position; otherwise it just resumes,
            // and seekTo is not applied.
            if (mediaInfo != null && (!compareMediaInfo(mMediaInfo, mediaInfo) || url == null)) {
                loadToCast(mediaInfo, mediaLoadOptions, seekTo);
            } else {
                mRemoteMediaClient.play();
            }
    }

    @Override
    public void resume() {
        Timber.d("ChromecastPlayer.resume(): ");
        // Calls play only when the receiver reports paused, so it does nothing while buffering or
        // idle.
        if (mRemoteMediaClient != null && mRemoteMediaClient.isPaused()) {
            mRemoteMediaClient.play();
        }
    }

    @Override
    public void seekTo(final int msec) {
        mlastSeekTo = msec;
        Timber.d("ChromecastPlayer.seekTo(): msec = [" + msec + "]");
        // Radio seeks reload the item, so the new offset travels in the URL's position parameter
        // rather than as a receiver seek.
        if (isRadio)
            play(null,false,msec, false, mMediaPlayback);
        else{
            // The lambda captures this call's target, so a later seekTo changing mlastSeekTo does
            // not affect it.
            final int lastSeekTo = msec;
            mRemoteMediaClient.seek(msec).setResultCallback(mediaChannelResult -> {
                // The client may have been detached by the time the seek result arrives.
                if (mRemoteMediaClient == null) {
                    return;
                }
                mRemoteMediaClient.play().setResultCallback(mediaChannelResult1 -> {
                            if (mRemoteMediaClient == null) {
                                return;
                            }
                            Timber.d("lastSeekTo approximate " + mRemoteMediaClient.getApproximateStreamPosition());
                            // If playback resumed within 10 s of the target, it seeks once more to
                            // the exact position, e.g. target 60000 with 55000 reported
                            // (difference 5000).
                            if (Math.abs(mRemoteMediaClient.getApproximateStreamPosition() - lastSeekTo) <= ACCEPTANCE_DIFF) {
                                mRemoteMediaClient.seek(lastSeekTo);
                            }
                        }
                );
            });
        }
        aprPosition = msec;
    }

    @Override
    public void pause() {
        Timber.d("ChromecastPlayer.pause(): ");
        if (mRemoteMediaClient != null && mRemoteMediaClient.isPlaying()) {
            mRemoteMediaClient.pause();
        }
    }

    @Override
    public void stop() {
        Timber.d("ChromecastPlayer.stop(): ");
        // Pauses instead of stopping, so the item stays loaded on the receiver.
        if (mRemoteMediaClient != null)
            mRemoteMediaClient.pause();
    }

    @Override
    public boolean isPlaying() {
        if (mRemoteMediaClient != null)
        return mRemoteMediaClient.isPlaying();
        else
            return false;
    }

    @Override
    public boolean isPaused() {
        if (mRemoteMediaClient != null)
        return mRemoteMediaClient.isPaused();
        else {
            // With no client, the player is reported as paused rather than playing.
            return true;
        }
    }

    @Override
    public boolean isIdle() {
        return mRemoteMediaClient.getPlayerState() == MediaStatus.PLAYER_STATE_IDLE;
    }

    @Override
    public int getPosition() {
        // For start-over and radio, the receiver can report a position relative to the seek start.
        // For example, with aprPosition 30000, a reported 5000 and mlastSeekTo 25000, the
        // difference of 25000 exceeds 10000, so 30000 is returned.
        int position =(mRemoteMediaClient != null ?(int)mRemoteMediaClient.getApproximateStreamPosition() : 0);
        mBigDiff = Math.abs(aprPosition - position) > ACCEPTANCE_DIFF;
        if (mBigDiff && (isStartOver || isRadio)){
            Timber.d("putPosition mlastSeekTo "+ mlastSeekTo);
            position +=mlastSeekTo;
        }
        Timber.d("position in chromecast together" + position);
        return position;
    }

    @Override
    public int getDuration() {

            return (int) mRemoteMediaClient.getStreamDuration();

    }


    @Override
    public void setOnCompletionListener(ModernPlayer.OnCompletionListener listener) {
        mOnCompletionListener = listener;
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        mOnPreparedListener = listener;
    }

    @Override
    public void setOnErrorListener(ModernPlayer.OnErrorListener listener) {
        mOnErrorListener = listener;
    }


    /**
     * Runs on every receiver status change and compares the new state with mState to fire
     * listeners only on transitions.
     */
    @Override
    public void onStatusUpdated() {
        int state = mRemoteMediaClient.getPlayerState();
        // Completes the play requested by loadToCast once the receiver starts buffering, then
        // clears the flag so it happens once per load.
        if (state == MediaStatus.PLAYER_STATE_BUFFERING && needPlay) {
            mRemoteMediaClient.play();
            needPlay = false;
        }
        // if player started playing but onPrepared was not called (cold player)
        if (state == MediaStatus.PLAYER_STATE_PLAYING &&
                mState != MediaStatus.PLAYER_STATE_PLAYING &&
                mOnPreparedListener != null) {
            mOnPreparedListener.onPrepared(this);
        }
        // A PLAYING to PAUSED transition also fires onPrepared.
        if (state == MediaStatus.PLAYER_STATE_PAUSED &&
                mState == MediaStatus.PLAYER_STATE_PLAYING &&
                mOnPreparedListener != null) {
            mOnPreparedListener.onPrepared(this);
        }
        // if player was playing and is now idle because stream ended = complete
        if (mRemoteMediaClient.getMediaStatus() != null
                && mRemoteMediaClient.getMediaStatus().getIdleReason() == MediaStatus.IDLE_REASON_FINISHED
                && state == MediaStatus.PLAYER_STATE_IDLE
                && mState == MediaStatus.PLAYER_STATE_PLAYING
                && mOnCompletionListener != null) {

            mOnCompletionListener.onCompletion(this);

        }
        // Stored last so each check above compares against the state from the previous call.
        mState = state;
    }
    @Override
    public void onProgressUpdated(long progressMs, long total) {
        Timber.d("updateStatus   " +progressMs +total);
        aprPosition += ACCEPTANCE_DIFF;
    }
    private boolean compareMediaInfo(MediaInfo mi1, MediaInfo mi2) {
        Timber.d("ChromecastPlayer.compareMediaInfo(): mi1 = [" + mi1 + "], mi2 = [" + mi2 + "]");
        // A missing side counts as different, so the first play always loads.
        if (mi1 == null || mi2 == null)
            return false;
        return mi1.equals(mi2);
    }
    private int getStreamType(MediaPlayback mediaPlayback) {
        Timber.d("ChromecastPlayer.getStreamType(): mediaPlayback = [" + mediaPlayback + "]");
        // Live radio and live video are LIVE; every other type, including VOD, TS and PVR, is
        // BUFFERED.
        if(mediaPlayback.getType() == MediaPlayback.Type.LIVE_RADIO || mediaPlayback.getType() == MediaPlayback.Type.LIVE_VIDEO) {
            final int streamType = MediaInfo.STREAM_TYPE_LIVE;
            Timber.d("Stream_Type_Live chromecast  mediaInfo");
            return streamType;
        }
        final int streamType = MediaInfo.STREAM_TYPE_BUFFERED;
        Timber.d("Stream_Type_Buffered chromecast  mediaInfo");
        return streamType;
    }


    private MediaMetadata getMediaMetadata(MediaPlayback mediaPlayback) {
        final String title;
        final Program program;
        final String poster;
        // VOD takes its name and poster from the VOD info and gets no subtitle; other types use
        // the channel title and logo, with the program title as the subtitle when present.
        if(mediaPlayback.getType() == MediaPlayback.Type.VOD) {
            title = mediaPlayback.getVodInfo().getName();
            program = null;
            poster = mediaPlayback.getVodInfo().getPoster();
        } else {
            title = mediaPlayback.getChannel().getTitle();
            program = mediaPlayback.getProgram();
            poster = mediaPlayback.getChannel().getLogoUrl();
        }
        Timber.d("ChromecastPlayer.getMediaMetadata(): mediaPlayback = ["  + mediaPlayback + "]");

        // Every item is tagged as a movie, whatever its playback type.
        MediaMetadata mediaMetadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);
        mediaMetadata.putString(MediaMetadata.KEY_TITLE, title);
        if (program != null) {
            mediaMetadata.putString(MediaMetadata.KEY_SUBTITLE, program.getTitle());
        }
        if (poster != null) {
            mediaMetadata.addImage(new WebImage(Uri.parse(poster)));
        }

        return mediaMetadata;
    }

    private MediaInfo getMediaInfo(String url, int streamType, MediaMetadata mediaMetadata, JSONObject jsonObject, String mimeType) {

        Timber.d("isCast ChromecastPlayer.getMediaInfo(): chromecastUrl = [" + url + "], streamType = [" + streamType + "], mediaMetadata = [" + mediaMetadata + "], jsonObject = [" + jsonObject + "], contentType = [" + mimeType + "]");
        MediaInfo mediaInfo = new MediaInfo.Builder(
                url)
                .setStreamType(streamType)
                .setContentType(mimeType)
                .setMetadata(mediaMetadata)
                .setCustomData(jsonObject)
                .build();

        return mediaInfo;
    }
    /**
     * After the load result arrives, non-radio items are sought to seekTo and then played; radio
     * relies on autoplay and the URL position instead.
     */
    private void loadToCast(MediaInfo mediaInfo, MediaLoadOptions mediaLoadOptions, final int seekTo) {
        Timber.d("ChromecastPlayer.loadToCast(): " + " mediaInfo = [" + mediaInfo + "], mediaLoadOptions = [" + mediaLoadOptions + "], seekTo = [" + seekTo + "]");
        PendingResult<RemoteMediaClient.MediaChannelResult> pendingResult = mRemoteMediaClient.load(mediaInfo, mediaLoadOptions);
        Timber.d("remoteMediaClient " + mRemoteMediaClient+ " mediaInfo "+mMediaInfo);
        pendingResult.setResultCallback((mediaChannelResult) -> {
            if (!isRadio && mRemoteMediaClient != null)
            mRemoteMediaClient.seek(seekTo).setResultCallback(mediaChannelResult1 -> {
                Timber.d("play in load");
                if (mRemoteMediaClient != null) {
                    mRemoteMediaClient.play();
                }
            });
        });
        Timber.d("mediaInfo remoteMediaClient"+mMediaInfo);
        // needPlay and mMediaInfo are set right away, before the load result comes back.
        needPlay = true;
        mMediaInfo = mediaInfo;
        Timber.d("lastSeekTo "+seekTo +" load mediaInfo streamType "+mediaInfo.getStreamType());
        Timber.d("load mediaInfo Seeks");
    }

    private String getLicenseUrl(String url) {
        return mDrmUrlUtil.buildLicenseUrl(url);
    }
    /**
     * Maps the playback type to a numeric code and an id: live video and radio give 0 with the
     * channel id, TS 1, PVR 2 and VOD 3 with the program id, and any other type gives -1.
     */
    private JSONObject getJsonObject(MediaPlayback mediaPlayback, String licenseUrl) {
        JSONObject jsonData = new JSONObject();
        int type;
        String id;
        switch(mediaPlayback.getType()) {
            case LIVE_VIDEO:
            case LIVE_RADIO:
                type = 0;
                id = mediaPlayback.getChannelId();
                break;
            case TS:
                type = 1;
                id = mediaPlayback.getProgramId();
                break;
            case PVR:
                type = 2;
                id = mediaPlayback.getProgramId();
                break;
            case VOD:
                type = 3;
                id = mediaPlayback.getProgramId();
                Timber.d("idVod "+id);
                break;
            default:
                type = -1;
                id = null;
        }
        try {
            Timber.d("licenseUrl "+licenseUrl);
            jsonData.put("licenseUrl", licenseUrl);
            jsonData.put("type", type);
            // For the default case the id is null, and org.json's put with a null value removes
            // the key, so "id" is left out.
            jsonData.put("id", id);
            // VOD also sends the event id, a series flag and a trailer flag.
            if(mediaPlayback.getType() == MediaPlayback.Type.VOD) {
                jsonData.put("vodId", mediaPlayback.getVodEventStream().getEvent().getId());
                jsonData.put("series", mediaPlayback.getVodInfo().isSeries());
                jsonData.put("trailer", mediaPlayback.isTrailer());
            }
        } catch (JSONException e) {
            Timber.e(e, "json exception");
        }
        return jsonData;
    }

}
