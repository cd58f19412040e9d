package crypto

/**
 * What a key is derived from.
 */
class KeyInfo
