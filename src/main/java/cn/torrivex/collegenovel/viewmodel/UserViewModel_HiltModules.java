/*
 * Registers UserViewModel with Hilt. BindsModule maps the fully qualified class name to the view
 * model in the ViewModel map, and KeyModule puts the same name into a string set. The two key
 * strings must stay identical.
 */
package cn.torrivex.collegenovel.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class UserViewModel_HiltModules {
  private UserViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("cn.torrivex.collegenovel.viewmodel.UserViewModel")
    public abstract ViewModel binds(UserViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "cn.torrivex.collegenovel.viewmodel.UserViewModel";
    }
  }
}
