/*
 * Draws a black dashboard header made of a bar with a left slot and a right slot, a centred title
 * over that bar and an optional large title below it. The left slot holds a back icon and an
 * optional search field, and the right slot holds up to two action buttons with count badges.
 * DashboardHeader picks what each slot shows from the ValnodorHeader configuration, the
 * NavigationBean and the SearchViewState, then hands the slots and a computed title to
 * MainHeaderView, which lays them out. The search text lives in a saveable string and a
 * TextFieldValue. A LaunchedEffect keyed on searchState.searchText keeps the two in step, while
 * edits, submits and clears go back out through searchState callbacks.
 */
package app.dashboard.header

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galsavik.valnodor.data.NavigationBean
import com.galsavik.valnodor.model.headerModels.ValnodorHeader
import com.galsavik.valnodor.utils.RtssLog
import com.galsavik.valnodor.utils.IconResolver
import com.galsavik.valnodor.utils.SharedPreferencesUtils
import app.search.recent.TypingStatus
import com.galsavik.valnodor.ui.helper.CustomModifier.Companion.noRippleClickable
import app.search.SearchViewState
import ui.components.text.CustomImageView
import ui.components.text.CustomTextView

// Focus manager of the most recently composed search bar.
lateinit var focusManager: FocusManager

/**
 * Reads only index 0 of leftBarButtonFirst, searchBarButton, rightBarButtonFirst and
 * rightBarButtonSecond. Each button is drawn only when its visibility is exactly true, so a null
 * visibility hides it.
 */
