// Stand-in for MoEngage's user-attribute calls (com.moengage.core.analytics.MoEAnalyticsHelper, here
// named app.tracking.TrackingFacade): an attribute of the signed-in user is logged (through the
// initialised SDK instance's logger) instead of being sent to MoEngage's servers; before
// initialise() it is dropped.
package app.tracking

import android.content.Context
import com.moengage.core.MoEngage
import core.internal.SdkRegistry

object TrackingFacade {

    fun setMobileNumber(context: Context, value: String) = setUserAttribute("USER_ATTRIBUTE_USER_MOBILE", value)

    fun setName(context: Context, value: String) = setUserAttribute("USER_ATTRIBUTE_USER_NAME", value)

    fun setEmail(context: Context, value: String) = setUserAttribute("USER_ATTRIBUTE_USER_EMAIL", value)

    fun setHashedPhone(context: Context, value: String) = setUserAttribute("hashed_phone", value)

    private fun setUserAttribute(name: String, value: String) {
        val moEngage = MoEngage.instance ?: return
        val sdkInstance = SdkRegistry.getInstance(moEngage.builder.appId) ?: return
        sdkInstance.sdkRepository.log(3) { "setUserAttribute() : $name $value" }
    }
}
