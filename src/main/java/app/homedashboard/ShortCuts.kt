/*
 * Renders a titled shortcuts section: a white padded column holding a header text and a
 * four-column grid of tiles. ShortCuts builds the section, and the grid's trailing lambda calls
 * ShortCutsItem to build each tile. Each tile resolves its icon URL and scales the icon to the
 * screen width. It can also overlay a red badge on the icon, and it shows a caption underneath. A
 * tap anywhere on a tile sends the item and pageType to the itemClicked callback supplied by the
 * caller.
 */
package app.homedashboard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galsavik.valnodor.homeDashboard.models.page.Props
import com.galsavik.valnodor.homeDashboard.models.page.SectionProps
import com.galsavik.valnodor.ui.helper.CustomModifier.Companion.noRippleClickable
import com.galsavik.valnodor.utils.IconResolver
import com.galsavik.valnodor.utils.ViewUtils
import ui.components.text.CustomImageView
import ui.components.text.CustomTextView

@Composable
fun ShortCuts(items: List<Props>, props: SectionProps?, itemClicked: (item: Props?, url: String?) -> Unit, pageType: String?) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color(0xFFFFFFFF))
            .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.Top),
        horizontalAlignment = Alignment.Start
    ) {
        // Falls back to an empty string when props, its header or the header value is null, so the
        // header text view is still composed, just blank.
        val label = props?.header?.value ?: ""
        CustomTextView(text = label, color = Color.Black, fontSize = 20.sp, fontWeight = FontWeight.Black)
        // The trailing lambda builds the tile for each item the grid hands it, forwarding the same
        // click callback and pageType to every tile.
        ShortcutsGridView(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color(0xFFF2F2F2), RoundedCornerShape(8.dp))
                .padding(8.dp),
            items = items,
            columns = 4
        ) { item ->
            ShortCutsItem(item, itemClicked, pageType)
        }
    }
}

@Composable
fun ShortCutsItem(item: Props?, itemClicked: (item: Props?, url: String?) -> Unit, pageType: String?) {

    // Read here because a composition local can't be read inside remember's non-composable
    // calculation block.
    val context = LocalContext.current

    // Keyed on the image, so the URL is resolved again when item changes. A missing image resolves
    // from an empty string.
    val image = remember(item?.image?.value) { IconResolver.resolveIconUrl(context, item?.image?.value ?: "") }

    // Scale the 48x48 icon from a 360dp reference width to the current screen width
    val currentScreenWidth = LocalConfiguration.current.screenWidthDp.dp
    // The returned pair sizes both the icon and the badge container, which keeps the badge lined
    // up with the icon at any screen width.
    val (layoutWidth, layoutHeight) = ViewUtils.computeScaledSize(
        48f,
        48f,
        360.0f,
        currentScreenWidth.value
    )

    Column(modifier = Modifier
        .fillMaxWidth()
        .noRippleClickable {
            // The click target is the whole tile column, caption included, and it shows no ripple
            // feedback.
            itemClicked(item, pageType)
        },
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterVertically)
        ){
        // Stacks the icon and the optional badge; the badge is declared later, so it draws on top.
        Box(modifier = Modifier
            .fillMaxWidth(),
            contentAlignment = Alignment.Center){

            // FillHeight scales the image to the computed height and keeps its aspect ratio, so a
            // non-square image may spill past or fall short of the width.
            CustomImageView(
                modifier = Modifier
                    .width(layoutWidth.dp)
                    .height(layoutHeight.dp)

                , model = image,
                contentScale = ContentScale.FillHeight,
                alignment = Alignment.Center,
            )

            // Only an explicit true shows the badge; a null item, badge or value hides it.
            if (item?.badge?.value == true){
                // This box matches the icon's size but is shifted 10dp to the right, so TopEnd
                // puts the badge at the icon's top-right corner, sticking out 10dp.
                Box(
                    modifier = Modifier
                        .size(width = layoutWidth.dp, height = layoutHeight.dp)
                        .offset(x = 10.dp),
                    contentAlignment = Alignment.TopEnd
                ) {
                    Box(
                        modifier = Modifier
                            .background(Color(0xFFDD0031), RoundedCornerShape(4.dp))

                    ) {
                        // The badge shows item.label, not the caption text; item is known to be
                        // non-null here because the check above passed.
                        CustomTextView(modifier = Modifier.padding(horizontal = 2.dp), text = item.label?.value ?: "", color = Color.White, fontSize = 10.sp, textAlign = TextAlign.Center, fontWeight = FontWeight.Light)
                    }
                }
            }
        }
        // The caption comes from shortcutLabel and is empty when that field is missing.
        CustomTextView(
            modifier = Modifier.padding(horizontal = 4.dp),
            text = item?.shortcutLabel?.value ?: "",
            color = Color(0xFF000000),
            fontSize = 12.sp,
            textAlign = TextAlign.Center,
            lineHeight = TextStyle(lineHeight = 18.sp).lineHeight,
            fontWeight = FontWeight.Light
        )
    }
}
