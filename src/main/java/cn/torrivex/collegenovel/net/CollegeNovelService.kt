/*
 * Maps the novel backend's REST endpoints (novel and chapter lookup, login and phone verification,
 * account removal, bookshelf and reading-history sync, like/dislike associations, profile and
 * image upload) onto suspend Retrofit methods, and builds the client that serves them. Callers
 * obtain an implementation from create(), then call its methods from a coroutine, passing the
 * Authorization token on each call that needs one. Most inputs travel as query parameters; the
 * three session login calls and the batch deletes take a prebuilt RequestBody instead. Every
 * request passes first through a logger that masks password values, then through
 * CustomerInterceptor.
 */
package cn.torrivex.collegenovel.net

import cn.torrivex.collegenovel.base.Constant
import cn.torrivex.collegenovel.base.MyApplication
import cn.torrivex.collegenovel.data.response.BookshelfResponse
import cn.torrivex.collegenovel.data.response.ChapterContentResponse
import cn.torrivex.collegenovel.data.response.ChapterListResponse
import cn.torrivex.collegenovel.data.response.CommonResponse
import cn.torrivex.collegenovel.data.response.LoginResponse
import cn.torrivex.collegenovel.data.response.NovelResponse
import cn.torrivex.collegenovel.data.response.OneClickLoginUserResponse
import cn.torrivex.collegenovel.data.response.ReadRecordResponse
import cn.torrivex.collegenovel.data.response.SecondaryClassificationResponse
import cn.torrivex.collegenovel.data.response.TouristUserResponse
import cn.torrivex.collegenovel.data.response.UserResponse
import com.google.gson.GsonBuilder
import java.util.concurrent.TimeUnit
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Query

interface CollegeNovelService {

    /**
     * 获取小说列表
     */
    @GET("novels")
    suspend fun getNovelList(
        @Header("Authorization") token: String?,
        @Query("current") current: String,
        @Query("pageSize") pageSize: String = "10",
        @Query("q[sync_book_id_eq]") syncBookId: String?,
        @Query("q[channel_id_eq]") channelId: String,
        @Query("q[sync_cid_eq]") syncCid: String,
        @Query("q[book_name_cont]") bookName: String,
        @Query("q[rate_eq]") rate: String = ""
    ): NovelResponse

    /**
     * 获取小说的二级分类
     */
    @GET("novel_types/used_types")
    suspend fun getNovelSecondaryClassification(
        @Query("current") current: String,
        @Query("pageSize") pageSize: String = "50",
        @Query("q[channel_id_eq]") channelId: String
    ): SecondaryClassificationResponse

    /**
     * 获取小说章节列表
     */
    @GET("chapters/all_list")
    suspend fun getChapterList(
        @Query("q[sync_book_id_eq]") syncBookId: String
    ): ChapterListResponse

    /**
     * 获取小说内容
     */
    @GET("chapters")
    suspend fun getChapter(
        @Query("q[sync_book_id_eq]") syncBookId: String,
        @Query("q[id_eq]") chapterId: String
    ): ChapterContentResponse

    /**
     * 获取游客账号信息
     */
    @POST("mine/rand_user")
    suspend fun randUser(
        @Query("sign") sign: String,
        @Query("timestamp") timestamp: String
    ): TouristUserResponse

    /*********************************************** 登录相关开始**********************************************************/

    /**
     * 使用短信登录
     */
    @HTTP(method = "POST", path = "sessions/verification_code_login", hasBody = true)
    suspend fun smsLogin(
        @Body requestBody: RequestBody
    ): LoginResponse

    /**
     * 使用密码登录
     */
    @HTTP(method = "POST", path = "sessions/password_login", hasBody = true)
    suspend fun pwdLogin(
        @Body requestBody: RequestBody
    ): UserResponse

    /**
     * 一键登录
     */
    @HTTP(method = "POST", path = "sessions/one_click_login", hasBody = true)
    suspend fun oneClickLogin(
        @Header("Authorization") token: String? = null,
        @Body requestBody: RequestBody
    ): OneClickLoginUserResponse

