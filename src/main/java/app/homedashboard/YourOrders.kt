/*
 * Shows recent order shipments as a paged row of cards under a tappable header, and draws a
 * tappable brand logo card. YourOrders flattens every order's shipments, keeps those that
 * isRecentOrder accepts, and hands each kept shipment to PagerItem with the onClick callback.
 * isRecentOrder parses the status timestamp and compares it with cutoffs three or seven days
 * before the current time, depending on the status code. BrandCard resolves its logo URL and sizes
 * itself by scaling a 104x51 base against the screen width.
 */
package app.homedashboard

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galsavik.valnodor.R
import com.galsavik.valnodor.homeDashboard.models.page.SectionProps
import com.galsavik.valnodor.ui.helper.CustomModifier.Companion.noRippleClickable
import com.galsavik.valnodor.utils.IconResolver
import com.galsavik.valnodor.utils.RtssLog
import com.galsavik.valnodor.utils.ViewUtils
import com.sdk.application.order.CurrentStatus
import com.sdk.application.order.OrderList
import com.sdk.application.order.Shipments
import ui.components.text.CustomImageView
import ui.components.text.CustomTextView
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * ordersList itself is non-null, but its items may be null. itemClicked is called only from the
 * header, and onClick only from the cards.
 */
@Composable
fun YourOrders(section: SectionProps?, ordersList: OrderList,itemClicked:(SectionProps?,OrderList?)-> Unit,onClick: (Shipments) -> Unit) {
    // A null outer list gives a null result and nothing is drawn; an order whose shipments are null
    // adds no shipments. Only the first bag of each shipment decides the filter.
    val recentList = ordersList.items
        ?.flatMap { delivery -> delivery.shipments ?: emptyList() }
        ?.filter { shipment ->
            isRecentOrder(shipment.bags?.firstOrNull()?.currentStatus)
        }

    // The size is logged as null when the order list has no items.
    RtssLog.logDebug("YourOrders size " + recentList?.size)

    // With no recent shipments the whole section, header included, is skipped.
    if(recentList != null && recentList.isNotEmpty()){
        val screenWidth = LocalConfiguration.current.screenWidthDp
        // The page count lambda reads the list filtered in this composition, so the pager follows
        // the current number of recent shipments.
        val pagerState = rememberPagerState(pageCount = { recentList.size })
        // A missing header gives empty text, but the header row is still laid out.
        val header = section?.header?.value ?: ""
        val backgroundColor = Color(0xFFF2F2F2)

        // The 16dp spacing separates the header row from the pager.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(backgroundColor)
                .padding(vertical = 8.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.Start
        ) {
            // The whole header row is one tap target, and it passes a null order list so the
            // caller can tell it apart from a card tap.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                    .noRippleClickable { itemClicked(section, null) },
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {

                CustomTextView(
                    text = header,
                    color = Color.Black,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Black
                )
                Row(
                    horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally),
                    verticalAlignment = Alignment.CenterVertically
                ){
                    // This label is fixed text and does not come from the section props.
                    CustomTextView(
                        text = "View All Orders",
                        color = Color(0xFF000000),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Light,
                    )
                    CustomImageView(
                        model = R.drawable.ic_chevron_right.toString(),
                        modifier = Modifier.size(24.dp)
                    )
                }
            }
            // Each page is fixed at 80% of the screen width, so a 360dp screen gives 288dp pages.
            // With 16dp side padding and spacing, part of the next card stays in view.
            HorizontalPager(
                state = pagerState,
                contentPadding = PaddingValues(horizontal = 16.dp),
                pageSize = PageSize.Fixed((screenWidth * 0.8f).dp),
                pageSpacing = 16.dp,
                modifier = Modifier
            ) { page ->
                PagerItem(
                    recentList[page],
                    onClick,
                )
            }
        }
    }
}

/**
 * The card is transparent and shows only the resolved logo, and any tap on it runs itemClicked.
 */
