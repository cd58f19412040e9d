/*
 * Lists the free gift articles a cart line's promotions add, one row per article with its brand,
 * name and quantity on the left and a zero price in the given currency symbol on the right.
 */
package app.checkout.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sdk.application.cart.AppliedFreeArticles
import ui.components.text.CustomTextView

/**
 * The free articles the promotions of a cart line add, each shown at no charge.
 */
@Composable
fun AppliedPromotionItems(articles: List<AppliedFreeArticles>, priceSymbol: String) {
    // Rows are spaced 8dp apart below a 12dp top gap; an empty list draws only that padding.
    Column(modifier = Modifier.padding(top = 12.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        articles.forEach { article ->
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                // Brand and name are joined with a space, skipping whichever is null, and the
                // quantity defaults to 1; e.g. brand Acme, name Mug, quantity 2 give Acme Mug x2,
                // and with no details only x2 after a leading space.
                CustomTextView(
                    modifier = Modifier.weight(1f),
                    text = listOfNotNull(article.freeGiftItemDetails?.itemBrandName, article.freeGiftItemDetails?.itemName)
                        .joinToString(" ") + " x${article.quantity ?: 1}",
                    color = Color.Black,
                    fontSize = 12.sp,
                    fontStyle = FontStyle.Normal,
                    fontWeight = FontWeight.Normal
                )
                // The price is always the symbol followed by 0, e.g. symbol Rs gives Rs 0,
                // whatever the article's own value.
                CustomTextView(
                    text = "$priceSymbol 0",
                    color = Color(0xFFDD00A0),
                    fontSize = 12.sp,
                    fontStyle = FontStyle.Normal,
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }
}
