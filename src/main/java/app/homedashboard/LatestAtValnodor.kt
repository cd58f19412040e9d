/*
 * Renders a dashboard section as a header over a vertical list of rows, plus a standalone square
 * card and a small circular image. Each composable turns the raw image value into a URL with
 * IconResolver.resolveIconUrl before passing it to CustomImageView. Row and card sizes come from
 * ViewUtils.computeScaledSize, fed with base sizes and the current screen width in dp. Clicks
 * report two strings to the caller: rows send the redirect link and the section key, and the card
 * sends the redirect link and the label.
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
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galsavik.valnodor.homeDashboard.models.page.Props
import com.galsavik.valnodor.homeDashboard.models.page.SectionProps
import com.galsavik.valnodor.ui.helper.CustomModifier
import com.galsavik.valnodor.utils.IconResolver
import com.galsavik.valnodor.utils.ViewUtils
import ui.components.text.CustomImageView
import ui.components.text.CustomTextView

/**
 * Draws a fixed 32dp circle with a 1dp light grey ring; FillBounds stretches the image to the
 * square bounds without keeping its aspect ratio.
 */
@Composable
fun ImageItem(image: String) {
    val context = LocalContext.current
    // remember is keyed on image, so the URL is resolved again only when image changes while this
    // item remains in composition.
    val formattedImage =
        remember(image) { IconResolver.resolveIconUrl(context, image) }
    CustomImageView(
        modifier = Modifier
            .size(32.dp)
            .clip(CircleShape)
            .border(1.dp, Color(0xFFE5E5E5), CircleShape),
        model = formattedImage,
        contentScale = ContentScale.FillBounds
    )
}

@Composable
fun LatestATValnodorItem(
    props: Props?,
    onItemClick: (String, String) -> Unit,
    sectionProps: SectionProps?,
    sectionKey: String?
) {
    val context = LocalContext.current
    val image = props?.image?.value ?: ""
    // Unlike ImageItem and LighteningCard, this call is not wrapped in remember, so it runs again
    // on every recomposition. A missing image is passed on as an empty string.
    val formattedImage = IconResolver.resolveIconUrl(context, image)

    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    // The pair's first value is used as the image width and its second as the row height, both
    // read as dp.
    val dynamicSize = ViewUtils.computeScaledSize(130f, 98f, 360f, screenWidth.value)
    val width = dynamicSize.first
    val height = dynamicSize.second

    // The row height is pinned to the scaled height, and the image below fills that height, so
    // every row in the list has the same height.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(height.dp)
            .clickable {
                // The redirect value is turned into a string with toString and falls back to empty
                // when absent; a null sectionKey is sent as an empty string.
                val redirectId = props?.redirectLink?.value?.toString() ?: ""
                onItemClick(redirectId, sectionKey ?: "")
            },
        horizontalArrangement = Arrangement.spacedBy(11.dp, Alignment.Start),
        verticalAlignment = Alignment.CenterVertically
    ) {

        // FillWidth scales the image to the scaled width while keeping its aspect ratio, so its
        // drawn height can differ from the row height. CenterStart fixes where it sits in that
        // box.
        CustomImageView(
            modifier = Modifier
                .fillMaxHeight()
                .width(width.dp),
            model = formattedImage,
            contentScale = ContentScale.FillWidth,
            alignment = Alignment.CenterStart,
        )
        // Takes the width left after the image and the 11dp gap, so long labels wrap within that
        // space.
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.Top),
            horizontalAlignment = Alignment.Start
        ) {
            CustomTextView(
                text = props?.label?.value ?: "",
                color = Color.Black,
                fontSize = 16.sp,
                fontWeight = FontWeight.Black
            )
            CustomTextView(
                text = props?.subTitle?.value ?: "",
                color = Color(0xFF000000),
                fontSize = 14.sp,
                lineHeight = 21.sp,
                fontWeight = FontWeight.Light
            )
        }
    }
}

@Composable
fun LatestAtValnodor(
    items: List<Props>,
    sectionProps: SectionProps?,
    onItemClick: (String, String) -> Unit,
    sectionKey: String?
) {
    Column(
        modifier = Modifier
            .background(Color.Transparent)
            .fillMaxWidth()
            .padding(16.dp, 24.dp, 16.dp, 12.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.Top),
        horizontalAlignment = Alignment.Start
    ) {
        // With no sectionProps or header the text is empty, but it still takes a slot in the 16dp
        // spacing.
        CustomTextView(
            text = sectionProps?.header?.value ?: "",
            color = Color.Black,
            fontSize = 20.sp,
            fontWeight = FontWeight.Black
        )
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.Top),
            horizontalAlignment = Alignment.Start
        ) {
            // An empty list leaves only the header. A divider follows every item except the last,
            // so dividers appear only between rows.
            items.forEachIndexed { index, props ->
                LatestATValnodorItem(props, onItemClick, sectionProps, sectionKey)
                if (index != items.size - 1) {
                    Divider(
                        color = Color(0xFFE5E5E5)
                    )
                }

            }
        }
    }
}

@Composable
fun LighteningCard(
    props: Props? = null,
    onClick: ((String, String) -> Unit)? = null) {
    val context = LocalContext.current
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    // Get dynamic size inside a @Composable function
    val dynamicSize = ViewUtils.computeScaledSize(85f, 85f, 360f, screenWidth.value)
    val imageSize = dynamicSize.first
    // remember is keyed on the image value, so a later change to it updates the image URL while
    // this card stays composed.
    val imageValue = props?.image?.value ?: ""
    val formattedImage = remember(imageValue) { IconResolver.resolveIconUrl(context, imageValue) }
    // The column is exactly as wide as the image, so the label centres and wraps within the image
    // width.
    Column(
        modifier = with(CustomModifier) {
            Modifier
                .width(imageSize.dp)
                .padding(bottom = 16.dp)
                .noRippleClickable {
                    // When onClick is null, taps are consumed but do nothing. The arguments are
                    // the redirect link and then the label, not a section key as in
                    // LatestATValnodorItem.
                    if (onClick != null) {
                        onClick(
                            props?.redirectLink?.value ?: "",
                            props?.label?.value ?: ""
                        )
                    }
                }
        },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier
                .background(Color.Transparent)
                .size(imageSize.dp)
                .clip(RoundedCornerShape(8.dp)),
            contentAlignment = Alignment.Center
        ) {
            CustomImageView(
                modifier = Modifier.fillMaxSize(),
                model = formattedImage,
                contentScale = ContentScale.FillBounds,
                alignment = Alignment.Center,
            )
        }
        Spacer(modifier = Modifier.height(4.dp))
        // Setting minLines and maxLines to 2 gives every card the same text height whatever the
        // label length, so cards placed side by side keep their images aligned.
        CustomTextView(
            text = props?.label?.value ?: "",
            color = Color.Black,
            fontSize = 12.sp,
            maxLines = 2,
            minLines = 2,
            textAlign = TextAlign.Center,
            lineHeight = 18.sp,
            fontWeight = FontWeight.Light
        )
    }
}
