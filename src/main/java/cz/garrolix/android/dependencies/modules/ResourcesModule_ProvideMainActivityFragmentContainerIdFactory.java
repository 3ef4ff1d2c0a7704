/*
 * Supplies the int that ResourcesModule.provideMainActivityFragmentContainerId returns. That
 * module method takes no arguments, so the factory holds only the module and does no provider
 * lookup.
 */
package cz.garrolix.android.dependencies.modules;

import dagger.internal.Factory;

public final class ResourcesModule_ProvideMainActivityFragmentContainerIdFactory implements Factory<Integer> {
  private final ResourcesModule module;

  public ResourcesModule_ProvideMainActivityFragmentContainerIdFactory(ResourcesModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    return provideInstance(module);
  }

  public static Integer provideInstance(ResourcesModule module) {
    return proxyProvideMainActivityFragmentContainerId(module);
  }

  public static ResourcesModule_ProvideMainActivityFragmentContainerIdFactory create(
      ResourcesModule module) {
    return new ResourcesModule_ProvideMainActivityFragmentContainerIdFactory(module);
  }

  /**
   * The int is boxed to Integer in provideInstance. It needs no null check because a primitive
   * cannot be null.
   */
  public static int proxyProvideMainActivityFragmentContainerId(ResourcesModule instance) {
    return instance.provideMainActivityFragmentContainerId();
  }
}
