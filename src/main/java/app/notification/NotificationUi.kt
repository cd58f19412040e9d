/*
 * Shows the app's stored push notifications as a list and offers a banner that leads to the system
 * notification settings. NotificationScreen loads notifications from NotificationStore into the
 * view model's list and wraps NotificationUi in the shared header slot. NotificationUi shows
 * either an empty state or a lazy list of NotificationItem rows, and overlays EnablePush when
 * notifications cannot be posted. Tapping a row either routes through the view model's deeplink
 * handler or goes back to Home. Going back marks every listed notification as seen before the
 * screen is popped.
 */
package app.notification

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import com.galsavik.valnodor.R
import com.galsavik.valnodor.bag.CartVM
import com.galsavik.valnodor.data.NavigationBean
import com.galsavik.valnodor.model.headerModels.ValnodorHeader
import com.galsavik.valnodor.ui.MainViewModel
import com.galsavik.valnodor.utils.ExceptionLogger
import com.galsavik.valnodor.utils.ImageUrlUtils
import com.galsavik.valnodor.utils.SharedPreferencesUtils
import app.dashboard.header.customButton
import app.dashboard.header.HomeScreenSlot
import app.valnodor.NavigationMapper
import divider.AppDivider
import com.galsavik.valnodor.ui.helper.CustomModifier.Companion.noRippleClickable
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import app.navigation.Navigator
import notificationaction.LinkAction
import notificationmodel.NotificationData
import notificationmodel.NotificationMessage
import notificationstore.NotificationStore
import destinations.HomeDestination
import ui.components.text.CustomImageView as AppImage
import ui.components.text.CustomTextView as AppText
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

@Composable
fun NotificationScreen(
    navigationBean: NavigationBean,
    mainViewModel: MainViewModel,
    cartViewModel: CartVM,
    navigator: Navigator,
    navController: NavController
) {
    val context = LocalContext.current

    // Keyed on Unit, so the load runs once when the screen enters composition. A null result from
    // the store leaves the current list untouched. A non-null result clears the list before
    // adding, so the stored set replaces the old entries instead of being appended to them.
    LaunchedEffect(Unit) {
        val storedNotifications = NotificationStore.getInstance().getStoredNotifications(context)?.notifications
        if (storedNotifications != null) {
            mainViewModel.notificationList.clear()
            mainViewModel.notificationList.addAll(storedNotifications)
        }
    }

    // Builds a fresh bean and copies only pageType and title from the incoming one, so every other
    // field keeps the NavigationBean defaults.
    val headerNavigationBean = NavigationBean().copy(
        pageType = navigationBean.pageType,
        title = navigationBean.title
    )

    // May be null, in which case an empty ValnodorHeader is passed instead.
    val notificationHeaderViewContentDetails = mainViewModel.headerConfig.notificationHeaderViewContentDetails

    HomeScreenSlot(
        navigationBean = headerNavigationBean,
        mainViewModel = mainViewModel,
        cartVM = cartViewModel,
        valnodorHeader = notificationHeaderViewContentDetails ?: ValnodorHeader(),
        content = { _ ->
            NotificationUi(
                navigator,
                mainViewModel,
                mainViewModel.notificationList.toImmutableList(),
                context,
                onContinueShopping = {
                    navController.navigate(HomeDestination.route) {
                        popUpTo(HomeDestination.route) {
                            inclusive = true
                        }
                    }
                }
            )
        },
        onBack = {
            // Mark every notification as seen before leaving the screen
            mainViewModel.notificationList.forEach {
                // Each notification is marked before popBackStack runs, so the store already holds
                // the seen state when the previous screen resumes.
                NotificationStore.getInstance().markAsSeen(context, it)
            }
            SharedPreferencesUtils.NOTIF_SEEN = true
            navController.popBackStack()
        }
    )
}

