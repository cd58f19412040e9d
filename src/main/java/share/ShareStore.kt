/*
 * Wraps two short-link endpoints with a lazily built Retrofit service and a map from operation
 * name to relative path, which updateData can overwrite before calls.
 */
package share

import app.deeplink.ApplicationConfig
import app.deeplink.fill
import com.sdk.application.share.ShortLinkReq
import com.sdk.application.share.ShortLinkRes
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * Short links: made for sharing, resolved when one opens the app.
 */
class ShareStore(
    private val config: ApplicationConfig,
    private val unauthorizedAction: ((String, Int) -> Unit)?
) {

    /**
     * Built on first use; if createService gives no ShareStoreApiList, api is null and both calls
     * return null without sending a request.
     */
    private val api: ShareStoreApiList? by lazy {
        config.createService("ApplicationShare", ShareStoreApiList::class.java, unauthorizedAction) as? ShareStoreApiList
    }

    /**
     * updateData only adds or replaces entries, so both keys stay present and the !! lookups below
     * hold.
     */
    private val paths: HashMap<String, String> = hashMapOf(
        "createShortLink" to "service/application/share/v1.0/links/short-link/",
        "getOriginalShortLinkByHash" to "service/application/share/v1.0/links/short-link/{hash}/original/"
    )

    fun updateData(updatedUrlMap: HashMap<String, String>) {
        paths.putAll(updatedUrlMap)
    }

    suspend fun createShortLink(body: ShortLinkReq): Response<ShortLinkRes>? {
        return api?.createShortLink(paths["createShortLink"]!!, body)
    }

    suspend fun resolveShortLink(hash: String): Response<ShortLinkRes>? {
        // fill is given the hash under the placeholder name hash.
        return api?.getOriginalShortLinkByHash(paths["getOriginalShortLinkByHash"]!!.fill("hash" to hash))
    }
}

interface ShareStoreApiList {
    @POST
    suspend fun createShortLink(@Url url: String, @Body body: ShortLinkReq): Response<ShortLinkRes>

    @GET
    suspend fun getOriginalShortLinkByHash(@Url url: String): Response<ShortLinkRes>
}