    /**
     * 设置新密码
     */
    @POST("sessions/set_new_password")
    suspend fun modifyPwd(
        @Header("Authorization") token: String,
        @Query("password") pwd: String,
        @Query("password_confirmation") confirmPwd: String
    ): CommonResponse

    /**
     * 发送短信验证码
     */
    @POST("sessions/send_verification_code")
    suspend fun sendSmsCode(
        @Query("phone") phone: String
    ): CommonResponse

    /**
     * 验证原手机号
     */
    @POST("sessions/verify_old_phone")
    suspend fun verifyPhone(
        @Query("phone") phone: String,
        @Query("verification_code") verCode: String
    ): UserResponse
    /*********************************************** 登录相关结束**********************************************************/

    /*********************************************** 注销相关开始**********************************************************/
    /**
     * 发送原手机号短信验证码
     */
    @POST("mine/send_old_verify_code")
    suspend fun sendOldSmsCode(
        @Header("Authorization") token: String,
    ): CommonResponse

    /**
     * 发送新手机号短信验证码
     */
    @POST("mine/send_new_verify_code")
    suspend fun sendNewSmsCode(
        @Header("Authorization") token: String,
        @Query("new_phone") phone: String
    ): CommonResponse

    /**
     * 验证原手机号短信验证码
     */
    @POST("mine/verify_old_phone")
    suspend fun verifyOldPhone(
        @Header("Authorization") token: String,
        @Query("verify_code") verCode: String
    ): CommonResponse

    /**
     * 验证新手机号短信验证码
     */
    @POST("mine/verify_new_phone")
    suspend fun verifyNewPhone(
        @Header("Authorization") token: String,
        @Query("new_phone") phone: String,
        @Query("verify_code") verCode: String
    ): CommonResponse

    /**
     * 注销账号
     */
    @DELETE("mine/destroy")
    suspend fun destroyAccount(
        @Header("Authorization") token: String
    ): CommonResponse
    /*********************************************** 注销相关结束**********************************************************/

    /*********************************************** 书库相关开始**********************************************************/
    /**
     * 添加书库
     */
    @POST("shelf_items/add_item")
    suspend fun addBookshelf(
        @Header("Authorization") token: String,
        @Query("author_penname") authorPenname: String = "",
        @Query("self_book_id") selfBookId: Int,
        @Query("novel_id") bookId: Int,
        @Query("sync_book_id") syncBookId: Int,
        @Query("book_name") bookName: String,
        @Query("book_status") bookStatus: String,
        @Query("category_name") categoryName: String,
        @Query("channel_name") channelName: String,
        @Query("c_name") cName: String,
        @Query("cover_image_url") coverImageUrl: String,
        @Query("introduction") introduction: String,
        @Query("keyword") keyword: String = "",
        @Query("last_update_chapter_date") lastUpdateChapterDate: String,
        @Query("status") status: Int,
        @Query("word_count") wordCount: Int,
        @Query("total_chapter_num") totalChapterNum: Int,
        @Query("dur_chapter_title") durChapterTitle: String,
        @Query("dur_chapter_index") durChapterIndex: Int,
        @Query("dur_chapter_pos") durChapterPos: Int,
        @Query("dur_chapter_time") durChapterTime: Long,
        @Query("in_bookshelf") inBookshelf: Int,
        @Query("is_delete") isDelete: Int,
        @Query("is_download") isDownload: Int
    ): CommonResponse

