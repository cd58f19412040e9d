/*
 * Renders the bag's coupon-and-rewards card and a full coupon selection screen with Jetpack
 * Compose. couponAndRewards reads the cart detail response and server-driven view content. It
 * shows either an entry that invites the user to pick a coupon or the applied code with its
 * savings, plus an optional rewards row, and it only reports taps through callbacks.
 * couponAndRewardScreen gets a BagViewModel through Hilt, fetches coupons once on entry, and lets
 * the user type a code or pick one from a list. Both paths call applyCoupon and pop the back stack
 * when the returned message is null or empty, otherwise they show that message. showCouponList
 * chooses between the list and an empty-state text, and showCouponComponents draws each coupon
 * card with its own loading and expanded state.
 */
package app.bag.ui

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.galsavik.valnodor.R
import com.galsavik.valnodor.bag.BagViewModel
import com.galsavik.valnodor.bag.CartVM
import com.galsavik.valnodor.bag.models.CartViewContent
import com.galsavik.valnodor.data.NavigationBean
import com.galsavik.valnodor.model.headerModels.CouponsViewContent
import com.galsavik.valnodor.model.headerModels.ValnodorHeader
import com.galsavik.valnodor.ui.MainViewModel
import com.galsavik.valnodor.ui.helper.CustomModifier.Companion.noRippleClickable
import com.galsavik.valnodor.utils.UIState
import com.galsavik.valnodor.utils.ShowErrorDialog
import com.galsavik.valnodor.utils.collectAsStateLifecycleAware
import com.sdk.application.cart.CartDetailResponse
import com.sdk.application.cart.Coupon
import com.sdk.application.cart.GetCouponResponse
import app.navigation.Navigator
import app.dashboard.header.HomeScreenSlot
import app.dashboard.header.customButton
import login.ui.FloatingHintTextField
import ui.components.text.CustomTextView
import ui.components.text.CustomImageView

/**
 * Emits a column with a heading, a coupon row and, when the rewards entry's visibility is true, a
 * rewards row. Everything is derived again on each recomposition from data and cartViewContent,
 * and nothing is remembered. onClick opens coupon selection, onRemoveCouponClick removes the
 * applied coupon and onRewardClick handles rewards taps. clickable only chooses which rewards
 * subtitle is shown.
 */
