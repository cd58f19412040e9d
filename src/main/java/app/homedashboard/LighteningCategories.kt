/*
 * Three stateless composables draw home dashboard sections on white backgrounds, recomputing
 * everything from their arguments on each recomposition. LighteningCategories shows an optional
 * title over a horizontal lazy row whose cells come from LazyItemsIndexedContent, and it sends
 * each tap to itemClicked with the tapped item and its position. LoyaltyPointsUI prints one line
 * that joins a section header with a trailing string. PagerItem turns the first bag's current
 * status of a shipment into header, description and date texts, then draws a tappable card with
 * overlapping bag images on its right.
 */
package app.homedashboard

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ui.components.text.CustomImageView
import ui.components.text.CustomTextView
import com.galsavik.valnodor.homeDashboard.models.page.Props
import com.galsavik.valnodor.homeDashboard.models.page.SectionProps
import com.galsavik.valnodor.R
import com.sdk.application.order.Shipments
import com.galsavik.valnodor.ui.helper.CustomModifier.Companion.noRippleClickable
import com.galsavik.valnodor.utils.RtssLog
import com.galsavik.valnodor.utils.formatDate

@Composable
fun LighteningCategories(
    items: List<Any>?,
    title: String?,
    itemClicked: (Any?, Any?) -> Unit,
    subtitle: String?
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(top = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.Top),
        horizontalAlignment = Alignment.Start
    ) {

        // The title is skipped when null or empty, so the fallback to an empty string below is
        // never used.
        if (!title.isNullOrEmpty())
            CustomTextView(
                text = title ?: "",
                color = Color.Black,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                modifier = Modifier.padding(start = 16.dp)
            )

        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.Transparent),
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // A null item list becomes empty, so the row renders no cells instead of failing.
            val list = items ?: emptyList()
            // Each cell gets its position from indexOf, which returns the first equal element, so
            // for items [a, b, a] the third cell also reports index 0; the click lambda ignores
            // its own two arguments and reports that same lookup to itemClicked.
            this.items(list) { item ->
                @Suppress("UNCHECKED_CAST")
                LazyItemsIndexedContent(list as List<Props>, list, { _, _ -> itemClicked(item, items?.indexOf(item)) }, 0)(this, list.indexOf(item))
            }
        }

    }
}

/**
 * Each null part (section, header, value or lastString) adds an empty string, so header "Points: "
 * with lastString "120" shows "Points: 120", and all nulls still leave an empty, padded text line.
 */
@Composable
fun LoyaltyPointsUI(
    section: SectionProps?,
    lastString: String?
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.Top)
    ) {
        CustomTextView(
            text = "${section?.header?.value ?: ""}${lastString ?: ""}",
            color = Color.Black,
            fontSize = 24.sp,
            fontWeight = FontWeight.Medium,
            modifier = Modifier
                .padding(top = 8.dp, bottom = 8.dp)
                .padding(horizontal = 16.dp)
        )
    }
}

@Composable
fun PagerItem(shipment: Shipments, onClick: (Shipments) -> Unit) {
    // Only the first bag's current status drives the card's text, so other bags' statuses are not
    // shown.
    val currentStatusData =
        shipment.bags?.firstOrNull()?.currentStatus
    var ctaHeader = ""
    var ctaTitle: String
    var bottomDesc = ""
    // Any exception from the status lookups leaves the header and description empty and clears the
    // footer, so the card still renders.
    try {
        // A missing status is looked up as an empty string, and a missing journey type as "none".
        val statusData = OrderStatus.fromValue(currentStatusData?.status ?: "")
        val orderTrackingStage = OrderFlowType.fromWire(currentStatusData?.journeyType ?: "none")
        // Both lookups must succeed; if either returns null, all three texts stay empty.
        val dataState = if (orderTrackingStage != null && statusData != null) {
            statusData.describe(orderTrackingStage)
        } else {
            null
        }
        ctaHeader = dataState?.label ?: ""
        bottomDesc = dataState?.description ?: ""
        ctaTitle = dataState?.footer ?: ""
    } catch (e: Exception) {
        RtssLog.d("Log_Exception---->>", e.toString())
        // ctaTitle has no initial value, so the catch branch must assign it before the date step
        // reads it.
        ctaTitle = ""
    }
    val shipmentStatus = shipment.shipmentStatus?.value
    val deliveryAtValue = shipment.deliveryDate

    // The footer text carries a "%@" placeholder that is filled with the delivery or promised date.
    val dateStatus =
        if (shipmentStatus == "delivered" && !deliveryAtValue.isNullOrEmpty()) {
            ctaTitle.replace(
                "%@",
                formatDate(
                    shipment.deliveryDate, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
                )
            )
        } else {
            val dateStatus = shipment.promise?.timestamp?.max?.let { formatDate(it) }
            ctaTitle.replace("%@", dateStatus ?: "")
        }

    // Bags without images are dropped and each remaining bag contributes only its first image;
    // null bags give an empty list.
    val imageList = shipment.bags?.filter { !it.item?.image.isNullOrEmpty() }?.map {
        it.item?.image?.firstOrNull() ?: ""
    } ?: listOf()

    Row(
        modifier = Modifier
            .shadow(
                elevation = 4.dp,
                ambientColor = Color(0x14000000),
                spotColor = Color(0x14000000)
            )
            .fillMaxWidth()
            .background(Color(0xFFFFFFFF), RoundedCornerShape(8.dp))
            .padding(16.dp)
            .noRippleClickable { onClick(shipment) },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.Top),
            horizontalAlignment = Alignment.Start
        ) {
            CustomTextView(
                text = ctaHeader,
                color = Color(0xFF000000),
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium
            )
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.Start),
                verticalAlignment = Alignment.Top
            ) {
                // The icon is fixed for every status, and its resource id is passed as a string.
                CustomImageView(Modifier.size(24.dp), R.drawable.ic_awaiting.toString())
                CustomTextView(
                    text = bottomDesc,
                    color = Color.Black,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
            }
            CustomTextView(
                text = dateStatus,
                color = Color.Black,
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium
            )
        }
        Row(
            modifier = Modifier
                .background(Color(0xFFFFFFFF))
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy((-48).dp, Alignment.End),
            verticalAlignment = Alignment.Top
        ) {
            imageList.forEach {
                ImageItem(image = it)
            }
        }
    }
}
