/*
 * Supplies the ClassificationViewModel key string through one shared factory object. create()
 * returns the instance held in InstanceHolder, and get() and provide() return KeyModule.provide()
 * after Preconditions.checkNotNullFromProvides, which throws if the module returns null.
 */
package cn.torrivex.collegenovel.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ClassificationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ClassificationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ClassificationViewModel_HiltModules.KeyModule.provide());
  }

  // The nested holder delays building the instance until create() first reads it, through JVM
  // class initialization.
  private static final class InstanceHolder {
    @SuppressWarnings("InlineMeInliner")
    private static final ClassificationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ClassificationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
