/*
 * Declares two suspend GET endpoints keyed by package name and version code, one returning a
 * splash ad id and one returning update info, plus a factory that builds their Retrofit client.
 * Both paths start with /, so they resolve from the host root whatever path the base URL has: one
 * lands under /api, the other does not.
 */
package cn.torrivex.collegenovel.net

import cn.torrivex.collegenovel.base.Constant
import cn.torrivex.collegenovel.base.MyApplication
import cn.torrivex.collegenovel.data.response.CommonResponse
import cn.torrivex.collegenovel.data.response.UpdateResponse
import com.google.gson.GsonBuilder
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * 更新相关的请求接口
 */
interface UpdateService {
    /**
     * 获取开屏广告id
     * @param packageName 包名
     * @param versionCode 版本号
     */
    @GET("/api/version/get_ad")
    suspend fun getSplashAdId(
        @Query("package_name") packageName: String,
        @Query("version_code") versionCode: Int,
        @Query("brand") brand: String
    ): CommonResponse

    /**
     * 获取版本更新信息
     * @param packageName 包名
     * @param versionCode 版本号
     */
    @GET("/version/check_version")
    suspend fun getUpdateInfo(
        @Query("package_name") packageName: String,
        @Query("version_code") versionCode: Int
    ): UpdateResponse

    companion object {
        fun create(): UpdateService {
            // Default logger with no masking; BASIC prints each request and response line with the
            // full query string, so package_name, version_code and brand appear in the log.
            val logging = HttpLoggingInterceptor()
            logging.level = HttpLoggingInterceptor.Level.BASIC
            // Logging runs before CustomerInterceptor; the 5-second timeouts surface as
            // IOExceptions thrown from the suspend calls.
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
                )).build().create(UpdateService::class.java)

        }
    }

}
