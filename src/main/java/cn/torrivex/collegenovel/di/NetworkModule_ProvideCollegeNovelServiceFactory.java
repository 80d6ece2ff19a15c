/*
 * Supplies a CollegeNovelService by calling the NetworkModule each time get() runs. The module is
 * the only state the factory keeps, set once through the constructor or create().
 */
package cn.torrivex.collegenovel.di;

import cn.torrivex.collegenovel.net.CollegeNovelService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideCollegeNovelServiceFactory implements Factory<CollegeNovelService> {
  private final NetworkModule module;

  public NetworkModule_ProvideCollegeNovelServiceFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public CollegeNovelService get() {
    return provideCollegeNovelService(module);
  }

  public static NetworkModule_ProvideCollegeNovelServiceFactory create(NetworkModule module) {
    return new NetworkModule_ProvideCollegeNovelServiceFactory(module);
  }

  public static CollegeNovelService provideCollegeNovelService(NetworkModule instance) {
    // Results pass through checkNotNullFromProvides, so a null from the module fails here instead
    // of being handed out.
    return Preconditions.checkNotNullFromProvides(instance.provideCollegeNovelService());
  }
}
