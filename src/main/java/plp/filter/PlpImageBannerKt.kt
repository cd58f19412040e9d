/*
 * Builds the brand area of a product listing screen in Compose: a carousel, a slot for caller
 * content, and then either a logo block with tappable brand banners or a collapsible
 * about-the-brand card. The carousel and banner handlers both split a click entry at commas and
 * parse the first part with DeepLinkParser. They fill a NavigationBean with title, page type,
 * action URL and JSON extras, and adjust the page type for "sections". Each then maps the bean
 * with NavigationMapper and passes the route to the Navigator. Apart from remembered URLs and
 * sizes, the only UI state is the about card's expanded flag; brand pages without extras also
 * write CdnConfig.retryCount.
 */
package plp.filter

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.galsavik.valnodor.R
import com.galsavik.valnodor.data.NavigationBean
import com.galsavik.valnodor.utils.CdnConfig
import com.galsavik.valnodor.utils.IconResolver
import com.galsavik.valnodor.utils.RtssLog
import com.galsavik.valnodor.utils.ViewUtils
import ui.components.text.CustomImageView
import ui.components.text.CustomTextView
import app.deeplink.DeepLinkParser
import app.navigation.Navigator
import org.json.JSONObject
import app.valnodor.NavigationMapper

/**
 * Draws one full-width, cropped image per URL, with one Column emitted per item and no outer
 * container, so items stack in the caller's layout. A tap reports the item's list position, so the
 * caller must keep any parallel list, such as clicksURL below, in the same order. An empty list
 * draws nothing.
 */
@Composable
fun renderBrandBanners(
    urlMultiList:List<String>,
    onItemClick: (Int) -> Unit = {}
) {
    val context = LocalContext.current
    urlMultiList.forEachIndexed { index, rawUrl ->

        // Resolve the current item URL once per item
        val brandBannerUrl = remember(rawUrl) {
            // Keyed on rawUrl, so the resolver runs again only when the URL at this position
            // changes; the image request below is rebuilt on every recomposition.
            IconResolver.resolveIconUrl(
                mContext = context,
                iconURL = rawUrl
            )
        }

        // Build the image request
        val imageRequest = ImageRequest.Builder(context)
                .data(brandBannerUrl)
                .crossfade(true)
                .build()

        Column(
            modifier = Modifier.fillMaxWidth(),
        ) {
            // Each item remembers its own interaction source by its place in the loop, and the
            // image is the only tap target of the item.
            AsyncImage(
                model = imageRequest,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null, // ← this removes ripple completely
                        enabled = true,
                        onClick = {
                            onItemClick(index)
                        }),
                contentScale = ContentScale.Crop

            )

        }
    }
}
/**
 * Brand name, logo scaled to the screen width, and the description below it.
 */
@Composable
fun showLogoAndDescription(appLogo: String, logoText: String, description: String?) {
    // fillMaxSize followed by wrapContentSize(Center) takes all the space offered, then centres
    // the column's own wrapped content inside it.
    Column(
        modifier = Modifier.
        fillMaxSize().
        wrapContentSize(Alignment.Center),
        horizontalAlignment = Alignment.CenterHorizontally
    )
    {
        val screenWidthDp = LocalConfiguration.current.screenWidthDp
        // remember has no key, so the size is worked out from the screen width seen on first
        // composition and kept while this composable stays composed. The 150, 90 and 360 arguments
        // go to ViewUtils.computeScaledSize together with the width in dp, and the returned pair
        // is destructured into width and height.
        val (scaledWidth, scaledHeight) = remember {
            ViewUtils.computeScaledSize(
                150f,
                90f,
                360f,
                screenWidthDp.dp.value
            )
        }

        CustomTextView(
            text = logoText,
            fontSize = 12.sp,
            fontWeight = FontWeight.Light,
            letterSpacing = 1.5.sp,
            textAlign = TextAlign.Center,
            color = Color(0xFFDD0031),
            modifier = Modifier
                .padding(top = 24.dp)
        )


        // The padding comes after size, so the 8dp sits inside the scaled box, and FillBounds
        // stretches the logo into the height that remains.
        CustomImageView(
            modifier = Modifier.size(width = scaledWidth.dp, height = scaledHeight.dp).padding(top = 8.dp),
            model = appLogo,
            contentScale = ContentScale.FillBounds
        )



        // A null description shows as empty text that still takes its 16dp padding.
        CustomTextView(
            text = description?:"",
            modifier = Modifier
                .padding(16.dp)
            ,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center,
            lineHeight = 21.sp,
            color = Color(0xFF808080)
        )


    }
}

