/*
 * Turns a click into a debounced add-to-wishlist action. Every constructor value is captured at
 * creation, and nothing happens until invoke. Each invoke then builds a new AddToWishlistAction
 * from those values and gives it to ViewUtils.debounce.
 */
package app.homedashboard

import android.content.Context
import com.galsavik.valnodor.homeDashboard.models.dy.Items
import com.galsavik.valnodor.utils.ViewUtils
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

/**
 * The twenty-one constructor values are forwarded by position. Their order here must stay the same
 * as AddToWishlistAction's constructor, because many of them share a type and a swap would still
 * compile.
 */
class LaunchSectionAction(private val flag: Boolean?, private val stateP: MutableState<Boolean>, private val stateQ: MutableState<String?>, private val title: String, private val badge: MutableIntState, private val count: Int?, private val callback: Function14<Boolean, String, Int?, String, String, String, String, String, String, String, String, String, String?, String?, Unit>, private val item: Items, private val text1: String, private val text2: String, private val text3: String, private val text4: String, private val text5: String, private val text6: String, private val text7: String, private val text8: String, private val context: Context, private val text9: String, private val text10: String, private val i: Int, private val j: Int?) : () -> Unit {
    override fun invoke() {
        // A fresh action object is built on every click, so it sees the current values of the
        // shared states stateP, stateQ and badge.
        ViewUtils.debounce(
            onDebounce = AddToWishlistAction(
                flag,
                stateP,
                stateQ,
                title,
                badge,
                count,
                callback,
                item,
                text1,
                text2,
                text3,
                text4,
                text5,
                text6,
                text7,
                text8,
                context,
                text9,
                text10,
                i,
                j
            )
        )
    }
}
