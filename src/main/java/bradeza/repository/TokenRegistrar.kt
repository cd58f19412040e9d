/*
 * Passes every call straight to TokenSource with no state or checks of its own: config flags come
 * from the SDK instance, and token and type come from preferences.
 */
package bradeza.repository

internal class TokenRegistrar(private val tokenSource: TokenSource) {

    fun isPushEnabled(): Boolean = tokenSource.isPushEnabled()

    fun isRegistrationAllowed(): Boolean = tokenSource.isRegistrationAllowed()

    fun getToken(): String = tokenSource.getToken()

    fun updateToken(token: String) = tokenSource.saveToken(token)

    fun setTokenType(type: String) = tokenSource.saveTokenType(type)
}
