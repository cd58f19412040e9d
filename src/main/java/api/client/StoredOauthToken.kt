package api.client

/**
 * A staff token and the epoch milliseconds it expires at.
 */
class StoredOauthToken {
    var accessToken: String? = null
    var expiresAt: Long = 0

    fun isExpired(): Boolean = System.currentTimeMillis() >= expiresAt
}
