/*
 * Exposes the account operations of UserRepository to the UI as LiveData. Each public method
 * starts a coroutine through BaseVm's launch or loadingLaunch, collects the repository's Flow with
 * collectLatest and writes each emitted value into a private MutableLiveData, whose read-only
 * LiveData twin is what screens observe. Several methods share one target, so an observer of
 * sendResult, verifyResult, userInfo or userLatestInfo cannot tell which call produced a value. No
 * method returns a result directly, so callers must observe the matching LiveData to get one.
 */
package cn.torrivex.collegenovel.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import cn.torrivex.collegenovel.base.vm.BaseVm
import cn.torrivex.collegenovel.data.OneClickLoginUser
import cn.torrivex.collegenovel.data.TouristUser
import cn.torrivex.collegenovel.data.User
import cn.torrivex.collegenovel.data.repository.UserRepository
import cn.torrivex.collegenovel.data.response.CommonResponse
import cn.torrivex.collegenovel.data.response.UpdateResponse
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import okhttp3.RequestBody

/**
 * Built by javax.inject constructor injection; the SavedStateHandle parameter is only passed in
 * and is not kept as a property.
 */
class UserViewModel
@Inject
constructor(savedStateHandle: SavedStateHandle, private val userRepository: UserRepository) :
    BaseVm() {
    // Shared by sendSmsCode, sendOldSmsCode and sendNewSmsCode; a result from any of the three
    // overwrites the last one.
    private val _sendResult = MutableLiveData<Boolean>()
    val sendResult: LiveData<Boolean> get() = _sendResult

    // Unlike sendResult, this holds the whole CommonResponse of the login code request, not a
    // Boolean.
    private val _loginSendResult = MutableLiveData<CommonResponse>()
    val loginSendResult: LiveData<CommonResponse> get() = _loginSendResult

    private val _user = MutableLiveData<User>()
    val user: LiveData<User> get() = _user

    private val _loginOutState = MutableLiveData<Boolean>()
    val loginOutState: LiveData<Boolean> get() = _loginOutState

    private val _destroyState = MutableLiveData<Boolean>()
    val destroyState: LiveData<Boolean> get() = _destroyState

    // Fed from the stored user by getUser and getUserWithLoading, and from the server by
    // loadUserInfo, so observers see whichever arrived last.
    private var _userInfo = MutableLiveData<User>()
    val userInfo: LiveData<User> get() = _userInfo

    // Fed from storage by loadUser and from the server by getUserInfo and
    // getUserInfoWithoutLoading.
    private var _userLatestInfo = MutableLiveData<User>()
    val userLatestInfo: LiveData<User> get() = _userLatestInfo

    private val _oneClickLoginResult = MutableLiveData<OneClickLoginUser>()
    val oneClickLoginResult: LiveData<OneClickLoginUser> get() = _oneClickLoginResult

    private val _touristUserResult = MutableLiveData<TouristUser>()
    val touristUserResult: LiveData<TouristUser> get() = _touristUserResult

    private val _modifyPwdResult = MutableLiveData<Boolean>()
    val modifyPwdResult: LiveData<Boolean> get() = _modifyPwdResult

    private val _verifyResult = MutableLiveData<Boolean>()
    val verifyResult: LiveData<Boolean> get() = _verifyResult

    private val _verifyNewResult = MutableLiveData<Boolean>()
    val verifyNewResult: LiveData<Boolean> get() = _verifyNewResult

    private val _editState = MutableLiveData<Boolean>()
    val editState: LiveData<Boolean> get() = _editState

    private val _destroyResult = MutableLiveData<Boolean>()
    val destroyResult: LiveData<Boolean> get() = _destroyResult

    private val _submitState = MutableLiveData<Boolean>()
    val submitState: LiveData<Boolean> get() = _submitState

    // Pairs the stored users with the caller's option under the keys "user" and "option"; the
    // values are typed Any, so observers must cast them.
    private val _isLoginValue = MutableLiveData<Map<String, Any>>()
    val isLoginValue: LiveData<Map<String, Any>> get() = _isLoginValue

    private val _updateInfo = MutableLiveData<UpdateResponse>()
    val updateInfo: LiveData<UpdateResponse> get() = _updateInfo

    private val _splashAdId = MutableLiveData<String>()
    val splashAdId: LiveData<String> get() = _splashAdId

    private val _trackResult = MutableLiveData<Boolean>()
    val trackResult: LiveData<Boolean> get() = _trackResult

    private val _uploadUrl = MutableLiveData<String>()
    val uploadUrl: LiveData<String> get() = _uploadUrl

    // Page number kept on the view model, starting at 1; callers read and set it directly.
    var paramPricePage: Int = 1

    fun sendSmsCode(phone: String) {
        loadingLaunch {
            // collectLatest cancels the block for an older emission when a newer one arrives, so
            // only the newest value is certain to land; setting value needs the main thread, so
            // the coroutine must run there.
            userRepository.sendSmsCode(phone).collectLatest { _sendResult.value = it }
        }
    }

    fun sendOldSmsCode() {
        loadingLaunch {
            userRepository.sendOldSmsCode()
                .collectLatest { _sendResult.value = it }
        }
    }

    fun sendNewSmsCode(phone: String) {
        loadingLaunch {
            userRepository.sendNewSmsCode(phone)
                .collectLatest { _sendResult.value = it }
        }
    }

    fun sendLoginSmsCode(phone: String) {
        loadingLaunch {
            userRepository.loginSendSmsCode(phone)
                .collectLatest { _loginSendResult.value = it }
        }
    }

    fun login(phone: String, requestBody: RequestBody, isCodeLogin: Boolean) {
        loadingLaunch {
            userRepository.login(phone, requestBody, isCodeLogin)
                .collectLatest { _user.value = it }
        }
    }

    fun oneClickLogin(requestBody: RequestBody) {
        loadingLaunch {
            userRepository.oneClickLogin(requestBody)
                .collectLatest { _oneClickLoginResult.value = it }
        }
    }

    fun randUser(sign: String, timestamp: String) {
        loadingLaunch {
            userRepository.randUser(sign, timestamp).collectLatest { _touristUserResult.value = it }
        }
    }

    fun isLogin(option: Int) {
        // Uses launch rather than loadingLaunch and echoes option back. For example, isLogin(2)
        // posts a map whose "user" holds the stored list and whose "option" is 2, so one observer
        // can route the answer by the code it passed in.
        launch {
            userRepository.getUser()
                .collectLatest { _isLoginValue.value = mapOf("user" to it, "option" to option) }
        }
    }

    fun clearUser() {
        loadingLaunch {
            // Waits 1000 ms before asking the repository to clear, so loginOutState changes no
            // sooner than one second after the call.
            delay(1000L)
            userRepository.clearUser().collectLatest { _loginOutState.value = it }
        }
    }

    fun destroyUser() {
        loadingLaunch {
            // The same one-second wait comes before destroyUser reaches the repository.
            delay(1000L)
            userRepository.destroyUser().collectLatest { _destroyState.value = it }
        }
    }

    fun loadUser() {
        launch {
            userRepository.getUser()
                .collectLatest { _userLatestInfo.value = it.firstOrNull() }
        }
    }

    // The stored user, into userInfo; null when none is stored.
    fun getUser() {
        launch {
            userRepository.getUser().collectLatest { _userInfo.value = it.firstOrNull() }
        }
    }

    // As getUser, with the loading state reported.
    fun getUserWithLoading() {
        loadingLaunch {
            userRepository.getUser().collectLatest { _userInfo.value = it.firstOrNull() }
        }
    }

    // The server's copy of the user, stored and put into userLatestInfo.
    fun getUserInfo() {
        loadingLaunch {
            userRepository.getUserInfo().collectLatest { _userLatestInfo.value = it }
        }
    }

    // As getUserInfo, without the loading state.
    fun getUserInfoWithoutLoading() {
        launch {
            userRepository.getUserInfo().collectLatest { _userLatestInfo.value = it }
        }
    }

    fun verifyPhone(phone: String, code: String) {
        loadingLaunch {
            // Posts true for every emission, whatever value the repository sends. It shares
            // verifyResult with verifyOldPhone, which posts the emitted value instead.
            userRepository.verifyPhone(phone, code)
                .collectLatest { _verifyResult.value = true }
        }
    }

    fun verifyOldPhone(code: String) {
        loadingLaunch {
            userRepository.verifyOldPhone(code)
                .collectLatest { _verifyResult.value = it }
        }
    }

    fun verifyNewPhone(phone: String, code: String) {
        loadingLaunch {
            // Writes to verifyNewResult, separate from verifyResult, so an observer can tell the
            // new-phone step apart from the old-phone one.
            userRepository.verifyNewPhone(phone, code).collectLatest { _verifyNewResult.value = it }
        }
    }

    fun modifyPwd(pwd: String, confirmPwd: String) {
        loadingLaunch {
            userRepository.modifyPwd(pwd, confirmPwd)
                .collectLatest { _modifyPwdResult.value = it }
        }
    }

    fun loadUserInfo() {
        loadingLaunch {
            // Unlike getUserInfo, this puts the server's user into userInfo, not userLatestInfo.
            userRepository.getUserInfo().collectLatest { _userInfo.value = it }
        }
    }

    // Each of name, avatar and gender defaults to null, so a caller can pass only some fields by
    // name, as in editUserInfo(avatar = url).
    fun editUserInfo(
        name: String? = null,
        avatar: String? = null,
        gender: String? = null
    ) {
        loadingLaunch {
            // Like verifyPhone, this posts true for each emission regardless of its value.
            userRepository.editUserInfo(name, avatar, gender).collectLatest { _editState.value = true }
        }
    }

    fun destroyAccount() {
        loadingLaunch {
            userRepository.destroyAccount().collectLatest { _destroyResult.value = it }
        }
    }

    fun submitFeedback(content: String) {
        loadingLaunch {
            userRepository.submitFeedback(content).collectLatest { _submitState.value = it }
        }
    }

    fun uploadFile(path: String) {
        loadingLaunch {
            // The emitted String goes to uploadUrl; path is handed to the repository unchanged.
            userRepository.uploadFile(path).collectLatest { _uploadUrl.value = it }
        }
    }

    fun getUpdateInfo(packageName: String, versionCode: Int) {
        loadingLaunch {
            userRepository.getUpdateInfo(packageName, versionCode).collectLatest { _updateInfo.value = it }
        }
    }

    fun getSplashAdId(packageName: String, versionCode: Int, brand: String) {
        loadingLaunch {
            userRepository.getSplashAdId(packageName, versionCode, brand).collectLatest { _splashAdId.value = it }
        }
    }

    // All seven strings go to the repository in the same order. Because they are positional and
    // all the same type, swapping two of them at a call site still compiles.
    fun track(packageName: String, versionName: String, brand: String, model: String, ip: String, phone: String, userId: String) {
        loadingLaunch {
            userRepository.track(packageName, versionName, brand, model, ip, phone, userId).collectLatest { _trackResult.value = it }
        }
    }
}
