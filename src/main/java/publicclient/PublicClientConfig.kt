package publicclient

/**
 * The public client's settings: the shop's domain and the headers its calls carry.
 */
class PublicClientConfig(
    val domain: String,
    val headers: Map<String, String>? = null,
    val debuggable: Boolean = false
)
