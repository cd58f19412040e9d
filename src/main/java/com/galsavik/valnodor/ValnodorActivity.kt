package com.galsavik.valnodor

import org.json.JSONObject
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentActivity
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import app.deeplink.DeepLinkParser
import app.valnodor.ActivityInjector
import app.valnodor.AppMetadata
import app.valnodor.NavigationMapper
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler
import com.galsavik.valnodor.bag.CartVM
import com.galsavik.valnodor.data.NavigationBean
import com.galsavik.valnodor.homeDashboard.HomeDashboardVM
import com.galsavik.valnodor.ui.MainViewModel
import com.galsavik.valnodor.ui.helper.CustomModifier.Companion.noRippleClickable
import com.galsavik.valnodor.utils.CdnConfig
import com.galsavik.valnodor.utils.ViewUtils
import com.ramcosta.composedestinations.DestinationsNavHost
import com.ramcosta.composedestinations.navigation.dependency
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import kotlinx.coroutines.delay
import ui.bottombar.BottomBar
import ui.bottombar.DefaultRouteType
import ui.components.text.CustomImageView
import ui.components.text.CustomTextView

/**
 * The app's only activity: it hosts the root navigation graph, with the tab bar under the screens
 * that show it, and takes the calls the React Native screens make (redirection, pop back, screen
 * name, cart update). It starts loading the configs the screens and the tab bar read. A link in the
 * launching intent's data opens its page from the home screen. The messages the app sends through
 * ViewUtils.showToast show over the screens.
 */
class ValnodorActivity : FragmentActivity(), GeneratedComponentManagerHolder, DefaultHardwareBackBtnHandler {

    private val componentManager by lazy { ActivityComponentManager(this) }

    private lateinit var mainViewModel: MainViewModel
    private lateinit var cartVM: CartVM
    private var navController: NavHostController? = null

    override fun componentManager(): ActivityComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        (generatedComponent() as ActivityInjector).injectActivity(this)
        super.onCreate(savedInstanceState)
        setContent {
            MaterialTheme {
                val navController = rememberNavController()
                this.navController = navController
                val mainViewModel: MainViewModel = hiltViewModel(this)
                val cartVM: CartVM = hiltViewModel(this)
                val homeVM: HomeDashboardVM = hiltViewModel(this)
                this.mainViewModel = mainViewModel
                this.cartVM = cartVM
                LaunchedEffect(Unit) {
                    mainViewModel.loadHeader()
                    mainViewModel.loadStores()
                    mainViewModel.applyAddressConfig()
                    mainViewModel.loadCategories()
                    mainViewModel.loadProfile()
                    cartVM.getBagItemsCount()
                }
                val entry by navController.currentBackStackEntryAsState()
                val tabs by mainViewModel.tabbarState.collectAsState()
                val showTabs = AppMetadata.INSTANCE.rootCategory.destinationsByRoute[entry?.destination?.route]
                    ?.style == DefaultRouteType
                Column(modifier = Modifier.fillMaxSize()) {
                    Box(modifier = Modifier.fillMaxWidth().weight(1f)) {
                        DestinationsNavHost(
                            navGraph = AppMetadata.INSTANCE.rootCategory,
                            navController = navController,
                            dependenciesContainerBuilder = {
                                dependency(mainViewModel)
                                dependency(cartVM)
                                dependency(homeVM)
                            }
                        )
                        AppToast(modifier = Modifier.align(Alignment.BottomCenter))
                    }
                    if (showTabs) {
                        BottomBar(
                            navController = navController,
                            isVisible = true,
                            bnbList = tabs,
                            mainViewModel = mainViewModel,
                            cartViewModel = cartVM
                        )
                    }
                }
            }
        }
    }

    /**
     * Opens the page a React Native screen asks for: a storefront link, or a slug with the type of
     * its page (a product's slug is kept as the product to open; NavigationMapper keeps a link's).
     */
    fun setRedirection(redirection: Pair<String, String>) {
        val (link, type) = redirection
        val bean = NavigationBean()
        if (type.isEmpty()) {
            val page = DeepLinkParser.parseUrl(link)
            bean.pageType = page?.type?.value
            bean.extras = JSONObject(page?.params.orEmpty()).toString()
            bean.actionWebURL = link
        } else {
            bean.pageType = type
            if (type == "product") CdnConfig.sessionToken = link
        }
        NavigationMapper.toRoute(bean)?.let { navController?.navigate(it.route) }
    }

    fun setPopStack(popStack: Boolean) {
        mainViewModel.navigateBack.value = popStack
    }

    /**
     * The React Native screen hands back to the app's own screens.
     */
    fun showUpdateDialog() {
        mainViewModel.navigateBack.value = true
    }

    fun setScreenName(screenName: String) {
        mainViewModel.screenName.value = screenName
    }

    /**
     * The cart changed on a React Native screen: it is loaded again.
     */
    fun markLoading() {
        cartVM.getBagItems()
    }

    override fun invokeDefaultOnBackPressed() {
        mainViewModel.navigateBack.value = true
    }
}

/**
 * The message in ViewUtils.toastState while it is visible: its icon (or prefix) where given, the
 * message in its colour and a close where the model asks for one. After its duration it is hidden
 * through ViewUtils.hideToastAfterDelay.
 */
@Composable
private fun AppToast(modifier: Modifier) {
    val state by ViewUtils.toastState.collectAsState()
    val toast = state.second
    if (!state.first) return
    LaunchedEffect(toast) {
        delay(toast.duration.toLong())
        ViewUtils.hideToastAfterDelay()
    }
    Row(
        modifier = modifier.fillMaxWidth().background(Color.Black).padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val icon = toast.icon.ifEmpty { toast.prefix ?: "" }
        if (icon.isNotEmpty()) {
            CustomImageView(modifier = Modifier.size(16.dp), model = icon, contentScale = ContentScale.Fit, tint = toast.color)
        }
        CustomTextView(
            modifier = Modifier.weight(1f).padding(horizontal = 8.dp),
            text = toast.message,
            color = toast.color,
            fontSize = 14.sp
        )
        if (toast.close) {
            CustomImageView(
                modifier = Modifier.size(16.dp).noRippleClickable { ViewUtils.hideToastAfterDelay() },
                model = R.drawable.ic_sortfiltercloseicon.toString(),
                contentScale = ContentScale.Fit,
                tint = Color.White
            )
        }
    }
}
