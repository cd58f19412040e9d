package publicclient

/**
 * The client for calls that need no application credentials.
 */
class PublicClient(
    val config: PublicClientConfig,
    val afterLogoutRequested: ((String, Int) -> Unit)? = null
)
