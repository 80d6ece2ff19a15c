/*
 * Supplies a ChapterDao in the same shape as the other DAO factories. The factory keeps a
 * DatabaseModule and an AppDatabase provider, and each get() pulls the database and hands it to
 * provideChapterDao.
 */
package cn.torrivex.collegenovel.di;

import cn.torrivex.collegenovel.data.db.AppDatabase;
import cn.torrivex.collegenovel.data.db.ChapterDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideChapterDaoFactory implements Factory<ChapterDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvideChapterDaoFactory(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public ChapterDao get() {
    // This line resolves the AppDatabase before the module is called. A failure inside that
    // provider therefore surfaces here, ahead of any DAO construction.
    return provideChapterDao(module, appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideChapterDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideChapterDaoFactory(module, appDatabaseProvider);
  }

  public static ChapterDao provideChapterDao(DatabaseModule instance, AppDatabase appDatabase) {
    // The static form lets a caller that already holds a module and a database skip the factory
    // instance. The same null check still applies on this path.
    return Preconditions.checkNotNullFromProvides(instance.provideChapterDao(appDatabase));
  }
}
