/*
 * Turns seek-bar position updates into preview thumbnails. loadPreview pushes each position into a
 * BehaviorSubject that is buffered in 100 ms windows and observed on the main thread. Only the
 * last position of each window goes to PreviewSupplier, and any thumbnail it returns is loaded at
 * a fixed size into a hand-written Target that sets it on the ImageView. setSeekbarViews must run
 * before a thumbnail comes back, since postSeekBarImage and the target use the views without null
 * checks.
 */
package cz.garrolix.android.seekbarpreview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Priority;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.github.rubensousa.previewseekbar.base.PreviewLoader;

import cz.garrolix.android.seekbarpreview.library.PreviewSeekLayout;
import cz.garrolix.androidapi.util.timedData.TimedDataThumbnail;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

public class PreviewStvLoader implements PreviewLoader {
    private Context context;
    /**
     * Receives one Positions per loadPreview call; the subscription made in the constructor is its
     * only consumer.
     */
    private BehaviorSubject<Positions> source;

    private final PicassoRequestCreator picassoRequestCreator;
    private final PreviewSupplier previewSupplier;

    private ImageView imageView;
    private ProgressBar progressBar;

    @Inject
    public PreviewStvLoader(PreviewSupplier previewSupplier, PicassoRequestCreator picassoRequestCreator, Context context) {
        this.picassoRequestCreator = picassoRequestCreator;
        this.previewSupplier = previewSupplier;
        this.context = context;

        source = BehaviorSubject.create();
        // buffer emits a list at the end of every 100 ms window, even an empty one, which is why
        // the size check below is needed.
        source.buffer(100, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((seekPositions) -> {
                    Timber.d("post image to show");
                    if (seekPositions.size() < 1){
                        return;
                    }
                    // Later positions win: if 10 s, 12 s and 15 s arrive in one window, only 15 s
                    // is looked up.
                    Positions lastPosition = seekPositions.get(seekPositions.size() - 1);
                    // Returns null while timed data is still loading or when no thumbnail matches,
                    // and then nothing is shown.
                    ThumbnailInfo thumbnailInfo = previewSupplier.requestSeekBarImage(lastPosition.getCurrentPositions());
                    if (thumbnailInfo != null){
                        postSeekBarImage(thumbnailInfo.getThumbnail(), thumbnailInfo.getPrefix());
                    }

                }, (e)->Timber.e(e.getMessage()));
    }

    public void setSeekbarViews(ImageView imageView, ProgressBar progressBar, PreviewSeekLayout previewSeekLayout) {
        this.imageView = imageView;
        this.progressBar = progressBar;
        // The layout goes to the supplier, which toggles whether previews are shown.
        previewSupplier.setPreviewSeekLayout(previewSeekLayout);
    }

    public void onPlaybackChanged(PreviewData previewData) {
        // Observable.just emits synchronously, so the supplier has reset and started its lookups
        // before this returns.
        previewSupplier.setPlaybackEventInfo(Observable.just(previewData));
    }

    @Override
    public void loadPreview(long currentPosition, long max) {
        Timber.d("#seekbar currentPosition "+currentPosition + " max "+max);
        // The supplier divides this position by 1000 to get seconds, so it is taken to be in
        // milliseconds.
        source.onNext(new Positions(currentPosition, max));
    }

    /**
     * Request the SeekBar image
     * @param target                    the thumbnail object of the timedData
     * @param prefix                    prefix for the url of the thumbnail
     */
    private void postSeekBarImage(@NotNull TimedDataThumbnail target, String prefix) {
        Timber.d("#Request image ");
        // The transformation comes from PreviewCacher through the supplier and is chosen per
        // thumbnail.
        PreviewTransformation previewTransformation = previewSupplier.setPreviewTransformation(target);
        progressBar.setVisibility(View.GONE);
        // The thumbnail URL is relative; the timed data's prefix URL is prepended, with no
        // separator added.
        String url = prefix + target.getUrl();

        picassoRequestCreator.createRequest(context)
                .load(url).priority(Priority.HIGH)
                .override(800, 450)
                .transform(previewTransformation)
                .into(this.target);
    }

    /**
     * Field initializers run before the constructor body, so this target exists before the
     * buffered subscription can post an image.
     */
    Target<Drawable> target = new Target<Drawable>() {
        @Override
        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
            progressBar.setVisibility(View.GONE);
            imageView.setImageDrawable(resource);
        }

        @Override
        public void onLoadStarted(@Nullable Drawable placeholder) {

        }

        @Override
        public void onLoadFailed(@Nullable Drawable errorDrawable) {

        }

        @Override
        public void onLoadCleared(@Nullable Drawable placeholder) {

        }

        @Override
        public void getSize(@NonNull SizeReadyCallback cb) {

        }

        @Override
        public void removeCallback(@NonNull SizeReadyCallback cb) {

        }

        @Override
        public void onStart() {

        }

        @Override
        public void onStop() {

        }

        @Override
        public void onDestroy() {

        }

        // The image library stores the running request here through setRequest and reads it back
        // on the next load into this same target.
        @Nullable
        private Request request;

        @Nullable
        @Override
        public Request getRequest() {
            return request;
        }

        @Override
        public void setRequest(@Nullable Request request) {
            this.request = request;
        }
    };
}