@Composable
fun couponAndRewards(
    data: CartDetailResponse?,
    onClick: () -> Unit,
    onRemoveCouponClick: () -> Unit,
    cartViewContent: List<CartViewContent>?,
    clickable: Boolean,
    onRewardClick: () -> Unit

    ) {

    // A coupon counts as applied whenever the response carries a non-empty coupon code. A null
    // response, breakup or coupon all give false, so the row then invites the user to pick one.
    val isCouponValid = !data?.breakupValues?.coupon?.code.isNullOrEmpty()
    // The loyalty point total is truncated toward zero by toInt, so 250.9 becomes 250. It is null
    // when any link in the chain is null.
    val cartValue    :Int? = data?.breakupValues?.loyaltyPoints?.total?.toInt()
    // Index 1 of couponsAndRewardsViewContent is the rewards entry and index 0 is the coupon
    // entry. When the list holds fewer than two items there is no rewards entry and this is null.
    val rewardDataItem = cartViewContent?.firstOrNull()?.couponsAndRewardsViewContent?.getOrNull(1)
    // Puts the point total into the "%@" placeholder of the rewards subtitle; replace swaps every
    // occurrence. For example, "Redeem %@ points" with a total of 250 gives "Redeem 250 points".
    val rewardsMessage = rewardDataItem?.subTitle?.replace("%@",cartValue.toString())

    // The rewards row is shown only when this is exactly true. A null list, a missing second entry
    // or a null visibility all hide it.
    val isGiftDividerVisible = cartViewContent?.firstOrNull()?.couponsAndRewardsViewContent?.getOrNull(1)?.visibility

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(horizontal = 16.dp)
            .padding(top = 24.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // The section heading is taken from the first cart view content entry.
        CustomTextView(
            text = cartViewContent?.firstOrNull()?.headingTitle.toString(),
            color = Color.Black,
            fontSize = 16.sp,
            fontStyle = FontStyle.Normal,
            fontWeight = FontWeight.Bold
        )
        // A tap anywhere in the row opens coupon selection only while no coupon is applied, so an
        // applied coupon can't be replaced from here. Removal goes through the trailing icon
        // instead.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .border(1.dp, Color(0xFFE5E5E5), RoundedCornerShape(8.dp))
                .padding(horizontal = 16.dp, vertical = 8.dp)
                .noRippleClickable {
                    if (!isCouponValid) {
                        onClick()
                    }
                },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                CustomImageView(Modifier.size(24.dp), R.drawable.ic_coupon_discount.toString())
                Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    Row {
                        // The second check repeats isCouponValid, so the upper-cased code shows
                        // exactly when a coupon is applied. Upper-casing uses the current locale
                        // list.
                        if (!data?.breakupValues?.coupon?.code.isNullOrEmpty() && isCouponValid) {
                            CustomTextView(
                                text = (data?.breakupValues?.coupon?.code ?: "").toUpperCase(LocaleList.current),
                                color = Color.Black,
                                fontSize = 12.sp,
                                fontStyle = FontStyle.Normal,
                                fontWeight = FontWeight.Bold
                            )
                        }
                        // With no coupon this shows the entry's title in bold. With a coupon it
                        // shows the appliedCoupon label in normal weight, with a leading space so
                        // it reads after the code drawn just before it.
                        CustomTextView(
                            text =
                            if (!isCouponValid) {
                                cartViewContent?.firstOrNull()?.couponsAndRewardsViewContent?.firstOrNull()?.title ?: ""
                            } else {
                                " " + cartViewContent?.firstOrNull()?.couponsAndRewardsViewContent?.firstOrNull()?.appliedCoupon
                            },
                            color = Color.Black,
                            fontSize = 12.sp,
                            fontStyle = FontStyle.Normal,
                            fontWeight = if (!isCouponValid) FontWeight.Bold else FontWeight.Normal
                        )
                    }
                    // This is the subtitle line. With no coupon it is the entry's subTitle. With a
                    // coupon it joins savedText, the currency symbol (empty when missing) and the
                    // coupon value, so savedText "You saved", symbol "$" and value 50 give "You
                    // saved $50".
                    CustomTextView(
                        text =
                        if (!isCouponValid) {
                            cartViewContent?.firstOrNull()?.couponsAndRewardsViewContent?.firstOrNull()?.subTitle.toString()
                        } else {
                            "${cartViewContent?.firstOrNull()?.couponsAndRewardsViewContent?.firstOrNull()?.savedText} ${data?.currency?.symbol ?: ""}${data?.breakupValues?.coupon?.value}"
                        },
                        color = Color(0xFFDD00A0),
                        fontSize = 12.sp,
                        fontStyle = FontStyle.Normal,
                        fontWeight = FontWeight.Normal
                    )
                }
            }
            // The trailing icon is also the action. When a coupon is applied it is a 16dp cancel
            // icon that removes it; otherwise it is a 24dp chevron that opens coupon selection,
            // like the row itself.
            CustomImageView(
                Modifier
                    .size(if (isCouponValid) 16.dp else 24.dp)
                    .noRippleClickable {
                        if (isCouponValid) {
                            onRemoveCouponClick()
                        } else {
                            onClick()
                        }
                    },
                if (isCouponValid) com.raldevel.http_client.R.drawable.ic_cancel.toString()
                else R.drawable.ic_chevron_right.toString()
            )
        }

        // This is the rewards row, drawn only when the second content entry is marked visible.
        // Both the row and its chevron call onRewardClick.
        if(isGiftDividerVisible == true) {

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .border(1.dp, Color(0xFFE5E5E5), RoundedCornerShape(8.dp))
                        .padding(horizontal = 16.dp, vertical = 8.dp)
                        .noRippleClickable {
                            onRewardClick()
                        },
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        CustomImageView(Modifier.size(24.dp), R.drawable.ic_gift.toString())
                        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                            Row {
                                // The title comes from the second content entry, the same one
                                // whose visibility guards this block.
                                CustomTextView(
                                    text = cartViewContent?.firstOrNull()?.couponsAndRewardsViewContent?.get(1)?.title ?: "",
                                    color = Color.Black,
                                    fontSize = 12.sp,
                                    fontStyle = FontStyle.Normal,
                                    fontWeight = FontWeight.Bold
                                )
                            }
                            // When clickable is false the entry's savedText is shown; otherwise
                            // the point-filled rewardsMessage is shown. Either falls back to empty
                            // text when null.
                            CustomTextView(
                                text = if (!clickable) cartViewContent?.firstOrNull()?.couponsAndRewardsViewContent?.get(1)?.savedText ?: "" else rewardsMessage ?: "",
                                color = Color(0xFFDD00A0),
                                fontSize = 12.sp,
                                fontStyle = FontStyle.Normal,
                                fontWeight = FontWeight.Normal
                            )
                        }
                    }
                    CustomImageView(
                        Modifier
                            .size(if (isCouponValid) 16.dp else 24.dp)
                            .noRippleClickable { onRewardClick() },
                        R.drawable.ic_chevron_right.toString()
                    )
                }
            }
    }
}



