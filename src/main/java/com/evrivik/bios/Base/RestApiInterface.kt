/*
 * Declares a GET whose whole target comes from the @Url argument, returning the raw body.
 */
package com.evrivik.bios.Base

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Url

interface RestApiInterface {
    @GET
    fun downloadFileWithDynamicUrlSync(@Url fileUrl: String): Call<ResponseBody>
}
