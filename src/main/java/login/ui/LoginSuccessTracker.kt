/*
 * Handles a successful login by sending the user's phone, names, email and hashed phone to
 * MoEngage, setting the AppsFlyer customer user id and logging a Firebase login_success event for
 * Account-Page. Only the first phone number and first email in the schema are used. It then asks
 * MainViewModel to load user data, stores the given name in userData, and pops the back stack
 * last, so every update is issued before leaving the screen.
 */
package login.ui

import android.content.Context
import analytics.AnalyticsTracker
import app.navigation.Navigator
import com.moengage.core.analytics.MoEAnalyticsHelper
import com.appsflyer.AppsFlyerLib
import com.galsavik.valnodor.ui.MainViewModel
import com.sdk.application.user.UserSchema

class LoginSuccessTracker(
    private val context: Context,
    private val mainViewModel: MainViewModel,
    private val navigator: Navigator
) {
    fun onLoginSuccessWithEvent(name: String, userSchema: UserSchema?) {
        val moInfo = userSchema?.phoneNumbers?.firstOrNull()
        // A null schema or empty phoneNumbers list makes this toBase64("null") and the number "".
        val hashedMobile = toBase64(moInfo?.phone.toString())
        // With countryCode 1 and phone 5550100 this gives +15550100; a null countryCode gives
        // +5550100.
        val mobileNumber = if (moInfo?.phone != null) "+${moInfo.countryCode ?: ""}${moInfo.phone}" else "" // Add country code and mobile
        MoEAnalyticsHelper.setMobileNumber(
            context,
            mobileNumber
        )
        // First and last names go to their own attributes; nulls become empty strings.
        MoEAnalyticsHelper.setFirstName(context, userSchema?.firstName ?: "")
        MoEAnalyticsHelper.setLastName(context, userSchema?.lastName ?: "")
        val email = userSchema?.emails?.firstOrNull()?.email ?: ""
        MoEAnalyticsHelper.setEmail(context, email)
        MoEAnalyticsHelper.setHashedPhone(context, hashedMobile)
        AppsFlyerLib.getInstance().setCustomerUserId(userSchema?.userId)
        AnalyticsTracker.logFirebaseEvent(
            "login_success",
            emptyMap(),
            screenName = "Account-Page"
        )
        mainViewModel.loadUserData()
        mainViewModel.userData.value = name
        navigator.popBackStack()
    }
}
