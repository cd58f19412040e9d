/*
 * Shows the saved delivery addresses from cartVM's address flow as a selectable list, and lets the
 * user add, edit or delete one before confirming a choice. AddressListingScreen takes its texts
 * from mainViewModel.addressConfigState and draws the first address marked default in its own
 * section, with the rest below. Each row is drawn by SavedAddress, which reports taps back through
 * select, edit and delete callbacks. The chosen address is held in remembered local state and
 * copied into cartVM.getBagSummary() on every change, so the two must always be written together.
 * A delete goes through vm.removeAddress, whose callback passes the result to handleAddressResult;
 * on success that drops the row from the loaded response and gives the shorter list to
 * vm.updateAddresses.
 */
package app.checkout.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.galsavik.valnodor.R
import com.galsavik.valnodor.bag.CartVM
import com.galsavik.valnodor.data.NavigationBean
import com.galsavik.valnodor.model.headerModels.ValnodorHeader
import com.galsavik.valnodor.ui.MainViewModel
import com.galsavik.valnodor.utils.UIState
import com.galsavik.valnodor.utils.ViewUtils
import com.galsavik.valnodor.utils.collectAsStateLifecycleAware
import com.sdk.application.cart.Address
import com.sdk.application.cart.GetAddressesResponse
import app.dashboard.header.HomeScreenSlot
import app.dashboard.header.customButton
import dialogs.showFullScreenDialog
import app.navigation.Navigator
import app.valnodor.NavigationMapper
import app.toast.ToastModel
import ui.components.text.CustomImageView
import ui.components.text.CustomTextView

/**
 * Reads everything it draws from cartVM and mainViewModel and keeps only two pieces of local
 * state, the selected address and the delete-loader flag. It leaves through three routes:
 * navigator for add and edit, navController.popBackStack for confirming, and
 * navigator.popBackStack for the header's back action.
 */
