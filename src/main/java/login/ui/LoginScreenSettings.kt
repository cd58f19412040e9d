/*
 * Renders an expandable settings card whose header reveals a notification switch row and,
 * optionally, a delete-account row that opens a modal bottom sheet. Three remembered Boolean
 * states drive the screen: expansion, sheet visibility and the notification flag. The small
 * callback classes and the setFlag helper write to these states, and Compose recomposes from them.
 * The notification flag follows the system POST_NOTIFICATIONS permission and is refreshed on each
 * resume, by the permission launcher result and by the switch handler, which either requests the
 * permission or opens system settings.
 */
package login.ui

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.scale
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.navigation.Navigator
import app.notification.openNotificationSettings
import app.dashboard.header.customButton
import com.galsavik.valnodor.login.models.ProfileViewContent
import com.galsavik.valnodor.utils.IconResolver
import ui.components.text.CustomImageView
import ui.components.text.CustomTextView

/**
 * On API 33 and above the flag takes the current runtime grant of POST_NOTIFICATIONS. Older
 * versions have no such runtime permission, so the flag is simply set true.
 */
private fun checkNotificationPermission(context: Context, flag: MutableState<Boolean>) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {

            val granted = ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED

            setFlag(flag, granted)

        } else {
            setFlag(flag, true)
        }
    }

/**
 * Stateless sheet body showing a title, a subtitle and two buttons. The first button, labelled
 * deleteButtonText, calls onCancel, and the second, labelled keepButtonText, calls onKeepClick, so
 * callers must pass the callbacks in that order.
 */
