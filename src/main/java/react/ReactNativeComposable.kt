/*
 * Shows the React Native component ValnodorRN inside the HomeScreenSlot layout by building a
 * ReactFragment and hosting it with FragmentContainer. Its launch options carry user details,
 * request headers, cookie, theme id and cart ids read from the view models and utility objects.
 * Back presses go to React Native when its context is ready and otherwise pop the navigation
 * stack. Two effects keep header visibility and back navigation in step with MainViewModel state,
 * and two helpers serialize a map to JSON and notify JavaScript of focus.
 */
package react

import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import app.dashboard.header.HomeScreenSlot
import com.facebook.react.ReactFragment
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableMap
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.galsavik.valnodor.ValnodorApplication
import com.galsavik.valnodor.bag.CartVM
import com.galsavik.valnodor.data.NavigationBean
import com.galsavik.valnodor.ui.MainViewModel
import com.galsavik.valnodor.utils.CdnConfig
import com.galsavik.valnodor.utils.RtssLog
import com.galsavik.valnodor.utils.ValnodorApiUtils
import app.context.AppContextHolder
import org.json.JSONObject

@Composable
fun ReactNativeComposable(
    mainViewModel: MainViewModel,
    cartVM: CartVM,
    navigationBean: NavigationBean,
    navController: NavController
){
    val showHeader = remember { mutableStateOf(true) }

    BackHandler{
        val reactInstanceManager =
            ValnodorApplication.mInstance.reactNativeHost.getReactInstanceManager()
        val context =
            reactInstanceManager.currentReactContext
        // Without a React context backed by a catalyst instance there is nothing on the JavaScript
        // side to handle back, so the Compose navigation stack is popped instead.
        if (context != null && context.hasCatalystInstance()) {
            RtssLog.d("ReactNativeComposable", ValnodorApplication.mInstance.reactNativeHost.hasInstance().toString())
            reactInstanceManager.onBackPressed()
        } else {
            navController.popBackStack()
        }
    }

    // Keyed on Unit, so the focus event is sent once each time this composable enters composition.
    LaunchedEffect(Unit) {
        emitNavigationFocus()
    }

    val allowedPageTypes = setOf("rewards_boutique")

    LaunchedEffect(mainViewModel.screenName.value) {
       val  screenName = mainViewModel.screenName.value
        // For example, a screen name of rewards_boutique becomes the page type passed to React
        // Native and hides the header; an empty or any other name shows the header.
        if (screenName.isNotEmpty() && allowedPageTypes.contains(screenName)) {
            RtssLog.d("ScreenName--->>>>", screenName)
            navigationBean.pageType = screenName
            showHeader.value = false
        } else {
            showHeader.value = true
        }
    }

    LaunchedEffect(mainViewModel.navigateBack.value) {
        if (mainViewModel.navigateBack.value) {
            navController.popBackStack()
            mainViewModel.screenName.value = ""
            // Reset the flag to prevent multiple navigations
            mainViewModel.navigateBack.value = false
        }
    }


    // The launch options are rebuilt on every recomposition from current view model values. Phone
    // and email come from the first list entry, or are null when the list is absent or empty.
    val bundle = Bundle()
    val headersData:WritableMap = Arguments.createMap()
    val locationDetail: WritableMap = Arguments.createMap()
    locationDetail.putString("pincode",mainViewModel.locationHeader.jiofavPincode)
    val userSchema = mainViewModel.userSchemaValue.value
    val userName = "${userSchema.firstName} ${userSchema.lastName}"
    val userMobileNumber = userSchema.phoneNumbers?.getOrNull(0)?.phone
    val userEmail =  userSchema.emails?.getOrNull(0)?.email
    headersData.putString("X-Currency-Code",  "INR")
    headersData.putString("Cache-Control", "no-cache")
    headersData.putString("Authorization", ValnodorApiUtils.getAuthHeader())
    headersData.putInt("x-company-id", 2)
    headersData.putString("Content-Type", "application/json")
    headersData.putString("x-fp-date", ValnodorApiUtils.getUtcTimestamp())
    headersData.putString("user-agent", AppContextHolder.getUserAgent())
    // The location detail is nested as a JSON string; for example, a map with pincode 560001
    // becomes {"pincode":"560001"}.
    headersData.putString("x-location-detail",toJsonString(locationDetail))
    bundle.putString("userName", userName)
    bundle.putString("userMobileNumber", userMobileNumber)
    bundle.putString("userEmail", userEmail)
    bundle.putBoolean("userLoggedIn", mainViewModel.isLoggedIn.value)
    bundle.putString("screenName",navigationBean.pageType)
    bundle.putBundle("headersData", Arguments.toBundle(headersData))
    bundle.putString("themeId",CdnConfig.deviceId)
    bundle.putString("cookie", ValnodorApiUtils.getCookieHeader())
    bundle.putString("environment", "production")
    bundle.putString("cartItemIds", cartVM.getPageValue())

    HomeScreenSlot(
        navigationBean = navigationBean,
        mainViewModel = mainViewModel,
        cartVM = cartVM,
        isLoader = false,
        content = { _ ->
            ReactFragment.Builder()
              .setComponentName("ValnodorRN")
              .setLaunchOptions(bundle)
              .setFabricEnabled(false)
              .build()
                ?.let {
                    // A new ReactFragment is built whenever this content recomposes, and the safe
                    // call skips the Box when build returns null.
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        FragmentContainer(it)
                    }
                }
              },
        showHeader = showHeader.value
       )
    }

/**
 * Copies each entry of a ReadableMap into a JSONObject, reading every value as a string. A null
 * value is stored as the text null, because Kotlin's toString on a null reference returns that
 * text.
 */
fun toJsonString(map: ReadableMap): String {
    val jsonObject = JSONObject()
    val iterator = map.keySetIterator()

    while (iterator.hasNextKey()) {
        val key = iterator.nextKey()
        val value = map.getDynamic(key).asString()

        if (value != null) {
            jsonObject.put(key, value)
        } else {
            jsonObject.put(key, value.toString())
        }
    }

    return jsonObject.toString()
}

/**
 * Sends a nativeNavigationFocus event with no payload to JavaScript listeners; when no React
 * context exists yet, nothing is sent.
 */
fun emitNavigationFocus() {
    val reactContext =
        ValnodorApplication.mInstance.reactNativeHost.getReactInstanceManager().currentReactContext
    if (reactContext != null) {
        reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
            .emit("nativeNavigationFocus", null)
    }
}
