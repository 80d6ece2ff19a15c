/*
 * Supplies a BookDao by asking the DatabaseModule to build one from an AppDatabase. The database
 * comes from a provider held by the factory, and the DAO is requested again on every get() call
 * rather than stored here.
 */
package cn.torrivex.collegenovel.di;

import cn.torrivex.collegenovel.data.db.AppDatabase;
import cn.torrivex.collegenovel.data.db.BookDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideBookDaoFactory implements Factory<BookDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvideBookDaoFactory(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public BookDao get() {
    // The provider is asked for the database on every call. Whether the same AppDatabase instance
    // comes back each time depends on how that provider is scoped.
    return provideBookDao(module, appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideBookDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideBookDaoFactory(module, appDatabaseProvider);
  }

  public static BookDao provideBookDao(DatabaseModule instance, AppDatabase appDatabase) {
    // checkNotNullFromProvides throws rather than returning null, so a module method that yields
    // null fails at this point.
    return Preconditions.checkNotNullFromProvides(instance.provideBookDao(appDatabase));
  }
}
