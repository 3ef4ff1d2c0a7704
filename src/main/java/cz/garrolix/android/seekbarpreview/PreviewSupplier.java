/*
 * Keeps the timed data that indexes thumbnails for the current playback and answers thumbnail
 * lookups by seek position. setPlaybackEventInfo resets the state, then gets a timed-data URL from
 * the repository's start-over detail or from the playback data itself. The data is downloaded on
 * the io scheduler, stored on the main thread, refreshed periodically when it carries a refresh
 * interval, and its grids are handed to PreviewCacher. Each reset bumps playbackGeneration, and
 * async callbacks drop results whose captured generation no longer matches. setPreviewSeekLayout
 * must run before a start-over URL arrives, because showStartOverPreview uses the layout without a
 * null check.
 */
package cz.garrolix.android.seekbarpreview;

import android.net.Uri;
import android.support.annotation.Nullable;
import android.util.LruCache;

import cz.garrolix.android.seekbarpreview.library.PreviewSeekLayout;
import cz.garrolix.android.utils.ScheduledTask;
import cz.garrolix.androidapi.util.timedData.TimedData;
import cz.garrolix.androidapi.util.timedData.TimedDataEntry;
import cz.garrolix.androidapi.util.timedData.TimedDataKey;
import cz.garrolix.androidapi.util.timedData.TimedDataThumbnail;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.TreeMap;

import javax.inject.Inject;

import timber.log.Timber;

public class PreviewSupplier {
    private final TimedDataRepository timedDataRepository;
    private final PreviewCacher previewCacher;
    private PreviewData previewData;
    private PreviewSeekLayout previewSeekLayout;

    /**
     * Null until a download completes and after each reset; requestSeekBarImage starts a fetch
     * while it is null.
     */
    private TimedData cachedTimedData = null;
    private LruCache<String, Uri> gridCache = new LruCache<>(1000);
    /**
     * Set to false when a start-over lookup fails, which stops requestTimedData from fetching
     * again until the next reset.
     */
    private boolean hasStartOver = true;

    /**
     * Last requested seek position, in seconds.
     */
    private TimeSpan currentTimeSpan;

    /**
     * Counter captured by async callbacks to tell whether their playback is still the current one.
     */
    private int playbackGeneration = 0;

    private ScheduledTask updateTask;

    @Inject
    public PreviewSupplier(TimedDataRepository timedDataRepository, PreviewCacher previewCacher) {
        this.timedDataRepository = timedDataRepository;
        this.previewCacher = previewCacher;
        updateTask = new ScheduledTask();
    }

    final void setPlaybackEventInfo(Observable<PreviewData> previewData) {
        // Each emitted item starts a new playback; with Observable.just from PreviewStvLoader this
        // runs once, synchronously.
        previewData.subscribe(data ->{
            reset();
            this.previewData = data;
            // Without time shift the URL comes from the start-over detail; otherwise
            // requestTimedData uses the data's own URL.
            if (!data.getHasTimeShift()) {
                final int generation = playbackGeneration;
                timedDataRepository.getStartOver(data.getEventId()).subscribe(startOverDetail -> {
                    // Ignores details that arrive after a newer playback has reset the state, or
                    // that carry no URL.
                    if (generation == playbackGeneration && startOverDetail.getTimedataUrl() != null){
                        showStartOverPreview(startOverDetail.getTimedataUrl());
                    }
                }, error ->  {
                    onError(error.getMessage());
                    hasStartOver = false;
                });
            } else {
                requestTimedData(data);
            }
        }, (e)->onError(e.getMessage()));
    }

    private void showStartOverPreview(String timeDataUrl){
        // Stored on previewData so later requestTimedData calls and the refresh task reuse this
        // URL.
        previewData.setTimeShiftTimeDataUrl(timeDataUrl);
        previewSeekLayout.setShowPreview(true);
        downloadAndCacheTimedData(timeDataUrl);
    }

    private void reset() {
        gridCache.evictAll();
        cancelUpdateTD();
        cachedTimedData = null;
        currentTimeSpan = null;
        hasStartOver = true;
        // Invalidates every callback captured before this point.
        playbackGeneration++;
    }

    /**
     * Returns the thumbnail for the given seek position in milliseconds,
     * or null when the timed data is not available yet or no thumbnail matches.
     */
    final ThumbnailInfo requestSeekBarImage(long continuousSeekPosition){
        // Integer division drops the fraction: 125400 ms becomes 125 s.
        currentTimeSpan = new TimeSpan(continuousSeekPosition / 1000);
        Timber.d("requestSeekBarImage "+continuousSeekPosition+" cachedTimedData " + cachedTimedData);
        if (cachedTimedData == null) {
            Timber.d("TimeData not yet available ...");
            // previewData must already be set by setPlaybackEventInfo; while data is missing, each
            // seek that reaches here starts another fetch.
            requestTimedData(previewData);
        } else {
            //if can not find the nearest item then skip it
            TimedDataThumbnail thumbnail = getThumbnailFromTimedData(cachedTimedData, currentTimeSpan);
            Timber.d("#Request thumbnail " + thumbnail +" position "+ currentTimeSpan.getStart());

            if (thumbnail != null) {
                Timber.d("send thumbnail to previewLoader");
                return new ThumbnailInfo(thumbnail, cachedTimedData.getPrefixUrl());
            }
        }
        return null;
    }

