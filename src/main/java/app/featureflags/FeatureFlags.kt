/*
 * Exposes three feature-flag checks that all read from one flag source. That source is built by
 * the default factory when the object initializes, so factory must be declared before flags.
 */
package app.featureflags

object FeatureFlags {
    private var factory: () -> FeatureFlagSource = { DefaultFeatureFlags() }

    private var flags: FeatureFlagSource = factory()

    @JvmStatic
    fun isCustomDrawOrderFabricEnabled() = flags.enableCustomDrawOrderFabric()

    @JvmStatic
    fun isFixForClippedSubviewsCrashEnabled() = flags.enableFixForClippedSubviewsCrash()

    @JvmStatic
    fun isSpannableBuildingUnificationEnabled() = flags.enableSpannableBuildingUnification()
}
