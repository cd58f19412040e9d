/*
 * Fetches the localities for a type and value through a Retrofit service built on first use. The
 * URL comes from a path template that updateData can replace.
 */
package logistic

import app.deeplink.ApplicationConfig
import app.deeplink.fill
import com.sdk.application.logistic.GetLocality
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

/**
 * Localities: the places a pincode lies in.
 */
class LogisticStore(
    private val config: ApplicationConfig,
    private val unauthorizedAction: ((String, Int) -> Unit)?
) {

    /**
     * The as? cast gives null when createService returns another type, and fetchLocality then
     * returns null without making a request.
     */
    private val api: LogisticStoreApiList? by lazy {
        config.createService("ApplicationLogistic", LogisticStoreApiList::class.java, unauthorizedAction) as? LogisticStoreApiList
    }

    private val paths: HashMap<String, String> = hashMapOf(
        "getLocality" to "service/application/logistics/v1.0/localities/{locality_type}/{locality_value}"
    )

    fun updateData(updatedUrlMap: HashMap<String, String>) {
        paths.putAll(updatedUrlMap)
    }

    suspend fun fetchLocality(localityType: String, localityValue: String): Response<GetLocality>? {
        // The !! lookup cannot fail, because the key is set at construction and putAll can only
        // replace its value, never remove it. The two pairs name the template's {locality_type}
        // and {locality_value} slots.
        return api?.getLocality(paths["getLocality"]!!.fill("locality_type" to localityType, "locality_value" to localityValue))
    }
}

interface LogisticStoreApiList {
    @GET
    suspend fun getLocality(@Url url: String): Response<GetLocality>
}
