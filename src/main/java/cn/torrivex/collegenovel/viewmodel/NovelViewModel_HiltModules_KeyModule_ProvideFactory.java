/*
 * Hands out the NovelViewModel key string via a single shared factory: create() returns the
 * holder's instance, while get() and provide() return KeyModule.provide() after a Dagger null
 * check that throws on null.
 */
package cn.torrivex.collegenovel.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NovelViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static NovelViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(NovelViewModel_HiltModules.KeyModule.provide());
  }

  // The instance is built lazily, the first time create() touches this holder class.
  private static final class InstanceHolder {
    @SuppressWarnings("InlineMeInliner")
    private static final NovelViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NovelViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