@Composable
    fun AddressListingScreen(
    navBean: NavigationBean,
    mainViewModel: MainViewModel,
    cartVM: CartVM,
    navigator: Navigator,
    navBackStackEntry: NavBackStackEntry,
    navController: NavController
) {

    // The Unit key makes refreshCart run once each time the screen enters composition, and not
    // again on later recompositions.
    LaunchedEffect(Unit) {
        cartVM.refreshCart()
    }

    val config = mainViewModel.addressConfigState.value
    val addressContent = config.addressViewContent
    // Both config levels are nullable, so every title and button text below falls back to an empty
    // string when the config has not supplied it.
    val addressListContent = addressContent?.addressListViewContent

    val vm: CartVM = cartVM
    // Only a SuccessState yields addresses; any other state leaves the list null, so just the
    // titles and buttons are drawn.
    val uiState = vm.addressUiFlow.collectAsStateLifecycleAware().value

    // The cast after the safe SuccessState check is a plain cast, so it throws ClassCastException
    // if a SuccessState carries data that is not a GetAddressesResponse.
    val addresses = (uiState as? UIState.SuccessState<*>)
        ?.data as GetAddressesResponse?

    val defaultAddressList = addresses?.address?.toList()

    // Maintain selected address state
    val selectedAddress = remember {
        // The initial value is read only once because of remember, and it is null unless
        // getBagSummary() already holds an Address, such as a choice made on an earlier visit.
        mutableStateOf<Address?>(cartVM.getBagSummary().value as? Address)
    }

    // Select the first address on first load when nothing is selected yet
    LaunchedEffect(defaultAddressList) {
        if (selectedAddress.value == null && !defaultAddressList.isNullOrEmpty()) {
            // This picks the list head, not the default address. For example, with
            // [A(isDefault=false), B(isDefault=true)], A becomes selected even though B is drawn
            // in the default section.
            val defaultAddress=defaultAddressList.first()
            selectedAddress.value = defaultAddress
            // Mirroring into getBagSummary() makes the auto-selection visible outside this screen,
            // as a manual tap would.
            cartVM.getBagSummary().value = selectedAddress.value
        }
    }

    // Set to true when a delete starts and back to false in the removeAddress callback; while it
    // is true, the dialog at the end of the screen is shown.
    val showRemoveLoader = remember { mutableStateOf(false) }


    // The title and pageType are copied into a fresh bean, so no other fields of navBean reach the
    // slot. The header falls back to a default ValnodorHeader when headerViewContentDetails is
    // null.
    HomeScreenSlot(
        NavigationBean().copy(
            navigationTitle = navBean.navigationTitle,
            pageType = navBean.pageType
        ),
        mainViewModel = mainViewModel,
        cartVM = vm,
        valnodorHeader = listOfNotNull((mainViewModel.addressConfigState.value).headerViewContentDetails)
            .firstOrNull() ?: ValnodorHeader(),
        content = { _ ->

            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.White)
            ) {
                // The bottom padding leaves room for the Card that is aligned over the Box's
                // bottom edge, so the last address can scroll clear of the confirm button.
                Column(
                    modifier = Modifier
                        .padding(bottom = 60.dp)
                        .verticalScroll(rememberScrollState())
                        .background(Color.White)
                        .padding(vertical = 24.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    CustomTextView(
                        modifier = Modifier
                            .padding(horizontal = 16.dp),
                        text = addressListContent?.title ?: "",
                        color = Color.Black,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold
                    )

                    // Adding clears getBagSummary() and getCouponState() before navigating, but
                    // not the local selectedAddress. If toRoute returns null, return@debounce
                    // skips the navigation, yet both values have already been cleared.
                    customButton(
                        modifier = Modifier.padding(horizontal = 16.dp),
                        text= addressListContent?.addAddressbtnTitle?:"",
                        enabled = true, onClick = {
                            ViewUtils.debounce {
                                vm.getBagSummary().value = null
                                vm.getCouponState().value = null
                                navigator.navigate(
                                    NavigationMapper.toRoute(
                                        NavigationBean().apply {
                                            pageType = "delivery_address_screen"
                                        }) ?: return@debounce
                                ) {}
                            }

                        },
                        backgroundColor = Color.White,
                        textColor = Color.Black,
                        borderColor = Color.Black

                    )

                    // Only the first address with isDefault == true is drawn in this section. An
                    // address whose isDefault is null is drawn by the loop below, which skips only
                    // true.
                    defaultAddressList?.firstOrNull {it.isDefaultAddress==true}?.let{
                        // onEdit puts the address into getCouponState() and then routes to the
                        // address screen with actionType "edit". return@SavedAddress leaves only
                        // the onEdit lambda when toRoute gives null, so getCouponState() keeps the
                        // address even when no navigation happens.
                        SavedAddress(
                            address =it,
                            selected =  selectedAddress.value?.id == it.id ,
                            onSelect = { selected ->
                                selectedAddress.value = selected
                                cartVM.getBagSummary().value = selectedAddress.value
                            },
                            onEdit = {
                                vm.getCouponState().value = it
                                navigator.navigate(
                                    NavigationMapper.toRoute(
                                        NavigationBean().apply {
                                            this.id = it.id ?: ""
                                            this.actionType =
                                                "edit"
                                            this.pageType =
                                                "delivery_address_screen"
                                        }) ?: return@SavedAddress
                                )
                            },
                            onDelete = {
                                showRemoveLoader.value = true
                                vm.removeAddress(it.id ?: "") { result, toastModel ->
                                    showRemoveLoader.value = false
                                    handleAddressResult(result, addresses, it, vm, toastModel)
                                    // A deleted address that was selected is cleared from both the
                                    // local state and getBagSummary(), but only on success. A
                                    // failed delete keeps the selection.
                                    if (result is UIState.SuccessState<*> && selectedAddress.value?.id == it.id) {
                                        selectedAddress.value = null
                                        cartVM.getBagSummary().value = null
                                    }
                                }
                            },
                            defaultText = addressListContent?.defaultText
                        )
                    }
                    CustomTextView(
                        modifier = Modifier
                            .padding(horizontal = 16.dp),
                        text = addressListContent?.otherAddressTitle ?: "",
                        color = Color.Black,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold
                    )
                    // Every address in this loop is drawn with the same callbacks as the default
                    // section, so a change to select, edit or delete behaviour has to be made in
                    // both places.
                    defaultAddressList?.forEach {
                        // Only true is skipped here, so null and false are both drawn.
                        if(it.isDefaultAddress!=true) {
                            // Selection is matched by id, not by object. Two addresses with a null
                            // id both count as selected when the selection also has a null id.
                            val isSelected = selectedAddress.value?.id == it.id
                            SavedAddress(
                                address = it,
                                selected =isSelected ,
                                onSelect = { selected ->
                                    selectedAddress.value = selected
                                    cartVM.getBagSummary().value = selectedAddress.value
                                },
                                onEdit = {
                                    vm.getCouponState().value = it
                                    navigator.navigate(
                                        NavigationMapper.toRoute(
                                            NavigationBean().apply {
                                                this.id = it.id ?: ""
                                                this.actionType =
                                                    "edit"
                                                this.pageType =
                                                    "delivery_address_screen"
                                            }) ?: return@SavedAddress
                                    )
                                },
                                onDelete = {
                                    showRemoveLoader.value = true
                                    vm.removeAddress(it.id ?: "") { result, toastModel ->
                                        showRemoveLoader.value = false
                                        handleAddressResult(result, addresses, it, vm, toastModel)
                                        if (result is UIState.SuccessState<*> && selectedAddress.value?.id == it.id) {
                                            selectedAddress.value = null
                                            cartVM.getBagSummary().value = null
                                        }
                                    }
                                },
                                defaultText = addressListContent?.defaultText
                            )
                        }
                    }
                }

                // The Card sits over the scrolling Column in the same Box, and its elevation sets
                // it apart from the rows beneath it.
                Card(
                    modifier = Modifier.align(Alignment.BottomCenter),
                    shape = RectangleShape,
                    colors = CardDefaults.cardColors(containerColor = Color.White),
                    elevation = CardDefaults.cardElevation(defaultElevation = 20.dp)
                ) {
                    // Confirming writes the current selection into getBagSummary(), even when it
                    // is null, and pops navController. The header back action uses navigator
                    // instead.
                    customButton(
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .padding(top = 16.dp, bottom = 16.dp),
                        text = addressListContent?.deliverAddressbtnTitle ?: "",
                        enabled = true,
                        onClick = {
                            vm.getBagSummary().value = selectedAddress.value
                            navController.popBackStack()
                        },
                        backgroundColor = Color.Black,
                        textColor = Color.White,
                        borderColor = Color.Black
                    )
                }

            }


        },
        onBack = { navigator.popBackStack()},
        )


    // Dismissing only clears the flag and does not stop the removal; the removeAddress callback
    // sets it to false again when it arrives.
    if (showRemoveLoader.value){
        showFullScreenDialog(
            onDismiss = {showRemoveLoader.value = false})
    }

}
    /**
     * Both the row tap and the checkbox call onSelect with this address, so tapping a row that is
     * already selected selects it again rather than clearing it.
     */
    @Composable
    fun SavedAddress(
    address: Address,
    selected: Boolean,
    onSelect: (Address) -> Unit,
    onEdit: () -> Unit = {},
    onDelete: () -> Unit = {},
    defaultText:String?
) {

    // Null fields become empty strings but keep their separators. For example, address "12 Main
    // St", area null, city "Pune", areaCode "411001" and state "MH" give "12 Main St  Pune 411001
    // - MH".
    val name = address.name ?: ""
    val line1 = address.address ?: ""
    val line2 = address.area ?: ""
    val city = address.city ?: ""
    val pincode = address.areaCode ?: ""
    val state = address.state ?: ""
    val landmark = address.landmark ?: ""
    val phone = address.phone ?: ""

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null, onClick = {
                    onSelect(address)

                }),
        ){
            Checkbox(
                checked = selected,
                onCheckedChange = {onSelect(address)},
                colors = CheckboxDefaults.colors(
                    checkedColor = Color.Black,
                    uncheckedColor = Color.Gray
                )
            )

            Column(
                modifier = Modifier
                    .fillMaxWidth(0.8f),
            ) {
                // The badge appears only when isDefaultAddress is true, and it shows an empty
                // string when defaultText is null.
                if (address.isDefaultAddress==true) {
                    CustomTextView(
                        modifier = Modifier
                            .padding(top = 12.dp)
                            .background(Color(0xFFE5F2EE), RoundedCornerShape(4.dp))
                            .padding(horizontal = 6.dp),
                        text = defaultText?:"",
                        color = Color(0xFF007C5A),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal
                    )
                }

                CustomTextView(
                    modifier = Modifier.padding(top = 12.dp),
                    text = name,
                    color = Color.Black,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold
                )
                CustomTextView(
                    modifier = Modifier.padding(top = 8.dp),
                    text = "$line1 $line2 $city $pincode - $state",
                    color = Color.DarkGray,
                    fontSize = 14.sp,
                    lineHeight = 18.sp,
                    fontWeight = FontWeight.Normal
                )
                CustomTextView(
                    modifier = Modifier.padding(top = 8.dp),
                    text = "$landmark $phone",
                    color = Color.DarkGray,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal
                )
            }

            // This column holds the delete and edit icons. The Row gives them no weight, so they
            // take whatever width the 0.8 text column leaves.
            Column(
                modifier = Modifier
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(24.dp)
            ) {
                // The delete tap calls onDelete directly without ViewUtils.debounce, so each tap
                // starts its own removeAddress call.
                CustomImageView(
                    modifier = Modifier.height(20.dp).width(17.dp)
                        .clickable(
                            interactionSource = remember {
                                MutableInteractionSource()
                            },
                            indication = null,
                            onClick = { onDelete() }
                        ),
                    contentDescription = R.drawable.ic_delete.toString(),
                    tint = Color.Black
                )
                // The edit tap is wrapped in ViewUtils.debounce, unlike delete, so rapid taps go
                // through the debounce before onEdit runs.
                CustomImageView(
                    modifier = Modifier.size(20.dp)
                        .clickable(
                            interactionSource = remember {
                                MutableInteractionSource()
                            },
                            indication = null,
                            onClick = { ViewUtils.debounce { onEdit() } }
                        ),
                    contentDescription = R.drawable.ic_edit.toString(),
                    tint = Color.Black
                )
            }
        }


    }
    /**
     * Receives the state captured when the screen was last composed. Its list edits change that
     * same GetAddressesResponse object, which is then handed to vm.updateAddresses.
     */
    private fun handleAddressResult(
    uiState: UIState<*>,
    addresses: GetAddressesResponse?,
    address: Address,
    vm: CartVM,
    customToastModel: ToastModel?
) {
    if (uiState is UIState.SuccessState<*>) {

        // On success, addresses must be non-null or the !! throws. It is non-null whenever a row
        // could be drawn, because rows come from that same response.
        val currentList = addresses!!.address
        // remove finds the element by equals and removes the first match only. If the address is
        // no longer in the list, nothing is removed, and the unchanged list is still passed on
        // below.
        currentList?.remove(address)

        // A null list is sent as an empty arrayListOf(), so updateAddresses always receives a
        // list.
        vm.updateAddresses(
            addresses.address ?: arrayListOf()
        )

    }

    // The toast runs for every result, success or failure, whenever removeAddress supplies a
    // ToastModel.
    customToastModel?.let {
        ViewUtils.showToast(it)
    }
}
