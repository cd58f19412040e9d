/*
 * Fills the screen with caller content on white and pins an elevated, square-cornered card to the
 * bottom edge. The card holds a black button row whose label comes from text and whose click is
 * passed to onBnbButtonClick.
 */
package components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import buttons.SubmitBnbRow

/**
 * cardModifier has align(BottomCenter) added after it, so a caller can size or pad the card but
 * cannot move it away from the bottom centre.
 */
@Composable
fun ContentWithBottomCard(
    modifier: Modifier = Modifier,
    cardModifier: Modifier = Modifier,
    elevation: Dp = 20.dp,
    containerColor: Color = Color.White,
    text: String = "",
    content: @Composable () -> Unit,
    onBnbButtonClick: () -> Unit
) {

    Box(
        modifier = modifier
            .fillMaxSize()
            .background(Color.White)
    ) {
        // Content is drawn first, so the card declared after it stacks on top and hides any
        // content that reaches under the card's height.
        content()
        // The card sits over the content at the bottom of the box
        Card(
            modifier = cardModifier.align(Alignment.BottomCenter),
            shape = RectangleShape,
            colors = CardDefaults.cardColors(
                containerColor = containerColor
            ),
            elevation = CardDefaults.cardElevation(
                defaultElevation = elevation
            )
        ) {
            // This padding comes to 16.dp on all four sides, and the click lambda does nothing
            // except call onBnbButtonClick.
            SubmitBnbRow(
                modifier = Modifier.padding(horizontal = 16.dp).padding(top = 16.dp, bottom = 16.dp),
                text = text,
                showArrow = true,
                onClick = {
                    onBnbButtonClick()
                },
                btnColor = Color.Black,
                contentColor = Color.White,
                progressColor = Color.Black
            )
        }
    }
}
