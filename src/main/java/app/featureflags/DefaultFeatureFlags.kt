package app.featureflags

/**
 * The flags' defaults: every feature off until a source that turns it on is given.
 */
class DefaultFeatureFlags : FeatureFlagSource {
    override fun enableCustomDrawOrderFabric() = false

    override fun enableFixForClippedSubviewsCrash() = false

    override fun enableSpannableBuildingUnification() = false
}
