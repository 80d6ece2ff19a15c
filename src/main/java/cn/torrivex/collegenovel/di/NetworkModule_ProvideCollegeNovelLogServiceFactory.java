/*
 * Supplies a CollegeNovelLogService straight from the NetworkModule. No other input is needed, so
 * the factory keeps only the module and asks it again on each get().
 */
package cn.torrivex.collegenovel.di;

import cn.torrivex.collegenovel.net.CollegeNovelLogService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideCollegeNovelLogServiceFactory implements Factory<CollegeNovelLogService> {
  private final NetworkModule module;

  public NetworkModule_ProvideCollegeNovelLogServiceFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public CollegeNovelLogService get() {
    // No result is kept between calls; whether the service instance is reused depends on the
    // module.
    return provideCollegeNovelLogService(module);
  }

  public static NetworkModule_ProvideCollegeNovelLogServiceFactory create(NetworkModule module) {
    return new NetworkModule_ProvideCollegeNovelLogServiceFactory(module);
  }

  public static CollegeNovelLogService provideCollegeNovelLogService(NetworkModule instance) {
    // A null service from the module causes an exception here rather than being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideCollegeNovelLogService());
  }
}
