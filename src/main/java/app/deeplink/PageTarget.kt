package app.deeplink

import android.net.Uri
import com.google.gson.annotations.SerializedName

/**
 * The page an action opens, as the backend names it in an action's "type". Parcels keep it by
 * constant name.
 */
enum class PageTarget(val value: String) {
    @SerializedName("about-us") aboutUs("about-us"),
    @SerializedName("addresses") addresses("addresses"),
    @SerializedName("blog") blog("blog"),
    @SerializedName("brands") brands("brands"),
    @SerializedName("brand") brand("brand"),
    @SerializedName("cart") cart("cart"),
    @SerializedName("categories") categories("categories"),
    @SerializedName("category") category("category"),
    @SerializedName("collection") collection("collection"),
    @SerializedName("collections") collections("collections"),
    @SerializedName("contact-us") contactUs("contact-us"),
    @SerializedName("external") `external`("external"),
    @SerializedName("faq") faq("faq"),
    @SerializedName("home") home("home"),
    @SerializedName("notification-settings") notificationSettings("notification-settings"),
    @SerializedName("orders") orders("orders"),
    @SerializedName("page") page("page"),
    @SerializedName("policy") policy("policy"),
    @SerializedName("product") product("product"),
    @SerializedName("products") products("products"),
    @SerializedName("profile") profile("profile"),
    @SerializedName("sections") sections("sections"),
    @SerializedName("settings") settings("settings"),
    @SerializedName("tnc") tnc("tnc"),
    @SerializedName("track-order") trackOrder("track-order"),
    @SerializedName("wishlist") wishlist("wishlist"),
    @SerializedName("login") login("login"),
    @SerializedName("register") register("register"),
    @SerializedName("order-status") orderStatus("order-status");

    companion object {
        /**
         * The page a storefront link opens, named by the first segment of its path; a link with
         * no path opens home.
         */
        fun fromUrl(url: String): PageTarget? {
            val first = Uri.parse(url).pathSegments.firstOrNull() ?: return home
            return values().firstOrNull { it.value == first }
        }
    }
}
