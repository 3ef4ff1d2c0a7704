/*
 * Supplies the DRM scheme UUID from PlayerModule.provideDrmSchemeUuid, which takes no inputs. Both
 * get() and provideInstance call the module every time and reject a null UUID with
 * NullPointerException.
 */
package cz.garrolix.android.dependencies.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.UUID;

public final class PlayerModule_ProvideDrmSchemeUuidFactory implements Factory<UUID> {
  private final PlayerModule module;

  public PlayerModule_ProvideDrmSchemeUuidFactory(PlayerModule module) {
    this.module = module;
  }

  @Override
  public UUID get() {
    // The UUID is passed through unchanged; only its nullness is checked.
    return Preconditions.checkNotNull(
        module.provideDrmSchemeUuid(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UUID provideInstance(PlayerModule module) {
    return proxyProvideDrmSchemeUuid(module);
  }

  public static PlayerModule_ProvideDrmSchemeUuidFactory create(PlayerModule module) {
    return new PlayerModule_ProvideDrmSchemeUuidFactory(module);
  }

  /** Proxies {@link PlayerModule#provideDrmSchemeUuid()}. */
  public static UUID proxyProvideDrmSchemeUuid(PlayerModule instance) {
    return Preconditions.checkNotNull(
        instance.provideDrmSchemeUuid(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
