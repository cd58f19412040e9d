/*
 * Builds the home dashboard's top section in Compose: a grid of shortcut items, a single tappable
 * banner image, and an image pager that can advance by itself and shows a page indicator.
 * ShortcutsGridView splits a flat list into rows of a fixed column count and hands each non-null
 * entry to a slot supplied by the caller. Both banner composables load images through Coil's
 * AsyncImage. On a tap they report a link and a title to onItemClick, with nulls replaced by empty
 * strings. In TopImageBanners, autoplay runs as a loop because each automatic page change flips a
 * state key that restarts its LaunchedEffect.
 */
package app.homedashboard

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.galsavik.valnodor.homeDashboard.models.page.Props
import com.galsavik.valnodor.homeDashboard.models.page.SectionProps
import com.galsavik.valnodor.utils.IconResolver
import com.galsavik.valnodor.utils.RtssLog
import com.galsavik.valnodor.utils.ViewUtils
import androidx.compose.ui.layout.ContentScale
import ui.components.text.CustomPagerIndicator
import kotlinx.coroutines.delay
import kotlin.math.ceil

@Composable
fun ShortcutsGridView(
    modifier: Modifier = Modifier,
    items: List<Props?>,
    columns: Int,
    itemContent: @Composable (Props) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        modifier = modifier
    ) {
        // Rounds up so a partial last row still gets drawn, e.g. 7 items with 3 columns gives
        // ceil(2.33) = 3 rows. The value is recomputed only when the item count or column count
        // changes.
        val rowCount = remember(items.size, columns) { ceil(items.size.toFloat() / columns).toInt() }
        for (row in 0 until rowCount) {
            Row(
                modifier = Modifier.fillMaxWidth()
            ) {
                for (col in 0 until columns) {
                    // Row-major position in the flat list, e.g. row 1, column 2 with 3 columns
                    // maps to index 5.
                    val index = row * columns + col
                    if (index < items.size) {
                        Box(
                            modifier = Modifier.weight(1f)
                        ) {
                            // A null entry leaves an empty weighted Box, so its cell stays in
                            // place and later items do not shift.
                            items[index]?.let { itemContent(it) }
                        }
                    } else {
                        // Pads the unfilled cells of the last row with equal weight, so its items
                        // keep the same width as those in full rows.
                        Spacer(Modifier.weight(1f))
                    }
                }
            }
        }
    }
}

@Composable
fun SingleTopBanner(
    title: String?,
    props: SectionProps?,
    onItemClick: (String, String) -> Unit
) {
    val context = LocalContext.current
    // Keyed on the image, so a new image in props is picked up while this stays composed.
    val svgContent =
        remember(props?.image?.value) { IconResolver.resolveIconUrl(context, props?.image?.value.orEmpty()) }
    // A tap passes redirectUrl and the section title, either as an empty string when missing.
    Card(
        modifier = Modifier
            .padding(12.dp)
            .clickable(onClick = {
                onItemClick(props?.redirectUrl?.value.orEmpty(), title.orEmpty())
            }),
        shape = RoundedCornerShape(8.dp) // Change this value to adjust roundness
    ) {
        // aspectRatio is width over height, so 0.75 makes the image 4/3 as tall as it is wide, and
        // Crop fills that box.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current).data(svgContent).crossfade(true).build(),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(0.75f),
            contentScale = ContentScale.Crop
        )
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun TopImageBanners(
    blocks: List<Props?>?,
    props: SectionProps?,
    onItemClick: (String, String) -> Unit,
    scrollTitle: String?
) {
    // Both values are remembered without keys, so they are read only on the first composition. The
    // interval counts in seconds and defaults to 1 when absent.
    val autoPlay = remember { props?.autoplay?.value }
    val scrollDuration = remember { props?.slideInterval?.value ?: 1 }

    // A null block list yields zero pages.
    val pagerState = rememberPagerState(pageCount = { blocks?.size ?: 0 })

    // Runs on every recomposition, unlike the effect below, which logs each block and its runtime
    // class only when the blocks reference changes.
    RtssLog.debug("blocks", blocks.toString())
    RtssLog.debug("scroll_duration", scrollDuration.toString())

    LaunchedEffect(blocks) {
        blocks?.forEach {
            RtssLog.debug("TopImageBanners", "${it} ${it?.let { it::class.java }}")
        }
    }

    // Flipped after every automatic page change so that the auto-scroll effect runs again
    var isUserInteracting by remember { mutableStateOf(false) }

    // When autoPlay is false or null, nothing runs and the loop never starts. Otherwise the effect
    // waits, scrolls, then flips its own key so the effect starts again. The page wraps to 0 after
    // the last one, e.g. with 3 pages: 0→1→2→0.
    LaunchedEffect(isUserInteracting) {
        if (autoPlay == true) {
            delay(scrollDuration.toLong() * 1000L)
            val nextPage =
                if (pagerState.currentPage < pagerState.pageCount - 1) pagerState.currentPage + 1 else 0
            pagerState.animateScrollToPage(nextPage)
            isUserInteracting = !isUserInteracting
        }
    }

    val config = LocalConfiguration.current
    val screenWidth = config.screenWidthDp.dp
    val (width, height) = ViewUtils.computeScaledSize(360f, 270f, 360f, screenWidth.value)

    Column {
        Box {
            HorizontalPager(
                state = pagerState
            ) { page ->
                val currentImage = blocks?.get(page)?.mobileImage?.value.orEmpty()
                // Each page loads its block's mobileImage, and FillBounds stretches it to the 4:3
                // box. A tap sends that block's redirectLink with scrollTitle.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current).data(currentImage).crossfade(true)
                        .build(),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(4f / 3f)
                        .clickable(onClick = {
                            onItemClick(blocks?.get(page)?.redirectLink?.value.orEmpty(), scrollTitle.orEmpty())
                        }),
                    contentScale = ContentScale.FillBounds
                )
            }

            // Sits over the bottom centre of the pager inside the Box. It follows
            // pagerState.currentPage, so it updates after both swipes and automatic scrolls, and
            // it can show a dot for every page.
            CustomPagerIndicator(
                modifier = Modifier
                    .padding(bottom = 10.dp)
                    .align(Alignment.BottomCenter),
                pageCount = blocks?.size ?: 0,
                selectedPage = pagerState.currentPage,
                maxVisible = blocks?.size ?: 0,
                fillWidth = false,
                color = Color(0xFFDD0031)
            )
        }
    }
}