@Composable
fun NotificationUi(
    navigator: Navigator,
    mainViewModel: MainViewModel,
    notifList: ImmutableList<NotificationData>,
    context: Context,
    onContinueShopping: () -> Unit
) {
    // Hoisted here so the list's scroll position survives recompositions of this composable.
    val listState = rememberLazyListState()

    // True when the notification permission is missing or notifications are turned off
    val notificationsEnabled = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        // On API 33 and above, the runtime POST_NOTIFICATIONS grant decides the value. The value
        // is read on every composition and is not held in state, so the banner only changes when
        // NotificationUi recomposes for some other reason.
        ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.POST_NOTIFICATIONS
        ) != PackageManager.PERMISSION_GRANTED
    } else {
        // Below API 33 there is no runtime permission, so the app-level notifications switch
        // decides the value.
        !NotificationManagerCompat.from(context).areNotificationsEnabled()
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
    ) {
        // The empty state and the list exclude each other. The banner further down is drawn in
        // either case.
        if (notifList.isEmpty()) {

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 16.dp, vertical = 24.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                AppImage(
                    Modifier.size(64.dp),
                    R.drawable.ic_notificationicon.toString(),
                    tint = Color(0xFFB3B3B3)
                )

                // Every text below falls back to an empty string when this content is null, so the
                // empty state still lays out without configured text.
                val notificationContent = mainViewModel.headerConfig.notificationContent

                AppText(
                    Modifier.padding(top = 12.dp),
                    notificationContent?.noNotificationTitle ?: "",
                    Color.Black,
                    16.sp,
                    fontWeight = FontWeight.Bold
                )

                AppText(
                    Modifier.padding(vertical = 8.dp),
                    notificationContent?.noNotificationSubtitle ?: "",
                    Color.Black,
                    12.sp,
                    fontWeight = FontWeight.Normal
                )

                customButton(
                    text = notificationContent?.buttonText ?: "",
                    enabled = true,
                    onClick = { onContinueShopping() },
                    isLoading = false,
                    textColor = Color.Black,
                    backgroundColor = Color.White,
                    borderColor = Color.Black,
                )
            }

        } else {

            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = listState
            ) {
                // The first action is cast to LinkAction. Any other action type, or no action at
                // all, gives null and falls through to onContinueShopping. Only a LinkAction whose
                // type name is DEEP_LINK has its URL parsed and handed to handleDeeplink. The
                // callback maps the resolved URI to a route and does nothing when NavigationMapper
                // returns null.
                items(notifList) { notification ->
                    NotificationItem(
                        content = notification.content,
                        receivedTime = notification.receivedTime,
                        imageUrl = notification.image?.url,
                        onClick = {
                            val action = notification.actions.firstOrNull() as? LinkAction
                            if (action?.type?.name == "DEEP_LINK") {
                                mainViewModel.handleDeeplink(Uri.parse(action.url)) { uri ->
                                    val direction = NavigationMapper.toRoute(uri)
                                    if (direction != null) {
                                        navigator.navigate(direction)
                                    }
                                }
                            } else {
                                onContinueShopping()
                            }
                        },
                        isSeen = notification.isSeen
                    )
                }
            }

        }

        // The banner is declared last in the Box, so it is drawn on top of the list or the empty
        // state at the top edge.
        if (notificationsEnabled) {
            Box(modifier = Modifier.align(Alignment.TopCenter)) {
                EnablePush(
                    iconData = R.drawable.ic_notificationicon.toString(),
                    title = "Get notified on the latest discounts, updates, and offers on Valnodor!",
                    enablePushText = "Enable Push",
                    onClick = {
                        openNotificationSettings(context)
                    }
                )
            }
        }
    }
}

@Composable
fun EnablePush(
    iconData: String,
    title: String,
    enablePushText: String,
    onClick: (() -> Unit)? = null
) {
    // Renders a grey strip with an icon, a message of at most two lines, and a bold action label.
    Box(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .background(Color(0xFFF2F2F2))
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A fixed 36dp-tall box with top alignment pins the 24dp icon to the top of the row
            // when the title wraps to two lines.
            Box(
                modifier = Modifier
                    .height(36.dp)
                    .background(Color.Transparent),
                contentAlignment = Alignment.TopCenter
            ) {
                AppImage(
                    Modifier.size(24.dp),
                    iconData,
                    tint = Color.Black
                )
            }

            // The fractional width caps the message so the action label to its right still has
            // room on the same row.
            AppText(
                Modifier
                    .padding(start = 8.dp, end = 16.dp)
                    .fillMaxWidth(0.75f),
                title,
                Color.Black,
                12.sp,
                maxLines = 2,
                fontWeight = FontWeight.Normal
            )

            // Only the action label is clickable. A null onClick makes a tap do nothing.
            AppText(
                Modifier.noRippleClickable { onClick?.invoke() },
                enablePushText,
                Color(0xFFDD0031),
                14.sp,
                maxLines = 1,
                textAlign = TextAlign.End,
                fontWeight = FontWeight.Bold
            )
        }
    }
}