@Composable
fun BrandCard(url: String?,itemClicked: () -> Unit) {
    // A null url is logged as an empty string.
    RtssLog.logDebugTagged("brand_url", url ?: "")
    val context = LocalContext.current
    val screenWidth = LocalConfiguration.current.screenWidthDp
    // Keyed on url, so a different url on recomposition is resolved again.
    val iconUrl = remember(url) {
            // A null url resolves from an empty string.
            IconResolver.resolveIconUrl(context, url.orEmpty())
    }

    // Calculate scaled size
    val (scaledWidth, scaledHeight) = ViewUtils.computeScaledSize(
        originalWidth = 104f,
        originalHeight = 51f,
        newHeight = 360f,
        refHeight = screenWidth.toFloat()
    )

    // The background shape does not clip the content, so the rounded corners only affect the
    // transparent fill.
    Box(
        modifier = Modifier
            .width(scaledWidth.dp)
            .height(scaledHeight.dp)
            .background(Color.Transparent, RoundedCornerShape(8.dp))
            .noRippleClickable { itemClicked() },
        contentAlignment = Alignment.Center
    ) {
        // With 8dp padding and FillWidth, the logo fits the card's width minus the padding and
        // stays centred.
        CustomImageView(
            modifier = Modifier.align(Alignment.Center).padding(8.dp),
            model = iconUrl,
            contentScale = ContentScale.FillWidth,
            alignment = Alignment.Center
        )
    }
}
@SuppressLint("SimpleDateFormat")
fun isRecentOrder(currentStatus: CurrentStatus?): Boolean {
    // This copy of the timestamp is used only for logging, and the parse below reads updatedAt
    // again.
    val currentStatusDate =currentStatus?.updatedAt?:""
    RtssLog.logDebugTagged("check_orders--inside", currentStatusDate)
    // The pattern expects a numeric zone offset after the seconds. A null timestamp becomes an
    // empty string, which fails to parse and falls into the catch.
    val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault())

    // A missing or unparsable date counts as not recent
    val selectedDate = try {
        sdf.parse(currentStatus?.updatedAt?:"")
    } catch (e: ParseException) {
        null
    }

    //Asia/Kolkata GMT+05:30
    val oneWeekAgoInIndia = Calendar.getInstance(TimeZone.getTimeZone("Asia/Kolkata"))
    // The cutoffs are taken from the current time on each call, and Date comparison works on
    // instants, so the device time zone does not shift them.
    oneWeekAgoInIndia.add(Calendar.DAY_OF_YEAR, -7)

    // Each cutoff is read from the clock separately, so the two may differ by a few milliseconds.
    val threeDaysAgoInIndia = Calendar.getInstance(TimeZone.getTimeZone("Asia/Kolkata"))
    threeDaysAgoInIndia.add(Calendar.DAY_OF_YEAR, -3)

    // Delivered orders stay recent for seven days, the four refund and cancel codes for three, and
    // any other code, null included, counts whenever the date parsed.
    val isRecent = when (currentStatus?.status) {
        "delivery_done" -> {
            // The bound is inclusive: a date exactly seven days back still counts.
            selectedDate != null && selectedDate >= oneWeekAgoInIndia.time
        }
        "refund_completed" -> {
            // This is the same inclusive three-day test as the other three codes. For example, a
            // refund completed two days ago passes, while one from four days ago does not.
            selectedDate != null && selectedDate >= threeDaysAgoInIndia.time
        }
        "cancelled_fynd" -> {
            selectedDate != null && selectedDate >= threeDaysAgoInIndia.time
        }
        "cancelled_customer" -> {
            selectedDate != null && selectedDate >= threeDaysAgoInIndia.time
        }
        "credit_note_generated" -> {
            selectedDate != null && selectedDate >= threeDaysAgoInIndia.time
        }

        else -> {selectedDate != null}
    }
    // The status, the parsed date and both cutoffs are logged on every call, which helps explain
    // why a shipment was kept or dropped.
    RtssLog.logDebugTagged("check_orders","status--"+currentStatus?.status+"-->selectedDate"+selectedDate+"-->oneWeekAgoInIndia"+oneWeekAgoInIndia.time+"-->threeDaysAgoInIndia"+threeDaysAgoInIndia.time)
    return isRecent
}
