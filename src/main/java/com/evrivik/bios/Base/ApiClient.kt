/*
 * Lazily builds one shared Retrofit instance, pointed at AppConfig.baseUrl, whose OkHttp client
 * adds a fixed User-Agent header to every outgoing request.
 */
package com.evrivik.bios.Base

import com.evrivik.objects.AppConfig
import okhttp3.OkHttpClient
import retrofit2.Retrofit

class ApiClient {

    companion object {
        val BASE_URL = AppConfig.baseUrl

        private var retrofit: Retrofit? = null

        val client: Retrofit
            get() {
                // Only the first read of client builds the instance; later reads return the cached
                // one, so the base URL and the interceptor are fixed from then on.
                if (retrofit == null) {
                    val httpClient = OkHttpClient.Builder()

                    // Request customization: add request headers
                    httpClient.addInterceptor { chain ->
                        val original = chain.request()

                        // Copies the request, adding the User-Agent and keeping the original
                        // method and body unchanged.
                        val requestBuilder = original.newBuilder()
                                .addHeader("User-Agent", "Mozilla/5.0 (iPhone; CPU iPhone OS 5_1 like Mac OS X) AppleWebKit/534.46 (KHTML, like Gecko) Version/5.1 Mobile/9B179 Safari/7534.48.3")
                                .method(original.method, original.body)

                        return@addInterceptor chain.proceed(requestBuilder.build())
                    }

                    retrofit = Retrofit.Builder()
                            .baseUrl(BASE_URL)
                            .client(httpClient.build())
                            .build()
                }
                return retrofit!!
            }
    }
}
