/*
 * Wraps session-service calls for logout, OTP sending and verification, and profile editing behind
 * one repository built on BaseRepository. Each method passes a lambda to getResponseResult and
 * reads back a pair. A non-null first element is a success: its value is converted by the matching
 * UiModelMapper function, wrapped in TypedValue2 and returned through toSuccess. Otherwise the
 * second element goes to toError. Most calls read the platform from ConfigProvider's config data
 * at call time. sendOtp instead sets the request's action, logs, and has its own error fallback.
 */
package app.user.auth

import android.util.Log
import app.http.TypedValue2
import com.client.network.BaseRepository
import com.client.network.PdpSizePriceComposable
import com.client.network.RepositoryResult
import com.raldevel.grimlock.model.uiModel.LogoutSuccessUiModel
import com.raldevel.grimlock.model.uiModel.OtpSuccessUiModel
import com.raldevel.grimlock.model.uiModel.ProfileEditSuccessUiModel
import com.raldevel.grimlock.model.uiModel.SendOtpResponseUiModel
import com.raldevel.grimlock.model.uiModel.VerifyOtpSuccessUiModel
import com.galsavik.valnodor.model.EditProfileRequestSchema
import com.galsavik.valnodor.model.EmailOtpSuccess
import com.galsavik.valnodor.model.SendEmailOtpRequestSchema
import com.sdk.application.user.SendMobileOtpRequestSchema
import com.sdk.application.user.SendOtpRequestSchema
import com.sdk.application.user.VerifyEmailOtpRequestSchema
import com.sdk.application.user.VerifyOtpRequestSchema
import com.galsavik.valnodor.model.VerifyOtpSuccess
import com.sdk.common.FdkError
import ge.UiModelMapper

/**
 * Declared as an object, so every caller shares this single instance and its fields.
 */
object AuthRepository : BaseRepository() {

    private val requestCache = PdpSizePriceComposable()
    private val backupRequestCache = PdpSizePriceComposable()

    // Logout
    suspend fun logout(): RepositoryResult<LogoutSuccessUiModel?> {
        // The sessionService call uses a safe call, so a missing service makes the lambda yield
        // null rather than reach the network.
        val response = getResponseResult(
            call = { c -> c.sessionService?.logout() }
        )
        return if (response?.first != null) {
            // A success can still carry a null model: the mapper runs only when the wrapped value
            // is non-null, and otherwise TypedValue2 wraps null.
            val model = response.first?.value?.let { UiModelMapper.toLogoutUiModel(it) }
            toSuccess(TypedValue2(model))
        } else {
            // This branch is reached whenever the first element is null, and the second element is
            // then passed to toError.
            toError(response?.second!!)
        }
    }

    // Send OTP
    suspend fun sendOtp(
        body: SendOtpRequestSchema
    ): RepositoryResult<SendOtpResponseUiModel?> {
        val response= getResponseResult (
            call = { c ->
                c.sessionService?.let { service ->
                    body.action = ConfigProvider.action
                    service.sendOtp(body = body)
                }
            }
        )
        // Logging runs after the request, so the printed body already includes the injected
        // action.
        Log.d( "check_start_request" , body.toString())
        Log.d( "check_final_response" , response.toString())
        return if (response?.first != null) {
            val model = response.first?.value?.let { UiModelMapper.toSendOtpResponseUiModel(it) }
            toSuccess(TypedValue2(model))
        } else if (response?.second != null) {
            toError(response.second!!)
        } else {
            // When neither element is set, a generic FdkError with status -1 is returned rather
            // than failing.
            toError(FdkError(message = "Oops.. something went wrong..!!", status = -1))
        }
    }

    // Send Mobile OTP
    suspend fun sendMobileOtp(
        body: SendMobileOtpRequestSchema
    ): RepositoryResult<OtpSuccessUiModel?> {
        val response = getResponseResult(
            call = { c -> c.sessionService?.sendMobileOtp(platform = ConfigProvider.getConfigData()?.platform,body = body) }
        )
        return if (response?.first != null) {
            val model = response.first?.value?.let { UiModelMapper.toOtpUiModel(it) }
            toSuccess(TypedValue2(model))
        } else {
            toError(response?.second!!)
        }
    }

    // Send Email OTP
    suspend fun sendEmailOtp(
        body: SendEmailOtpRequestSchema
    ): RepositoryResult<EmailOtpSuccess?> {
        val response = getResponseResult(
            call = { c -> c.sessionService?.sendEmailOtp(platform = ConfigProvider.getConfigData()?.platform,body = body) },
        )
        // The success and error handling matches logout, with toEmailOtpUiModel as the mapper.
        return if (response?.first != null) {
            val model = response.first?.value?.let { UiModelMapper.toEmailOtpUiModel(it) }
            toSuccess(TypedValue2(model))
        } else {
            toError(response?.second!!)
        }
    }

    // Edit Profile
    suspend fun editProfile(
        body: EditProfileRequestSchema
    ): RepositoryResult<ProfileEditSuccessUiModel?> {
        val response = getResponseResult(
            call = { c -> c.sessionService?.editProfile(platform = ConfigProvider.getConfigData()?.platform, body = body) },
        )
        return if (response?.first != null) {
            val model = response.first?.value?.let { UiModelMapper.toProfileEditUiModel(it) }
            toSuccess(TypedValue2(model))
        } else {
            toError(response?.second!!)
        }
    }

    // Verify OTP
    suspend fun verifyOtp(
        body: VerifyOtpRequestSchema
    ): RepositoryResult<VerifyOtpSuccessUiModel?> {
        val response = getResponseResult(
            call = { c -> c.sessionService?.verifyOtp(platform = ConfigProvider.getConfigData()?.platform,body = body) },
        )
        // The result shape matches the other OTP methods, with toVerifyOtpUiModel producing the UI
        // model.
        return if (response?.first != null) {
            val model = response.first?.value?.let { UiModelMapper.toVerifyOtpUiModel(it) }
            toSuccess(TypedValue2(model))
        } else {
            toError(response?.second!!)
        }
    }

    // Verify Email OTP
    suspend fun verifyEmailOtp(
        body: VerifyEmailOtpRequestSchema
   ): RepositoryResult<VerifyOtpSuccess?> {
        val response = getResponseResult(
            call = { c -> c.sessionService?.verifyEmailOtp(platform = ConfigProvider.getConfigData()?.platform,body = body) },
        )
        // The email variant returns the mapper's VerifyOtpSuccess type directly, not a separate UI
        // model class.
        return if (response?.first != null) {
            val model = response.first?.value?.let { UiModelMapper.toVerifyEmailOtpUiModel(it) }
            toSuccess(TypedValue2(model))
        } else {
            toError(response?.second!!)
        }
    }
}
