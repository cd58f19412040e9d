package crypto

/**
 * A key that the SDK's storage and network encryption derive and use.
 */
class Key