    private void requestTimedData(PreviewData seekBarInfo){
        if (!hasStartOver) return;
        String timeShiftTimedataUrl = seekBarInfo.getTimeShiftTimeDataUrl();
        Timber.d("TimedDataUrl "+timeShiftTimedataUrl);
        // Only a missing URL with a known event id goes to start-over; a missing URL and a null
        // event id ends in downloadAndCacheTimedData(null), which does nothing.
        if ((timeShiftTimedataUrl == null) && (seekBarInfo.getEventId() != null)) {
            final int generation = playbackGeneration;
            timedDataRepository.getStartOver(seekBarInfo.getEventId()).subscribe(startOverDetail -> {
                if (generation == playbackGeneration && startOverDetail.getTimedataUrl() != null){
                    showStartOverPreview(startOverDetail.getTimedataUrl());
                }
            }, error ->  {
                onError(error.getMessage());
                hasStartOver = false;
            });
        }
        else {
            downloadAndCacheTimedData(timeShiftTimedataUrl);
        }
    }

    private TimedDataThumbnail getThumbnailFromTimedData(TimedData timedData, TimeSpan currentTimeSpan) {
        Double startTime = timedData.getStartTime();
        if (startTime == null) {
            return null;
        }
        // The seek time is relative and startTime is an absolute offset: seeking to 30 s with
        // startTime 1000 builds a key at 1030.
        TimedDataKey requestKey = new TimedDataKey(currentTimeSpan.getStart() + startTime, TimedDataEntry.Type.THUMBNAIL);
        TreeMap<TimedDataKey, TimedDataEntry> map = timedData.getEntries();

        // Both lookups are strict, so an exact key match is never picked. The lower key is taken
        // unless the higher one lies more than 5 s ahead. For a request at 100 with neighbours 90
        // and 110, the result is 110; with neighbours 90 and 103, it is 90.
        // Ad entries are stepped over, since an ad and a thumbnail may share a start.
        TimedDataKey higher = map.higherKey(requestKey);
        while (higher != null && higher.getType() != TimedDataEntry.Type.THUMBNAIL) {
            higher = map.higherKey(higher);
        }
        TimedDataKey lower = map.lowerKey(requestKey);
        while (lower != null && lower.getType() != TimedDataEntry.Type.THUMBNAIL) {
            lower = map.lowerKey(lower);
        }
        TimedDataKey nearest = lower;

        if ((higher != null) && (higher.getStart() - requestKey.getStart() > 5)) {
            nearest = higher;
        }

        // The loops above leave only THUMBNAIL keys in nearest, which the cast relies on.
        TimedDataThumbnail thumbnail = nearest == null ? null : (TimedDataThumbnail) map.get(nearest);

        if (thumbnail != null) {
            Timber.d("#cache currentTimeSpan " + (currentTimeSpan.getStart() + startTime) + " start " + thumbnail.getStart() + " end " + thumbnail.getUrl());
        }

        return thumbnail;
    }

    private void downloadAndCacheTimedData(@Nullable String timeShiftTimedataUrl) {
        if (timeShiftTimedataUrl != null) {
            // Captured now so a download finishing after a reset is discarded.
            final int generation = playbackGeneration;
            timedDataRepository.getData(timeShiftTimedataUrl)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(timedData -> {
                        if (generation == playbackGeneration) {
                            onTimedDataRetrieved(timedData);
                        }
                    }, error -> onError(error.toString()));
        }
    }

    private void onTimedDataRetrieved(TimedData timedData) {
        cachedTimedData = timedData;
        // A non-null refresh interval marks timed data that keeps changing; it also sets the flag
        // passed to the cacher.
        if (cachedTimedData.getRefreshInterval() != null) {
            runUpdateTD();
        }
        previewCacher.downloadAndCacheAllGrids(cachedTimedData.getEntries().values(), cachedTimedData.getPrefixUrl(), cachedTimedData.getRefreshInterval() != null);
    }

    public PreviewTransformation setPreviewTransformation(TimedDataThumbnail thumbnail) {
        return previewCacher.setPreviewTransformation(thumbnail);
    }

    private void runUpdateTD() {
        if (cachedTimedData == null)return;
        // Starts with no delay and repeats; the interval is multiplied by 1000 before it goes to
        // the task, so 10 becomes 10000.
        updateTask.runDelayedRepeating(0, cachedTimedData.getRefreshInterval() * 1000, () -> {
            String timeShiftTimedataUrl = previewData.getTimeShiftTimeDataUrl();
            if (timeShiftTimedataUrl != null) {
                timedDataRepository.getData(timeShiftTimedataUrl)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((timedData) -> {
                            // reset clears this field, so a refresh response that lands after a
                            // reset finds null and is dropped.
                            if (cachedTimedData == null) {
                                return;
                            }
                            // Merges the new response into the existing data instead of replacing
                            // it.
                            cachedTimedData.updateWith(timedData);
                            Timber.d("updateTD size "+timedData.getEntries().size() + " cachedsize "+cachedTimedData.getEntries().size());
                        }, error -> onError(error.getMessage()));
            }
        });
    }


    private void cancelUpdateTD() {
        updateTask.cancel();
    }

    private void onError(String message) {
        Timber.e(message);
        // Errors can arrive before setPreviewSeekLayout has been called, hence the null check.
        if (previewSeekLayout != null) {
            previewSeekLayout.setShowPreview(false);
        }
    }

    public void setPreviewSeekLayout(PreviewSeekLayout previewSeekLayout) {
        this.previewSeekLayout = previewSeekLayout;
    }
}
