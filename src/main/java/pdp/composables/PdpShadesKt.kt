/*
 * Shows a product's image, brand and name with a close icon, then one tappable row per shade from
 * the first variant group. Every selection value lives in MutableState holders owned by the
 * caller, so these composables only read them and write them back. Tapping the close icon only
 * hides the view. Tapping a shade asks for that shade's details by slug, hides the view, and
 * records the row's index, a label and an image key. ViewAllShades puts all of ProductShades into
 * one LazyColumn item, so every shade row is composed together rather than lazily.
 */
package pdp.composables

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.galsavik.valnodor.R
import com.galsavik.valnodor.utils.RtssLog
import com.galsavik.valnodor.utils.ViewUtils
import ui.components.text.CustomImageView
import ui.components.text.CustomTextView
import com.galsavik.valnodor.ui.helper.CustomModifier.Companion.noRippleClickable
import com.sdk.application.catalog.ProductDetail
import com.sdk.application.catalog.ProductVariantResponse

@Composable
fun ViewAllShades(
    viewAllShadesVisible: MutableState<Boolean>,
    selectedShadeIndex: MutableState<Int>,
    shadeSelected: MutableState<String>,
    selectedImage: MutableState<Long>,
    variants: ArrayList<ProductVariantResponse>?,
    pdpdata: ProductDetail,
    callProductDetails: (productId: String?) -> Unit,
    h2: Double?
) {
    LazyColumn(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .padding(top = 44.dp, bottom = 80.dp)
    ) {
        item {
            ProductShades(
                pdpdata,
                variants,
                viewAllShadesVisible,
                selectedShadeIndex,
                shadeSelected,
                selectedImage,
                callProductDetails,
                h2
            )
        }
    }
}

@Composable
fun ProductShades(
    pdpdata: ProductDetail,
    variants: ArrayList<ProductVariantResponse>?,
    viewAllShadesVisible: MutableState<Boolean>,
    selectedShadeIndex: MutableState<Int>,
    shadeSelected: MutableState<String>,
    selectedImage: MutableState<Long>,
    callProductDetails: (productId: String?) -> Unit,
    h2: Double?
) {
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    // With no key, remember computes this once when the composable enters composition and keeps it
    // on later recompositions. The second part of the pair, which is the scaled height, sets both
    // sides of the square product image.
    val imageSize = remember { ViewUtils.computeScaledSize(80f, 80f, 360f, screenWidth.value) }.second.toFloat()

    // On a null brand or brand name, Kotlin's null toString logs the text "null" and does not
    // throw.
    RtssLog.d("pdpdata.brand?.name", pdpdata.brand?.name.toString())
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 10.dp), contentAlignment = Alignment.TopStart
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            CustomImageView(
                modifier = Modifier.size(imageSize.dp),
                model = pdpdata.medias?.firstOrNull()?.url.toString(),
                contentScale = ContentScale.FillBounds
            )

            Column(modifier = Modifier.wrapContentHeight()) {
                // The brand line and the name line are each skipped when their value is null, so
                // the column can be empty beside the image.
                pdpdata.brand?.name?.let {
                    CustomTextView(
                        color = Color.Black,
                        text = it.uppercase(),
                        fontSize = 14.sp,
                        fontStyle = FontStyle.Normal,
                        fontWeight = FontWeight.Bold
                    )
                }
                pdpdata.name?.let {
                    CustomTextView(
                        modifier = Modifier
                            .fillMaxWidth(0.9f)
                            .padding(top = 8.dp),
                        color = Color.Black,
                        text = it,
                        lineHeight = 18.sp,
                        fontSize = 14.sp,
                        fontStyle = FontStyle.Normal,
                        fontWeight = FontWeight.Medium
                    )
                }

            }
        }

        CustomImageView(
            modifier = Modifier
                .size(24.dp)
                .noRippleClickable {
                    // This only hides the view and leaves the selected index, label and image
                    // untouched.
                    viewAllShadesVisible.value = false
                }
                .align(Alignment.TopEnd),
            model = R.drawable.ic_sortfiltercloseicon.toString(),
            tint = Color.Black
        )
    }

    // apply returns its receiver and the sorted list is discarded, so this block runs only for its
    // composables. sortedBy builds a new list, so the caller's items keep their order.
    variants?.firstOrNull()?.items.apply {
        // Shades ordered by color name, falling back to the plain name when it is empty
        this?.sortedBy { it -> it.colorName?.ifEmpty { it.name ?: "" } }
            ?.forEachIndexed { index, item ->
                val shadeText = if (item.colorName.isNullOrEmpty().not()) item.colorName else item.name

                // The index is the position in the sorted list, so selectedShadeIndex only matches
                // if it was set by this same ordering.
                val sheetSelectedShadeIndex = selectedShadeIndex.value == index

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .border(
                            if (sheetSelectedShadeIndex) 1.dp else -1.dp,
                            Color(0xFFDD0031),
                            RoundedCornerShape(8.dp)
                        )
                        .padding(16.dp)
                        .noRippleClickable {
                            // A missing slug is sent as an empty string.
                            callProductDetails(item.slug ?: "")
                            viewAllShadesVisible.value = false

                            // Tapping a row, including the selected one, selects that row.
                            selectedShadeIndex.value = index
                            // For example, header "Shade" and shadeText "Ruby" give "Shade: Ruby".
                            shadeSelected.value =
                                variants?.firstOrNull()?.header + ": " + shadeText
                            // Stores a hash of the shade's value as a Long, so equal values always
                            // give the same key.
                            selectedImage.value = item.value.hashCode().toLong()
                        },
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The 40dp box is kept even without media, so the shade names stay lined up.
                    Box(Modifier.size(40.dp)) {
                        item.medias?.firstOrNull()?.url?.let {
                            CustomImageView(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .clip(RoundedCornerShape(8.dp)),
                                model = it
                            )
                        }
                    }
                    Column(modifier = Modifier.wrapContentHeight()) {
                        CustomTextView(
                            color = Color.Black,
                            text = shadeText ?: "",
                            fontWeight = FontWeight.Medium,
                            fontSize = 14.sp,
                            fontStyle = FontStyle.Normal,
                        )
                    }
                }
                // Follows every row, including the last one.
                HorizontalDivider(color = Color.LightGray)

            }
    }
}
