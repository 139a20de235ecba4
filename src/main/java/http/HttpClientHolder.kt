package http

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The one OkHttp client (also Glide's) and the one API service. The base URL is the setting
 * api.base.url (a system property, set by the start and the tests), read when the service is first
 * used.
 */
object HttpClientHolder {

    const val BASE_URL_PROPERTY = "api.base.url"

    @JvmField
    val client: OkHttpClient = OkHttpClient.Builder().build()

    val SUBJECT_API: SubjectApi by lazy {
        Retrofit.Builder()
            .baseUrl(System.getProperty(BASE_URL_PROPERTY, "http://127.0.0.1:8080/"))
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(SubjectApi::class.java)
    }
}
