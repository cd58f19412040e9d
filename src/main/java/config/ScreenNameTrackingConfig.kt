/*
 * Serializable screen-name tracking options: whether package filtering applies and which package
 * names are allowed; the default turns filtering off.
 */
package config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.moengage.core.config.ScreenNameTrackingConfig")
class ScreenNameTrackingConfig(
    val isPackageFilteringEnabled: Boolean,
    val whitelistedPackages: Set<String>
) {
    /**
     * Packages are joined with joinToString's default comma-and-space separator, so an empty set
     * prints nothing before the parenthesis.
     */
    override fun toString(): String {
        return "(isPackageFilteringEnabled=$isPackageFilteringEnabled, whitelistedPackages=${
            whitelistedPackages.joinToString()
        })"
    }

    companion object {
        fun createDefault(): ScreenNameTrackingConfig {
            return ScreenNameTrackingConfig(
                false,
                PdpSpecsComposable.defaultWhitelistedPackages()
            )
        }
    }
}
