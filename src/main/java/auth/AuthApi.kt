/*
 * Makes the shopper's login, profile and attribute calls through Retrofit. Each public method
 * looks up its relative path by key in paths and passes it through @Url, so updateData can change
 * any endpoint at run time. The service is created lazily on first use by config.createService. If
 * that does not yield an AuthApiApiList, every method returns null without calling.
 */
package auth

import app.deeplink.ApplicationConfig
import com.galsavik.valnodor.model.EditProfileRequestSchema
import com.galsavik.valnodor.model.EmailOtpSuccess
import com.galsavik.valnodor.model.LogoutSuccess
import com.galsavik.valnodor.model.SendEmailOtpRequestSchema
import com.galsavik.valnodor.model.VerifyOtpSuccess
import com.sdk.application.user.OtpSuccess
import com.sdk.application.user.ProfileEditSuccess
import com.sdk.application.user.SendMobileOtpRequestSchema
import com.sdk.application.user.SendOtpRequestSchema
import com.sdk.application.user.SendOtpResponse
import com.sdk.application.user.UpdateUserAttributesRequest
import com.sdk.application.user.UserAttributes
import com.sdk.application.user.VerifyEmailOtpRequestSchema
import com.sdk.application.user.VerifyOtpRequestSchema
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The shopper's login by OTP, profile, attributes and logout.
 */
class AuthApi(
    private val config: ApplicationConfig,
    private val unauthorizedAction: ((String, Int) -> Unit)?
) {

    /**
     * lazy computes this once and caches the result, null included. After a failed cast, every
     * later call also returns null.
     */
    private val api: AuthApiApiList? by lazy {
        config.createService("ApplicationUser", AuthApiApiList::class.java, unauthorizedAction) as? AuthApiApiList
    }

    /**
     * The keys are the method names, and the values are paths relative to the service's base URL.
     * The !! lookups below need each key present. updateData only adds or replaces entries, so
     * these keys always stay.
     */
    private val paths: HashMap<String, String> = hashMapOf(
        "logout" to "service/application/user/authentication/v1.0/logout",
        "loginWithOTP" to "service/application/user/authentication/v1.0/login/otp",
        "sendOTPOnMobile" to "service/application/user/authentication/v1.0/otp/mobile/send",
        "sendOTPOnEmail" to "service/application/user/authentication/v1.0/otp/email/send",
        "verifyMobileOTP" to "service/application/user/authentication/v1.0/otp/mobile/verify",
        "verifyEmailOTP" to "service/application/user/authentication/v1.0/otp/email/verify",
        "updateProfile" to "service/application/user/profile/v1.0/detail",
        "getUserAttributes" to "service/application/user/profile/v1.0/user-attributes"
    )

    /**
     * Overrides paths by key. For example, "logout" to "v2/logout" changes only logout's URL. Keys
     * no method reads are stored but unused.
     */
    fun updateData(updatedUrlMap: HashMap<String, String>) {
        paths.putAll(updatedUrlMap)
    }

    suspend fun logout(): Response<LogoutSuccess>? {
        return api?.logout(paths["logout"]!!)
    }

    /**
     * Posts to the loginWithOTP path. platform is sent as a query parameter, which Retrofit omits
     * when it is null.
     */
    suspend fun sendOtp(platform: String? = null, body: SendOtpRequestSchema): Response<SendOtpResponse>? {
        return api?.loginWithOTP(paths["loginWithOTP"]!!, platform, body)
    }

    suspend fun sendMobileOtp(platform: String?, body: SendMobileOtpRequestSchema): Response<OtpSuccess>? {
        return api?.sendOTPOnMobile(paths["sendOTPOnMobile"]!!, platform, body)
    }

    suspend fun sendEmailOtp(platform: String?, body: SendEmailOtpRequestSchema): Response<EmailOtpSuccess>? {
        return api?.sendOTPOnEmail(paths["sendOTPOnEmail"]!!, platform, body)
    }

    /**
     * verifyOtp is the mobile check; it uses the verifyMobileOTP path.
     */
    suspend fun verifyOtp(platform: String?, body: VerifyOtpRequestSchema): Response<VerifyOtpSuccess>? {
        return api?.verifyMobileOTP(paths["verifyMobileOTP"]!!, platform, body)
    }

    suspend fun verifyEmailOtp(platform: String?, body: VerifyEmailOtpRequestSchema): Response<VerifyOtpSuccess>? {
        return api?.verifyEmailOTP(paths["verifyEmailOTP"]!!, platform, body)
    }

    suspend fun editProfile(platform: String?, body: EditProfileRequestSchema): Response<ProfileEditSuccess>? {
        return api?.updateProfile(paths["updateProfile"]!!, platform, body)
    }

    suspend fun getUserAttributes(): Response<UserAttributes>? {
        return api?.getUserAttributes(paths["getUserAttributes"]!!)
    }

    /**
     * Shares the getUserAttributes path but sends PATCH, so overriding that key moves both calls.
     */
    suspend fun updateUserAttributes(body: UpdateUserAttributesRequest): Response<UserAttributes>? {
        return api?.updateUserAttributes(paths["getUserAttributes"]!!, body)
    }
}

interface AuthApiApiList {
    @GET
    suspend fun logout(@Url url: String): Response<LogoutSuccess>

    @POST
    suspend fun loginWithOTP(@Url url: String, @Query("platform") platform: String?, @Body body: SendOtpRequestSchema): Response<SendOtpResponse>

    @POST
    suspend fun sendOTPOnMobile(@Url url: String, @Query("platform") platform: String?, @Body body: SendMobileOtpRequestSchema): Response<OtpSuccess>

    @POST
    suspend fun sendOTPOnEmail(@Url url: String, @Query("platform") platform: String?, @Body body: SendEmailOtpRequestSchema): Response<EmailOtpSuccess>

    @POST
    suspend fun verifyMobileOTP(@Url url: String, @Query("platform") platform: String?, @Body body: VerifyOtpRequestSchema): Response<VerifyOtpSuccess>

    @POST
    suspend fun verifyEmailOTP(@Url url: String, @Query("platform") platform: String?, @Body body: VerifyEmailOtpRequestSchema): Response<VerifyOtpSuccess>

    @POST
    suspend fun updateProfile(@Url url: String, @Query("platform") platform: String?, @Body body: EditProfileRequestSchema): Response<ProfileEditSuccess>

    @GET
    suspend fun getUserAttributes(@Url url: String): Response<UserAttributes>

    @PATCH
    suspend fun updateUserAttributes(@Url url: String, @Body body: UpdateUserAttributesRequest): Response<UserAttributes>
}
