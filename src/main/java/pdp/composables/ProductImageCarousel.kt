/*
 * Renders a product's image gallery in two forms: an inline pager with overlay buttons, and a
 * full-screen pager with pinch zoom and drag paging. Both take pdpdata.medias through toImageUrls
 * and feed the same list to a HorizontalPager and to ProductImageList. Each pager shares its
 * PagerState with the thumbnail strip, so tapping a thumbnail moves the pager and the pager's
 * current page picks the highlighted thumbnail. The inline form passes the tapped page out through
 * onImageClick, keeps selectedImageIndex in step with the pager, and sends wishlist taps to
 * callWishListApi and the event tracker.
 */
package pdp.composables

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galsavik.valnodor.R
import com.galsavik.valnodor.model.ProductDataEvent
import com.galsavik.valnodor.pdp.PdpVM
import com.galsavik.valnodor.ui.MainViewModel
import com.galsavik.valnodor.ui.helper.CustomModifier.Companion.noRippleClickable
import com.galsavik.valnodor.utils.ProductEventTracker
import com.galsavik.valnodor.utils.ViewUtils
import com.sdk.platform.catalog.Media
import com.sdk.application.catalog.ProductDetail
import destinations.LoginDestination
import app.navigation.Navigator
import ui.components.text.CustomImageView
import ui.components.text.CustomTextView
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

/**
 * Shows every image of pdpdata full screen, starting at initialPage, with a thumbnail strip below
 * and a close icon that calls onDismiss. The zoom and pan state is held per composition rather
 * than per page, because the transform is applied to the box that holds the whole pager.
 */
@Composable
fun FullscreenImageCarousel(
    pdpdata: ProductDetail,
    initialPage: Int,
    onDismiss: () -> Unit
) {
    val imageUrls = toImageUrls(pdpdata.medias)
    // The pager reads its page count through the lambda, so a null media list gives a pager with
    // zero pages.
    val pagerState = rememberPagerState(initialPage = initialPage, pageCount = { imageUrls?.size ?: 0 })
    val scope = rememberCoroutineScope()
    val screenWidth = LocalConfiguration.current.screenWidthDp.toFloat()
    // remember has no key here, so the scaled size is computed on first composition only; height
    // sets each page's image height in dp.
    val (width,height) = remember { ViewUtils.computeScaledSize(360f, 360f, 360f, screenWidth) }
    var scale by remember { mutableStateOf(1f) }
    var offset by remember { mutableStateOf(Offset.Zero) }
    // Starts true and is set to true whenever scale falls back to 1, so the horizontal drag
    // handler pages only while the image is unscaled.
    var isZoomed by remember { mutableStateOf(true) }
    // Holds the summed horizontal drag in pixels since the last page change.
    var offsetY by remember { mutableStateOf(0f) }
    // The close icon comes after the Column in this Box, so it is drawn on top of the images at
    // the top end.
    Box(
        modifier = Modifier.fillMaxSize().background(Color.White)
            .padding(bottom = 80.dp)
    ) {

        Column(
            modifier = Modifier.fillMaxSize().background(Color.White),
            verticalArrangement = Arrangement.Center
        ) {
            Box(
                modifier = Modifier.weight(1f).fillMaxSize().background(Color.White)
                    .pointerInput(Unit) {
                        // Each transform event multiplies scale by the zoom factor and clamps the
                        // result, so scale 4 with zoom 1.5 gives 6, which is clamped to 5.
                        detectTransformGestures { _, pan, zoom, _ ->
                            scale = (scale * zoom).coerceIn(1f, 5f)
                            isZoomed = scale <= 1f
                            if (isZoomed) {
                                // Back at scale 1 the pan is dropped, so the image returns to the
                                // centre.
                                offset = Offset.Zero
                            } else {
                                val newX = offset.x + pan.x
                                val newY = offset.y + pan.y
                                // The pan limit grows with scale. At scale 2 each axis is kept
                                // within plus or minus 2000 pixels.
                                val maxOffsetX = (scale * 1000f)
                                val maxOffsetY = (scale * 1000f)
                                offset = Offset(
                                    newX.coerceIn(-maxOffsetX, maxOffsetX),
                                    newY.coerceIn(-maxOffsetY, maxOffsetY)
                                )
                            }
                        }
                    }
                    .pointerInput(Unit) {
                        // Swiping while not zoomed moves the pager by the dragged fraction of the width
                        detectHorizontalDragGestures { change, dragAmount ->
                            if (isZoomed && change.positionChange() != Offset.Zero) {
                                // A leftward drag is negative, so the pageShift below comes out
                                // positive and the pager moves forward.
                                offsetY += dragAmount
                                // scrollToPage suspends, so it runs in the composition's coroutine
                                // scope.
                                scope.launch {
                                    // size.width is this box's width in pixels. For example, with
                                    // a width of 1080 and a drag of -540, pageShift is 0.5. From
                                    // page 2 that gives 2.5, which roundToInt takes to page 3.
                                    val pageShift = -offsetY / size.width
                                    val targetPage = (pagerState.currentPage + pageShift).roundToInt()
                                    // The floor of 0 keeps the coerceIn range valid when there are
                                    // no images.
                                    val lastPage = ((imageUrls?.size ?: 0) - 1).coerceAtLeast(0)
                                    // offsetY is cleared only after a page change, so short drags
                                    // keep adding up. With a width of 1080, drags of -200 and then
                                    // -400 give -600 and a shift of about 0.56, which rounds to
                                    // the next page.
                                    if (targetPage != pagerState.currentPage) {
                                        // The check against currentPage happens before clamping.
                                        // On page 0 a rightward drag targets -1, which still
                                        // differs, so the pager is held at 0 and offsetY is
                                        // cleared.
                                        pagerState.scrollToPage(targetPage.coerceIn(0, lastPage))
                                        offsetY = 0f
                                    }
                                }
                            }
                        }
                    }
                    .graphicsLayer(
                        scaleX = scale,
                        scaleY = scale,
                        translationX = offset.x,
                        translationY = offset.y
                    ),
                contentAlignment = Alignment.Center
            ) {
                HorizontalPager(
                    state = pagerState
                ) { page ->
                    val imageUrl = imageUrls?.get(page) ?: ""
                    CustomImageView(
                        modifier = Modifier.fillMaxWidth().height(height.dp),
                        model = imageUrl,
                        contentScale = ContentScale.Fit
                    )
                }
            }
            // Sharing pagerState lets the thumbnails both show and set the page.
            ProductImageList(
                imageUrls = imageUrls,
                pagerState = pagerState,
            )
        }

        Icon(
            imageVector = Icons.Default.Close,
            contentDescription = "Close",
            modifier = Modifier.padding(16.dp)
                .align(Alignment.TopEnd)
                .size(24.dp)
                .noRippleClickable { onDismiss() }
        )
    }
}