@Composable
fun DashboardHeader(
    header: ValnodorHeader = ValnodorHeader(),
    showBack: Boolean?,
    searchState: SearchViewState = SearchViewState(),
    navbean: NavigationBean,
    onClear: () -> Unit,
    onBack: () -> Unit,
    onSearch: (String) -> Unit = {},
    onSecondRightClick: (ValnodorHeader) -> Unit = {},
    onSearchBoxClick: (() -> Unit)? = null,
    notificationCount: Int,
    cartCount: Int,
    showTitle: Boolean = false,
    onFirstRightClick: (ValnodorHeader) -> Unit = {}
) {
    // Plain remember, so this status is lost when the activity is recreated. It starts INACTIVE
    // and is overwritten during composition of the search bar, on focus, and on taps on the header
    // background.
    val typingStatus = remember {
        mutableStateOf(TypingStatus.INACTIVE)
    }
    // Survives configuration changes but is seeded only from the first searchState.searchText.
    // Later values arrive through the LaunchedEffect keyed on searchState.searchText.
    var searchText by rememberSaveable {
        mutableStateOf(searchState.searchText)
    }
    val context = LocalContext.current
    // Runs on every recomposition, so it logs once per redraw and not once per screen.
    RtssLog.logDebugTagged("check_header_config", "$header ${navbean.title} ${navbean.subTitle}")
    // Seeded from the first searchText, with the cursor after the last character (for "lip",
    // TextRange(3)). Later changes from searchState are copied in by the LaunchedEffect below.
    val textFieldValue = remember {
        mutableStateOf(TextFieldValue(searchText, TextRange(searchText.length)))
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.Black)
            .noRippleClickable {
                // A null isDisabled counts as enabled here, so only an explicit true stops a
                // background tap from resetting the status.
                if (searchState.isDisabled != true) {
                    typingStatus.value = TypingStatus.INACTIVE
                }
            }
    ) {
        // A title aligned to the top comes from the navigation bean or the header configuration;
        // otherwise the navigation title is shown only when requested.
        val title = if (header.titleConfiguration.isNotEmpty()
            && header.titleConfiguration[0]?.isTitleAllignedTop == true
        ) {
            // A non-empty navigation title wins over the configured one. For example, a bean title
            // "Shoes" is shown even when the configuration says "Home".
            if (!navbean.title.isNullOrEmpty()) {
                navbean.title.toString()
            } else {
                // A null first entry or null title gives an empty title.
                header.titleConfiguration[0]?.title ?: ""
            }
        } else if (showTitle) {
            // Reached only when the first configuration entry is missing or not top-aligned. A
            // null bean title then gives an empty string.
            navbean.title ?: ""
        } else {
            ""
        }
        // The computed title is passed as the last positional argument, so it fills
        // MainHeaderView's subtitle parameter and is drawn centred over the bar, not in the large
        // row below it.
        MainHeaderView(
            navbean.pageType,
            header,
            showBack,
            leftContent = {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    if (!header.leftBarButtonFirst.isNullOrEmpty()
                        && header.leftBarButtonFirst[0].visibility == true
                    ) {
                        // On the "plp_filter" page a fixed back icon replaces the configured
                        // asset. Elsewhere a null iconAssest becomes the text "null" through
                        // toString before it reaches the resolver.
                        val icon = if (navbean.pageType == "plp_filter") "ic_headerbackicon"
                        else header.leftBarButtonFirst[0].iconAssest.toString()
                        CustomImageView(
                            Modifier
                                .size(16.dp)
                                .noRippleClickable { onBack() },
                            IconResolver.resolveIconUrl(context, icon)
                        )
                    }
                    if (!header.searchBarButton.isNullOrEmpty()) {
                        if (header.searchBarButton[0].visibility == true) {
                            // The controller can be null when no software keyboard is available,
                            // which is why every use below goes through ?.
                            val keyboardController = LocalSoftwareKeyboardController.current
                            // Overwrites the top-level lateinit on each composition of this field,
                            // so it refers to the latest one composed. Reading it before any
                            // search bar has been composed throws
                            // UninitializedPropertyAccessException.
                            focusManager = LocalFocusManager.current
                            // Remembered so that the LaunchedEffect below and the text field's
                            // focusRequester modifier share one instance across recompositions.
                            val focusRequester = remember { FocusRequester() }
                            // Disabled takes priority over any status carried in searchState, so
                            // isDisabled true with STARTED still yields DISABLED. UNDEFINED leaves
                            // the local status untouched.
                            if (searchState.isDisabled == true) {
                                typingStatus.value = TypingStatus.DISABLED
                            } else if (searchState.typingStatus != TypingStatus.UNDEFINED) {
                                typingStatus.value = searchState.typingStatus
                            }
                            // Restarts only when one of the two flags changes, so setting the same
                            // value twice in a row does not fire it again. When both are true,
                            // focus and show run before hide, and the keyboard ends up hidden.
                            LaunchedEffect(searchState.requestFocus, searchState.hideKeyboard) {
                                if (searchState.requestFocus == true) {
                                    focusRequester.requestFocus()
                                    keyboardController?.show()
                                }
                                if (searchState.hideKeyboard == true) {
                                    keyboardController?.hide()
                                }
                            }
                            // Runs on first composition and whenever the state's text changes. The
                            // field is replaced only when its text differs, so an echo of what the
                            // user just typed keeps their cursor. An outside value such as
                            // "lipstick" puts the cursor at 8.
                            LaunchedEffect(searchState.searchText) {
                                searchText = searchState.searchText
                                if (textFieldValue.value.text != searchText) {
                                    textFieldValue.value = TextFieldValue(searchText, TextRange(searchText.length))
                                }
                            }
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .background(Color(0xFFFFFFFF), RoundedCornerShape(8.dp))
                                    .padding(horizontal = 12.dp, vertical = 5.dp)
                                    .noRippleClickable {
                                        // Taps on the box act only while the search is disabled,
                                        // when the field itself cannot take input, so the whole
                                        // box behaves as a button.
                                        if (searchState.isDisabled == true) {
                                            onSearchBoxClick?.invoke()
                                        }
                                    }
                            ) {
                                Row(
                                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    CustomImageView(
                                        Modifier.size(24.dp),
                                        IconResolver.resolveIconUrl(context, header.searchBarButton[0].iconAssest.toString()),
                                        tint = Color(0xFFB3B3B3)
                                    )
                                    // Typing updates only the local TextFieldValue and reports the
                                    // text out. The searchText string, and with it the clear icon,
                                    // changes only once searchState.searchText comes back changed.
                                    BasicTextField(
                                        value = textFieldValue.value,
                                        onValueChange = {
                                            textFieldValue.value = it
                                            searchState.onValueChange(it.text)
                                        },
                                        modifier = Modifier
                                            .weight(1f)
                                            .focusRequester(focusRequester)
                                            .onFocusChanged {
                                                // Gaining focus marks typing as STARTED only when
                                                // there is already text, so focusing an empty field
                                                // leaves the status as it was.
                                                if (it.isFocused && searchText.isNotEmpty()) {
                                                    typingStatus.value = TypingStatus.STARTED
                                                }
                                            },
                                        enabled = !(searchState.isDisabled ?: false),
                                        textStyle = TextStyle(
                                            color = Color.Black,
                                            fontSize = 14.sp,
                                            fontWeight = FontWeight.Normal
                                        ),
                                        keyboardOptions = KeyboardOptions.Default.copy(
                                            keyboardType = KeyboardType.Text,
                                            imeAction = ImeAction.Search
                                        ),
                                        keyboardActions = KeyboardActions(
                                            onDone = { searchState.onSearch(textFieldValue.value.text) },
                                            onSearch = { searchState.onSearch(textFieldValue.value.text) }
                                        ),
                                        singleLine = true,
                                        decorationBox = { innerTextField ->
                                            innerTextField()
                                        }
                                    )
                                    // Whitespace-only text such as "  " does not count, so the
                                    // clear icon stays hidden for it.
                                    if (searchText.trim().isNotEmpty()) {
                                        CustomImageView(
                                            Modifier
                                                .size(16.dp)
                                                .noRippleClickable {
                                                    // Both holders are reset before the callback so the
                                                    // LaunchedEffect comparison sees matching empty
                                                    // text. The new value has its cursor at 0.
                                                    textFieldValue.value = TextFieldValue("")
                                                    searchText = ""
                                                    searchState.onClear()
                                                },
                                            IconResolver.resolveIconUrl(context, "close"),
                                            tint = Color(0xFFB3B3B3)
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            },
            rightContent = {
                Row(
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 5.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // This icon uses clickable, which shows a ripple, unlike the other header
                    // icons. When it is hidden, a 30dp box keeps the row height steady.
                    if (!header.rightBarButtonFirst.isNullOrEmpty()
                        && header.rightBarButtonFirst[0].visibility == true
                    ) {
                        CustomImageView(
                            Modifier
                                .size(24.dp)
                                .clickable { onFirstRightClick(header) },
                            IconResolver.resolveIconUrl(context, header.rightBarButtonFirst[0].iconAssest.toString())
                        )
                    } else {
                        Box(modifier = Modifier.height(30.dp))
                    }
                    // The second right button takes one of three forms, chosen by buttonType: a
                    // text label, or an icon that may carry a notification or cart badge.
                    if (!header.rightBarButtonSecond.isNullOrEmpty()
                        && header.rightBarButtonSecond[0].visibility == true
                    ) {
                        // A text-type button calls onClear and not onSecondRightClick. A null
                        // title shows as empty text.
                        if (header.rightBarButtonSecond[0].buttonType == "text") {
                            CustomTextView(
                                Modifier.noRippleClickable { onClear() },
                                header.rightBarButtonSecond[0].title ?: "",
                                color = Color.White,
                                fontSize = 12.sp,
                                textAlign = TextAlign.Center,
                                fontWeight = FontWeight.Bold
                            )
                        } else {
                            // The 30dp box leaves room for a 16dp badge aligned to its top-end
                            // corner above the 24dp icon.
                            Box(
                                modifier = Modifier.size(30.dp),
                                contentAlignment = Alignment.Center
                            ) {
                                CustomImageView(
                                    Modifier
                                        .size(24.dp)
                                        .noRippleClickable { onSecondRightClick(header) },
                                    IconResolver.resolveIconUrl(context, header.rightBarButtonSecond[0].iconAssest.toString())
                                )
                                // The notification badge is hidden when the count is 0 or the
                                // shared NOTIF_SEEN flag is set. Any other count, including a
                                // negative one, is printed as it is.
                                if (header.rightBarButtonSecond[0].buttonType == "notification"
                                    && notificationCount != 0
                                    && !SharedPreferencesUtils.NOTIF_SEEN
                                ) {
                                    Box(
                                        modifier = Modifier
                                            .size(16.dp)
                                            .background(Color(0xFFDD0031), CircleShape)
                                            .align(Alignment.TopEnd)
                                    ) {
                                        CustomTextView(
                                            Modifier.align(Alignment.Center),
                                            notificationCount.toString(),
                                            color = Color.White,
                                            fontSize = 10.sp,
                                            fontWeight = FontWeight.Normal
                                        )
                                    }
                                }
                                // The cart badge ignores NOTIF_SEEN and depends only on a non-zero
                                // count.
                                if (header.rightBarButtonSecond[0].buttonType == "cart" && cartCount != 0) {
                                    Box(
                                        modifier = Modifier
                                            .align(Alignment.TopEnd)
                                            .size(16.dp)
                                            .background(Color(0xFFDD0031), CircleShape)
                                            .padding(2.dp),
                                        contentAlignment = Alignment.Center
                                    ) {
                                        CustomTextView(
                                            text = cartCount.toString(),
                                            color = Color.White,
                                            fontSize = 10.sp,
                                            fontWeight = FontWeight.Normal
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            },
            title
        )
    }
}

/**
 * screenName receives the page type, and is compared only with "home" when deciding whether to
 * show the lower title.
 */
@Composable
private fun MainHeaderView(
    screenName: String?,
    header: ValnodorHeader = ValnodorHeader(),
    showBack: Boolean? = false,
    leftContent: @Composable () -> Unit = {},
    rightContent: @Composable () -> Unit = {},
    subtitle: String = ""
) {
    // Logs on every recomposition of the bar, alongside the log in DashboardHeader.
    RtssLog.logDebugTagged("check_header_config>>>", "$header $subtitle")
    // The Box stacks the subtitle on top of the row, so a long subtitle can overlap the left and
    // right content.
    Box(
        modifier = Modifier
            .background(Color.Black)
            .padding(vertical = 18.dp)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.Black),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The left slot takes all width the right slot leaves over. That is what lets the
            // search field stretch between the back icon and the action icons.
            Box(modifier = Modifier.weight(1f)) {
                leftContent()
            }
            Box(modifier = Modifier.wrapContentWidth()) {
                rightContent()
            }
        }
        // An empty subtitle draws nothing, leaving just the row inside the Box.
        if (subtitle.length != 0) {
            CustomTextView(
                Modifier.align(Alignment.Center),
                subtitle,
                color = Color(0xFFFFFFFF),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }
    // Emitted after the Box, so in the caller's Column this title row sits beneath the bar.
    if (header.titleConfiguration.isNotEmpty()) {
        val configuration = header.titleConfiguration[0]
        // A title not aligned to the top is shown below the bar, except on the home screen.
        if (configuration?.isTitleAllignedTop == false && (showBack == false || screenName != "home")) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(bottom = 16.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Reads the same first entry again. A null title shows an empty 24sp row that
                // still takes its 16dp bottom padding.
                val title = header.titleConfiguration.firstOrNull()?.title ?: ""
                CustomTextView(
                    text = title,
                    color = Color(0xFFFFFFFF),
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }
}
