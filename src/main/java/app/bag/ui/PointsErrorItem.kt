/*
 * Draws a full-width tinted banner row with an error icon and centered text that says why the cart
 * can't go ahead. The text is chosen by priority. First comes the insufficient-points message when
 * pointsFlag holds false, then the response's own message when the response is marked invalid.
 * After that comes the first cart view's rewardsErrorText, with a fixed fallback when that is
 * missing.
 */
package app.bag.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raldevel.http_client.R
import com.galsavik.valnodor.bag.models.CartViewContent
import com.sdk.application.cart.CartDetailResponse
import kotlin.jvm.internal.Ref
import androidx.compose.ui.text.font.FontWeight
import ui.components.text.CustomImageView
import ui.components.text.CustomTextView

/**
 * pointsFlag is a plain Ref.BooleanRef, not Compose state, so its value is read when the
 * composable runs, and changing it alone does not cause recomposition.
 */
class PointsErrorItem(
    private val pointsFlag: Ref.BooleanRef,
    private val response: CartDetailResponse?,
    private val cartViews: List<CartViewContent>?
) {

    @Composable
    fun RenderContent(scope: LazyItemScope) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    Color(0xFFFDE8E9)
                )
                .padding(
                    horizontal = 16.dp,
                    vertical = 8.dp
                ),
            verticalAlignment = Alignment.CenterVertically
        ){
            CustomImageView(
                modifier = Modifier.size(24.dp),
                model = R.drawable.ic_error_icon.toString(),
                tint = Color(0xFFDD0031)
            )
            CustomTextView(

                modifier = Modifier.padding(
                    start = 8.dp
                ),
                text = when {
                    // This branch is checked first, so a false pointsFlag hides any
                    // invalid-response message or rewards text.
                    !pointsFlag.element -> {
                        "You points balance is insufficient for the Benefits you have selected. Please review your cart."
                    }
                    // A null response is not false, so it skips this branch and falls through to
                    // the cart view text. An empty message shows as blank text.
                    response?.isValid == false -> {
                        // Here response is known to be non-null, because the check above matches
                        // only a non-null response.
                        response.message ?: ""
                    }
                    else -> {
                        // Example: cartViews that is null or empty, or a first entry whose
                        // rewardsErrorText is null, gives the fixed fallback sentence.
                        cartViews?.firstOrNull()?.rewardsErrorText
                            ?: "Only free products cannot be bought"
                    }
                },
                color = Color.Black,
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
                fontWeight = FontWeight.Normal
            )

        }

    }

}