    /**
     * 更新书库
     */
    @POST("shelf_items/update_item")
    suspend fun updateBookshelf(
        @Header("Authorization") token: String,
        @Query("author_penname") authorPenname: String = "",
        @Query("self_book_id") selfBookId: Int,
        @Query("novel_id") bookId: Int,
        @Query("sync_book_id") syncBookId: Int,
        @Query("book_name") bookName: String,
        @Query("book_status") bookStatus: String,
        @Query("category_name") categoryName: String,
        @Query("channel_name") channelName: String,
        @Query("c_name") cName: String,
        @Query("cover_image_url") coverImageUrl: String,
        @Query("introduction") introduction: String,
        @Query("keyword") keyword: String = "",
        @Query("last_update_chapter_date") lastUpdateChapterDate: String,
        @Query("status") status: Int,
        @Query("word_count") wordCount: Int,
        @Query("total_chapter_num") totalChapterNum: Int,
        @Query("dur_chapter_title") durChapterTitle: String,
        @Query("dur_chapter_index") durChapterIndex: Int,
        @Query("dur_chapter_pos") durChapterPos: Int,
        @Query("dur_chapter_time") durChapterTime: Long,
        @Query("in_bookshelf") inBookshelf: Int,
        @Query("is_delete") isDelete: Int,
        @Query("is_download") isDownload: Int
    ): CommonResponse

    /**
     * 删除书库
     */
    @POST("shelf_items/delete_item")
    suspend fun deleteBookshelf(
        @Header("Authorization") token: String,
        @Query("novel_id") bookId: Int
    ): CommonResponse

    /**
     * 批量删除书库
     */
    @HTTP(method = "DELETE", path = "shelf_items/batch_delete", hasBody = true)
    suspend fun deleteBookshelf(
        @Header("Authorization") token: String,
        @Body requestBody: RequestBody
    ): CommonResponse

    /**
     * 获取书库列表
     */
    @GET("shelf_items")
    suspend fun getBookshelfList(
        @Header("Authorization") token: String,
        @Query("current") page: String,
        @Query("pageSize") pageSize: String = "10"
    ): BookshelfResponse
    /*********************************************** 书库相关结束**********************************************************/

    /*********************************************** 阅读记录相关开始**********************************************************/
    /**
     * 添加阅读记录
     */
    @POST("browsing_histories")
    suspend fun addReadRecord(
        @Header("Authorization") token: String,
        @Query("android_id") androidId: String = "",
        @Query("book_name") bookName: String,
        @Query("cover_image_url") coverImageUrl: String,
        @Query("self_book_id") selfBookId: Int,
        @Query("sync_book_id") syncBookId: Int,
        @Query("novel_id") bookId: Int,
        @Query("read_time") readTime: Long,
        @Query("dur_chapter_title") durChapterTitle: String,
        @Query("dur_chapter_index") durChapterIndex: Int,
        @Query("dur_chapter_pos") durChapterPos: Int
    ): CommonResponse

    /**
     * 删除阅读记录
     */
    @POST("browsing_histories/delete_item")
    suspend fun deleteReadRecord(
        @Header("Authorization") token: String,
        @Query("novel_id") bookId: Int
    ): CommonResponse

    /**
     * 批量删除阅读记录
     */
    @HTTP(method = "DELETE", path = "browsing_histories/batch_delete", hasBody = true)
    suspend fun deleteReadRecord(
        @Header("Authorization") token: String,
        @Body requestBody: RequestBody
    ): CommonResponse


    /**
     * 获取阅读记录列表
     */
    @GET("browsing_histories")
    suspend fun getReadRecordList(
        @Header("Authorization") token: String,
        @Query("current") page: String,
        @Query("pageSize") pageSize: String = "10"
    ): ReadRecordResponse
    /*********************************************** 阅读记录相关结束**********************************************************/

    /*********************************************** 点赞相关开始**********************************************************/
    /**
     * 添加点赞或点踩
     */
    @POST("user_associations/create")
    suspend fun dislike(
        @Header("Authorization") token: String,
        @Query("novel_id") novelId: String,
        @Query("is_like") isLike: String = "no"
    ): CommonResponse
    /*********************************************** 点赞相关结束**********************************************************/

    /*********************************************** 我的页面相关开始**********************************************************/
    /**
     * 获取用户信息
     */
    @GET("mine/user_info")
    suspend fun getUserInfo(
        @Header("Authorization") token: String
    ): UserResponse

