/*
 * Renders a collapsible product-details section in Jetpack Compose: a title, rows built from
 * `details`, headed sections built from `bullets`, an optional expandable header, and a View
 * More/View Less toggle row, followed by a divider. Each content string goes through
 * ViewUtils.stripBasicTags; if "<li>" is still present afterwards, ViewUtils.extractListItems
 * splits it and each item is drawn with BulletText, otherwise the text is shown as one block. One
 * remembered boolean, `expanded`, drives the content height, the gradient overlay, the expandable
 * body, the chevron and the toggle icon and label. All four clickable controls flip that same
 * boolean.
 */
package app.pdp.utility

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material3.Icon
import ui.components.text.CustomImageView
import ui.components.text.CustomTextView
import com.galsavik.valnodor.ui.helper.CustomModifier
import com.galsavik.valnodor.utils.ViewUtils
import com.galsavik.valnodor.R
import com.raldevel.http_client.R as HttpClientR
import com.raldevel.grimlock.R as GrimlockR

/**
 * Draws one list item as a "•" glyph and its text in a full-width row, 8dp apart with 4dp below.
 * Both use gray_100, and their font size is the dimen_14dp value reused as sp.
 */
@Composable
fun BulletText(text: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        CustomTextView(
            text = "•",
            color = colorResource(id = HttpClientR.color.gray_100),
            fontSize = dimensionResource(id = GrimlockR.dimen.dimen_14dp).value.sp,
            fontStyle = FontStyle.Normal,
            fontWeight = FontWeight.Bold
        )
        CustomTextView(
            text = text,
            color = colorResource(id = HttpClientR.color.gray_100),
            fontSize = dimensionResource(id = GrimlockR.dimen.dimen_14dp).value.sp,
            fontStyle = FontStyle.Normal,
            fontWeight = FontWeight.Light
        )
    }
}


/**
 * `details` and `bullets` pairs are (label, content). A pair draws nothing visible unless its
 * content is non-empty. `collapsedSpacing` is the content height in dp while collapsed, so the
 * default 0 hides all content until expanded. `dispatchNoteIndex` selects the `details` row that
 * gets the dispatch note below it, and null disables the note. `learnMoreIndex` selects a
 * `bullets` section, and 0 disables it.
 */
