/*
 * Fetches the applied theme and one page of a theme through a lazily built Retrofit service, with
 * paths kept by operation name and replaceable through updateData.
 */
package theme

import app.deeplink.ApplicationConfig
import app.deeplink.fill
import com.sdk.application.theme.AvailablePageSchema
import com.sdk.application.theme.ThemesSchema
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

/**
 * The applied theme and its pages.
 */
class ThemeStore(
    private val config: ApplicationConfig,
    private val unauthorizedAction: ((String, Int) -> Unit)?
) {

    /**
     * Null when createService gives no ThemeStoreApiList; both fetches then return null without
     * sending anything.
     */
    private val api: ThemeStoreApiList? by lazy {
        config.createService("ApplicationTheme", ThemeStoreApiList::class.java, unauthorizedAction) as? ThemeStoreApiList
    }

    /**
     * Entries are only added or replaced, never removed, so the !! lookups cannot fail.
     */
    private val paths: HashMap<String, String> = hashMapOf(
        "getAppliedTheme" to "service/application/theme/v1.0/applied-theme",
        "getPage" to "service/application/theme/v1.0/{theme_id}/{page_value}"
    )

    fun updateData(updatedUrlMap: HashMap<String, String>) {
        paths.putAll(updatedUrlMap)
    }

    suspend fun fetchTheme(): Response<ThemesSchema>? {
        return api?.getAppliedTheme(paths["getAppliedTheme"]!!)
    }

    suspend fun getPage(themeId: String, pageValue: String): Response<AvailablePageSchema>? {
        // fill receives both ids under their placeholder names, theme_id and page_value.
        return api?.getPage(paths["getPage"]!!.fill("theme_id" to themeId, "page_value" to pageValue))
    }
}

interface ThemeStoreApiList {
    @GET
    suspend fun getAppliedTheme(@Url url: String): Response<ThemesSchema>

    @GET
    suspend fun getPage(@Url url: String): Response<AvailablePageSchema>
}
