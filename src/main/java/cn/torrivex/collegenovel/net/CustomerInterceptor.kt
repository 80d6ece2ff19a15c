/*
 * An OkHttp interceptor that sets the Accept header to application/json on each request, replacing
 * any Accept value set earlier.
 */
package cn.torrivex.collegenovel.net

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Asks every service for JSON.
 */
class CustomerInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(
            chain.request().newBuilder().header("Accept", "application/json").build()
        )
    }
}
