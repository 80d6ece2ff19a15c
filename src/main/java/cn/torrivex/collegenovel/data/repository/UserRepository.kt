/*
 * Wraps account, login, profile, update and tracking calls in cold flows that run on the IO
 * dispatcher, with collectors getting results or `true`. Most server responses pass through
 * `preProcessData` from `BaseRepository` before their `data` is read. Most calls that need a token
 * read the stored user rows and make one request per row with that row's token, so with no stored
 * user they finish without emitting. Login-style methods clear the user table before inserting, so
 * the table holds at most one user after they run.
 */
package cn.torrivex.collegenovel.data.repository

import cn.torrivex.collegenovel.base.data.BaseResponse
import cn.torrivex.collegenovel.base.repository.BaseRepository
import cn.torrivex.collegenovel.data.User
import cn.torrivex.collegenovel.data.db.BookDao
import cn.torrivex.collegenovel.data.db.BookMarkDao
import cn.torrivex.collegenovel.data.db.ChapterDao
import cn.torrivex.collegenovel.data.db.ReadRecordDao
import cn.torrivex.collegenovel.data.db.UserDao
import cn.torrivex.collegenovel.data.response.OneClickLoginUserResponse
import cn.torrivex.collegenovel.net.CollegeNovelLogService
import cn.torrivex.collegenovel.net.CollegeNovelService
import cn.torrivex.collegenovel.net.UpdateService

import java.io.File

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Hands `userDao` to `BaseRepository` as well as keeping it for its own queries.
 */