@Composable
fun DeleteAccBottomSheet(
    onKeepClick: () -> Unit, onCancel: () -> Unit, title: String, subTitle: String, deleteButtonText: String, keepButtonText: String
) {
    Column(modifier = Modifier
        .fillMaxWidth()
        .padding(24.dp)) {
        CustomTextView(text = title, color = Color.Black, fontSize = 14.sp, fontStyle = FontStyle.Normal, fontWeight = FontWeight.Bold)

        CustomTextView(
            Modifier.padding(top = 4.dp),
            text = subTitle, color = Color.Gray, fontSize = 12.sp,
            fontStyle = FontStyle.Normal,
            lineHeight = 18.sp,
            fontWeight = FontWeight.Normal
        )

        // Both buttons take weight 1f, so they split the width equally after the 16dp gap.
        Row(
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 12.dp)
        ) {

            customButton(
                modifier = Modifier.weight(1f),
                text = deleteButtonText,
                onClick = { onCancel() },
                enabled = true,
                backgroundColor = Color.White,
                borderColor = Color.Black,
                textColor = Color.Black
            )

            customButton(
                modifier = Modifier.weight(1f),
                text = keepButtonText,
                onClick = { onKeepClick() },
                enabled = true
            )


        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LoginScreen_settings(settingsContent: ProfileViewContent, navigator: Navigator, showDeleteOption: Boolean) {

    val context = LocalContext.current
    // Starts false, so the switch shows off until the first ON_RESUME check or a launcher result
    // writes the real value.
    val notificationsEnabled = remember { mutableStateOf(false)}


    // Flipped by the header row through ToggleFlagAction; it gates the switch and delete rows and
    // the chevron rotation.
    var isExpanded = remember { mutableStateOf(false) }
    // Set true only by the delete row; cleared by sheet dismissal and by both sheet callbacks.
    val showBottomSheet = remember { mutableStateOf(false)}
    val sheetState = rememberModalBottomSheetState()
    val scope = rememberCoroutineScope()
    // Null options or no entry with this viewIdentifier yields null, and the row title then falls
    // back to an empty string.
    val sbOption = settingsContent.options?.firstOrNull { it.viewIdentifier == "201" }
    // When this is null, every sheet string becomes empty and OpenDeepLinkAction returns without
    // navigating.
    val deleteAcc = settingsContent.options?.firstOrNull { it.viewIdentifier == "202" }

    val lifecycle = LocalLifecycleOwner.current.lifecycle
    val lifecycleState = rememberUpdatedState(lifecycle.currentState)
    // The launcher writes the user's grant result straight into the notification flag.
    val permissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission()) { setFlag(notificationsEnabled, it) }
    // Re-check the notification permission whenever the screen resumes
    DisposableEffect(lifecycle) {
        val observer = LifecycleEventObserver { source, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                checkNotificationPermission(context, notificationsEnabled)
            }
        }
        lifecycle.addObserver(observer)
        onDispose { lifecycle.removeObserver(observer) }
    }

    // The sheet exists only while the flag is true; swiping it away or tapping the scrim clears
    // the flag through onDismissRequest.
    if(showBottomSheet.value){

        ModalBottomSheet(
            onDismissRequest = { showBottomSheet.value = false },
            sheetState = sheetState,
            containerColor = Color.White,
        ) {
            if(showBottomSheet.value){
                // Arguments are positional. The dismiss action fills onKeepClick, and the deeplink
                // action fills onCancel. The iconAssest and rightIconAssest fields become the
                // delete and keep button labels. Any missing value falls back to an empty string.
                DeleteAccBottomSheet(
                    remember(showBottomSheet) { DismissSheetAction(showBottomSheet) },
                    OpenDeepLinkAction( showBottomSheet, deleteAcc, navigator),
                    title = deleteAcc?.bottomSheetContent?.title?:"", deleteAcc?.bottomSheetContent?.subTitle?:"", deleteAcc?.bottomSheetContent?.iconAssest?:"", deleteAcc?.bottomSheetContent?.rightIconAssest?:"",
                )
            }

        }

    }
    // animateContentSize animates the height change when the expanded rows appear or disappear.
    Column(modifier = Modifier
        .animateContentSize()
        .shadow(elevation = 4.dp, ambientColor = Color(0x3D000000), spotColor = Color(0x3D000000))
        .fillMaxWidth()
        .background(Color.White)
        .padding(start = 32.dp, top = 16.dp, end = 32.dp, bottom = 16.dp)) {
        // Tapping the header flips isExpanded with no ripple because indication is null. The
        // interaction source is remembered inside composed, so it survives recomposition.
        Row(Modifier
            .fillMaxWidth()
            .composed { clickable(interactionSource = remember { MutableInteractionSource() }, indication = null, onClick = ToggleFlagAction(isExpanded)) },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically){
            CustomTextView(text = settingsContent.title?: "", color = Color.Black, fontSize = 14.sp, fontWeight = FontWeight.Medium)
            // The chevron turns 90 degrees while expanded. Its URL comes from rightIconAssest, or
            // from an empty string when that is null.
            CustomImageView(
                modifier = Modifier
                    .size(24.dp)
                    .then(if (isExpanded.value) Modifier.rotate(90f) else Modifier.rotate(0f)),
                model = IconResolver.resolveIconUrl(context, settingsContent.rightIconAssest?: ""),
            )
        }

        if(isExpanded.value){
            Row(modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically) {
                CustomTextView(text = sbOption?.title ?: "", color = Color.Black, fontSize = 14.sp, fontWeight = FontWeight.Medium)
                // checked only mirrors the flag; the switch moves only when the handler, the
                // launcher or the resume check updates that state.
                Switch(
                    checked = isFlagSet(notificationsEnabled),
                    onCheckedChange = { isChecked ->
                        if (isChecked) {
                            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                                if (ContextCompat.checkSelfPermission(
                                        context,
                                        Manifest.permission.POST_NOTIFICATIONS
                                    ) != PackageManager.PERMISSION_GRANTED
                                ) {

                                    // Needs LocalContext to be an Activity; the cast throws
                                    // otherwise. The call returns false both before any request
                                    // and after the user opts out of further prompts, so in both
                                    // cases settings open instead of the dialog.
                                    val shouldShowRationale = ActivityCompat.shouldShowRequestPermissionRationale(
                                        context as Activity,
                                        Manifest.permission.POST_NOTIFICATIONS
                                    )

                                    if (shouldShowRationale) {
                                        permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                                    } else {
                                        openNotificationSettings(context)
                                    }

                                } else {
                                    // The permission is already granted, so the flag is updated
                                    // without prompting.
                                    setFlag(notificationsEnabled, true)
                                }

                            } else {
                                // Below API 33 there is no runtime permission to request.
                                setFlag(notificationsEnabled, true)
                            }

                        } else {
                            // Turning the switch off never clears the flag here. It sends the user
                            // to settings, and the flag changes only when a later resume check
                            // finds the permission revoked.
                            if (isFlagSet(notificationsEnabled)) {
                                openNotificationSettings(context)
                            }
                        }},
                    colors = SwitchDefaults.colors(
                        checkedThumbColor = Color.White,
                        checkedTrackColor = Color.Black,
                        uncheckedThumbColor = Color.Gray,
                        uncheckedTrackColor = Color.White
                    ),
                    modifier = Modifier.scale(0.7f)
                )
            }

            // The delete row renders only when the caller allows it and the card is expanded;
            // tapping it opens the sheet.
            if(showDeleteOption){
                HorizontalDivider(
                    thickness = 1.dp,
                    color = Color(0xFFE5E5E5)
                )
                Row(modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp)
                    .clickable(onClick = { showBottomSheet.value = true }),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ){
                    // The label is fixed text, unlike the sheet strings taken from deleteAcc.
                    CustomTextView(text = "Delete Account", color = Color.Black, fontSize = 14.sp, fontWeight = FontWeight.Medium)
                }
            }
        }
    }
}


/**
 * Writing a MutableState value recomposes every composable that reads it, such as the Switch
 * through isFlagSet.
 */
private fun setFlag(flag: MutableState<Boolean>, value: Boolean) {
    flag.value = value
}

private fun isFlagSet(flag: MutableState<Boolean>): Boolean {
    return flag.value
}
