/*
 * Supplies an UpdateService from the NetworkModule on each get(). The static helper performs the
 * module call plus a non-null check.
 */
package cn.torrivex.collegenovel.di;

import cn.torrivex.collegenovel.net.UpdateService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideUpdateServiceFactory implements Factory<UpdateService> {
  private final NetworkModule module;

  public NetworkModule_ProvideUpdateServiceFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public UpdateService get() {
    // Nothing is cached here, so every call reaches the module again.
    return provideUpdateService(module);
  }

  public static NetworkModule_ProvideUpdateServiceFactory create(NetworkModule module) {
    return new NetworkModule_ProvideUpdateServiceFactory(module);
  }

  public static UpdateService provideUpdateService(NetworkModule instance) {
    // A null UpdateService from the module triggers an exception at this point.
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateService());
  }
}
