/*
 * Holds everything a wishlist tap needs and, on each run, wraps it in a fresh AddToWishlistLambda
 * passed to ViewUtils.debounce as onDebounce.
 */
package app.homedashboard

import android.content.Context
import com.galsavik.valnodor.utils.ViewUtils
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

/**
 * The two MutableState flags and the MutableIntState badge counter are held by reference, so any
 * change made through them is the same state object the caller reads. isLoggedIn and count stay
 * nullable and are forwarded as given, and the fields reach AddToWishlistLambda in constructor
 * order.
 */
class DeferredTask(
    private val isLoggedIn: Boolean?,
    private val flagA: MutableState<Boolean>,
    private val flagB: MutableState<String>,
    private val slug: String,
    private val badgeCounter: MutableIntState,
    private val count: Int?,
    private val onAdd: (Boolean, String, Int?, String, String, String, String, String, String, String, String, String, String, String) -> Unit,
    private val type: String,
    private val offprice: String,
    private val price: String,
    private val name: String,
    private val attr1: String,
    private val attr2: String,
    private val attr3: String,
    private val decisionId: String,
    private val slotId: String,
    private val category: String,
    private val brand: String,
    private val coupon: String,
    private val context: Context,
    private val pageName: String,
    private val pageType: String,
    private val channel: String,
    private val index: Int,
    private val position: Int,
) {
    fun run() {
        ViewUtils.debounce(onDebounce = AddToWishlistLambda(isLoggedIn, flagA, flagB, slug, badgeCounter, count, onAdd, type, offprice, price, name, attr1, attr2, attr3, decisionId, slotId, category, brand, coupon, context, pageName, pageType, channel, index, position))
    }
}
