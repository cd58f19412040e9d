/*
 * Fetches the session's logged-in user through Retrofit. The call looks up its path by key in a
 * map that starts with a default and that updateData can override. It then passes that path to a
 * service that is created once, on first use.
 */
package communication

import app.deeplink.ApplicationConfig
import com.sdk.application.user.UserObjectSchema
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

/**
 * The logged-in user of the session.
 */
class CommunicationStore(
    private val config: ApplicationConfig,
    private val unauthorizedAction: ((String, Int) -> Unit)?
) {

    /**
     * Built on first access and then kept; if createService returns something that is not a
     * CommunicationStoreApiList, this stays null and getLoggedInUser returns null.
     */
    private val api: CommunicationStoreApiList? by lazy {
        config.createService("ApplicationCommunication", CommunicationStoreApiList::class.java, unauthorizedAction) as? CommunicationStoreApiList
    }

    private val paths: HashMap<String, String> = hashMapOf(
        "getLoggedInUser" to "service/application/user/authentication/v1.0/session"
    )

    fun updateData(updatedUrlMap: HashMap<String, String>) {
        paths.putAll(updatedUrlMap)
    }

    suspend fun getLoggedInUser(): Response<UserObjectSchema>? {
        return api?.getLoggedInUser(paths["getLoggedInUser"]!!)
    }
}

interface CommunicationStoreApiList {
    @GET
    suspend fun getLoggedInUser(@Url url: String): Response<UserObjectSchema>
}
