/*
 * Builds a beauty deals page in Jetpack Compose from a list of page sections. BeautyDealsScreen
 * gets its ViewModel from Hilt and watches its state. It shows a skeleton while loading. On
 * success it places BeautyDealsContent inside HomeScreenSlot with the beauty deals header.
 * BeautyDealsContent draws the first section's banner, header and description, then one
 * BeautyDealsItem card per block. Each card shows a preview built from HTML, details that open and
 * close, and a button. Button and link taps go back up as URL strings, and the screen sends them
 * to handleNavigationUrl. stripHtml turns HTML markup into plain text for the expanded details.
 */
package login.ui

import android.text.Html
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.galsavik.valnodor.bag.CartVM
import com.galsavik.valnodor.data.NavigationBean
import com.galsavik.valnodor.homeDashboard.models.page.Props
import com.galsavik.valnodor.homeDashboard.models.page.Sections
import com.galsavik.valnodor.homeDashboard.state.HomeUIState
import com.galsavik.valnodor.login.BeautyDealsViewModel
import com.galsavik.valnodor.model.headerModels.ValnodorHeader
import com.galsavik.valnodor.plp.PLPScreenComposable.handleNavigationUrl
import com.galsavik.valnodor.ui.MainViewModel
import com.galsavik.valnodor.utils.IconResolver
import com.galsavik.valnodor.utils.RtssLog
import com.galsavik.valnodor.utils.ViewUtils
import com.galsavik.valnodor.utils.collectAsStateLifecycleAware
import app.navigation.Navigator
import app.homedashboard.homeSkeleton
import app.dashboard.header.HomeScreenSlot
import app.dashboard.header.clickableUnderlinedHyperlink
import app.dashboard.header.customButton
import app.pdp.utility.CustomDivider
import ui.components.text.CustomImageView
import ui.components.text.CustomTextView
import app.search.SearchViewState
import com.galsavik.valnodor.ui.helper.CustomModifier

/**
 * Draws the first section of data. Banner height is scaled from a 328 by 46 design at a 360dp base
 * width to the device's screen width in dp, and only the height is applied.
 */
@Composable
fun BeautyDealsContent(onButtonClick: (String) -> Unit = {},
                       data: ArrayList<Sections>,
                       onTextClick: (String) -> Unit = {}
) {
    RtssLog.logDebugTagged("check_beauty_data",data.toString())
    val context = LocalContext.current
    val screenWidth = LocalConfiguration.current.screenWidthDp
    val (imageWidth, imageHeight) = ViewUtils.computeScaledSize(
        328f,
        46f,
        360f,
        screenWidth.toFloat()
    )
    // The remember has no keys, so the banner URL is worked out once while this composable stays
    // in the composition. A new data list does not work it out again. A missing section or image
    // sends an empty file name to IconResolver.
    val image = remember {
        val imageFile = data.getOrNull(0)?.props?.image?.value ?: ""

        IconResolver.resolveIconUrl(context, imageFile)
    }
    LazyColumn(
        modifier = Modifier
            .fillMaxSize(),
        contentPadding = PaddingValues(16.dp)
    ) {

        // The whole page sits in a single LazyColumn item, so the banner, texts and every deal
        // card are composed together rather than on demand as they scroll into view.
        item {

            // An empty list draws nothing in this item.
            // Only this first section is drawn, and its blocks become the deal cards.
            val data = data.getOrNull(0) ?: return@item
            CustomImageView(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(imageHeight.dp)
                    .padding(bottom = 16.dp),
                model = image,
                contentScale = ContentScale.FillBounds,
                alignment = Alignment.CenterStart,
            )
            val header = data.props?.header?.value
            CustomTextView(
                text = header.toString(),
                color = Color.Black,
                fontSize = 14.sp,
                lineHeight = 21.sp,
                fontWeight = FontWeight.SemiBold
            )

            val description = data.props?.description?.value
            CustomTextView(
                modifier = Modifier.padding(top = 4.dp),
                text = description.toString(),
                color = Color.Black,
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal
            )
            // The third argument passes onTextClick by position. Each block's props may be null,
            // and BeautyDealsItem then uses its fallback texts.
            data.blocks.forEach {
                BeautyDealsItem(
                    onButtonClick = onButtonClick,
                    blocks = it.props, onTextClick
                )
            }
        }

    }
}

/**
 * Draws one deal card from a block's props. Card images are scaled from a 328 by 170 design at the
 * same 360dp base width.
 */
