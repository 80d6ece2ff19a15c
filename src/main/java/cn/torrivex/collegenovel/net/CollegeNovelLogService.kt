/*
 * Declares one suspend GET that sends app, device and user fields as query parameters to /track,
 * plus a factory that builds its Retrofit client with masked request-line logging and 5-second
 * timeouts.
 */
package cn.torrivex.collegenovel.net

import cn.torrivex.collegenovel.base.Constant
import cn.torrivex.collegenovel.base.MyApplication
import com.google.gson.GsonBuilder
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * 日志相关的请求接口
 */
interface CollegeNovelLogService {

    /**
     * The leading slash makes /track resolve from the host root, dropping any path in the base
     * URL; with no return type the response body is ignored, while a non-2xx status throws
     * HttpException.
     */
    @GET("/track")
    suspend fun track(
        @Query("topic_id") topicId: String = "YOUR_CLS_TOPIC_ID",
        @Query("package_name") packageName: String,
        @Query("version_name") versionName: String,
        @Query("brand") brand: String,
        @Query("model") model: String,
        @Query("ip") ip: String,
        @Query("phone") phone: String,
        @Query("user_id") userId: String
    )

    companion object {
        fun create(): CollegeNovelLogService {
            // 日志中隐藏手机号、IP 和用户 id: BASIC logs the request line, whose query string
            // carries them.
            val personalQuery = Regex("([?&](?:phone|ip|user_id)=)[^&\\s]*")
            val logging = HttpLoggingInterceptor(object : HttpLoggingInterceptor.Logger {
                override fun log(message: String) {
                    // The capture keeps the key, and only the value up to the next & or whitespace
                    // is replaced, so ?phone=123&brand=x logs as ?phone=***&brand=x.
                    HttpLoggingInterceptor.Logger.DEFAULT.log(message.replace(personalQuery, "$1***"))
                }
            })
            logging.level = HttpLoggingInterceptor.Level.BASIC
            // Logging is added before CustomerInterceptor, so it sees the request before that
            // interceptor does; each call to create builds a new client and Retrofit instance.
            return Retrofit.Builder()
                .baseUrl(Constant.getPrivacyOrAgreeUrlOrServer(MyApplication.app, 0))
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
                )).build().create(CollegeNovelLogService::class.java)

        }
    }

}
