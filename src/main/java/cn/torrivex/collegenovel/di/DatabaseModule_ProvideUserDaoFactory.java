/*
 * Supplies a UserDao by combining a DatabaseModule with an AppDatabase drawn from its provider on
 * every get(). The static helper wraps the module call in a non-null check, so callers never
 * receive null.
 */
package cn.torrivex.collegenovel.di;

import cn.torrivex.collegenovel.data.db.AppDatabase;
import cn.torrivex.collegenovel.data.db.UserDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideUserDaoFactory implements Factory<UserDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvideUserDaoFactory(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public UserDao get() {
    // The provider is invoked per request. Its scope, not this factory, decides whether the
    // database instance is shared.
    return provideUserDao(module, appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideUserDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideUserDaoFactory(module, appDatabaseProvider);
  }

  public static UserDao provideUserDao(DatabaseModule instance, AppDatabase appDatabase) {
    // If the module's provideUserDao returns null, this throws before the value leaves the
    // factory.
    return Preconditions.checkNotNullFromProvides(instance.provideUserDao(appDatabase));
  }
}
