/*
 * Builds the header block of a product detail screen as one padded column: category, tappable
 * brand name, a merged brand and blog line, star rating with review count, price row and a
 * low-stock notice. Values come from the ProductDetail argument and from state read off PdpVM
 * (sizeOptionsList, rating, reviewCount), while PdpViewContent supplies the tax and low-stock
 * wording. A tap on the brand goes out through openPLP with the brand's page query value, page
 * type and name. applyRatingMetadata is called during composition, before the rating is checked.
 */
package pdp.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.pdp.utility.PartialStarRating
import com.galsavik.valnodor.pdp.PdpVM
import com.galsavik.valnodor.pdp.models.PdpViewContent
import com.galsavik.valnodor.utils.ViewUtils
import com.sdk.application.catalog.ProductDetail
import ui.components.text.CustomTextView

@Composable
fun ProductOverviewSection(
    productDetail: ProductDetail,
    pdpViewContent: PdpViewContent,
    pdpvm: PdpVM,
    openPLP: (plpUrl: String, type: String, brandName: String) -> Unit
) {
    // The attribute may be a String or a list, and a list gives its first element only if that is
    // a String, so listOf("x", "y") gives "x", while listOf(5), null or any other type gives "".
    val productBrandBlogId: String = when (val raw = productDetail.attributes?.get("custom-attribute-8")) {
        is String -> raw
        is List<*> -> raw.firstOrNull() as? String ?: ""
        else -> ""
    }
    val productBrandName: String = when (val raw = productDetail.attributes?.get("custom-attribute-7")) {
        is String -> raw
        is List<*> -> raw.firstOrNull() as? String ?: ""
        else -> ""
    }

    // The effective max is shown as the bold price and the marked max as the struck-through price.
    // All three values come from the current sizeOptionsList value at composition time.
    val mrpValue = pdpvm.sizeOptionsList.value.price?.effective?.max
    val salePrice = pdpvm.sizeOptionsList.value.price?.marked?.max
    val discount = pdpvm.sizeOptionsList.value.discount
    val rating = pdpvm.rating

    // If there is no attribute name, the brand name is used and may be null, which is why the text
    // below falls back to "". If there is a name but no blog id, the name alone is used; with
    // both, "Acme" and "12" give "Acme • 12".
    val mergeBrandName = when {
        productBrandName.isEmpty() -> productDetail.brand?.name
        productBrandBlogId.isEmpty() -> productBrandName
        else -> "$productBrandName • $productBrandBlogId"
    }

    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Only the first category is shown, and only when its name is not empty.
        productDetail.categories?.firstOrNull()?.name?.let { categoryName ->
            if (categoryName.isNotEmpty()) {
                CustomTextView(
                    text = categoryName,
                    color = Color(0xFFDD0031),
                    fontSize = 12.sp,
                    textAlign = TextAlign.Start,
                    fontWeight = FontWeight.Bold
                )
            }
        }
        // The "brand" query entry is used only when it is an ArrayList; anything else becomes an
        // empty list, so the click then passes "" as the URL.
        val plpUrl = productDetail.brand?.action?.page?.query?.get("brand") as? ArrayList<*> ?: arrayListOf<Any>()
        // The label is uppercased, but openPLP gets the brand name in its original case, and each
        // missing value is passed as "".
        CustomTextView(
            text = productDetail.brand?.name?.uppercase() ?: "",
            modifier = Modifier.composed {
                // Click without ripple indication
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = {
                        openPLP(
                            plpUrl.firstOrNull() as String? ?: "",
                            productDetail.brand?.action?.page?.type ?: "",
                            productDetail.brand?.name ?: ""
                        )
                    }
                )
            },
            color = Color.Black,
            fontSize = 16.sp,
            textAlign = TextAlign.Start,
            fontWeight = FontWeight.Bold
        )
        CustomTextView(
            text = mergeBrandName ?: "",
            color = Color.Black,
            fontSize = 14.sp,
            fontStyle = FontStyle.Italic,
            textAlign = TextAlign.Start,
            lineHeight = 18.sp,
            fontWeight = FontWeight.Normal
        )
        // This runs on every composition of this section, ahead of the rating check below.
        pdpvm.applyRatingMetadata(productDetail)
        // A rating of exactly 0.0 hides the whole row, review count included.
        if (pdpvm.rating.doubleValue != 0.0) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // reviewCount is text: non-numeric text gives the stars a count of 0, while the
                // label beside them still shows the raw text.
                PartialStarRating(
                    rating = rating,
                    reviewCount = pdpvm.reviewCount.value.toIntOrNull() ?: 0
                )
                CustomTextView(
                    text = "${pdpvm.reviewCount.value} Reviews",
                    color = Color.Black,
                    fontSize = 14.sp,
                    textAlign = TextAlign.Start,
                    fontWeight = FontWeight.Normal,
                    textDecoration = TextDecoration.Underline
                )
            }
        }

        // With no price, nothing in this block is drawn; a price of 1 or less shows the sample
        // label instead of any price.
        if (mrpValue != null) {
            if (mrpValue > 1) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    CustomTextView(
                        text = "MRP",
                        color = Color.Black,
                        fontSize = 14.sp,
                        textAlign = TextAlign.Start,
                        fontWeight = FontWeight.Bold
                    )
                    // The struck-through price appears only when it exists and differs from the
                    // bold price.
                    if (salePrice != null && salePrice != mrpValue) {
                        CustomTextView(
                            text = "₹${ViewUtils.formatNumberWithPrefix(salePrice.toString())}",
                            color = Color.Black,
                            fontSize = 14.sp,
                            textAlign = TextAlign.Start,
                            fontWeight = FontWeight.Normal,
                            textDecoration = TextDecoration.LineThrough
                        )
                    }
                    CustomTextView(
                        text = "₹${ViewUtils.formatNumberWithPrefix(mrpValue.toString())}",
                        color = Color.Black,
                        fontSize = 14.sp,
                        textAlign = TextAlign.Start,
                        fontWeight = FontWeight.Bold
                    )
                    // The " OFF" suffix is removed and the rest is wrapped, so "20% OFF" shows as
                    // "(-20%)".
                    if (!discount.isNullOrEmpty()) {
                        CustomTextView(
                            text = "(-${discount.replace(" OFF", "")})",
                            color = Color(0xFFDD0031), fontSize = 14.sp,
                            textAlign = TextAlign.Start,
                            fontWeight = FontWeight.Bold
                        )
                    }
                }
                // Tax text appears only in the priced branch, under the price row.
                CustomTextView(
                    text = pdpViewContent.inclusiveTaxText ?: "",
                    color = Color.Black,
                    fontSize = 12.sp,
                    textAlign = TextAlign.Start,
                    fontWeight = FontWeight.Normal
                )
            } else {
                CustomTextView(
                    text = "Sample Product - not for sale",
                    color = Color.Black,
                    fontSize = 14.sp,
                    textAlign = TextAlign.Start,
                    fontWeight = FontWeight.Bold
                )
            }
        }

        // Only the first size's quantity is checked, and the notice shows for 1 through 5
        // inclusive, so a quantity of 0 or 6 shows nothing. "%@" in the template is replaced by
        // that quantity, for example 3, and a null template gives empty text.
        pdpvm.sizeOptionsList.value.sizes?.takeIf { it.isNotEmpty() }?.let { options ->
            options.getOrNull(0)?.quantity?.takeIf { it in 1..5 }?.let {
                CustomTextView(
                    text = pdpViewContent.leftProductText
                        ?.replace("%@", options.firstOrNull()?.quantity.toString()) ?: "",
                    color = Color(0xFFDD0031), fontSize = 14.sp,
                    textAlign = TextAlign.Start,
                    fontWeight = FontWeight.Normal
                )
            }
        }
    }
}
