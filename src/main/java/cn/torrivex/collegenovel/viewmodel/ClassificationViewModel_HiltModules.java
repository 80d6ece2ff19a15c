/*
 * Registers ClassificationViewModel with Hilt in two halves. BindsModule puts the view model into
 * a ViewModel map under its fully qualified class name, and KeyModule adds that same name to a set
 * of strings. The two strings must stay identical, or a key in the set has no matching map entry.
 */
package cn.torrivex.collegenovel.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ClassificationViewModel_HiltModules {
  private ClassificationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("cn.torrivex.collegenovel.viewmodel.ClassificationViewModel")
    public abstract ViewModel binds(ClassificationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "cn.torrivex.collegenovel.viewmodel.ClassificationViewModel";
    }
  }
}
