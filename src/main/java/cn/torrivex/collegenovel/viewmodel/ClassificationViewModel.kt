/*
 * Exposes primary and secondary classification lists as read-only LiveData, filling each from a
 * repository flow collected inside loadingLaunch. Each fetch first records the requested page in a
 * public var, then every list the flow emits replaces the previous LiveData value.
 */
package cn.torrivex.collegenovel.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import cn.torrivex.collegenovel.base.vm.BaseVm
import cn.torrivex.collegenovel.data.PrimaryClassification
import cn.torrivex.collegenovel.data.SecondaryClassification
import cn.torrivex.collegenovel.data.repository.ClassificationRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest

class ClassificationViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val classificationRepository: ClassificationRepository
) : BaseVm() {

    private val _primaryClassificationList = MutableLiveData<List<PrimaryClassification>>()
    val primaryClassificationList: LiveData<List<PrimaryClassification>> =
        _primaryClassificationList

    private val _secondaryClassificationList = MutableLiveData<List<SecondaryClassification>>()
    val secondaryClassificationList: LiveData<List<SecondaryClassification>> =
        _secondaryClassificationList

    /**
     * Last page passed to each fetch method; it is written before loading starts, so it reflects
     * the request rather than a completed result.
     */
    var paramPrimaryPage = 1
    var paramSecondaryPage = 1

    fun getPrimaryClassificationList(page: Int) {
        paramPrimaryPage = page
        loadingLaunch {
            classificationRepository.getPrimaryClassification().collectLatest {
                _primaryClassificationList.value = it
            }
        }
    }

    fun getSecondaryClassificationList(channelId: String, page: Int) {
        paramSecondaryPage = page
        loadingLaunch {
            // The page goes to the repository as a string, so page 3 becomes "3", alongside the
            // channel id.
            classificationRepository.getSecondaryClassification(page.toString(), channelId)
                .collectLatest {
                    _secondaryClassificationList.value = it
                }
        }
    }
}
