package login.ui

import android.content.Context
import app.navigation.Navigator
import com.moengage.core.analytics.MoEAnalyticsHelper
import com.appsflyer.AppsFlyerLib
import com.galsavik.valnodor.homeDashboard.HomeDashboardVM
import com.galsavik.valnodor.login.LoginViewModel
import com.galsavik.valnodor.ui.MainViewModel
import com.sdk.application.user.UserSchema

class LoginUserSetup(
    private val context: Context,
    private val homeDashboardVM: HomeDashboardVM,
    private val loginViewModel: LoginViewModel,
    private val mainViewModel: MainViewModel,
    private val navigator: Navigator
) {
    /**
     * Reads tracking fields from the first phoneNumbers entry, pushes them out, loads user details and
     * refreshes home, then pops the back stack last so all state is set before leaving.
     */
    fun onUserLoggedIn(name: String, userSchema: UserSchema?) {
        val moInfo = userSchema?.phoneNumbers?.firstOrNull()
        // With a null userSchema or an empty phoneNumbers list, the number is "" and toBase64 receives "null".
        val hashedMobile = toBase64(moInfo?.phone.toString())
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
        // Token and date of birth are read from loginViewModel at call time.
        homeDashboardVM.setUserDetails(loginViewModel.registerToken, loginViewModel.dateOfBirth)
        mainViewModel.loadUserData()
        mainViewModel.userData.value = name
        navigator.popBackStack()
    }
}
