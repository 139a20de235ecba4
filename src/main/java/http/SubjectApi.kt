/*
 * Declares the server endpoints as Retrofit suspend functions. HttpClientHolder.SUBJECT_API builds
 * the one implementation against the api.base.url base, and Gson turns each body into ResModel.
 * The four account calls post form-encoded fields, and the three reads are plain GETs with at most
 * a query parameter.
 */
package http

import com.norvonor.start.bar.request.model.HomeConfigInfo
import com.norvonor.start.bar.request.model.QuestionInfo
import com.norvonor.start.bar.request.model.SMSCode
import com.norvonor.start.bar.request.model.SubjectAndClassify
import com.norvonor.start.bar.request.model.User
import com.norvonor.start.bar.request.model.base.ResModel
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The quiz API. Every answer is the ResModel envelope (errNo 0 is success); a null field is not
 * sent.
 */
interface SubjectApi {

    @FormUrlEncoded
    @POST("api/login")
    suspend fun login(@Field("phone") phone: String, @Field("password") password: String): ResModel<User>

    @FormUrlEncoded
    @POST("api/sms_code")
    suspend fun getSmsCode(@Field("phone") phone: String): ResModel<SMSCode>

    /**
     * key is the only nullable parameter here, and the other four are always sent.
     */
    @FormUrlEncoded
    @POST("api/register")
    suspend fun register(
        @Field("name") name: String,
        @Field("phone") phone: String,
        @Field("password") password: String,
        @Field("code") code: String,
        @Field("key") key: String?
    ): ResModel<User>

    /**
     * Both password and confirm_password are sent as given, and nothing here checks that they
     * match.
     */
    @FormUrlEncoded
    @POST("api/find_password")
    suspend fun findPassword(
        @Field("name") name: String,
        @Field("phone") phone: String,
        @Field("password") password: String,
        @Field("confirm_password") confirmPassword: String,
        @Field("code") code: String,
        @Field("key") key: String?
    ): ResModel<User>

    @GET("api/home_config")
    suspend fun getHomeConfig(): ResModel<HomeConfigInfo>

    @GET("api/subjects")
    suspend fun getSubjectList(): ResModel<List<SubjectAndClassify>>

    /**
     * DataProvider calls this only when QuestionCache has nothing for the id, then caches data or
     * an empty list.
     */
    @GET("api/questions")
    suspend fun fetchQuestions(@Query("classify_second_id") classifySecondId: Int): ResModel<List<QuestionInfo>>
}
