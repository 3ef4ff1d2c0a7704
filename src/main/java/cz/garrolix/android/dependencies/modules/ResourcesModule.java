/*
 * Declares Dagger bindings for UI text, colors, a drawable, preference keys, dimensions and
 * resource ids, read from Android Resources or from helper providers. Values of the same type,
 * mostly String and int, are told apart only by their @Named qualifier, so each injection site
 * must repeat the exact name. Bindings marked @Singleton are computed once per component. The two
 * seeker dimensions and the fragment container id carry no scope and are recomputed on every
 * request.
 */
package cz.garrolix.android.dependencies.modules;

import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.support.graphics.drawable.VectorDrawableCompat;

import cz.garrolix.android.R;
import cz.garrolix.android.core.util.ParameterString;
import cz.garrolix.android.utils.ColorProvider;
import cz.garrolix.android.utils.DrawableProvider;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@dagger.Module
public class ResourcesModule {

    @Provides
    @Singleton
    @Named("allCategoriesStr")
    String provideAllCategoriesString(Resources resources) {
        return resources.getString(R.string.all_categories);
    }

    /**
     * All four left-drawer colors below resolve to the same platform black, so they differ only by
     * qualifier name; changing one means editing its own method.
     */
    @Provides
    @Singleton
    @Named("leftDrawerVodCatBgColor")
    int provideLeftDrawerVodCatBgColor(ColorProvider colorProvider) {
        return colorProvider.getColor(android.R.color.black);
    }

    @Provides
    @Singleton
    @Named("leftDrawerSelectedVodCatBgColor")
    int provideLeftDrawerSelectedVodCatBgColor(ColorProvider colorProvider) {
        return colorProvider.getColor(android.R.color.black);
    }

    @Provides
    @Singleton
    @Named("leftDrawerTextColor")
    int provideLeftDrawerTextColor(ColorProvider colorProvider) {
        return colorProvider.getColor(android.R.color.black);
    }

    @Provides
    @Singleton
    @Named("leftDrawerSelectedTextColor")
    int provideLeftDrawerSelectedTextColor(ColorProvider colorProvider) {
        return colorProvider.getColor(android.R.color.black);
    }

    @Provides
    @Singleton
    @Named("seriesStr")
    String provideSeriesString(Resources resources) {
        return resources.getString(R.string.series);
    }

    /**
     * The format resource is wrapped in a ParameterString together with Resources instead of being
     * read into a plain string here.
     */
    @Provides
    @Singleton
    @Named("entrySeasonFormat")
    ParameterString provideEntrySeasonParString(Resources resources) {
        return new ParameterString(resources, R.string.entry_season_format);
    }

    @Provides
    @Singleton
    @Named("entryEpisodeFormat")
    ParameterString provideEntryEpisodeParString(Resources resources) {
        return new ParameterString(resources, R.string.entry_episode_format);
    }

    @Provides
    @Singleton
    @Named("playStr")
    String providePlayString(Resources resources) {
        return resources.getString(R.string.program_play);
    }

    @Provides
    @Singleton
    @Named("willBeRecordedStr")
    String provideWillBeRecordedString(Resources resources) {
        return resources.getString(R.string.program_scheduled);
    }

    @Provides
    @Singleton
    @Named("freeUpRecordingSpaceStr")
    String provideFreeUpRecordingSpaceString(Resources resources) {
        return resources.getString(R.string.program_unavailable);
    }

    @Provides
    @Singleton
    @Named("accountType")
    String provideAccountType(Resources resources) {
        return resources.getString(R.string.account_type);
    }

    /**
     * Because this binding is a singleton, every injection site shares one drawable object, so the
     * white filter set here, and any later change to it, is seen by all users.
     */
    @Provides
    @Singleton
    @Named("backArrow")
    VectorDrawableCompat provideBackArrowDrawable(DrawableProvider drawableProvider, ColorProvider colorProvider) {
        VectorDrawableCompat drawable = drawableProvider.getVectorDrawable(R.drawable.back_arrow);
        // SRC_ATOP paints white over the icon's non-transparent pixels and keeps their alpha, so
        // the shape turns white whatever its source color.
        drawable.setColorFilter(colorProvider.getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
        return drawable;
    }

    /**
     * The key is read from a string resource, so the injected value is exactly the text that
     * resource holds.
     */
    @Provides
    @Singleton
    @Named("playerTypeKeyStr")
    String providePlayerTypeKeyString(Resources resources) {
        return resources.getString(R.string.prefs_player_type_key);
    }

    @Provides
    @Singleton
    @Named("mobileDataWarningsKeyStr")
    String provideMobileDataWarningsKeyString(Resources resources) {
        return resources.getString(R.string.prefs_mobile_data_warnings);
    }

    @Provides
    @Singleton
    @Named("h265EnabledKeyStr")
    String provideH265EnabledKeyString(Resources resources) {
        return resources.getString(R.string.prefs_h265_enabled_key);
    }

    @Provides
    @Singleton
    @Named("screenOrientationKeyStr")
    String provideScreenOrientationKeyString(Resources resources) {
        return resources.getString(R.string.prefs_screen_orientation);
    }

    @Provides
    @Named("previewSeekerWidth")
    int providePreviewSeekerWidth(Resources resources) {
        // getDimensionPixelSize converts the dimension to whole pixels for the current density,
        // rounding, and never returns zero for a nonzero size.
        return resources.getDimensionPixelSize(R.dimen.preview_seeker_width);
    }

    @Provides
    @Named("previewSeekerHeight")
    int providePreviewSeekerHeight(Resources resources) {
        return resources.getDimensionPixelSize(R.dimen.preview_seeker_height);
    }

    @Provides
    @Named("mainActivityFragmentContainerId")
    int provideMainActivityFragmentContainerId() {
        // Returns the compile-time view id directly, so no Resources lookup is needed.
        return R.id.content_fragment_container;
    }

    @Provides
    @Singleton
    @Named("webPageOpenUiHelperErrorStrId")
    int provideWebPageOpenUiHelperErrorStrId(Resources resources) {
        // Yields the resource id rather than the text, so the caller resolves the message itself.
        return R.string.error_opening_web_browser;
    }

}
