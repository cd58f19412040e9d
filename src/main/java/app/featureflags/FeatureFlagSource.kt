/*
 * Three boolean feature switches; DefaultFeatureFlags returns false for each.
 */
package app.featureflags

interface FeatureFlagSource {
    fun enableCustomDrawOrderFabric(): Boolean

    fun enableFixForClippedSubviewsCrash(): Boolean

    fun enableSpannableBuildingUnification(): Boolean
}
