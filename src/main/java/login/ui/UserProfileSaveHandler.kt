/*
 * Once a user schema arrives, sends the first phone number with its country code, the first and
 * last names, the first email and a Base64 hash of the phone to MoEngage, and sets the AppsFlyer
 * customer user id. It then asks MainViewModel to load user data, stores the given name in
 * userData, and pops the back stack as the final step.
 */
package login.ui

import android.content.Context
import app.navigation.Navigator
import com.moengage.core.analytics.MoEAnalyticsHelper
import com.appsflyer.AppsFlyerLib
import com.galsavik.valnodor.ui.MainViewModel
import com.sdk.application.user.UserSchema

class UserProfileSaveHandler(
    private val context: Context,
    private val mainViewModel: MainViewModel,
    private val navigator: Navigator
) {
    fun onUserSchemaReceived(name: String, userSchema: UserSchema?) {
        val moInfo = userSchema?.phoneNumbers?.firstOrNull()
        val mobileNumber = if (moInfo?.phone != null) "+${moInfo.countryCode ?: ""}${moInfo.phone}" else "" // Add country code and mobile
        // A null schema or an empty phoneNumbers list makes toBase64 receive the string "null"
        // while mobileNumber stays empty.
        val hashedMobile = toBase64(moInfo?.phone.toString())
        MoEAnalyticsHelper.setMobileNumber(
            context,
            mobileNumber
        )
        // First and last names go to their own attributes; nulls become empty strings.
        MoEAnalyticsHelper.setFirstName(context, userSchema?.firstName ?: "")
        MoEAnalyticsHelper.setLastName(context, userSchema?.lastName ?: "")
        val email = userSchema?.emails?.firstOrNull()?.email ?: ""
        MoEAnalyticsHelper.setEmail(context, email)
        MoEAnalyticsHelper.setHashedPhone(context, hashedMobile ?: "")
        AppsFlyerLib.getInstance().setCustomerUserId(userSchema?.userId)
        mainViewModel.loadUserData()
        mainViewModel.userData.value = name
        navigator.popBackStack()
    }
}
