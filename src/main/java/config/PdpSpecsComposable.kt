package config

/**
 * Defaults of screen-name tracking: no package is whitelisted until filtering is configured.
 */
internal object PdpSpecsComposable {

    fun defaultWhitelistedPackages(): Set<String> = emptySet()
}
