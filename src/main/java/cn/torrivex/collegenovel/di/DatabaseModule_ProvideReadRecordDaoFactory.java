/*
 * Supplies a ReadRecordDao, obtained from the DatabaseModule given an AppDatabase. The AppDatabase
 * comes from a provider captured at construction. get() delegates to the static
 * provideReadRecordDao, so the null check on the module's result is shared by both call paths.
 */
package cn.torrivex.collegenovel.di;

import cn.torrivex.collegenovel.data.db.AppDatabase;
import cn.torrivex.collegenovel.data.db.ReadRecordDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideReadRecordDaoFactory implements Factory<ReadRecordDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvideReadRecordDaoFactory(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public ReadRecordDao get() {
    // Each call goes back to the provider and the module, so nothing is memoised in this class.
    return provideReadRecordDao(module, appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideReadRecordDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideReadRecordDaoFactory(module, appDatabaseProvider);
  }

  public static ReadRecordDao provideReadRecordDao(DatabaseModule instance,
      AppDatabase appDatabase) {
    // checkNotNullFromProvides enforces that the module never hands out a null ReadRecordDao. A
    // null return raises an exception instead.
    return Preconditions.checkNotNullFromProvides(instance.provideReadRecordDao(appDatabase));
  }
}
