/*
 * Starts a Retrofit builder with a Gson converter, whose base URL a JVM system property can
 * replace for every client.
 */
package com.lansadex.lib_net.client

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitClient {
    /** The JVM system property that, when set, replaces every base URL (e.g. a local stand-in). */
    const val BASE_URL_PROPERTY = "lib_net.base_url"

    fun build(baseUrl: String): Retrofit.Builder = Retrofit.Builder()
        .baseUrl(System.getProperty(BASE_URL_PROPERTY) ?: baseUrl)
        .addConverterFactory(GsonConverterFactory.create())
}
