/*
 * Renders a collapsible "How To" section from a product's HTML attribute. ProductHowToUse reads
 * the "how_to_use" attribute, removes break tags with stripBrTags, then pulls each list item's
 * text out with extractListItems and draws it as a bullet row through BulletText. A remembered
 * expanded flag switches the list between a clipped 120dp height with a white fade overlay and its
 * full height. Tapping either the plus/minus icon or the link text flips that flag. When no list
 * items are found, nothing is drawn, not even the divider.
 */
package pdp.composables

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raldevel.grimlock.R.dimen
import com.raldevel.http_client.R.color
import app.pdp.utility.CustomDivider
import com.galsavik.valnodor.pdp.models.PdpViewContent
import com.galsavik.valnodor.utils.RtssLog
import com.sdk.application.catalog.ProductDetail
import ui.components.text.CustomImageView
import ui.components.text.CustomTextView
import com.galsavik.valnodor.ui.helper.CustomModifier.Companion.noRippleClickable

@Composable
fun BulletText(text: String) {
    // Bullet glyph and text sit 8dp apart in the same gray at the same size; only the weight
    // differs, bold for the dot and light for the text.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // The 14dp dimen's number is reused as sp, so this becomes 14.sp and still follows the
        // user's font scale.
        CustomTextView(
            text = "\u2022",
            color = colorResource(color.gray_100),
            fontSize = dimensionResource(dimen.dimen_14dp).value.sp,
            fontStyle = FontStyle.Normal,
            fontWeight = FontWeight.Bold
        )
        CustomTextView(
            text = text,
            color = colorResource(color.gray_100),
            fontSize = dimensionResource(dimen.dimen_14dp).value.sp,
            fontStyle = FontStyle.Normal,
            fontWeight = FontWeight.Light
        )
    }
}

@Composable
fun ProductHowToUse(pdpdata: ProductDetail, pdpViewContent: PdpViewContent) {
    // getOrDefault gives "" when the key is absent, and the as? cast turns a non-String value into
    // null. Null attributes also give null, and every null is treated as empty further down.
    val htmlContent= pdpdata.attributes?.getOrDefault("how_to_use","") as? String
    RtssLog.d("check_howToString",htmlContent?:"")

    val title = remember { "How To" }
    // remember keeps the flag across recompositions, but the section starts collapsed each time it
    // enters composition.
    var expanded by remember { mutableStateOf(false) }

    // Example: "<ul><li> Apply daily </li><br><li>Rinse</li></ul>" yields ["Apply daily",
    // "Rinse"]. This is recomputed on every recomposition.
    val dicList = extractListItems(stripBrTags(htmlContent?:""))

    // Fades the bottom of the collapsed content into white
    val gradient = Brush.verticalGradient(
        colors = listOf(
            Color.Transparent,
            Color.White
        ),
        startY = 0f,
        endY = 200f
    )

    // An empty list, from a missing attribute or text without list tags, skips the whole section
    // including its divider.
    if(dicList.isNotEmpty()){
        Column (modifier= Modifier.fillMaxSize(), verticalArrangement = Arrangement.Top) {
            Box(modifier = Modifier) {
                // When collapsed, the fixed 120dp height clips the list. Dp.Unspecified lets it
                // take its natural height, and animateContentSize animates the change between the
                // two.
                Column(
                    modifier = Modifier
                        .animateContentSize()
                        .fillMaxWidth()
                        .height(if (expanded) Dp.Unspecified else 120.dp)
                        .padding(horizontal = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp)  ) {
                    CustomTextView(
                        modifier = Modifier.padding(top = 16.dp),
                        text = title,
                        color = colorResource(color.gray_100),
                        fontSize = 14.sp,
                        fontStyle = FontStyle.Normal,
                        fontWeight = FontWeight.Black
                    )
                    dicList.forEach { text ->
                        BulletText(text = text)
                    }
                }
                // The fade is drawn only while collapsed, over the bottom 50dp of the clipped
                // list, hinting that more content exists.
                if (!expanded)
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(50.dp)
                            .background(gradient)
                            .align(Alignment.BottomCenter)
                    )
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 12.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The icon and the label carry the same toggle, so a tap on either one flips the
                // state. The drawable resource id is passed to model as a string.
                CustomImageView(
                    modifier = Modifier
                        .size(12.dp)
                        .noRippleClickable { expanded = !expanded },
                    model =
                    if (expanded)
                        com.galsavik.valnodor.R.drawable.ic_minus.toString() else com.galsavik.valnodor.R.drawable.ic_plus.toString(),
                    alignment = Alignment.Center
                )
                CustomTextView(
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .noRippleClickable { expanded = !expanded },
                    text = if (expanded) "View Less" else "View Full How To",
                    color = Color.Black,
                    fontSize = 14.sp,
                    fontStyle = FontStyle.Normal,
                    fontWeight = FontWeight.Light,
                    textDecoration = TextDecoration.Underline
                )
            }
        }
        // The divider follows the section only when the section was shown.
        CustomDivider()
    }


}

/**
 * Removes only the exact lowercase "<br>" and "</br>"; variants such as "<br/>" or "<BR>" are left
 * in place.
 */
fun stripBrTags(text: String): String {
    return text.replace("<br>", "").replace("</br>", "")
}

/**
 * The lazy group stops at the first closing tag. Because "." does not match newlines by default,
 * an item that spans lines is not captured. Inner tags stay in the text, and each capture is
 * trimmed, e.g. "<li> a </li><li>b</li>" gives ["a", "b"].
 */
fun extractListItems(text: String): List<String> {
    val regex = "<li>(.*?)</li>".toRegex()
    return regex.findAll(text).map { it.groupValues[1].trim() }.toList()
}
