package http

import i1.SubjectApi
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The one OkHttp client (also Glide's) and the one API service. The base URL is the setting
 * api.base.url (a system property, set by the start and the tests); the service follows it.
 */
object HttpClientHolder {

    const val BASE_URL_PROPERTY = "api.base.url"

    @JvmField
    val client: OkHttpClient = OkHttpClient.Builder().build()

    private var baseUrl: String? = null
    private var api: SubjectApi? = null

    val SUBJECT_API: SubjectApi
        @Synchronized get() {
            val url = System.getProperty(BASE_URL_PROPERTY, "http://127.0.0.1:8080/")
            if (url != baseUrl || api == null) {
                api = Retrofit.Builder()
                    .baseUrl(url)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(SubjectApi::class.java)
                baseUrl = url
            }
            return api!!
        }
}
