/*
 * Renders a product's variant picker: a heading built from a "Header: Value" string, a horizontal
 * row of selectable variants and a button that opens the full list. Only the first entry of
 * productVariants is used. Its items are sorted by name, then by value, and each sorted position
 * becomes a text chip for "pack-size" or an image swatch for "shade-name" and "flavour". A tap
 * updates the local selection index and heading text, reports the new slug through
 * callProductsApi, and writes the position and a hash of the value into state held by the caller
 * and the view model.
 */
package pdp.composables

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galsavik.valnodor.R
import app.dashboard.header.customButton
import com.galsavik.valnodor.pdp.PdpVM
import ui.components.text.CustomImageView
import ui.components.text.CustomTextView
import com.galsavik.valnodor.utils.RtssLog
import com.galsavik.valnodor.utils.ViewUtils
import com.galsavik.valnodor.utils.dashedBorder
import com.sdk.application.catalog.ProductVariantResponse

/**
 * selectedIndex counts positions in the sorted item list, not in the incoming list, and
 * shadeSelected is expected as "Header: Value"; both seed local state that a tap can later
 * override.
 */
@Composable
fun ProductVariants(
    productVariants: ArrayList<ProductVariantResponse>?,
    viewAllShadesVisible: MutableState<Boolean>,
    selectedIndex: Int,
    shadeSelected: String,
    selectedImage: MutableState<Long>,
    variantKey: String,
    header: String,
    callProductsApi: (String) -> Unit,
    viewmodel: PdpVM,
    selectedSlug: String,
) {
    // Keyed on selectedIndex, so a new index from the caller resets the selection, while a tap
    // changes it only locally until the caller passes a different value.
    var index by remember(selectedIndex) { mutableIntStateOf(selectedIndex) }

    RtssLog.logDebugTagged("compare_indexes----", "selectedSlug: $shadeSelected")

    // Keyed the same way: a new shadeSelected from the caller replaces any heading text set by a
    // tap.
    val selectedShadeNameState = remember(shadeSelected) { mutableStateOf(shadeSelected) }

    RtssLog.logDebugTagged("compare_indexes--shade", "selectedSlug: ${selectedShadeNameState.value}")

    Column(
        modifier = Modifier.padding(horizontal = 0.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // For example "Shade: Ruby" splits into "Shade" and "Ruby"; a string without ": " stays
        // whole, and "A: B: C" splits into three parts.
        val splitShadeName =
            selectedShadeNameState.value.split(": ")

        // Only the second part is shown, so "A: B: C" displays "B", and a string with no separator
        // shows an empty value.
        val valueValue = splitShadeName.getOrElse(1) { "" }

        Row(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 0.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {

            // split always returns at least one element, so index 0 exists even for an empty
            // string; the label is the normalized first part followed by ": ".
            CustomTextView(
                text = ViewUtils.normalizeSentence(splitShadeName[0]) + ": ",
                color = Color.Black,
                fontSize = 14.sp,
                fontStyle = FontStyle.Normal,
                fontWeight = FontWeight.Normal,
            )
            // The value part is drawn in bold red, the same red used for selected borders.
            CustomTextView(
                text = valueValue,
                color = Color(0xFFDD0031),
                fontSize = 14.sp,
                fontStyle = FontStyle.Normal,
                fontWeight = FontWeight.Bold,
            )
        }

        Spacer(modifier = Modifier.height(8.dp))

        LazyRow(modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // With no variants the row is empty, but the heading above and the button below are
            // still shown.
            if (!productVariants.isNullOrEmpty()) {

                // Items are ordered by ShadeSortKeySelector, then by ValueSortKeySelector on ties.
                // compareBy puts null keys first, so names "B", null and an empty name whose value
                // is "A" give the order null, "A", "B". A null items list adds nothing to the row.
                productVariants[0].items?.sortedWith(
                    compareBy(
                        ShadeSortKeySelector,
                        ValueSortKeySelector
                    )
                )
                    ?.forEachIndexed { i, variant ->
                        if (variantKey == "pack-size") {
                            // Each variant becomes its own lazy item, and with no keys given,
                            // items are identified by their position in the sorted list. A null
                            // header or colorName appears as the text "null" in the heading that a
                            // tap sets.
                            item {
                                // Selection is matched by sorted position, so a tap's i and the
                                // caller's selectedIndex must use the same ordering.
                                val isSelected = index == i
                                // Text chip: a 2dp red border when selected, otherwise 1dp light
                                // grey, with the padding inside the border.
                                Box(
                                    contentAlignment = Alignment.Center,
                                    modifier = Modifier
                                        .wrapContentSize()
                                        .border(
                                            width = if (isSelected) 2.dp else 1.dp,
                                            color = if (isSelected) Color(0xFFDD0031) else Color.LightGray,
                                            shape = RoundedCornerShape(8.dp)
                                        )
                                        .padding(horizontal = 12.dp, vertical = 6.dp)
                                        .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null, enabled = true, onClick = {

                                            RtssLog.logDebugTagged(
                                                "compare_indexes",
                                                "index: ${i} selectedIndex: ${index}"
                                            )

                                            if (index != i) {
                                                // The old index is compared before it is
                                                // overwritten, so the API runs only when the
                                                // selection changes. A null slug is sent as an empty
                                                // string. A null value gives hashCode 0.
                                                callProductsApi(variant.slug ?: "")
                                            }
                                            index = i
                                            viewmodel.cartQuantity.intValue = i
                                            selectedImage.value =
                                                variant.value.hashCode().toLong()

                                            selectedShadeNameState.value =
                                                "${productVariants.firstOrNull()?.header}: ${variant.colorName}"

                                        })
                                ) {
                                    // A null colorName shows an empty label.
                                    CustomTextView(
                                        text = variant.colorName ?: "",
                                        color = Color.Black,
                                        fontSize = 14.sp,
                                        fontStyle = FontStyle.Normal,
                                        fontWeight = FontWeight.Normal,
                                    )
                                }
                            }
                        }

                        // This check is separate from the pack-size one; a variantKey matching
                        // neither adds no items, so the row stays empty.
                        if (variantKey == "shade-name" || variantKey == "flavour") {
                            // Image swatch, 40dp square, using the same tap logic as the text
                            // chip.
                            item {
                                val isSelected = index == i
                                // Modifiers apply outside-in: the red outline, then a dashed grey
                                // border when isAvailable is false, then a white inset that opens a gap
                                // inside the red outline on selection. A null isAvailable gets no dashed
                                // border.
                                Box(
                                    modifier = Modifier
                                        .size(40.dp)
                                        .border(
                                            width = if (isSelected) 2.dp else (-1).dp,
                                            color = Color(0xFFDD0031),
                                            shape = RoundedCornerShape(8.dp)
                                        )
                                        .dashedBorder(variant.isAvailable == false, 4.dp, Color.LightGray, 8.dp)
                                        .border(
                                            width = if (isSelected) 4.dp else (-1).dp,
                                            color = Color.White,
                                            shape = RoundedCornerShape(8.dp)
                                        )
                                        .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null, enabled = true, onClick = {

                                            RtssLog.logDebugTagged(
                                                "compare_indexes",
                                                "index: ${i} selectedIndex: ${index}"
                                            )


                                            if (index != i) {
                                                callProductsApi(variant.slug ?: "")
                                            }
                                            index = i
                                            viewmodel.cartQuantity.intValue = i
                                            selectedImage.value =
                                                variant.value.hashCode().toLong()

                                            selectedShadeNameState.value =
                                                "${productVariants.firstOrNull()?.header}: ${variant.colorName}"

                                        }),
                                ) {
                                    // Only the first media URL is used; with no media or a null
                                    // URL the swatch shows nothing inside its borders, not even
                                    // the out-of-stock overlay.
                                    variant.medias?.firstOrNull()?.url?.let { imageUrl ->
                                        CustomImageView(
                                            Modifier
                                                .fillMaxSize()
                                                .clip(RoundedCornerShape(8.dp)),
                                            imageUrl,
                                        )
                                        // Drawn after the product image, so the overlay sits on
                                        // top of it; a null isAvailable shows no overlay.
                                        if (variant.isAvailable == false) {
                                            // The drawable resource id is passed as its decimal
                                            // string, not as a URL.
                                            CustomImageView(
                                                Modifier
                                                    .fillMaxSize()
                                                    .clip(RoundedCornerShape(8.dp))
                                                    .align(Alignment.Center),
                                                R.drawable.ic_outofstock_img.toString(),
                                            )
                                        }
                                    }
                                }
                            }
                        }


                    }
            }
        }

        Spacer(modifier = Modifier.height(24.dp))

        // Built from the header parameter, not from the header inside productVariants that the tap
        // handlers use for the heading.
        val text = "VIEW ALL ${ViewUtils.normalizeSentence(header).uppercase()}"

        // The button only sets viewAllShadesVisible to true; nothing in this composable sets it
        // back to false.
        customButton(
            modifier = Modifier.padding(horizontal = 16.dp),
            text = text,
            enabled = true,
            onClick = {
                viewAllShadesVisible.value = true
            },
            backgroundColor = Color.White,
            textColor = Color.Black,
            borderColor = Color.Black,
        )
    }
}
