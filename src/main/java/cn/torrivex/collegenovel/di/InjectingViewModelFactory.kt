/*
 * Builds the three injected view models by hand, for fragments whose Hilt base class passes this
 * factory in as the default. create compares the requested class name with the key string from
 * each view model's HiltModules key module. On a match it calls that view model's generated
 * factory with the SavedStateHandle and a newly assembled repository; any other class goes to the
 * wrapped default factory. The repositories are put together on every call from this instance's
 * own DatabaseModule and NetworkModule, through the generated provider factories.
 */
package cn.torrivex.collegenovel.di

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.savedstate.SavedStateRegistryOwner
import cn.torrivex.collegenovel.base.MyApplication
import cn.torrivex.collegenovel.data.db.AppDatabase
import cn.torrivex.collegenovel.data.repository.ClassificationRepository
import cn.torrivex.collegenovel.data.repository.NovelRepository
import cn.torrivex.collegenovel.data.repository.UserRepository
import cn.torrivex.collegenovel.viewmodel.ClassificationViewModel_Factory
import cn.torrivex.collegenovel.viewmodel.ClassificationViewModel_HiltModules_KeyModule_ProvideFactory
import cn.torrivex.collegenovel.viewmodel.NovelViewModel_Factory
import cn.torrivex.collegenovel.viewmodel.NovelViewModel_HiltModules_KeyModule_ProvideFactory
import cn.torrivex.collegenovel.viewmodel.UserViewModel_Factory
import cn.torrivex.collegenovel.viewmodel.UserViewModel_HiltModules
import javax.inject.Provider

/**
 * What Hilt's generated components do for the injected view models: builds them through their
 * generated factories, keyed by their HiltModules keys, with a SavedStateHandle and repositories
 * from the modules' provider factories. Other view models go to the fragment's default factory.
 */
class InjectingViewModelFactory(
    owner: SavedStateRegistryOwner,
    defaultArgs: Bundle?,
    private val defaultFactory: ViewModelProvider.Factory
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

    /**
     * The unchecked cast holds because each branch builds the class whose key matched, and the
     * default factory is given modelClass itself.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        // The match is on the class name string, so a subclass of one of these view models falls
        // through to the default factory.
        return when (modelClass.name) {
            NovelViewModel_HiltModules_KeyModule_ProvideFactory.provide() ->
                NovelViewModel_Factory.newInstance(handle, novelRepository())
            ClassificationViewModel_HiltModules_KeyModule_ProvideFactory.provide() ->
                ClassificationViewModel_Factory.newInstance(handle, classificationRepository())
            UserViewModel_HiltModules.KeyModule.provide() ->
                UserViewModel_Factory.newInstance(handle, userRepository())
            else -> defaultFactory.create(modelClass)
        } as T
    }

    private val databaseModule = DatabaseModule()
    private val networkModule = NetworkModule()
    /**
     * The Provider defers the lookup, so AppDatabase.getInstance is called with MyApplication.app
     * each time get() is read.
     */
    private val appDatabase = Provider<AppDatabase> { databaseModule.provideAppDatabase(MyApplication.app) }

    /**
     * Calls CollegeNovelService.create() again on every call; each repository built below asks for
     * it once.
     */
    private fun service() = NetworkModule_ProvideCollegeNovelServiceFactory.provideCollegeNovelService(networkModule)

    /**
     * The generated factory's get() calls the module's DAO method on the database taken from
     * appDatabase.
     */
    private fun userDao() = DatabaseModule_ProvideUserDaoFactory.create(databaseModule, appDatabase).get()

    /**
     * A new repository is built for each create call, so no two view models receive the same
     * repository object.
     */
    private fun novelRepository() = NovelRepository(
        service(),
        userDao(),
        DatabaseModule_ProvideBookDaoFactory.create(databaseModule, appDatabase).get(),
        DatabaseModule_ProvideReadRecordDaoFactory.create(databaseModule, appDatabase).get()
    )

    private fun classificationRepository() = ClassificationRepository(service(), userDao())

    private fun userRepository() = UserRepository(
        service(),
        NetworkModule_ProvideUpdateServiceFactory.provideUpdateService(networkModule),
        NetworkModule_ProvideCollegeNovelLogServiceFactory.provideCollegeNovelLogService(networkModule),
        userDao(),
        DatabaseModule_ProvideBookDaoFactory.create(databaseModule, appDatabase).get(),
        DatabaseModule_ProvideReadRecordDaoFactory.create(databaseModule, appDatabase).get(),
        DatabaseModule_ProvideChapterDaoFactory.create(databaseModule, appDatabase).get(),
        DatabaseModule_ProvideBookmarkDaoFactory.create(databaseModule, appDatabase).get()
    )
}
