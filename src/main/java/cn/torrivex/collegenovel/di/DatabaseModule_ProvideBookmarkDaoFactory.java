/*
 * Supplies a BookMarkDao by passing an AppDatabase, taken from a provider, to the DatabaseModule's
 * provideBookmarkDao. Both collaborators are fixed at construction, so create() and the
 * constructor are equivalent entry points.
 */
package cn.torrivex.collegenovel.di;

import cn.torrivex.collegenovel.data.db.AppDatabase;
import cn.torrivex.collegenovel.data.db.BookMarkDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideBookmarkDaoFactory implements Factory<BookMarkDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvideBookmarkDaoFactory(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public BookMarkDao get() {
    // The database lookup is repeated per call, so this factory adds no caching of its own. Any
    // reuse of the DAO or database comes from the module or the provider's scope.
    return provideBookmarkDao(module, appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideBookmarkDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideBookmarkDaoFactory(module, appDatabaseProvider);
  }

  public static BookMarkDao provideBookmarkDao(DatabaseModule instance, AppDatabase appDatabase) {
    // A null from the module is turned into an exception here instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideBookmarkDao(appDatabase));
  }
}