@Composable
fun NotificationItem(
    content: NotificationMessage,
    receivedTime: String,
    imageUrl: String? = null,
    onClick: (() -> Unit)? = null,
    isSeen: Boolean
) {
    // Renders one notification row: an icon, the title, the message, an unseen marker with the
    // formatted time, and an optional chevron that expands the attached image.
    val context = LocalContext.current
    // Formatting runs on every composition of the row. A receivedTime that does not match the
    // expected pattern makes the parser throw here.
    val time = formatTimestamp(receivedTime)
    // Held with remember, not rememberSaveable, so the expanded state is lost when the row leaves
    // composition, for example after scrolling far enough in the lazy list.
    var expanded by remember { mutableStateOf(false) }
    // Animates between 0 and 180 degrees so the down chevron points up while the image is shown.
    val rotation by animateFloatAsState(
        targetValue = if (expanded) 180f else 0f,
        label = ""
    )
    // Resolved even when no image exists, in which case an empty string is passed. It is only
    // displayed once expanded, and that state can only be reached through the chevron.
    val imageData = ImageUrlUtils.getImageUrl(context, imageUrl ?: "")

    // The whole row is tappable and runs the caller's click handler. The chevron below has its own
    // toggle.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .noRippleClickable { onClick?.invoke() }
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {

            Row(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(top = 16.dp)
            ) {
                Box(
                    modifier = Modifier
                        .size(40.dp)
                        .background(Color(0xFFF2F2F2)),
                    contentAlignment = Alignment.Center
                ) {
                    AppImage(
                        Modifier.size(24.dp),
                        R.drawable.ic_notificationicon.toString(),
                        tint = Color.Black
                    )
                }

                // As the only weighted child in the row, this column takes all the width left
                // after the 40dp icon box and the chevron, whatever the weight value.
                Column(
                    modifier = Modifier
                        .weight(0.8f)
                        .padding(start = 12.dp, end = 4.dp)
                ) {
                    AppText(
                        Modifier.padding(bottom = 2.dp),
                        content.title,
                        Color.Black,
                        12.sp,
                        fontWeight = FontWeight.Bold
                    )

                    AppText(
                        Modifier.padding(bottom = 4.dp),
                        content.message,
                        Color.Black,
                        12.sp,
                        fontWeight = FontWeight.Normal
                    )

                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // The NEW marker shows only for notifications not yet marked seen.
                        // NotificationScreen sets that state when the user goes back.
                        if (!isSeen) {
                            Text(
                                text = "NEW",
                                modifier = Modifier.padding(end = 8.dp),
                                style = TextStyle(
                                    color = Color(0xFFDD00A0),
                                    fontSize = 12.sp,
                                    fontWeight = FontWeight(700),
                                    fontFamily = FontFamily(Font(R.font.sephorasans_bold)),
                                    lineHeight = 18.sp
                                )
                            )
                        }

                        AppText(
                            text = time,
                            color = Color.Black,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Normal
                        )
                    }
                }

                // The chevron, and so any way to expand, appears only when there is a non-empty
                // image URL.
                if (!imageUrl.isNullOrEmpty()) {
                    AppImage(
                        Modifier
                            .size(16.dp)
                            .rotate(rotation)
                            .noRippleClickable { expanded = !expanded },
                        R.drawable.ic_chevron_down.toString(),
                        tint = Color.Black
                    )
                }
            }

            AnimatedVisibility(
                visible = expanded,
                modifier = Modifier.padding(start = 68.dp, top = 4.dp),
                enter = expandVertically(
                    animationSpec = tween(durationMillis = 300, easing = LinearOutSlowInEasing)
                ),
                exit = shrinkVertically(
                    animationSpec = tween(durationMillis = 300, easing = LinearOutSlowInEasing)
                )
            ) {
                AppImage(
                    Modifier
                        .height(138.dp)
                        .width(276.dp),
                    imageData
                )
            }

            AppDivider(
                Modifier.padding(top = 16.dp),
                0.dp
            )
        }
    }
}

/**
 * format timeStamp
 * @param input value
 * @return formatted timeStamp
 */
fun formatTimestamp(input: String): String {
    // Parses an ISO-like UTC timestamp with milliseconds and a literal Z, and shows it as day,
    // short month and time in the device's default zone. Because only the input format is set to
    // UTC, a time of 14:07 UTC prints as (15:07) on a device one hour ahead of UTC. Input that
    // does not start with the expected pattern makes parse throw a ParseException, which is not
    // caught here. The null check only covers the case where parse returns null.
    val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
    inputFormat.timeZone = TimeZone.getTimeZone("UTC")

    val outputFormat = SimpleDateFormat("dd-MMM (HH:mm)", Locale.getDefault())
    val date = inputFormat.parse(input)
    return if (date != null) outputFormat.format(date) else ""
}

/**
 * Open in-App/System Notification Permission Settings for allow or deny
 * @param mContext context
 */
fun openNotificationSettings(mContext: Context) {
    // Opens the app's notification settings page in system settings. Any exception from building
    // or starting the intent is logged and swallowed, so a failure leaves the user on the current
    // screen.
    try {
        val intent = Intent()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From API 26 on, the package is passed through the documented EXTRA_APP_PACKAGE
            // extra.
            intent.action = android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, mContext.packageName)
        } else {
            intent.action = android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS
            // On older versions, the package name and uid are passed as plain string-keyed extras.
            intent.putExtra("app_package", mContext.packageName)
            intent.putExtra("app_uid", mContext.applicationInfo.uid)
        }
        mContext.startActivity(intent)
    } catch (e: Exception) {
        ExceptionLogger.logException(e)
    }
}
