/*
 * Builds UserViewModel objects for Dagger. A SavedStateHandle provider and a UserRepository
 * provider are stored, and get() takes one value from each and passes them through newInstance to
 * the constructor in that order. create builds the factory from two providers.
 */
package cn.torrivex.collegenovel.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import cn.torrivex.collegenovel.data.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserViewModel_Factory implements Factory<UserViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public UserViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  // No caching: every call queries both providers and constructs a new UserViewModel.
  @Override
  public UserViewModel get() {
    return newInstance(savedStateHandleProvider.get(), userRepositoryProvider.get());
  }

  public static UserViewModel_Factory create(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new UserViewModel_Factory(savedStateHandleProvider, userRepositoryProvider);
  }

  public static UserViewModel newInstance(SavedStateHandle savedStateHandle,
      UserRepository userRepository) {
    return new UserViewModel(savedStateHandle, userRepository);
  }
}
