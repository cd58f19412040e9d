/*
 * Lays out the home page sections in a full-width column by building a LazyColumnContent and
 * drawing its Content inside that column's scope. The composable holds no state of its own and
 * only adapts the caller's callbacks to the argument shapes LazyColumnContent passes back. The
 * cart, view models, login flag and name go through unchanged.
 */
package app.homedashboard

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.galsavik.valnodor.bag.CartVM
import com.galsavik.valnodor.data.NavigationBean
import com.galsavik.valnodor.homeDashboard.HomeDashboardVM
import com.galsavik.valnodor.homeDashboard.models.dy.Action
import com.galsavik.valnodor.homeDashboard.models.page.Sections
import com.galsavik.valnodor.ui.MainViewModel

/**
 * The home page's sections, one under another. A DY product's wishlist tap reaches callWishListApi
 * with the product type before its id; a section link reaches onCommonCTAClick, an order card
 * onClick through its track-order page.
 */
@Composable
fun DysComponents(
    isUserLoggedIn: MutableState<Boolean>,
    mainViewModel: MainViewModel,
    contentList: ArrayList<Sections>,
    cartVM: CartVM,
    callWishListApi: (Boolean, String, Int, String, String, String, String, String, String, String, String, String, String, String) -> Unit,
    onDyItemClick: (Action, String, String, String) -> Unit,
    onCommonCTAClick: (String, String) -> Unit,
    callAddToCart: (String, Int, String, String, String, String, String, String, String, String) -> Unit,
    homeVM: HomeDashboardVM,
    name: String,
    onClick: (NavigationBean) -> Unit
) {
    Column(Modifier.fillMaxWidth()) {
        // Passing this hands the Column's scope to LazyColumnContent. The wishlist adapter also
        // puts offPrice ahead of price and moves variant to sixth place, so callWishListApi's
        // argument order differs from the one LazyColumnContent gives. A DY tap with a null action
        // is ignored, while null ids, URLs and labels become empty strings. Each order-card tap
        // builds a new LaunchTrackOrderAction and invokes it at once.
        LazyColumnContent(
            contentList, isUserLoggedIn, this, cartVM,
            { wishlisted, uid, type, price, offPrice, decisionId, slotId, attr1, attr2, attr3, brand, discount, currency, variant ->
                callWishListApi(wishlisted, type, uid, offPrice, price, variant, attr1, attr2, attr3, decisionId, slotId, currency, brand, discount)
            },
            { action, title, decisionId, slotId -> if (action != null) onDyItemClick(action, title, decisionId.orEmpty(), slotId.orEmpty()) },
            { url, label -> onCommonCTAClick(url.orEmpty(), label.orEmpty()) },
            callAddToCart, mainViewModel, homeVM, name,
            { shipment -> LaunchTrackOrderAction(shipment, onClick)() }
        ).Content()
    }
}
