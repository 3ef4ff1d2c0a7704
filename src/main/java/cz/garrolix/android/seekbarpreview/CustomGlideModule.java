/*
 * Declares an AppGlideModule subclass with no overrides, so Glide keeps its default setup.
 */
package cz.garrolix.android.seekbarpreview;

import com.bumptech.glide.module.AppGlideModule;

public class CustomGlideModule extends AppGlideModule {}
