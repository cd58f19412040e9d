/*
 * Draws a row of star icons filled in proportion to a rating, which can be tapped to set a
 * whole-star rating and followed by a review count. PartialStarRating splits the shared rating
 * into per-star fractions. Each PartialStar stacks an empty-tinted icon under a tinted copy that
 * fractionPainter clips to that fraction of its width. Tapping a star writes the new rating into
 * the MutableDoubleState and then calls onRatingChange, and recomposition redraws the fills from
 * that state.
 */
package app.pdp.utility

import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableDoubleState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galsavik.valnodor.R
import ui.components.text.CustomTextView

/**
 * Renders one star from the icon and the fraction it is given; PartialStarRating clamps that
 * fraction to 0..1 before passing it.
 */
@Composable
 fun PartialStar(
    modifier: Modifier = Modifier,
    fraction: Double,
    icon: Painter,
    tint: Color = Color(0xFFDD0031),
    emptyTint: Color = Color(0xFFB3B3B3),
    size: Dp = 16.dp,
    onClick: () -> Unit,
    clickable: Boolean = true
) {
    val interactiveModifier = if (clickable) {
        // composed gives each star its own remembered interaction source, and indication = null
        // turns off the ripple on tap.
        modifier.composed {
            val interactionSource = remember { MutableInteractionSource() }
            clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = true,
                onClick = NoRippleClickHandler(onClick)
            )
        }
    } else {
        // When clickable is false the caller's modifier passes through untouched, so the star
        // takes no clicks.
        modifier
    }

    Box(
        modifier = interactiveModifier,
        contentAlignment = Alignment.CenterStart
    ) {
        // The empty-tinted icon is drawn first so it sits beneath the filled copy and shows on the
        // unfilled right-hand part.
        Icon(
            painter = icon,
            contentDescription = null,
            modifier = Modifier.size(size),
            tint = emptyTint
        )

        // Filled copy of the icon, clipped to the fraction
        Box(
            modifier = Modifier
                .size(size)
                .clip(fractionPainter(fraction)),
            contentAlignment = Alignment.CenterStart
        ) {
            Icon(
                painter = icon,
                contentDescription = null,
                modifier = Modifier.size(size),
                tint = tint
            )
        }
    }
}

/**
 * Partially filled star rating component
 */
@Composable
fun PartialStarRating(
    modifier: Modifier = Modifier,
    rating: MutableDoubleState,
    onRatingChange: ((Double) -> Unit)? = null,
    starCount: Int = 5,
    spacing: Dp = 1.dp,
    starSize: Dp = 14.dp,
    icon: Painter? = null,
    tint: Color = Color(0xFFDD0031),
    emptyTint: Color = Color(0xFFB3B3B3),
    clickable: Boolean = false,
    reviewCount: Int,
    showCount: Boolean = false
) {
    // The remembered click lambdas read the latest onRatingChange through this state, so a new
    // callback from the caller does not require recreating them.
    val currentOnRatingChange = rememberUpdatedState(onRatingChange)
    val starIcon = icon ?: painterResource(id = R.drawable.ic_star)
     // When there are no reviews nothing is drawn at all, whatever the rating.
     if (reviewCount != 0) {
         Row(
             modifier = modifier.selectableGroup(),
             verticalAlignment = Alignment.CenterVertically,
         ) {
             // Each star takes the part of the rating above its index, clamped to 0..1: with five
             // stars a rating of 3.4 gives 1, 1, 1, 0.4 and 0.
             repeat(starCount) { index ->
                 val fraction = (rating.doubleValue - index).coerceIn(0.0, 1.0)

                 // Tapping star index i sets the rating to i + 1 whole stars, so the third star
                 // gives 3.0, then passes the stored value to the callback; when clickable is
                 // false the lambda does nothing.
                 val onStarClick = remember(clickable, rating, index, currentOnRatingChange) {
                     {
                         if (clickable) {
                             rating.doubleValue = (index + 1).toDouble()
                             currentOnRatingChange.value?.invoke(rating.doubleValue)
                         }
                     }
                 }

                 // The row's modifier is also passed to every star, so any size or padding it
                 // carries applies to each star as well.
                 PartialStar(
                     modifier = modifier,
                     fraction = fraction,
                     icon = starIcon,
                     tint = tint,
                     emptyTint = emptyTint,
                     size = starSize,
                     onClick = onStarClick,
                     clickable = clickable
                 )

                 // Spacing goes only between stars, never after the last one.
                 if (index < starCount - 1) {
                     Spacer(Modifier.width(spacing))
                 }
             }

             // The count appears in parentheses after the stars, so 12 reviews shows as (12).
             if (showCount){
                 CustomTextView(
                     modifier = Modifier.padding(start = 4.dp),
                     text = "($reviewCount)",
                     color = Color.Black,
                     fontSize = 14.sp,
                     fontWeight = FontWeight.Normal
                 )
             }
         }
     }

}

/**
 * Creates a shape that covers only the given fraction of the width
 */
fun fractionPainter(
    fraction: Double
): Shape = GenericShape { size, _ ->
    // Create a path for the fraction
    val clipPath = Path().apply {
        // The rectangle starts at the left edge and spans fraction of the width over the full
        // height: 0.4 on a 14-pixel-wide star gives right = 5.6.
        addRect(
            Rect(
                left = 0f,
                top = 0f,
                right = size.width * fraction.toFloat(),
                bottom = size.height
            )
        )
    }

    // The shape is exactly this rectangle, so clipping keeps only the left part of the filled
    // icon; a fraction of 0 gives an empty rectangle and hides it entirely.
    addPath(clipPath)
}
