/*
 * Callback for the delete sheet that closes it and, when the content carries a deeplink URL,
 * navigates to that URL as an external page.
 */
package login.ui

import app.navigation.Navigator
import androidx.compose.runtime.MutableState
import app.valnodor.NavigationMapper
import com.galsavik.valnodor.data.NavigationBean
import com.galsavik.valnodor.login.models.ProfileViewContent

internal class OpenDeepLinkAction(
    private val showSheet: MutableState<Boolean>,
    private val content: ProfileViewContent?,
    private val navigator: Navigator
) : () -> Unit {
    override fun invoke() {
        showSheet.value = false
        val deepLinkBean = NavigationBean()
        deepLinkBean.navigationTitle = content?.title
        deepLinkBean.pageType = "external"
        // With no content, no first deeplink entry or a null url, the action returns here after
        // closing the sheet and does not navigate.
        val url = content?.deeplinkData?.firstOrNull()?.url ?: return
        deepLinkBean.actionWebURL = "https://store.example/" + url
        val destination = NavigationMapper.toRoute(deepLinkBean)
        // A null route from NavigationMapper is ignored.
        destination?.let {
            navigator.navigateToDirection(it)
        }
    }
}
