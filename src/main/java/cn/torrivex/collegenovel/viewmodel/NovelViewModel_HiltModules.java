/*
 * Registers NovelViewModel with Hilt. BindsModule maps its fully qualified class name to the view
 * model as a ViewModel, and KeyModule contributes the same name to a string set. Both strings must
 * match exactly.
 */
package cn.torrivex.collegenovel.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class NovelViewModel_HiltModules {
  private NovelViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("cn.torrivex.collegenovel.viewmodel.NovelViewModel")
    public abstract ViewModel binds(NovelViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "cn.torrivex.collegenovel.viewmodel.NovelViewModel";
    }
  }
}