@Composable
fun ProductInformation(
    title: String = "Product Information",
    viewMoreText: String = "View More",
    viewLessText: String = "View Less",
    details: List<Pair<String?, String?>> = emptyList(),
    bullets: List<Pair<String?, String?>> = emptyList(),
    collapsedSpacing : Int = 0,
    expandableHeader : String? = "",
    expandableBody : String? = "",
    dispatchNoteIndex : Int? = null,
    learnMoreIndex : Int = 0,
    dispatchNote : String? = ""
) {
    var isExpanded by remember { mutableStateOf(false) }
    // Starts false, so the section always opens collapsed. It is held with remember, so the state
    // survives recomposition but is rebuilt when this composable leaves the composition.
    var expanded by remember { mutableStateOf(false) }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        CustomTextView(
            modifier = Modifier.padding(bottom = 8.dp),
            text = title,
            color = Color.Black,
            fontSize = 16.sp,
            fontStyle = FontStyle.Normal,
            fontWeight = FontWeight.Black
        )

        // The Box stacks the gradient overlay over the content column and sizes itself to the
        // larger of the two. With collapsedSpacing below 50, the 50dp overlay sets the box height.
        Box(contentAlignment = Alignment.TopStart) {
            // The height switches between collapsedSpacing dp and the wrapped content height.
            // animateContentSize animates each change between the two sizes.
            Column(
                modifier = Modifier
                    .then(if (expanded) Modifier.wrapContentHeight() else Modifier.height(collapsedSpacing.dp))
                    .animateContentSize(),
                horizontalAlignment = Alignment.Start
            ) {

                // In each detail row, the label is drawn in red followed by a space, and only when
                // the content is non-empty. A null label shows as just " ". For example, ("Size:",
                // "50 ml") renders "Size: " then "50 ml", while ("Size:", null) leaves an empty
                // Row.
                details.forEachIndexed { index, pair ->

                    val text = pair.first
                    val type = pair.second
                    Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                        if (!type.isNullOrEmpty()) {

                            CustomTextView(
                                text = text.orEmpty() + " ",
                                color = Color(0xFFDD0031),
                                fontSize = 14.sp,
                                fontStyle = FontStyle.Normal,
                                fontWeight = FontWeight.Light
                            )
                        }

                        if (!type.isNullOrEmpty()) {
                            // Whether "<li>" survives stripping decides the layout. If it does,
                            // each extracted item becomes a BulletText. If not, the stripped
                            // string is drawn as one 18sp-line block.
                            val strippedType = ViewUtils.stripBasicTags(type)
                            if (strippedType.contains("<li>")) {
                                val listItems = ViewUtils.extractListItems(strippedType)
                                listItems.forEach { value -> BulletText(value) }
                            } else {


                                CustomTextView(
                                    modifier = Modifier.padding(bottom = 6.dp),
                                    text = strippedType,
                                    color = Color.Black,
                                    fontSize = dimensionResource(id = GrimlockR.dimen.dimen_14dp).value.sp,
                                    fontStyle = FontStyle.Normal,
                                    lineHeight = 18.sp,
                                    fontWeight = FontWeight.Light
                                )
                            }
                        }
                    }
// The note is placed after the row whose index matches, so 2 puts it under the third row. It
// appears even when that row's content was empty. A null dispatchNote falls back to the fixed
// expiry sentence, while an empty string renders empty text.
if(dispatchNoteIndex?.let { it == index } == true){
    CustomTextView(
        text = if(dispatchNote==null) "All products dispatched will have a minimum of 6 months left for expiry" else dispatchNote,
        color = Color.Black,
        fontSize = 12.sp,
        fontStyle = FontStyle.Normal,
        lineHeight = 16.sp,
        fontWeight = FontWeight.Light
    )
}

                }

                // Each section is its own column with 24dp above it. The heading is drawn only
                // when both heading and content are non-empty, so a heading with null content
                // disappears entirely.
                bullets.forEachIndexed { index, pair ->
                    val text = pair.first
                    val type = pair.second
                    Column(
                        modifier = Modifier.padding(top = 24.dp),
                        verticalArrangement = Arrangement.spacedBy(4.dp)
                    ) {
                        if (!text.isNullOrEmpty() && !type.isNullOrEmpty()) {

                               CustomTextView(
                                    text = text,
                                    color = colorResource(id = HttpClientR.color.black),
                                    fontSize = dimensionResource(id = GrimlockR.dimen.dimen_14dp).value.sp,
                                    fontStyle = FontStyle.Normal,
                                    fontWeight = FontWeight.Black
                                )
                        }

                        // Content uses the same strip-then-split rule as the detail rows, but with
                        // a 21sp line height for plain text.
                        if (!type.isNullOrEmpty()) {
                            val strippedType = ViewUtils.stripBasicTags(type)
                            if (strippedType.contains("<li>")) {
                                val listItems = ViewUtils.extractListItems(strippedType)
                                listItems.forEach { value -> BulletText(value) }
                            } else {

                                CustomTextView(
                                    text = strippedType,
                                    color = Color.Black,
                                    fontSize = dimensionResource(id = GrimlockR.dimen.dimen_14dp).value.sp,
                                    fontStyle = FontStyle.Normal,
                                    lineHeight = 21.sp,
                                    fontWeight = FontWeight.Light
                                )
                            }
                        }

                        // Because 0 means "off", the first section can never carry the learn-more
                        // text. With learnMoreIndex = 1, the text appears under the second
                        // section's content.
                        if(learnMoreIndex != 0 && learnMoreIndex==index){
                            CustomTextView(
                                text = "Learn more about Brightwell’s Clean initiatives here, including the list of “formulated without” ingredients and what makes a brand Clean + Planet Positive.",
                                color = Color.Black,
                                fontSize = 12.sp,
                                fontStyle = FontStyle.Normal,
                                lineHeight = 16.sp,
                                fontWeight = FontWeight.Light
                            )
                        }
                    }

                }

                // The header row appears only for a non-empty header. Both the underlined text and
                // the chevron toggle `expanded`, so tapping either one also changes the main
                // toggle row's state.
                if(expandableHeader != null && expandableHeader.length>0){
                    Row(
                        modifier = Modifier
                            .padding(bottom = 10.dp)
                            .wrapContentHeight(),
                        horizontalArrangement = Arrangement.spacedBy(2.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        with(CustomModifier) {
                            // Header Text
                            CustomTextView(
                                modifier = Modifier.noRippleClickable { expanded = !expanded },
                                text = expandableHeader,
                                color = Color.Black,
                                fontSize = 14.sp,
                                fontStyle = FontStyle.Normal,
                                fontWeight = FontWeight.Light,
                                textDecoration = TextDecoration.Underline
                            )
                            // The chevron points up while expanded and down while collapsed.
                            Icon(
                                painter = painterResource(id = if(expanded) R.drawable.ic_chevron_up else R.drawable.ic_chevron_down) ,
                                contentDescription = "Toggle Arrow",
                                modifier = Modifier
                                    .size(12.dp)
                                    .noRippleClickable { expanded = !expanded }
                            )
                        }
                    }
// The body is emitted only while expanded, and a null body shows as empty text. It lives inside
// the height-limited column, so it adds to the wrapped height.
if(expanded){
                        CustomTextView(
                            text = expandableBody ?: "",
                            color = Color.DarkGray,
                            fontSize = 12.sp,
                            fontStyle = FontStyle.Normal,
                            lineHeight = 18.sp,
                            fontWeight = FontWeight.Light
                        )
}

                }

// The trailing 24dp spacer is part of the content column, so it counts toward the expanded height
// and the collapsed clip.
Spacer(modifier = Modifier.height(24.dp))
            }

            // The overlay is shown only while collapsed. It is a 50dp full-width strip at the
            // bottom of the box, fading horizontally from magenta at x = 0 to transparent at x =
            // 200. These values are pixels, not dp, so the fade width varies with screen density.
            if (!expanded) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(50.dp)
                        .background(
                            Brush.horizontalGradient(
                                listOf(
                                    Color.Magenta,  // Start color
                                    Color.Transparent   // End color
                                ),
                                startX = 0f,
                                endX = 200f
                            )
                        )
                        .align(Alignment.BottomCenter)
                )
            }
        }

        // View More / View Less Button
        Row(
            modifier = Modifier
                .padding(top = 8.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            with(CustomModifier) {
                // The icon is a minus while expanded and a plus while collapsed. The model is
                // passed as the drawable id's string form, not as a painter.
                CustomImageView(
                    modifier = Modifier
                        .size(12.dp)
                        .noRippleClickable { expanded = !expanded },
                    model = (if (expanded) R.drawable.ic_minus else R.drawable.ic_plus).toString(),
                    alignment = Alignment.Center
                )
                // The label swaps between viewLessText and viewMoreText. Like the icon, tapping it
                // flips the same `expanded` flag as the header controls.
                CustomTextView(
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .noRippleClickable { expanded = !expanded },
                    text = if (expanded) viewLessText else viewMoreText,
                    color = Color.Black,
                    fontSize = 14.sp,
                    fontStyle = FontStyle.Normal,
                    fontWeight = FontWeight.Light,
                    textDecoration = TextDecoration.Underline
                )
            }
        }
    }
    // CustomDivider is emitted after the padded column, as its sibling in the caller's layout, so
    // the column's 16dp padding does not apply to it.
    CustomDivider()
}
