/*
 * Turns the user API's reply objects into the UI models that the login screens use, copying fields
 * by position into each constructor. The email OTP and email OTP verification mappers return their
 * argument unchanged, so callers receive the API type itself.
 */
package ge

import com.galsavik.valnodor.model.EmailOtpSuccess
import com.galsavik.valnodor.model.LogoutSuccess
import com.galsavik.valnodor.model.VerifyOtpSuccess
import com.raldevel.grimlock.model.uiModel.LogoutSuccessUiModel
import com.raldevel.grimlock.model.uiModel.OtpSuccessUiModel
import com.raldevel.grimlock.model.uiModel.ProfileEditSuccessUiModel
import com.raldevel.grimlock.model.uiModel.SendOtpResponseUiModel
import com.raldevel.grimlock.model.uiModel.VerifyOtpSuccessUiModel
import com.sdk.application.user.OtpSuccess
import com.sdk.application.user.ProfileEditSuccess
import com.sdk.application.user.SendOtpResponse

/**
 * Maps the user API's replies to the login screens' UI models.
 */
object UiModelMapper {

    fun toLogoutUiModel(it: LogoutSuccess) = LogoutSuccessUiModel(it.logout)

    /**
     * Arguments go in constructor order, and several of them are strings, so swapping two would
     * still compile but would put tokens in the wrong fields.
     */
    fun toSendOtpResponseUiModel(it: SendOtpResponse) = SendOtpResponseUiModel(
        it.resendTimer, it.resendToken, it.requestId, it.mobile, it.email, it.registerToken, it.userExists
    )

    fun toOtpUiModel(it: OtpSuccess) = OtpSuccessUiModel(it.mobile, it.requestId, it.resendToken, it.resendTimer)

    fun toEmailOtpUiModel(it: EmailOtpSuccess) = it

    /**
     * Copies nine fields, among them resendEmailToken, which the send-OTP model does not carry.
     */
    fun toProfileEditUiModel(it: ProfileEditSuccess) = ProfileEditSuccessUiModel(
        it.user, it.registerToken, it.userExists, it.email, it.requestId, it.mobile, it.resendTimer, it.resendToken,
        it.resendEmailToken
    )

    fun toVerifyOtpUiModel(it: VerifyOtpSuccess) = VerifyOtpSuccessUiModel(it.user, it.userExists, it.registerToken)

    fun toVerifyEmailOtpUiModel(it: VerifyOtpSuccess) = it
}
