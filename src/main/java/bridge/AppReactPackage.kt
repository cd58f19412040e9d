package bridge

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.galsavik.valnodor.react.utils.ValnodorModule

/**
 * The app's own native modules, added to React Native's packages by ValnodorApplication.
 */
class AppReactPackage : ReactPackage {
    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> =
        listOf(ValnodorModule(reactContext))
}