/**
 * Inline gallery for the product page. A tap on an image or on the magnify button passes the page
 * index to onImageClick. The heart button toggles the wishlist state for logged-in users and sends
 * other users to login.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ProductImageCarousel(pdpdata: ProductDetail, onImageClick: (Int) -> Unit,
                         selectedImageIndex: MutableState<Int>,
                         viewmodel: PdpVM,
                         isFavoriteInitial: Boolean,
                         callWishListApi: (Boolean, String, Int) -> Unit,
                         navigator: Navigator, mainViewModel: MainViewModel) {
    val imageUrls = toImageUrls(pdpdata.medias)
    // With no initialPage given, the pager opens on the first image.
    val pagerState = rememberPagerState { imageUrls?.size?:0 }
    // Keyed on isFavoriteInitial, so a new value from the caller replaces the state toggled by
    // taps.
    var isFavorite = remember(isFavoriteInitial) { mutableStateOf(isFavoriteInitial) }
    // productId and pageType hold the values last passed to callWishListApi.
    var productId = remember { mutableIntStateOf(0) }
    var pageType = remember { mutableStateOf("") }

    // Runs again on every page change and copies the page into the caller's selectedImageIndex.
    LaunchedEffect(pagerState.currentPage) {
        selectedImageIndex.value = pagerState.currentPage
    }
    val context = LocalContext.current
    val screenWidth = LocalConfiguration.current.screenWidthDp.toFloat()
    // Same one-time scaled size as the full-screen view, but only the height is taken.
    val (_,height) = remember { ViewUtils.computeScaledSize(360f, 360f, 360f, screenWidth) }

    Box(modifier = Modifier.fillMaxWidth()) {
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // Children of this Box stack in order, so the tag column and the button row are drawn
            // over the pager.
            Box {
                HorizontalPager(
                    state = pagerState
                ) { page ->
                    val imageUrl = imageUrls?.get(page) ?: ""
                    CustomImageView(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(height.dp)
                            .noRippleClickable {
                                onImageClick(page)
                            },
                        model = imageUrl,
                        contentScale = ContentScale.Fit
                    )
                }

                // The tag row and collection line appear only when teaserTag is non-null and non-empty.
                if (!pdpdata.teaserTag.isNullOrEmpty()) {
                    Column(modifier = Modifier.padding(horizontal = 16.dp)) {
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(4.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Icon(
                                painter = painterResource(id = R.drawable.ic_tag_left),
                                contentDescription = "Tag",
                                tint = Color(0xFFDD0031)
                            )
                            CustomTextView(
                                modifier = Modifier,
                                text = pdpdata.teaserTag?:"",
                                color = Color.Black,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Bold
                            )
                        }
                        // Null attributes or a missing collection key both give an empty line of
                        // text.
                        CustomTextView(
                            modifier = Modifier,
                            text = pdpdata.attributes?.getOrDefault("collection", "")?.toString() ?: "",
                            color = Color.LightGray,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Normal
                        )
                    }
                }

                // SpaceBetween puts the magnify button at the bottom left and the heart at the
                // bottom right.
                Row(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .fillMaxWidth()
                        .padding(horizontal = 8.dp, vertical = 8.dp),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    Box(modifier = Modifier.size(40.dp), contentAlignment = Alignment.Center) {
                        // A 40dp white circle at 60% opacity sits behind each icon so that the
                        // icon stays visible over the image.
                        Box(
                            modifier = Modifier
                                .size(40.dp)
                                .graphicsLayer { alpha = 0.6f }
                                .background(Color.White, CircleShape)
                        )
                        // Uses the same callback as tapping the image itself, with the page
                        // currently shown.
                        CustomImageView(
                            modifier = Modifier.size(20.dp)
                                .noRippleClickable { onImageClick(pagerState.currentPage) },
                            model = R.drawable.ic_magnify.toString()
                        )
                    }
                    Box(modifier = Modifier.size(40.dp), contentAlignment = Alignment.Center) {
                        Box(
                            modifier = Modifier
                                .size(40.dp)
                                .graphicsLayer { alpha = 0.6f }
                                .background(Color.White, CircleShape)
                        )
                        CustomImageView(modifier = Modifier.size(24.dp)
                            .noRippleClickable{
                                // Logged-out users are sent to login and the heart state does not
                                // change.
                                if (mainViewModel.isLoggedIn.value) {
                                    // The state is flipped first, so callWishListApi receives the
                                    // new value: true after marking, false after unmarking.
                                    isFavorite.value = !isFavorite.value
                                    pageType.value = pdpdata.brand?.action?.page?.type?:""
                                    // A null uid is sent as product id 0.
                                    productId.value =pdpdata.uid?:0
                                    callWishListApi(isFavorite.value, pageType.value, productId.value)
                                    // Falls back to the second price when the first one is empty
                                    val price = if (pdpdata.price?.effective?.max?.toString().isNullOrEmpty()) {
                                        pdpdata.price?.marked?.max?.toString() ?: ""
                                    } else {
                                        pdpdata.price?.effective?.max?.toString() ?: ""
                                    }
                                    // This tracking call runs on every logged-in tap, whichever
                                    // way isFavorite was flipped.
                                    ProductEventTracker.trackProductEvent(
                                        context,
                                        "Add To Wishlist",
                                        ProductDataEvent(
                                            pdpdata.price?.marked?.currencySymbol?:"",
                                            pdpdata.uid.toString(),
                                            pdpdata.brand?.name?:"",
                                            price
                                        )
                                    )
                                } else {
                                    navigator.navigate(LoginDestination.route)
                                }
                            }, model = (if (isFavorite.value) R.drawable.ic_heart_red else R.drawable.ic_heart).toString())
                    }
                }
            }

            ProductImageList(
                imageUrls = imageUrls,
                pagerState = pagerState,
            )
        }
    }
}

/**
 * Draws one 48dp thumbnail per url with rounded corners. The thumbnail for the pager's current
 * page gets a 2dp border in the first colour, and the others get a 1dp border in the second.
 */
