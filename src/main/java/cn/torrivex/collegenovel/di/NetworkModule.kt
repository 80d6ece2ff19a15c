/*
 * Provides the three network services to Hilt's singleton component, each built by its own type's
 * create(). @Singleton makes Hilt keep one of each, but InjectingViewModelFactory calls these
 * methods directly on its own instance.
 */
package cn.torrivex.collegenovel.di

import cn.torrivex.collegenovel.net.CollegeNovelLogService
import cn.torrivex.collegenovel.net.CollegeNovelService
import cn.torrivex.collegenovel.net.UpdateService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@InstallIn(SingletonComponent::class)
@Module
class NetworkModule {

    @Singleton
    @Provides
    fun provideCollegeNovelService(): CollegeNovelService = CollegeNovelService.create()

    @Singleton
    @Provides
    fun provideUpdateService(): UpdateService = UpdateService.create()

    @Singleton
    @Provides
    fun provideCollegeNovelLogService(): CollegeNovelLogService = CollegeNovelLogService.create()
}
