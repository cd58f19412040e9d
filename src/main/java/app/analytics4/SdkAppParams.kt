package app.analytics4

/**
 * An SDK instance is known by its app id.
 */
data class SdkAppParams(
    val appId: String,
    val sdkEnabled: Boolean,
    val isDebugBuild: Boolean
) {
    val instanceId: String
        get() = appId
}