@Composable
fun ProductImageList(
    imageUrls: List<String?>?,
    pagerState: PagerState,
) {
    // This scope drives animateScrollToPage from the click handlers.
    val scope = rememberCoroutineScope()
    LazyRow(
        modifier = Modifier.fillMaxWidth(),
        contentPadding = PaddingValues(start = 12.dp),
        horizontalArrangement = Arrangement.Center
    ) {
        // All thumbnails sit inside a single item, so the LazyRow composes them together rather
        // than one at a time.
        item {
            // A null list adds nothing, so the row stays empty.
            imageUrls?.forEachIndexed { index, url ->
                CustomImageView(
                    modifier = Modifier
                        .size(48.dp)
                        .border(
                            width = (if (index == pagerState.currentPage) 2 else 1).dp,
                            color = Color(if (index == pagerState.currentPage) 0xFFDD0031 else 0xFFE5E5E5),
                            shape = RoundedCornerShape(8.dp)
                        )
                        .noRippleClickable {
                            // The scroll is animated. Once it lands, currentPage changes and the
                            // borders recompose to mark this thumbnail.
                            scope.launch { pagerState.animateScrollToPage(index) }
                        },
                    model = url ?: "",
                    cornerRadius = 8.dp
                )
                // A spacer follows every thumbnail, the last one included.
                Spacer(modifier = Modifier.width(12.dp))
            }
        }
    }
}

/**
 * Keeps only media whose type equals "image" and maps each to its url. A null list gives null, and
 * entries can be null, which callers render as "".
 */
fun toImageUrls(list: java.util.ArrayList<Media>?): List<String?>? {
    // filter and map keep list order, so each url's index matches its pager page and thumbnail
    // index.
    return list?.filter { it.type == "image" }?.map { it.url }
}
