/*
 * Renders the empty-bag panel: a 64 dp bag icon, a bold centred title and an optional black
 * start-shopping button, stacked in a white full-width column. The title and the button come only
 * from the first EmptyBagViewContent; later list entries are ignored.
 */
package app.bag.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galsavik.valnodor.R
import com.galsavik.valnodor.bag.models.EmptyBagViewContent
import app.dashboard.header.customButton
import ui.components.text.CustomImageView
import ui.components.text.CustomTextView
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextAlign

@Composable
fun EmptyBag(
    list: List<EmptyBagViewContent>?,
    onStartShoppingClick: () -> Unit,
) {
    // Only the first shopping button of the first content entry counts; a null or empty list at
    // either level leaves btn null.
    val btn = list?.firstOrNull()?.shoppingButtonView?.firstOrNull()
    val buttonText = btn?.btnTitle ?: ""
    // Null visibility counts as hidden, so the button appears only on an explicit true.
    val btnVisibility = btn?.visibility == true
    // Background is applied before padding, so the 24 dp inset is also painted white; children sit
    // 12 dp apart.
    Column(
        verticalArrangement = Arrangement.spacedBy(12.dp),
        modifier =
            Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(
                    color = Color.White,
                ).padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        CustomImageView(
            model = R.drawable.ic_bnb_bag_ns.toString(),
            modifier = Modifier.size(64.dp),
        )
        CustomTextView(
            text = list?.firstOrNull()?.title ?: "",
            color = Color.Black,
            fontSize = 14.sp,
            fontStyle = FontStyle.Normal,
            textAlign = TextAlign.Center,
            fontWeight = FontWeight.Bold,
        )

        if (btnVisibility) customButton(
            text = buttonText,
            onClick = { onStartShoppingClick() },
            backgroundColor = Color.Black,
            textColor = Color.White,
            isLoading = false,
        )
    }
}
