/*
 * Builds ClassificationViewModel objects for Dagger. The factory keeps one Provider per
 * constructor argument. On each get() it pulls a SavedStateHandle and a ClassificationRepository
 * and passes them to newInstance, which calls the constructor in that same argument order. create
 * is the static way to wire the providers in, and newInstance can be called directly with
 * ready-made values.
 */
package cn.torrivex.collegenovel.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import cn.torrivex.collegenovel.data.repository.ClassificationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ClassificationViewModel_Factory implements Factory<ClassificationViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ClassificationRepository> classificationRepositoryProvider;

  public ClassificationViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ClassificationRepository> classificationRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.classificationRepositoryProvider = classificationRepositoryProvider;
  }

  // Every call asks both providers again and returns a new view model, so nothing is cached here;
  // whether the repository instance is shared depends on its provider.
  @Override
  public ClassificationViewModel get() {
    return newInstance(savedStateHandleProvider.get(), classificationRepositoryProvider.get());
  }

  public static ClassificationViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ClassificationRepository> classificationRepositoryProvider) {
    return new ClassificationViewModel_Factory(savedStateHandleProvider, classificationRepositoryProvider);
  }

  public static ClassificationViewModel newInstance(SavedStateHandle savedStateHandle,
      ClassificationRepository classificationRepository) {
    return new ClassificationViewModel(savedStateHandle, classificationRepository);
  }
}