/**
 * A full-screen coupon picker hosted in HomeScreenSlot. The coupon loading state comes from a Hilt
 * BagViewModel and is collected in a lifecycle-aware way. The typed code, its inline error
 * (promoText) and the fetch error (errorText) are remembered locally. A successful apply from
 * either the text field or the list pops back; a failure is shown inline for a typed code or as a
 * dialog for a listed one.
 */
@Composable
fun couponAndRewardScreen(
    navBean: NavigationBean,
    mainViewModel: MainViewModel,
    cartVM: CartVM,
    navigator: Navigator,
    navBackStackEntry: NavBackStackEntry,
    navController: NavController
) {

    // hiltViewModel resolves the view model from the current ViewModelStoreOwner, so
    // recompositions reuse the same instance and its coupon state.
    val excVM = hiltViewModel<BagViewModel>()
    val couponState = excVM.couponsState.collectAsStateLifecycleAware()

    // actionFrom is passed to every applyCoupon call, as an empty string when null.
    val actionFrom = navBean.actionFrom

    var inputText by remember {
        mutableStateOf("")
    }

    // Holds the last failure message from applying a typed code. It drives the field's error state
    // and the red text under the row.
    var promoText by remember {
        mutableStateOf("")
    }

    // Holds the coupon-fetch error. A non-empty value shows a dialog, and dismissing the dialog
    // clears it.
    var errorText by remember {
        mutableStateOf("")
    }
    val headerViewGetSet = mainViewModel.cartConfigState.value.couponsViewContent
    // Becomes true when the fetched coupon list is null or empty. Vertical scrolling is then
    // switched off, so the column keeps a bounded height and the empty-state box can fill it and
    // centre its text.
    val couponApplied = remember {
        mutableStateOf(false)
    }
    // Keyed on Unit, so the fetch runs once when the screen enters composition and not on every
    // recomposition.
    LaunchedEffect(key1 = Unit) {
        excVM.fetchCoupons()
    }

    HomeScreenSlot(
        navigationBean = NavigationBean().copy(
            navigationTitle = navBean.navigationTitle,
            actionFrom = navBean.actionFrom
        ),
        mainViewModel = mainViewModel,
        cartVM = cartVM,
        valnodorHeader = (mainViewModel.cartConfigState.value.couponsheaderViewContentDetails?:ValnodorHeader()),
        content = { _ ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    // the list scrolls only while there are coupons to show
                    .then(if (!couponApplied.value) Modifier.verticalScroll(rememberScrollState()) else Modifier)
                    .background(Color.White)
                    .padding(horizontal = 16.dp, vertical = 24.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {

                CustomTextView(
                    text = headerViewGetSet.headingTitle ?: "",
                    color = Color.Black,
                    fontSize = 16.sp,
                    fontStyle = FontStyle.Normal,
                    fontWeight = FontWeight.Bold
                )
                Column {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(16.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The field takes 70% of the row, and the button's weight gives it the
                        // remaining width.
                        FloatingHintTextField(
                            value = inputText,
                            onValueChange = {
                                inputText = it
                                if (promoText.isNotEmpty()) {
                                    // Editing the code clears the previous failure, so the field
                                    // leaves its error state as soon as the user types.
                                    promoText = ""
                                }
                            },
                            label = headerViewGetSet.checkCouponCode ?: "",
                            modifier = Modifier.fillMaxWidth(0.7f),
                            isError = promoText.isNotEmpty(),
                            disabled = false,
                            singleLine = true,
                            placeholder = headerViewGetSet.placeholderText ?:"",
                        )
                        // Disables the apply button while a request is in flight, so repeated taps
                        // don't send more applies. The callback resets the flag whether the apply
                        // succeeded or failed.
                        var isLoading = remember { mutableStateOf(false) }
                        customButton(
                            modifier = Modifier
                                .height(54.dp)
                                .weight(0.3f)
                                .padding(top = 4.dp),
                            text = headerViewGetSet.buttonText?:"" ,
                            enabled = !isLoading.value,
                            onClick = {
                                isLoading.value = true
                                excVM.applyCoupon(inputText, actionFrom ?: "") { message ->
                                    isLoading.value = false
                                    // A null or empty message means the coupon was applied, so the
                                    // screen closes. Any other message is shown under the field.
                                    if (message.isNullOrEmpty()) {
                                        navigator.popBackStack()
                                    } else {
                                        promoText = message
                                    }
                                }
                            },
                            backgroundColor = Color.White,
                            borderColor = Color.Black,
                            textColor = Color.Black,
                            isLoading = false,
                        )


                    }

                    if (promoText.isNotEmpty()) {
                        CustomTextView(
                            text = promoText,
                            color = Color(0xFFE81728),
                            fontSize = 12.sp,
                            fontStyle = FontStyle.Normal,
                            fontWeight = FontWeight.Normal
                        )
                    }
                }

                // Only success, loading and error states draw anything; any other state leaves the
                // area below the input empty.
                when (couponState.value) {
                    is UIState.SuccessState<*> -> {
                        val data = couponState.value as UIState.SuccessState<GetCouponResponse>
                        // Set on every successful load so the outer column knows whether to
                        // scroll.
                        couponApplied.value = data.data.availableCouponList.isNullOrEmpty()
                            showCouponList(data,excVM,actionFrom,promoText,navigator,headerViewGetSet)
                    }

                    is UIState.LoadingState -> {
                        // Shows a centred spinner while coupons load.
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .align(Alignment.CenterHorizontally),
                            contentAlignment = Alignment.Center
                        ) {
                            CircularProgressIndicator(
                                modifier = Modifier.size(30.dp),
                                color = Color.Black,
                                strokeWidth = 2.dp
                            )
                        }
                    }

                    is UIState.ErrorState -> LaunchedEffect(couponState.value) {
                        // Copies the error message into errorText once for each distinct error
                        // state, which opens the dialog below. Because it is keyed on the state,
                        // dismissing the dialog does not set the message again on the next
                        // recomposition.
                        errorText = (couponState.value as UIState.ErrorState<GetCouponResponse>).message
                    }
                    else -> {}
                }
            }
        },
        onBack = {
            navigator.popBackStack()
        }
    )



    // Drawn after the slot at the top level of this composable. Dismissing it clears errorText,
    // which removes it.
    if (errorText.isNotEmpty()) {
        ShowErrorDialog(errorText) { errorText = "" }
    }

}

