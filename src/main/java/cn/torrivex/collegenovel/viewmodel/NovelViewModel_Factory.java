/*
 * Builds NovelViewModel objects for Dagger. It stores a provider for the SavedStateHandle and one
 * for the NovelRepository. get() pulls one value from each and hands them, in constructor order,
 * to newInstance. create wraps two providers in a new factory.
 */
package cn.torrivex.collegenovel.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import cn.torrivex.collegenovel.data.repository.NovelRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NovelViewModel_Factory implements Factory<NovelViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<NovelRepository> novelRepositoryProvider;

  public NovelViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<NovelRepository> novelRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.novelRepositoryProvider = novelRepositoryProvider;
  }

  // Each call draws fresh values from both providers and returns a separate view model; this
  // factory keeps no instance.
  @Override
  public NovelViewModel get() {
    return newInstance(savedStateHandleProvider.get(), novelRepositoryProvider.get());
  }

  public static NovelViewModel_Factory create(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<NovelRepository> novelRepositoryProvider) {
    return new NovelViewModel_Factory(savedStateHandleProvider, novelRepositoryProvider);
  }

  public static NovelViewModel newInstance(SavedStateHandle savedStateHandle,
      NovelRepository novelRepository) {
    return new NovelViewModel(savedStateHandle, novelRepository);
  }
}