class UserRepository @Inject constructor(
    private val service: CollegeNovelService,
    private val updateService: UpdateService,
    private val logService: CollegeNovelLogService,
    private val userDao: UserDao,
    private val bookDao: BookDao,
    private val readRecordDao: ReadRecordDao,
    private val chapterDao: ChapterDao,
    private val bookMarkDao: BookMarkDao,
) : BaseRepository(userDao) {

    /**
     * Needs no stored user; emits `true` once `preProcessData` has seen the response.
     */
    suspend fun sendSmsCode(phone: String) = flow {
        val response = service.sendSmsCode(phone)
        preProcessData(response)
        emit(true)
    }.flowOn(Dispatchers.IO)

    /**
     * Emits once per stored user row; with an empty table the flow completes without any value.
     */
    suspend fun sendOldSmsCode() = flow {
        userDao.getUser().forEach {
            val response = service.sendOldSmsCode(it.token)
            preProcessData(response)
            emit(true)
        }
    }.flowOn(Dispatchers.IO)

    suspend fun sendNewSmsCode(phone: String) = flow {
        userDao.getUser().forEach {
            val response = service.sendNewSmsCode(it.token, phone)
            preProcessData(response)
            emit(true)
        }
    }.flowOn(Dispatchers.IO)

    /**
     * `isCodeLogin` picks the SMS endpoint or the password endpoint; both take the same prepared
     * body.
     */
    suspend fun login(phone: String, requestBody: RequestBody, isCodeLogin: Boolean) = flow {
        val response =
            if (isCodeLogin) service.smsLogin(requestBody) else service.pwdLogin(requestBody)
        val user = preProcessData(response).data
        user.phone = phone
        // The elvis branch only runs when the field is null, and `apply` then writes the default
        // back, e.g. a null avatar becomes "default" while "a.png" is left alone. The same pattern
        // fills the four fields below.
        user.avatar ?: "default".apply {
            user.avatar = this
        }
        user.userName ?: phone.apply {
            user.userName = this
        }
        user.isVipValid ?: false.apply {
            user.isVipValid = this
        }
        user.isInfinite ?: false.apply {
            user.isInfinite = this
        }
        user.vipValidUntil ?: "".apply {
            user.vipValidUntil = this
        }
        // Clearing first leaves the new user as the only stored row.
        userDao.clearUser()
        userDao.insertUser(user)
        emit(user)
    }.flowOn(Dispatchers.IO)


    /**
     * With a stored user the request carries its token; with several rows, `response` keeps the
     * last row's result. Without a stored user the token argument is left to its default.
     */
    suspend fun oneClickLogin(requestBody: RequestBody) = flow {
        var response: BaseResponse<*>? = null
        if (userDao.getUser().isNotEmpty())
            userDao.getUser().forEach {
                response = service.oneClickLogin(it.token, requestBody)
            }
        else
            response = service.oneClickLogin(requestBody = requestBody)
        // The result is cast to `OneClickLoginUserResponse` to reach its typed `data`.
        val user = (preProcessData(response!!) as OneClickLoginUserResponse).data
        // Builds the stored row by position: missing name becomes "", missing avatar "default",
        // missing `validUntil` "". The flow emits the server's object, not this row.
        val storedUser = User(
            user.userId, "",
            user.userName ?: "",
            user.avatar ?: "default",
            user.token,
            "",
            "",
            "",
            user.isVipValid,
            user.isInfinite,
            user.validUntil ?: ""
        )
        userDao.clearUser()
        userDao.insertUser(storedUser)
        emit(user)
    }.flowOn(Dispatchers.IO)


    /**
     * Guest sign-in from a signature and timestamp.
     */
    suspend fun randUser(sign: String, timestamp: String) = flow {
        val response = service.randUser(sign, timestamp)
        val user = preProcessData(response).data
        // Stores a guest with a fixed fallback name, no VIP flags, and "tourist" as
        // `vipValidUntil`, the same marker `clearUser` writes.
        val storedUser = User(
            user.userId,
            "",
            user.userName ?: "游客",
            user.avatar ?: "default",
            user.token,
            "",
            "",
            "",
            false,
            false,
            "tourist"
        )
        userDao.clearUser()
        userDao.insertUser(storedUser)
        emit(user)
    }.flowOn(Dispatchers.IO)


    /**
     * Keeps the rows but sets each `vipValidUntil` to "tourist"; emits `true` even if no user is
     * stored.
     */
    suspend fun clearUser() = flow {
        userDao.getUser().forEach {
            it.vipValidUntil = "tourist"
            userDao.update(it)
        }
        emit(true)
    }.flowOn(Dispatchers.IO)


    /**
     * Wipes the user, books, bookmarks, chapters and read records locally only; unlike
     * `destroyAccount`, no server call is made.
     */
    suspend fun destroyUser() = flow {
        userDao.clearUser()
        bookDao.clearBook()
        bookMarkDao.clearBookMark()
        chapterDao.clearBookChapter()
        readRecordDao.clearReadRecord()
        emit(true)
    }.flowOn(Dispatchers.IO)


    /**
     * Emits the whole list, which may be empty.
     */
    suspend fun getUser() = flow {
        emit(userDao.getUser())
    }.flowOn(Dispatchers.IO)


    /**
     * Replaces the server's profile fields with fixed defaults, including `userId` -1 and the
     * phone as the name, before storing it as the only user.
     */
    suspend fun verifyPhone(phone: String, code: String) = flow {
        val response = service.verifyPhone(phone, code)
        val user = preProcessData(response).data
        user.phone = phone
        user.avatar = "default"
        user.userId = -1
        user.userName = phone
        user.isVipValid = false
        user.isInfinite = false
        user.vipValidUntil = ""
        userDao.clearUser()
        userDao.insertUser(user)
        emit(user)
    }.flowOn(Dispatchers.IO)


    suspend fun verifyOldPhone(code: String) = flow {
        userDao.getUser().forEach {
            val response = service.verifyOldPhone(it.token, code)
            preProcessData(response)
            emit(true)
        }
    }.flowOn(Dispatchers.IO)


    suspend fun verifyNewPhone(phone: String, code: String) = flow {
        userDao.getUser().forEach {
            val response = service.verifyNewPhone(it.token, phone, code)
            preProcessData(response)
            emit(true)
        }
    }.flowOn(Dispatchers.IO)


    suspend fun modifyPwd(pwd: String, confirmPwd: String) = flow {
        userDao.getUser().forEach {
            val response = service.modifyPwd(it.token, pwd, confirmPwd)
            preProcessData(response)
            emit(true)
        }
    }.flowOn(Dispatchers.IO)


    /**
     * Same request as `sendSmsCode`, but emits the response object instead of `true`.
     */
    suspend fun loginSendSmsCode(phone: String) = flow {
        val response = service.sendSmsCode(phone)
        preProcessData(response)
        emit(response)
    }.flowOn(Dispatchers.IO)


    /**
     * Merges the server profile with the stored row: nulls and empties become defaults, while
     * `vipValidUntil` and `token` are kept from the stored row.
     */
    suspend fun getUserInfo() = flow {
        userDao.getUser().forEach {
            val response = service.getUserInfo(it.token)
            val user = preProcessData(response).data
            if (null == user.avatar || user.avatar == "")
                user.avatar = "default"
            // Only turns null into "", so a later empty-name check can fall back to "".
            if (null == user.phone || user.phone == "")
                user.phone = ""
            // Name falls back to the phone, e.g. empty name with phone "138…" stores "138…".
            if (null == user.userName || user.userName == "")
                user.userName = user.phone
            user.vipValidUntil = it.vipValidUntil
            if (null == user.sex)
                user.sex = ""
            if (null == user.birthday)
                user.birthday = ""
            if (null == user.sign)
                user.sign = ""
            user.token = it.token
            // Replaces the stored row inside the loop, so the table ends with this merged user.
            userDao.clearUser()
            userDao.insertUser(user)
            emit(user)
        }
    }.flowOn(Dispatchers.IO)


    /**
     * A null argument sends the stored value instead, so callers pass only what changes. The local
     * row is not updated here; the server's `data` is emitted.
     */
    suspend fun editUserInfo(name: String? = null, avatar: String? = null, gender: String? = null) =
        flow {
            userDao.getUser().forEach {
                val response = service.editUserInfo(
                    it.token,
                    name ?: it.userName,
                    avatar ?: it.avatar,
                    gender ?: it.sex
                )
                val user = preProcessData(response).data
                emit(user)
            }
        }.flowOn(Dispatchers.IO)

    suspend fun destroyAccount() = flow {
        userDao.getUser().forEach {
            val response = service.destroyAccount(it.token)
            preProcessData(response)
            emit(true)
        }
    }.flowOn(Dispatchers.IO)


    suspend fun submitFeedback(content: String) = flow {
        userDao.getUser().forEach {
            val response = service.submitFeedback(it.token, content)
            preProcessData(response)
            emit(true)
        }
    }.flowOn(Dispatchers.IO)


    /**
     * Wraps the file as a multipart part under the form field "file" with its own file name; the
     * server's `data` is emitted as a string.
     */
    suspend fun uploadFile(path: String) = flow {
        userDao.getUser().forEach {
            val file = File(path)
            val requestFile = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
            val body = MultipartBody.Part.createFormData("file", file.name, requestFile)
            val response = service.uploadFile(it.token, body)
            emit(preProcessData(response).data.toString())
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Emits the raw response without calling `preProcessData`.
     */
    suspend fun getUpdateInfo(packageName: String, versionCode: Int) = flow {
        val response = updateService.getUpdateInfo(packageName, versionCode)
        emit(response)
    }.flowOn(Dispatchers.IO)

    /**
     * Calls `preProcessData`, then emits `data` converted to a string.
     */
    suspend fun getSplashAdId(packageName: String, versionCode: Int, brand: String) = flow {
        val response = updateService.getSplashAdId(packageName, versionCode, brand)
        preProcessData(response)
        emit(response.data.toString())
    }.flowOn(Dispatchers.IO)

    /**
     * The stored row only gates the call: one request per row, using the passed-in ids rather than
     * the row's. The result is ignored.
     */
    suspend fun track(
        packageName: String,
        versionName: String,
        brand: String,
        model: String,
        ip: String,
        phone: String,
        userId: String
    ) =
        flow {
            userDao.getUser().forEach {
                logService.track(
                    packageName = packageName,
                    versionName = versionName,
                    brand = brand,
                    model = model,
                    ip = ip,
                    phone = phone,
                    userId = userId
                )
                emit(true)
            }
        }.flowOn(Dispatchers.IO)
}
