/*
 * Declares a Retrofit interface whose three suspend calls take the whole relative path at call
 * time through @Url, so the caller picks each endpoint; two read user data with GET and one posts
 * a consent body.
 */
package app.rewards

import com.sdk.application.beautyPassModels.BeautyPassUserModel
import com.sdk.application.beautyPassModels.ConsentRequest
import com.sdk.application.beautyPassModels.ConsentResponse
import com.sdk.application.beautypassUserPoints.UserHistoryPoints
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

interface BeautyPassApi {
    @GET
    suspend fun getUser(@Url path: String?): Response<BeautyPassUserModel>
    @GET
    suspend fun getUserHistory(@Url path: String?): Response<UserHistoryPoints>
    @POST
    suspend fun postConsent(@Url path: String?, @Body body: ConsentRequest): Response<ConsentResponse>
}
