/*
 * Supplies the category screens' data as flows. The primary list is a fixed set of three channel
 * ids with their icons, emitted without any network call. The secondary list comes from one
 * service call per collection, run on the IO dispatcher. preProcessData is applied to the response
 * before its list is read.
 */
package cn.torrivex.collegenovel.data.repository

import cn.torrivex.collegenovel.R
import cn.torrivex.collegenovel.base.repository.BaseRepository
import cn.torrivex.collegenovel.data.PrimaryClassification
import cn.torrivex.collegenovel.data.SecondaryClassification
import cn.torrivex.collegenovel.data.db.UserDao
import cn.torrivex.collegenovel.net.CollegeNovelService
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class ClassificationRepository @Inject constructor(
    private val service: CollegeNovelService,
    userDao: UserDao
) : BaseRepository(userDao) {

    /**
     * The channels: 1 and 2 are the server's channels, 3 stands for all of them (no filter).
     */
    suspend fun getPrimaryClassification(): Flow<List<PrimaryClassification>> = flow {
        emit(
            listOf(
                PrimaryClassification(1, R.drawable.ic_primary1),
                PrimaryClassification(2, R.drawable.ic_primary2),
                PrimaryClassification(3, R.drawable.ic_primary3)
            )
        )
    }

    /**
     * The categories of a channel; an empty channelId lists every category.
     */
    suspend fun getSecondaryClassification(
        page: String,
        channelId: String
    ): Flow<List<SecondaryClassification>> = flow {
        // The request runs on every collect, so collecting this flow twice calls the server twice.
        val response = service.getNovelSecondaryClassification(page, channelId = channelId)
        emit(response.preProcessData().data.list)
    }.flowOn(Dispatchers.IO)
}
