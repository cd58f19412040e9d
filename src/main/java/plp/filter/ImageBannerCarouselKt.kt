/*
 * Shows a swipeable banner of images with a page indicator beneath it. The image count sets both
 * the pager's page count and the indicator, so a null list gives zero pages. showPlaceholder
 * chooses how each page renders. When it is true, the raw string goes to CustomImageView at a
 * scaled height. When it is false, IconResolver turns the string into a URL and Coil's AsyncImage
 * loads it at 4:3, and a tap reports that page's index through onPageChanged, which swiping never
 * calls.
 */
package plp.filter

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import ui.components.text.CustomImageView
import ui.components.text.CustomPagerIndicator
import com.galsavik.valnodor.utils.IconResolver
import com.galsavik.valnodor.utils.ViewUtils

@Composable
fun ImageBannerCarousel(
    images: List<String>?,
    height: Int,
    showPlaceholder: Boolean = true,
    onPageChanged: (Int) -> Unit = {}
) {

    val autoScroll = remember { true }
    val autoScrollInterval = remember { 5 }

    val pagerState = rememberPagerState(
        initialPage = 0,
        initialPageOffsetFraction = 0f
    ) {
        // The pager reads this whenever it needs the count, so it follows the current images.
        // Every index given to the page lambda is then below images.size, which keeps the get
        // calls in range.
        images?.size ?: 0
    }

    var isVisible = remember { mutableStateOf(false) }
    val screenWidthDp = LocalConfiguration.current.screenWidthDp.dp
    // This is remembered without keys, so the size is computed once for this composition and later
    // changes to height or screen width leave it as is. Below, only the second value of the pair,
    // the height, is used.
    val scaledSizePair = remember {
        ViewUtils.computeScaledSize(360f, height.toFloat(), 360f, screenWidthDp.value)
    }
    val (scaledWidth, scaledHeight) = scaledSizePair
    Column(
        modifier = Modifier.Companion,
    ) {
        Box(modifier = Modifier) {
            HorizontalPager(state = pagerState) { index ->

                if (showPlaceholder) {
                    // Only this branch uses scaledHeight, and its width fills the pager page.
                    CustomImageView(
                        modifier = Modifier
                            .height(scaledHeight.dp)
                            .fillMaxWidth(),
                        model = images?.get(index) ?: "",
                        contentScale = ContentScale.Crop,
                        contentDescription = "image description"
                    )
                } else {
                    val context = LocalContext.current
                    // Remembered per page slot and keyed on its image, so a new image there is
                    // resolved again.
                    val iconUrl = remember(images?.get(index)) {
                        IconResolver.resolveIconUrl(context, images?.get(index) ?: "")
                    }
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data(iconUrl)
                            .crossfade(true)
                            .build(),
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(4f / 3f)
                            .composed {
                                // composed lets remember be called inside the modifier. indication
                                // = null shows no visual feedback on press.
                                this.clickable(interactionSource = remember { MutableInteractionSource() }, indication = null, enabled = true, onClick = {
                                    onPageChanged(index)
                                })
                            },
                        contentScale = ContentScale.Crop
                    )
                }

            }
        }
        // selectedPage reads pagerState.currentPage, so the indicator recomposes whenever the
        // pager settles on another page. pageCount and maxVisible are both set to the image count.
        CustomPagerIndicator(
            modifier = Modifier
                .Companion
                .fillMaxWidth()
                .padding(top = 10.dp, bottom = 10.dp),
            pageCount = images?.size ?: 0,
            selectedPage = pagerState.currentPage,
            maxVisible = images?.size ?: 0,
            false
        )
    }
}