/**
 * Shows the applicable-coupons heading and one card for each available coupon, or a centred "No
 * Coupons Available" text when the list is null or empty. Applying a listed coupon calls
 * viewModel.applyCoupon with the same rule as the text field: pop on a null or empty message.
 * Failures go to a local dialog state here instead of to the screen's inline error.
 */
@Composable
fun showCouponList(
    response: UIState.SuccessState<GetCouponResponse>,
    viewModel: BagViewModel,
    actionFrom: String?,
    promoText: String,
    navigator: Navigator,
    headerViewGetSet: CouponsViewContent
) {
    // Holds the failure message from applying a listed coupon. A non-empty value shows an error
    // dialog, and dismissing it resets the value to empty.
    var isToastShowing = remember { mutableStateOf("") }

    if (!response.data.availableCouponList.isNullOrEmpty()) {
        CustomTextView(
            modifier = Modifier.padding(top = 16.dp),
            text = headerViewGetSet.selectFromApplicable ?: "",
            color = Color.Black,
            fontSize = 16.sp,
            fontStyle = FontStyle.Normal,
            fontWeight = FontWeight.Bold
        )
        // Each card passes its code and a completion hook. onResponse runs first, so the card's
        // loading flag is reset before the screen navigates away or shows the error.
        showCouponComponents(headerViewGetSet, response.data.availableCouponList?: emptyList()) { code, onResponse ->
            viewModel.applyCoupon(code, actionFrom ?:"") { message ->
                onResponse()
                if (message.isNullOrEmpty()) {
                    navigator.popBackStack()
                } else {
                    isToastShowing.value = message
                }
            }
        }
    }else{
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            CustomTextView(
                modifier = Modifier.align(Alignment.Center),
                text = "No Coupons Available",
                color = Color.Black,
                fontSize = 16.sp,
                fontStyle = FontStyle.Normal,
                fontWeight = FontWeight.Bold
            )
        }
    }
    // Only listed-coupon failures reach this dialog; typed-code failures stay inline on the screen
    // above.
    if (isToastShowing.value.isNotEmpty()) {
        ShowErrorDialog(isToastShowing.value) { isToastShowing.value = "" }
    }

}