/**
 * urlListClicks is read by carousel page index and clicksURL by brand banner index; each entry has
 * the form url or url,title. initialPage is passed as the carousel's height, and DyData is
 * composed right under the carousel.
 */
@Composable
fun showPlpImageBanner(
    urlListClicks:List<String?>,
    clicksURL:List<String?>,
    navigator: Navigator,
    data: List<String>,
    initialPage: Int,
    aboutBrand: String?,
    urlMultiList:List<String>,
    appLogo: String,
    logoText: String,
    DyData: @Composable () -> Unit
) {
    // Used only by the about-the-brand card. It starts collapsed and lasts across recomposition.
    var isExpanded by remember { mutableStateOf(false) }

    Column {
    // Navigation is driven from onPageChanged with the page index; an index at or past the size of
    // urlListClicks is ignored.
    ImageBannerCarousel(images = data,
        height = initialPage,
        showPlaceholder = false,
        onPageChanged = { index ->
            if (urlListClicks.isNotEmpty() && urlListClicks.size > index) {
                // An entry such as url,Summer splits into two parts and gives the title Summer. A
                // null entry yields null and nothing happens. A comma inside the URL also splits
                // it, so only the text before the first comma is parsed.
                val data = urlListClicks[index]?.split(',')
                if (data!=null&&data.isNotEmpty()) {
                    val page = DeepLinkParser.parseUrl(data[0])  //page or deeplink

                    val Item: NavigationBean? = NavigationBean() //to get extras and pagetype

                    // Only exactly two parts set a title; one part, or three or more, leave it
                    // empty on this path.
                    if (data.size == 2){
                        Item?.title = data[1]
                    }else{
                        Item?.title = ""
                    }
                    // A null page leaves pageType null and gives extras "{}".
                    Item?.pageType = page?.type?.value   //pageType like home,product
                    Item?.actionWebURL = data[0]    //actionWeb Url
                    var extras = page?.params   //extras map
                    // Entries from query are merged into the params map in place. Matching keys take
                    // the query value.
                    page?.query?.let { extras?.putAll(it) }
                    // orEmpty turns a missing params map into an empty one, so extras is always a
                    // JSON object string that the JSONObject parses below can read.
                    Item?.extras = JSONObject(extras.orEmpty()).toString()   //extras as string


                    // Debug logging only; it does not change the bean.
                    RtssLog.logDebugTagged("check_url>>-1", Item?.extras ?: "")
                    RtssLog.logDebugTagged("check_url>>-2", urlListClicks[index] ?: "")
                    RtssLog.logDebugTagged("check_url>>-3", page.toString())

                    // For "sections", the page type becomes the first "group" entry. An empty
                    // array keeps the parsed page type.
                    if (page?.type?.value == "sections") {
                        val j = JSONObject(Item?.extras)
                        val group = j.optJSONArray("group")
                        if (group != null) {
                            Item?.pageType = group.optString(0, Item?.pageType)
                        }

                    }
                    else if (Item?.pageType == "brands" && (JSONObject(
                            Item.extras
                        )).length()==0){
                        // Reached for a brands page whose extras object has no keys, for example
                        // "{}". Only the shared CdnConfig.retryCount changes here, and navigation
                        // still goes ahead.
                        CdnConfig.retryCount = 1
                    }

                    RtssLog.logDebugTagged("check_url", page.toString())
                    RtssLog.logDebugTagged("check_url", Item?.extras.toString())
                    RtssLog.logDebugTagged("check_url", page?.type?.value ?: "")


                    // If toRoute gives null, no navigation takes place.
                    val dest = Item?.let { NavigationMapper.toRoute(it) }
                    dest?.let { dest ->
                        navigator.navigate(dest)
                    }

                }
            }
        }
    )
    // Caller-supplied content placed between the carousel and the brand area.
    DyData()


    // A non-empty logo selects the logo, description and banner layout; otherwise the collapsible
    // card shows aboutBrand instead.
    if(appLogo.length>0){
        Column {
        showLogoAndDescription(appLogo,logoText,aboutBrand)
        // Same parsing as the carousel handler, but indexed into clicksURL, so a banner opens its
        // own link only while urlMultiList and clicksURL share order.
        renderBrandBanners(urlMultiList,{ index ->
            if (clicksURL.isNotEmpty() && clicksURL.size>index) {
                val data = clicksURL[index]?.split(',')
                if (data!=null&&data.isNotEmpty()) {
                    val page = DeepLinkParser.parseUrl(data[0])  //page or deeplink

                    val Item: NavigationBean? = NavigationBean() //to get extras and pagetype

                    if (data.size == 2){
                        Item?.title = data[1]
                    }else{
                        // Unlike the carousel path, a missing title becomes "label" rather than an
                        // empty string.
                        Item?.title = "label"
                    }
                    Item?.pageType = page?.type?.value   //pageType like home,product
                    Item?.actionWebURL = data[0]    //actionWeb Url
                    var extras = page?.params   //extras map
                    // As in the carousel path, query values overwrite matching keys in the parsed
                    // page's own params map.
                    page?.query?.let { extras?.putAll(it) }
                    Item?.extras = JSONObject(extras.orEmpty()).toString()   //extras as string


                    RtssLog.logDebugTagged("check_url>>-1", Item?.extras ?: "")
                    RtssLog.logDebugTagged("check_url>>-2", clicksURL[index] ?: "")
                    RtssLog.logDebugTagged("check_url>>-3", page.toString())

                    // The same sections and brands rules as the carousel handler apply to banner
                    // taps.
                    if (page?.type?.value == "sections") {
                        val j = JSONObject(Item?.extras)
                        val group = j.optJSONArray("group")
                        if (group != null) {
                            Item?.pageType = group.optString(0, Item?.pageType)
                        }

                    }
                    else if (Item?.pageType == "brands" && (JSONObject(
                            Item.extras
                        )).length()==0){
                        CdnConfig.retryCount = 1
                    }

                    RtssLog.logDebugTagged("check_url", page.toString())
                    RtssLog.logDebugTagged("check_url", Item?.extras.toString())
                    RtssLog.logDebugTagged("check_url", page?.type?.value ?: "")


                    val dest = Item?.let { NavigationMapper.toRoute(it) }
                    dest?.let { dest ->
                        navigator.navigate(dest)
                    }

                }
            }

        })
        }

    }else{
            // The horizontal padding sits outside both the tap area and the border, and
            // animateContentSize animates the box's height as the text appears or goes.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 16.dp)
                    .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null, // ← this removes ripple completely
                    enabled = true,
                    onClick = {
                        // Toggle expand on click
                        isExpanded = !isExpanded
                    })
                    .border(1.dp, Color.LightGray, RoundedCornerShape(4.dp))
                    .animateContentSize(animationSpec = tween())


            ) {
                // Elvis binds tighter than >, so this reads (length or 0) > 0. A null or empty
                // aboutBrand leaves an empty bordered box, and taps on it still flip the flag.
                if (aboutBrand?.length ?: 0 > 0) {
                    Column(
                        modifier = Modifier
                            .padding(16.dp)
                    ) {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(24.dp),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            CustomTextView(
                                text = "ABOUT THE BRAND",

                                fontSize = 14.sp,
                                fontWeight = FontWeight.Bold,
                                color = Color.Black
                            )


                            // The chevron follows isExpanded: up when open, down when closed.
                            Icon(
                                painter = painterResource(
                                    id = if (isExpanded) R.drawable.ic_chevron_up else R.drawable.ic_chevron_down
                                ),
                                contentDescription = "Toggle Arrow"

                            )
                        }


                        // The text is composed only while expanded; collapsing removes it and the
                        // box shrinks back to the header row.
                        if (isExpanded) {
                            CustomTextView(
                                text = aboutBrand ?: "",

                                modifier = Modifier
                                    .padding(top = 12.dp),

                                fontSize = 14.sp,
                                fontWeight = FontWeight.Medium,
                                lineHeight = 18.sp,
                                color = Color.Black
                            )
                        }

                    }

                }
            }
    }
    }

}
