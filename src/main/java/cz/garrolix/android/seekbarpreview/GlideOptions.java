/*
 * Request options type of this module. apply merges another options object into this one and
 * returns the result typed as GlideOptions, so calls can keep chaining.
 */
package cz.garrolix.android.seekbarpreview;

import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;

import com.bumptech.glide.request.RequestOptions;

/**
 * Automatically generated from {@link com.bumptech.glide.annotation.GlideExtension} annotated classes.
 *
 * @see RequestOptions
 */
@SuppressWarnings("deprecation")
public final class GlideOptions extends RequestOptions implements Cloneable {
  @Override
  @NonNull
  @CheckResult
  public final GlideOptions apply(@NonNull RequestOptions arg0) {
    // The cast relies on super.apply returning an object of this class.
    return (GlideOptions) super.apply(arg0);
  }
}
