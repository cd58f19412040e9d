package login.ui

import android.content.Context
import app.navigation.Navigator
import app.tracking.TrackingFacade
import com.appsflyer.AppsFlyerLib
import com.galsavik.valnodor.ui.MainViewModel
import com.sdk.application.user.UserSchema

class UserProfileSaveHandler(
    private val context: Context,
    private val mainViewModel: MainViewModel,
    private val navigator: Navigator
) {
    /**
     * Same tracking sequence as LoginSuccessTracker without the event; the number is built before
     * hashing here, which does not change either value.
     */
    fun onUserSchemaReceived(name: String, userSchema: UserSchema?) {
        val moInfo = userSchema?.f()?.firstOrNull()
        val mobileNumber = "+${moInfo?.a()}${moInfo?.b()}" // Add country code and mobile
        val hashedMobile = toBase64(moInfo?.b().toString())
        TrackingFacade.setMobileNumber(
            context,
            mobileNumber
        )
        // d() then e() go to setName; nulls become empty strings.
        TrackingFacade.setName(context, userSchema?.d() ?: "")
        TrackingFacade.setName(context, userSchema?.e() ?: "")
        val email = userSchema?.c()?.firstOrNull()?.b() ?: ""
        TrackingFacade.setEmail(context, email)
        TrackingFacade.setHashedPhone(context, hashedMobile ?: "")
        AppsFlyerLib.getInstance().setCustomerUserId(userSchema?.g())
        mainViewModel.refreshHome()
        mainViewModel.nameLiveData.value = name
        // Popped last, after the home refresh and name update.
        navigator.popBackStack()
    }
}
