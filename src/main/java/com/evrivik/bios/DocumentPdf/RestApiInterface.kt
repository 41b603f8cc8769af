/*
 * Retrofit GET whose full address is given at call time, returning the raw response body.
 */
package com.evrivik.bios.DocumentPdf

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Url

interface RestApiInterface {

    @GET
    fun downloadFileWithDynamicUrlSync(@Url fileUrl: String?): Call<ResponseBody?>?
}
