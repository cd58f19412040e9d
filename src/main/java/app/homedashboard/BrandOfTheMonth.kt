/*
 * Renders a promotional card from nullable section props: a wide image above a coloured panel
 * holding a title, a description and an outlined call-to-action label, and a tap anywhere on the
 * card reports a redirect link and header name through a callback. A second composable lays a list
 * of nullable strings out as a fixed-column grid of equal-width cells and delegates each non-null
 * entry's content to the caller. The two composables share no state, and every nullable card field
 * collapses to an empty string before use.
 */
package app.homedashboard

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.galsavik.valnodor.homeDashboard.models.page.SectionProps
import com.galsavik.valnodor.utils.IconResolver
import com.galsavik.valnodor.utils.ViewUtils
import kotlin.math.ceil
import ui.components.text.CustomTextView

@Composable
fun BrandOfTheMonth(data: SectionProps?, onItemClick: (redirectLink: String, headerName: String) -> Unit, headerName: String?) {

    val context = LocalContext.current
    // Any missing link in the nullable chain falls back to an empty string, so the resolver and
    // text views always receive a non-null value.
    val imageUrl = data?.image?.value ?: ""
    // Kept across recompositions and keyed on imageUrl, so a later imageUrl re-resolves the
    // icon.
    val image = remember(imageUrl) {
        IconResolver.resolveIconUrl(context, imageUrl)
    }
    val title = data?.header?.value ?: ""
    val subtitle = data?.description?.value ?: ""
    val buttonText = data?.buttonText?.value ?: ""
    val backgroundColor = data?.color?.value ?: ""


    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                // The link is read when the tap happens. A missing link or header still fires the
                // callback, passing empty strings.
                val redirectLink = data?.redirectUrl?.value ?: ""
                onItemClick(redirectLink, headerName ?: "")
            },
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Width fills the card and the 1.6 aspect ratio fixes the height, so a 360dp-wide card
        // gives a 225dp-tall image. FillBounds stretches the image to that box without keeping its
        // own proportions.
        AsyncImage(
            model = ImageRequest.Builder(context)
                .data(image)
                .crossfade(true)
                .build(),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1.6f),
            contentScale = ContentScale.FillBounds,
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(with(ViewUtils) { backgroundColor.parseColorOrDefault() })
                .padding(horizontal = 16.dp, vertical = 24.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.Top),
            horizontalAlignment = Alignment.Start,
        ) {
            CustomTextView(text = title, color = Color.Black, fontSize = 20.sp, fontWeight = FontWeight.Black)
            CustomTextView(text = subtitle, color = Color.Black, fontSize = 14.sp, lineHeight = 21.sp, fontWeight = FontWeight.Light)
            // Outlined pill around the call-to-action text
            Box(
                modifier = Modifier
                    .background(Color.Transparent, RoundedCornerShape(32.dp))
                    .border(1.dp, Color(0xFF000000), RoundedCornerShape(32.dp))
                    .padding(horizontal = 12.dp, vertical = 8.dp),
                contentAlignment = Alignment.Center,
            ) {
                CustomTextView(text = buttonText, color = Color(0xFF000000), fontSize = 12.sp, fontWeight = FontWeight.Black)
            }
        }
    }
}

@Composable
fun BrandsGridView(
    modifier: Modifier = Modifier,
    items: List<String?>,
    columns: Int,
    itemContent: @Composable (item: String?, index: Int) -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.Top),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The row count is the ceiling of item count over columns: 7 items in 3 columns gives
        // ceil(2.33) = 3 rows. It is keyed only on size and column count, so replacing items
        // without changing the size reuses the same count.
        val rows = remember(items.size, columns) { ceil(items.size.toFloat() / columns).toInt() }

        repeat(rows) { rowIndex ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.CenterVertically
            ) {
                repeat(columns) { columnIndex ->
                    val itemIndex = rowIndex * columns + columnIndex
                    // Indices run row by row, so in the 7-item, 3-column case the last row holds
                    // index 6, while indices 7 and 8 fall past the end and become spacers.
                    if (itemIndex < items.size) {
                        Box(
                            modifier = Modifier.weight(1f)
                        ) {
                            // A null entry still takes a weighted cell but draws nothing, so later
                            // items stay in their grid positions instead of shifting left.
                            items[itemIndex]?.let { itemContent(it, itemIndex) }
                        }
                    } else {
                        // Empty cell keeps the last row's items at the same width
                        Spacer(modifier = Modifier.weight(1f))
                    }
                }
            }
        }
    }
}
