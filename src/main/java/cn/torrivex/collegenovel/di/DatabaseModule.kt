/*
 * Gives Hilt's singleton component the app's Room database and its DAOs. provideAppDatabase builds
 * the database from the application context, and each DAO provider asks that database for its DAO.
 * InjectingViewModelFactory also calls these methods directly on its own instance of this module.
 */
package cn.torrivex.collegenovel.di

import android.content.Context
import cn.torrivex.collegenovel.data.db.AppDatabase
import cn.torrivex.collegenovel.data.db.BookDao
import cn.torrivex.collegenovel.data.db.BookMarkDao
import cn.torrivex.collegenovel.data.db.ChapterDao
import cn.torrivex.collegenovel.data.db.ReadRecordDao
import cn.torrivex.collegenovel.data.db.UserDao
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@InstallIn(SingletonComponent::class)
@Module
class DatabaseModule {

    @Singleton
    @Provides
    fun provideAppDatabase(@ApplicationContext context: Context): AppDatabase {
        return AppDatabase.getInstance(context)
    }

    /**
     * The DAO providers are unscoped, so each injection calls the database's DAO method again.
     */
    @Provides
    fun provideBookDao(appDatabase: AppDatabase): BookDao = appDatabase.bookDao()

    @Provides
    fun provideChapterDao(appDatabase: AppDatabase): ChapterDao = appDatabase.chapterDao()

    @Provides
    fun provideUserDao(appDatabase: AppDatabase): UserDao = appDatabase.userDao()

    @Provides
    fun provideReadRecordDao(appDatabase: AppDatabase): ReadRecordDao = appDatabase.readRecordDao()

    @Provides
    fun provideBookmarkDao(appDatabase: AppDatabase): BookMarkDao = appDatabase.bookMarkDao()
}