@Composable
fun BeautyDealsItem(
    onButtonClick: (String) -> Unit = {},
    blocks: Props?,
    onTextClick: (String) -> Unit,
) {
    val context = LocalContext.current
    // As with the banner, the key-less remember fixes the image URL for the life of this card in
    // the composition.
    val image = remember {
        val imageFile = blocks?.image?.value ?: ""

        IconResolver.resolveIconUrl(context, imageFile)
    }
    val showMoreState = remember { mutableStateOf(false) } // Track expanded state

    val screenWidth = LocalConfiguration.current.screenWidthDp
    val (imageWidth, imageHeight) = ViewUtils.computeScaledSize(
        328f,
        170f,
        360f,
        screenWidth.toFloat()
    )

    // animateContentSize with a default tween animates the card's height when the details open or
    // close.
    Column(
        modifier = Modifier
            .animateContentSize(tween())
            .padding(top = 16.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        CustomImageView(
            modifier = Modifier
                .fillMaxWidth()
                .height(imageHeight.dp),
            model = image,
            contentScale = ContentScale.FillBounds,
            alignment = Alignment.CenterStart
        )


        CustomTextView(
            text = blocks?.title?.value ?: "",
            color = Color.Black,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold
        )
        val text = blocks?.previewCode?.value ?: ""
        // Preview text with links; a click opens the first link found
        val (parsedText, linkPositions, URLs) = ViewUtils.parseHtmlLinks(text)

        // With no links in the preview, onTextClick gets an empty string.
        parsedText.clickableUnderlinedHyperlink(linkPositions, onTextClick = { onTextClick(URLs.firstOrNull() ?: "") })

        // The expanded details appear above the toggle, as plain text that stripHtml makes from
        // moreDetailCode.
        if (showMoreState.value) {
            HtmlCustomTextView(blocks?.moreDetailCode?.value ?: "", 12.sp)
        }
        // The toggle is drawn only when moreDetailCode has text. Without details the card cannot
        // expand, and showMoreState stays false.
        if (!blocks?.moreDetailCode?.value.isNullOrEmpty()) {
            val clickableModifier = with(CustomModifier) {
                Modifier.noRippleClickable {
                    showMoreState.value = !showMoreState.value
                }
            }
            // fontColor holds the toggle's label, not a color. It uses viewMoreBtn while collapsed
            // and viewLessBtn while expanded, with English defaults when either is missing.
            val fontColor=if (!showMoreState.value) {
                blocks?.viewMoreBtn?.value ?: "View More"
            } else {
                blocks?.viewLessBtn?.value ?: "View Less"
            }
            CustomTextView(
                modifier = clickableModifier,
                text = fontColor,
                color = Color.Black,
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
                textDecoration = TextDecoration.Underline
            )
        }
        // The button label falls back to SHOP NOW. A missing btnOneUrl sends an empty string to
        // onButtonClick.
        customButton(
            text = blocks?.btnOne?.value ?: "SHOP NOW",
            enabled = true,
            onClick = {
                onButtonClick(blocks?.btnOneUrl?.value ?: "")
            }
        )
    }
    // The divider sits outside the animated Column, so it is not part of the animated size change.
    CustomDivider(
        thickness = 0.dp,
        color = Color(0xFFE5E5E5)
    )
}

/**
 * Top-level route for the beauty deals page. It ties the screen's ViewModel state to the shared
 * header, cart and navigation.
 */
@Composable
fun BeautyDealsScreen(
    mainViewModel: MainViewModel,
    cartVM: CartVM,
    navigator: Navigator,
    navController: NavController,
) {
    val eyeBeautyViewModel: BeautyDealsViewModel = hiltViewModel()
    // state is a delegated property, so each read returns the current value from the flow,
    // collected with lifecycle awareness.
    val state by eyeBeautyViewModel.stateFlow.collectAsStateLifecycleAware()
    // Any state other than Loading or Success draws nothing.
    when(state) {
        HomeUIState.Loading -> homeSkeleton()
        is HomeUIState.Success -> {

            // Only the tab bar's pageType is copied into a new NavigationBean for the slot.
            val tabbarViewContentDetail = NavigationBean(pageType = mainViewModel.getTabbarViewContentDetail.value.pageType)
            // When no beauty deals header is set up, a default ValnodorHeader is passed instead.
            HomeScreenSlot(
                tabbarViewContentDetail,
                mainViewModel,
                cartVM,
                mainViewModel.headerConfig.beautyDealsHeaderViewContentDetails ?: ValnodorHeader(),
                content = { _ ->
                    when (state) {
                        // state is checked again inside the slot's content lambda. Because it is a
                        // delegated property, Kotlin cannot smart-cast it, hence the explicit cast
                        // to Success below.
                        HomeUIState.Loading -> homeSkeleton()
                        is HomeUIState.Success -> BeautyDealsContent(onButtonClick = { url ->
                            handleNavigationUrl(url, navigator, navController)
                        }, data = (state as HomeUIState.Success).data, onTextClick = { url ->
                            handleNavigationUrl(url, navigator, navController)
                        })

                        else -> {}
                    }
                },
                searchViewState = SearchViewState(isBackButtonEnabled = true),
                onBack = { navController.popBackStack() },
            )
        }

        else -> {}
    }
}

/**
 * Renders HTML as unstyled plain text. The key-less remember strips the markup once, so a new
 * htmlText at the same call site keeps the earlier text.
 */
@Composable
fun HtmlCustomTextView(htmlText: String, fontSize: TextUnit = 12.sp) {
    val cleanText = remember { stripHtml(htmlText) }
    CustomTextView(
        text = cleanText,
        color = Color.Black,
        fontSize = fontSize,
        fontWeight = FontWeight.Normal
    )
}

fun stripHtml(htmlText: String): String {
    // Legacy mode puts line breaks after block elements such as paragraphs. trim removes the
    // leading and trailing whitespace that this and the markup leave behind.
    return Html.fromHtml(htmlText, Html.FROM_HTML_MODE_LEGACY).toString().trim()
}