/**
 * Draws one bordered card for each coupon with the code in a notched badge, a title, a subtitle
 * and an apply button. Coupons that aren't applicable are dimmed to half alpha and shown in grey,
 * with their message in red in place of the expand toggle. Each card remembers its own loading and
 * expanded flags. applyCoupon receives the code and a callback that clears the card's loading
 * flag.
 */
@Composable
fun showCouponComponents(
    headerViewGetSet: CouponsViewContent,
    couponData: List<Coupon>,
    applyCoupon: (String, () -> Unit) -> Unit
) {
    // Dims coupons that cannot be applied.
    val couponAlpha: (Boolean) -> Float = { if (it) 1f else 0.5f }
    // The remember calls inside forEach are tied to their position in composition. If the list
    // order changes between compositions, a card's loading and expanded flags stay with the
    // position, not with the coupon.
    couponData.forEach { coupon ->
        var isLoading = remember { mutableStateOf(false) }
        var isCouponExpanded = remember { mutableStateOf(false) }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .border(1.dp, Color.LightGray, RoundedCornerShape(4.dp))
                .padding(16.dp)
                .animateContentSize()

        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                Column(modifier = Modifier.fillMaxWidth(0.7f)) {
                    // The code badge is clipped and outlined with the same NotchShape, so the
                    // border follows the clipped outline. It is tinted green for applicable
                    // coupons and dark grey otherwise, and dimmed through couponAlpha.
                    Box(
                        modifier = Modifier
                            .graphicsLayer { alpha = couponAlpha(coupon.isApplicable == true) }
                            .clip(NotchShape(6.dp, CornerSize(4.dp)))
                            .background(if (coupon.isApplicable == true) Color(0xFFE5F2EE) else Color.DarkGray)
                            .border(
                                1.dp,
                                if (coupon.isApplicable == true) Color(0xFF007C5A) else Color.Gray,
                                NotchShape(6.dp, CornerSize(4.dp))
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                        CustomTextView(
                            modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
                            text = coupon.couponCode ?: "",
                            color = if (coupon.isApplicable == true) Color(0xFF007C5A) else Color.Black,
                            fontSize = 14.sp,
                            fontStyle = FontStyle.Normal,
                            fontWeight = FontWeight.Bold
                        )
                    }
                    CustomTextView(
                        modifier = Modifier
                            .padding(top = 16.dp)
                            .graphicsLayer { alpha = couponAlpha(coupon.isApplicable == true) },
                        text = coupon.title ?: "",
                        color = Color.Black,
                        fontSize = 16.sp,
                        fontStyle = FontStyle.Normal,
                        fontWeight = FontWeight.Bold
                    )
                    CustomTextView(
                        modifier = Modifier
                            .padding(top = 4.dp)
                            .graphicsLayer { alpha = couponAlpha(coupon.isApplicable == true) },
                        text = coupon.subTitle ?: "",
                        color = Color.Black,
                        fontSize = 12.sp,
                        fontStyle = FontStyle.Normal,
                        lineHeight = 18.sp,
                        fontWeight = FontWeight.Normal
                    )
                }

                // Enabled only for applicable coupons that are not already being applied. The text
                // colour follows the same condition, so a disabled button reads grey.
                customButton(
                    text = headerViewGetSet.applyButtonText ?:"" ,
                    enabled = (coupon.isApplicable == true && !isLoading.value),
                    onClick = {
                        isLoading.value = true
                        applyCoupon(coupon.couponCode ?: "") {
                            isLoading.value = false
                        }
                    },
                    backgroundColor = Color.White,
                    borderColor = Color.Black,
                    textColor = if (coupon.isApplicable == true && !isLoading.value) Color.Black else Color.Gray,
                    isLoading = false,
                )
            }

            // Applicable coupons get a more/collapse toggle. Other coupons show their message
            // instead, or nothing here when that message is null or empty.
            if (coupon.isApplicable == true) {
                Row(
                    modifier = Modifier
                        .padding(top = 16.dp, bottom = 8.dp)
                        .noRippleClickable {
                            // Each tap flips the remembered flag, and animateContentSize on the
                            // card animates the change in height.
                            isCouponExpanded.value = !isCouponExpanded.value
                        },
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    CustomImageView(
                        Modifier.size(12.dp),
                        (if (isCouponExpanded.value) R.drawable.ic_minus else R.drawable.ic_plus).toString()
                    )
                    CustomTextView(
                        text = if (isCouponExpanded.value) headerViewGetSet.collapseText ?:"" else headerViewGetSet.moreText ?:"",
                        color = Color.Black,
                        fontSize = 14.sp,
                        fontStyle = FontStyle.Normal,
                        fontWeight = FontWeight.Bold
                    )
                }
            } else if (!coupon.message.isNullOrEmpty()) {
                CustomTextView(
                    modifier = Modifier.padding(top = 16.dp),
                    text = coupon.message ?: "",
                    color = Color(0xFFE81728),
                    fontSize = 14.sp,
                    fontStyle = FontStyle.Normal,
                    fontWeight = FontWeight.Normal
                )
            }

            // While expanded, the description appears under a divider. Only applicable coupons can
            // reach this state, since only they draw the toggle.
            if (isCouponExpanded.value) {
                Column(
                    modifier = Modifier.padding(top = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    Divider(color = Color.LightGray)
                    CustomTextView(
                        text = coupon.description ?: "",
                        color = Color.DarkGray,
                        fontSize = 14.sp,
                        fontStyle = FontStyle.Normal,
                        fontWeight = FontWeight.Normal
                    )
                }
            }
        }

    }
}