    /**
     * 修改用户信息
     */
    @PUT("mine/edit_user")
    suspend fun editUserInfo(
        @Header("Authorization") token: String,
        @Query("name") name: String,
        @Query("avatar") avatar: String,
        @Query("sex") gender: String
    ): UserResponse

    /**
     * 提交反馈信息
     */
    @POST("mine/feedback")
    suspend fun submitFeedback(
        @Header("Authorization") token: String,
        @Query("content") content: String
    ): CommonResponse

    /**
     * 上传图片
     */
    @Multipart
    @POST("images/upload")
    suspend fun uploadFile(
        @Header("Authorization") token: String,
        @Part parts: MultipartBody.Part
    ): CommonResponse
    /*********************************************** 我的页面相关结束**********************************************************/

    companion object {
        /**
         * Each call builds a fresh OkHttpClient and Retrofit pair, so services from separate calls
         * share no connection pool or interceptor state. The server value is read once, here, so a
         * later change reaches only services created afterwards. Appending /api/ gives the
         * trailing slash Retrofit requires of a base URL, and because every path here is relative,
         * a server S sends getNovelList to S/api/novels and getChapterList to
         * S/api/chapters/all_list.
         */
        fun create(): CollegeNovelService {
            // 日志中隐藏密码参数
            val passwordQuery = Regex("(password(?:_confirmation)?=)[^&\\s]*")
            // Wraps the platform default logger so every line the interceptor emits is rewritten
            // before it is printed; only the text passed to log() is masked, the request itself is
            // not changed. The Regex is compiled once per create() call and captured by this
            // object.
            val logging = HttpLoggingInterceptor(object : HttpLoggingInterceptor.Logger {
                // At BASIC the interceptor calls this once for the outgoing request line and,
                // unless the call fails, once for the response line, and both carry the full URL
                // with its query string.
                override fun log(message: String) {
                    // For modifyPwd the request line ends in
                    // set_new_password?password=abc&password_confirmation=abc and logs as
                    // set_new_password?password=***&password_confirmation=***; the path segment is
                    // left alone because no = follows it there. The pattern is not anchored to ?
                    // or &, so any key ending in password= is masked too, and the value is cut at
                    // the next & or whitespace.
                    HttpLoggingInterceptor.Logger.DEFAULT.log(message.replace(passwordQuery, "$1***"))
                }
            })
            // BASIC prints method, URL, status, timing and body size but no headers or bodies,
            // which keeps Authorization tokens and the content of the RequestBody sent by
            // smsLogin, pwdLogin and oneClickLogin out of the log; raising it to HEADERS or BODY
            // would print those unmasked, since the regex only covers password query values.
            logging.level = HttpLoggingInterceptor.Level.BASIC
            // Interceptors run in the order added, so logging records the request before
            // CustomerInterceptor gets it and sees the response after that interceptor returns.
            // The Gson converter parses responses into the response classes, reading any Date
            // field in yyyy-MM-dd HH:mm:ss form; RequestBody and MultipartBody.Part arguments
            // bypass it and are sent as given. All three timeouts are 5 seconds, so a stalled
            // connect, write or read fails the call with an IOException.
            return Retrofit.Builder()
                .baseUrl(Constant.getPrivacyOrAgreeUrlOrServer(MyApplication.app, 0) + "/api/")
                .client(
                    OkHttpClient.Builder()
                        .connectTimeout(5, TimeUnit.SECONDS)
                        .writeTimeout(5, TimeUnit.SECONDS)
                        .readTimeout(5, TimeUnit.SECONDS)
                        .addInterceptor(logging)
                        .addInterceptor(CustomerInterceptor()).build()
                )
                .addConverterFactory(GsonConverterFactory.create(
                    GsonBuilder()
                        .setDateFormat("yyyy-MM-dd HH:mm:ss")
                        .serializeNulls()
                        .create()
                )).build().create(CollegeNovelService::class.java)

        }
    }

}
