package cz.garrolix.android.dependencies.modules;

import dagger.Provides;
import dagger.Reusable;

import javax.inject.Named;

@dagger.Module
public class ConfigModule {
    /**
     * Display more info link for vod entries.
     */
    @Provides
    @Reusable
    @Named("vodEntryDisplayMoreInfoLink")
    boolean provideVodEntryDisplayMoreInfoLink() {
        return true;
    }

    /**
     * Display poster for vod entries on catalog.
     */
    @Provides
    @Reusable
    @Named("vodEntryPosterDisplayCatalog")
    boolean provideVodEntryPosterDisplayCatalog() {
        return true;
    }
}
