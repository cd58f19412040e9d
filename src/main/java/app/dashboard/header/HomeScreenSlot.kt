package app.dashboard.header

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.search.SearchViewState
import com.galsavik.valnodor.bag.CartVM
import com.galsavik.valnodor.data.NavigationBean
import com.galsavik.valnodor.model.headerModels.ValnodorHeader
import com.galsavik.valnodor.ui.MainViewModel

/**
 * A screen of the app: the dashboard header over its content. The header's left icon calls onBack
 * (the back arrow, or the logo on the home page), its search box onSearchClick, and each right
 * button the callback its configured buttonType names: "notification", "scanner" (or the home's
 * built-in "qrscan"), "cart", "share" or "clear" (which the header's search clear also calls). A loader covers the content while isLoader is set.
 */
@Composable
fun HomeScreenSlot(
    navigationBean: NavigationBean,
    mainViewModel: MainViewModel,
    cartVM: CartVM,
    valnodorHeader: ValnodorHeader = ValnodorHeader(),
    showHeader: Boolean = true,
    showBack: Boolean = true,
    searchViewState: SearchViewState = SearchViewState(),
    isLoader: Boolean = false,
    onBack: () -> Unit = {},
    onSearchClick: (() -> Unit)? = null,
    onNotificationClick: () -> Unit = {},
    onScannerClick: (String) -> Unit = {},
    onCartClick: (String) -> Unit = {},
    onShareClick: (String) -> Unit = {},
    onClear: () -> Unit = {},
    content: @Composable (PaddingValues) -> Unit
) {
    val onRightButtonClick: (String) -> Unit = { type ->
        when (type) {
            "notification" -> onNotificationClick()
            "scanner", "qrscan" -> onScannerClick(type)
            "cart" -> onCartClick(type)
            "share" -> onShareClick(type)
            "clear" -> onClear()
        }
    }
    Column(modifier = Modifier.fillMaxSize().background(Color.White)) {
        if (showHeader) {
            DashboardHeader(
                header = valnodorHeader,
                showBack = showBack,
                searchState = if (onSearchClick != null) searchViewState.copy(isDisabled = true) else searchViewState,
                navbean = navigationBean,
                onClear = onClear,
                onBack = onBack,
                onSearchBoxClick = onSearchClick,
                notificationCount = mainViewModel.notificationList.size,
                cartCount = cartVM.getCartCount().intValue,
                onFirstRightClick = { header -> FirstRightButtonClickAction(onRightButtonClick, header).invoke() },
                onSecondRightClick = { header -> SecondRightButtonTypeAction(onRightButtonClick, header).invoke() }
            )
        }
        Box(modifier = Modifier.fillMaxWidth().weight(1f)) {
            content(PaddingValues())
            if (isLoader) {
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center), color = Color.Black)
            }
        }
    }
}
