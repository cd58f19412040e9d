/*
 * Builds a Compose checkout address form made of a Places autocomplete box, a map with a marker,
 * text fields, an address-type picker and a default-address checkbox. DeliveryScreen keeps every
 * field in remembered state, seeded from the cart's address or else the user profile. Three
 * effects link pincode and coordinates: new coordinates fill pincode, area and address line by
 * reverse geocoding, a valid typed pincode moves the coordinates by forward geocoding, and the
 * device location seeds the coordinates when there is no area code. Each recomposition copies the
 * fields into AddressesVM.address, and the bottom button validates the form, then saves or updates
 * through AddressesVM and pops the back stack.
 */
package app.checkout.ui

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Geocoder
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.PopupProperties
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import analytics.AnalyticsTracker
import components.ContentWithBottomCard
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState
import com.google.maps.android.compose.rememberCameraPositionState
import com.galsavik.valnodor.R
import com.galsavik.valnodor.bag.CartVM
import com.galsavik.valnodor.bag.addressmodels.AddressTypeContent
import com.galsavik.valnodor.bag.checkout.viewmodels.AddressesVM
import com.galsavik.valnodor.data.NavigationBean
import com.galsavik.valnodor.model.headerModels.ValnodorHeader
import com.galsavik.valnodor.ui.MainViewModel
import com.galsavik.valnodor.utils.IconResolver
import com.galsavik.valnodor.utils.RtssLog
import com.galsavik.valnodor.utils.SharedPreferencesUtils
import com.galsavik.valnodor.utils.ViewUtils
import com.galsavik.valnodor.utils.geocodePincode
import com.galsavik.valnodor.utils.getPostalCodeForLocation
import com.galsavik.valnodor.utils.reverseGeocode
import com.sdk.application.cart.Address
import com.sdk.application.cart.GeoLocation
import ui.components.text.CustomImageView as AppImage
import ui.components.text.CustomTextView as AppText
import divider.AppDivider
import com.galsavik.valnodor.ui.helper.CustomModifier.Companion.noRippleClickable
import app.navigation.Navigator
import app.dashboard.header.HomeScreenSlot
import java.util.Locale

@Composable
fun SearchAndDropdown(
    onItemSelected: (String) -> Unit,
    value: String?
) {
    // Retrieve the current context using LocalContext
    val context: Context = LocalContext.current
    // Remembered without keys, so one PlacesClient serves this composable for as long as it stays
    // in the composition.
    val placesClient: PlacesClient = remember {
        Places.createClient(context)
    }

    // A plain list, not snapshot state, so Compose does not observe changes to it. The dropdown
    // shows whatever the list holds at its next recomposition, such as the one caused by the next
    // keystroke.
    val suggestions = remember { mutableListOf<Pair<String, String>>() }
    // The typed text. It keys the autocomplete effect and decides whether the dropdown is composed
    // at all.
    val query = remember() { mutableStateOf("") }
    // Set to true on every edit and to false on dismiss or on selection, so a menu the user
    // dismissed reopens at the next keystroke.
    val expanded = remember() { mutableStateOf(false) }

    // Restarts on every change to the query, including the empty query on first composition.
    // Restarting does not cancel the Places task, so a response fills the list only while its
    // query is still the typed one.
    LaunchedEffect(query.value) {
        // Restrict the search to India
        val request = FindAutocompletePredictionsRequest.builder()
            .setQuery(query.value)
            .setCountry("IN")
            .build()

        // Listeners added without an executor run on the main thread, so they touch the list from
        // the same thread as composition.
        val task = placesClient.findAutocompletePredictions(request)
        task.addOnSuccessListener { response ->
            if (request.query != query.value) return@addOnSuccessListener
            // Clearing before adding replaces the whole list rather than appending to it.
            suggestions.clear()
            suggestions.addAll(
                response.autocompletePredictions.map {
                    // Each pair is (primary text, full text). The first is shown in the menu and
                    // the second is passed to onItemSelected. A null style returns the text
                    // without any match styling.
                    Pair(it.getPrimaryText(null).toString(), it.getFullText(null).toString())
                }
            )
        }.addOnFailureListener {
            // On failure the stack trace is printed and the list keeps its previous suggestions.
            it.printStackTrace()
        }
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .background(Color(0xFFFFFFFF), RoundedCornerShape(8.dp))
            .padding(horizontal = 12.dp, vertical = 5.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        AppImage(
            modifier = Modifier.size(24.dp),
            model = R.drawable.ic_searchicon.toString(),
            tint = Color(0xFFB3B3B3)
        )
        // Each edit updates the query, which restarts the autocomplete effect, and reopens the
        // menu.
        BasicTextField(
            value = query.value,
            onValueChange = {
                expanded.value = true
                query.value = it
            },
            modifier = Modifier.weight(1f),
            enabled = true,
            textStyle = TextStyle(color = Color.Black, fontSize = 14.sp, fontWeight = FontWeight.Normal),
            singleLine = true,
            decorationBox = { innerTextField ->
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.CenterStart
                ) {
                    // The caller's value acts as a grey placeholder only while nothing is typed.
                    // In DeliveryScreen that value is the current area.
                    if (query.value.isEmpty()) {
                        AppText(
                            text = value ?: "",
                            color = Color(0xFF808080),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Normal
                        )
                    }
                    innerTextField()
                }
            }
        )

        // The menu is composed only while the query is non-empty, so clearing the field removes it
        // even when expanded is still true.
        if (query.value.isNotEmpty()) {
            // A non-focusable popup lets the text field keep focus, so the user can go on typing
            // while suggestions show.
            DropdownMenu(
                expanded = expanded.value,
                onDismissRequest = { expanded.value = false },
                modifier = Modifier
                    .fillMaxWidth(0.9f)
                    .background(Color.White),
                properties = PopupProperties(focusable = false)
            ) {
                // At most the first five suggestions are shown. Picking one reports its full text
                // and closes the menu, but the typed query stays as it was.
                suggestions.take(5).forEach { suggestion ->
                    DropdownMenuItem(
                        text = { AppText(text = suggestion.first) },
                        onClick = {
                            onItemSelected(suggestion.second)
                            expanded.value = false
                        },
                        modifier = Modifier
                            .height(40.dp)
                            .align(Alignment.Start)
                    )
                    // A divider follows every item, the last one included.
                    AppDivider(thickness = 8.dp, color = Color(0xFFE5E5E5))
                }
            }
        }
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun AddressType(
    value: String = "",
    onClick: (String) -> Unit = {},
    content: AddressTypeContent? = null
) {
    // Four (icon name, title) pairs. The third and fourth share one icon name. Titles are null
    // when content is null.
    val items = listOf(
        Pair("ic_bnb_home_ns", content?.addressType1),
        Pair("ic_work", content?.addressType2),
        Pair("ic_location", content?.addressType3),
        Pair("ic_location", content?.addressType4),
    )

    // Picks the item whose title equals value, else the first item's title. For example, a new
    // address passes "" and gets addressType1, which is itself null when content is null.
    val selectedName =
        items.find { it.second == value }?.second ?: items.first().second
    // Remembered without keys, so later changes to value or content do not reset the selection.
    var selected by remember { mutableStateOf(selectedName) }

    // Reports the starting selection once, so the caller gets a type even if the user never taps.
    // A null selection is reported as "".
    LaunchedEffect(Unit) {
        onClick(selected ?: "")
    }

    Column(modifier = Modifier.padding(16.dp)) {
        AppText(
            modifier = Modifier.padding(bottom = 8.dp),
            text = content?.addressTypeTitle ?: "",
            color = Color.Black,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium
        )

        // The chips wrap onto new lines when they do not fit across the width, with 12 dp spacing
        // in both directions.
        FlowRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Selection is matched by title, so items that share a title are highlighted together.
            items.forEach { (icon, title) ->
                val isSelected = selected == title
                Row(
                    modifier = Modifier
                        .border(1.dp, if (isSelected) Color.Black else Color.Gray, RoundedCornerShape(8.dp))
                        .padding(8.dp)
                        .noRippleClickable {
                            selected = title
                            // Updates the local highlight and tells the caller. A null title is
                            // reported as "".
                            onClick(title ?: "")
                        },
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    val context = LocalContext.current
                    // The icon name is resolved to a drawable id once per item and then remembered
                    // across recompositions.
                    val iconId = remember { IconResolver.getDrawableResId(context, icon).toString() }
                    AppImage(
                        modifier = Modifier.size(16.dp),
                        model = iconId,
                        tint = if (isSelected) Color.Black else Color.Gray
                    )
                    AppText(
                        text = title ?: "",
                        color = if (isSelected) Color.Black else Color.Gray,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal
                    )
                }
            }
        }
    }
}

/**
 * Stateless: the caller owns the checked value and must feed back the value it receives in
 * onClick, or the box will not change.
 */
@Composable
fun DefaultAddressCheckbox(
    checked: Boolean,
    onClick: (Boolean) -> Unit,
    text: String?
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Checkbox(
            checked = checked,
            onCheckedChange = { onClick(it) },
            modifier = Modifier.clip(RoundedCornerShape(20.dp)),
            colors = CheckboxDefaults.colors(
                checkedColor = Color.Black,
                uncheckedColor = Color.DarkGray
            )
        )
        AppText(
            text = text ?: "",
            color = Color.Black,
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal
        )
    }
}

@Composable
fun DeliveryScreen(
    navBean: NavigationBean,
    mainViewModel: MainViewModel,
    cartVM: CartVM,
    navigator: Navigator,
    navBackStackEntry: NavBackStackEntry,
    navController: NavController
) {
    // Reading .value during composition subscribes this screen to the config, so it recomposes
    // when the config changes.
    val config = mainViewModel.addressConfigState.value
    // May be null. Every check in validateAddressForm then falls back to an empty message.
    val errorMessageContent = config.addressViewContent?.addressFormViewContent?.errorMessageContent

    BackHandler {
        navigator.navigateUp()
    }

    // By default hiltViewModel scopes the view model to the current navigation destination, so
    // AddressesVM.address persists across recompositions of this screen.
    val addressesVM: AddressesVM = hiltViewModel()
    // Read from shared preferences once, with "" as the default when no pincode is stored.
    val savedPincode by remember { mutableStateOf(SharedPreferencesUtils.getString("Pincode", "")) }

    val keyboardController = LocalSoftwareKeyboardController.current
    val listState = rememberLazyListState()
    // derivedStateOf recomposes only when the scrolling flag flips, not on every scroll frame.
    val isScrolling by remember { derivedStateOf { listState.isScrollInProgress } }
    // Hide the keyboard while the form is being scrolled
    if (isScrolling) {
        // Runs during composition and only hides the keyboard, so it repeats harmlessly for as
        // long as the scroll lasts.
        keyboardController?.hide()
    }

    // The value is null when the cart state is not an Address. The fields then start from the user
    // profile or empty.
    val address = cartVM.getCouponState().value as? Address
    val first = "${mainViewModel.userSchemaValue.value.firstName} ${mainViewModel.userSchemaValue.value.lastName}"
    val phone_no = mainViewModel.userSchemaValue.value.phoneNumbers?.getOrNull(0)?.phone
    val emailaddress = mainViewModel.userSchemaValue.value.emails?.getOrNull(0)?.email

    // Each field is seeded once, because remember has no keys. Later changes to address do not
    // overwrite what the user typed.
    var city by remember { mutableStateOf(address?.city ?: "") }
    var stateName by remember { mutableStateOf(address?.state ?: "") }
    // Starts empty. The coordinate effect fills it from the existing address or from reverse
    // geocoding.
    var addressLine by remember { mutableStateOf("") }
    var area by remember { mutableStateOf("") }
    var landmark by remember { mutableStateOf(address?.landmark ?: "") }
    var name by remember { mutableStateOf(address?.name ?: first) }
    var phone by remember { mutableStateOf(address?.phone ?: phone_no) }
    var email by remember { mutableStateOf(address?.email ?: emailaddress) }
    // Starts from the existing address, else checked.
    var isDefault by remember { mutableStateOf(address?.isDefaultAddress ?: true) }  // State to store checkbox value

    val context: Context = LocalContext.current
    val pincode = remember { mutableStateOf("") }
    // Whether pincode was filled from the coordinates rather than typed or saved.
    val pincodeFromMap = remember { mutableStateOf(false) }
    // Fallback coordinates used when the address has no location
    val latitude = remember { mutableStateOf(address?.geoLocation?.latitude ?: 19.1243085) }
    val longitude = remember { mutableStateOf(address?.geoLocation?.longitude ?: 73.0030661) }
    val geocoder = remember { Geocoder(context, Locale.getDefault()) }
    // The camera starts on the starting coordinates at zoom 15, with no tilt and no bearing.
    val cameraPositionState = rememberCameraPositionState {
        position = CameraPosition(LatLng(latitude.value, longitude.value), 15f, 0f, 0f)
    }
    // True only when neither fine nor coarse location is granted. It is checked once and never
    // updated.
    val isLocationPermissionDenied = remember {
        mutableStateOf(
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
        )
    }

    // Pincode comes from the address area code, else the saved pincode, else "". The coordinate
    // effect below fills pincode only while it is not a valid pincode or came from the coordinates.
    LaunchedEffect(Unit) {
        // Example: an existing address with area code "123456" gives pincode "123456". With no
        // area code and no saved pincode the field stays empty, which lets the coordinate effect
        // fill it.
        if (!address?.areaCode.isNullOrEmpty()) {
            pincode.value = address?.areaCode.toString()
        } else if (savedPincode.isEmpty()) {
            pincode.value = ""
        } else {
            pincode.value = savedPincode
        }
    }

    // Pincode is written here only while it is not valid or came from the coordinates, so a typed or
    // saved pincode is kept, and a pincode from here does not move the coordinates back in a cycle.
    // The camera follows the coordinates.
    // An existing address keeps its own area and address line.
    LaunchedEffect(latitude.value, longitude.value) {
        // Keeps the user's current zoom but resets tilt and bearing each time the coordinates
        // change.
        cameraPositionState.position = CameraPosition(LatLng(latitude.value, longitude.value), cameraPositionState.position.zoom, 0f, 0f)
        // Example: an empty pincode is not valid, so it is filled from the coordinates. A valid
        // pincode that was typed leaves the flag false and is kept.
        if (pincodeFromMap.value || !ViewUtils.isValidPincode(pincode.value)) {
            // Falls back to "" when the geocoder finds no postal code. Setting the flag means
            // later coordinate changes keep replacing it.
            pincode.value = getPostalCodeForLocation(latitude.value, longitude.value, geocoder) ?: ""
            pincodeFromMap.value = true
        }
        val geoAddress = reverseGeocode(context, latitude.value, longitude.value)
        // Any non-null field of an existing address wins, even an empty one. Only a missing
        // address or a null field falls back to the geocoded value, and then to "".
        area = address?.area ?: geoAddress?.thoroughfare ?: ""
        addressLine = address?.address ?: geoAddress?.featureName ?: ""
        RtssLog.log("newPinCode -> ${pincode.value}")
    }

    // Runs on every pincode keystroke but acts only once ViewUtils.isValidPincode accepts it. Missing
    // geocoder parts keep the current city, state and coordinates. A pincode from the coordinates
    // leaves them where they are.
    LaunchedEffect(pincode.value) {
        if (ViewUtils.isValidPincode(pincode.value)) {
            // Geocoding only a pincode that passes validation avoids a lookup for partial input,
            // such as the first few digits.
            val geoAddress = geocodePincode(context, pincode.value)
            city = geoAddress?.locality ?: city
            stateName = geoAddress?.adminArea ?: stateName
            if (!pincodeFromMap.value) {
                latitude.value = geoAddress?.latitude ?: latitude.value
                longitude.value = geoAddress?.longitude ?: longitude.value
            }
        }
    }

    // The key is the remembered state holder, not its value, and the holder never changes, so this
    // runs once. The callback sets both coordinates, which restarts the coordinate effect.
    LaunchedEffect(Unit, isLocationPermissionDenied) {
        if (address?.areaCode.isNullOrEmpty()) {
            requestCurrentLocation(context) { latLng ->
                latitude.value = latLng.latitude
                longitude.value = latLng.longitude
            }
        }
    }

    // These copies run on every recomposition, so AddressesVM.address mirrors the form as of the
    // latest composition. addressType is not copied here: AddressType's onClick sets it directly.
    addressesVM.address.areaCode = pincode.value
    addressesVM.address.state = stateName
    addressesVM.address.city = city
    addressesVM.address.address = addressLine
    addressesVM.address.area = area
    addressesVM.address.landmark = landmark
    addressesVM.address.name = name
    addressesVM.address.phone = phone
    addressesVM.address.email = email
    addressesVM.address.geoLocation = GeoLocation(latitude.value, longitude.value)
    addressesVM.address.isDefaultAddress = isDefault
    RtssLog.log("addressObject -> ${addressesVM.address}")

    // Only validateAddressForm writes these, so messages first appear after the button is pressed
    // and stay until the next press.
    var addressError by remember { mutableStateOf("") }
    var pincodeError by remember { mutableStateOf("") }
    var cityError by remember { mutableStateOf("") }
    var stateError by remember { mutableStateOf("") }
    var nameError by remember { mutableStateOf("") }
    var phoneError by remember { mutableStateOf("") }
    var emailError by remember { mutableStateOf("") }
    // Matches any character other than a Latin letter or a space. For example, "Ana-Maria" matches
    // because of "-".
    val regex = Regex("[^A-Za-z ]")
    val headers = listOf(mainViewModel.addressConfigState.value.headerViewContentDetails)

    // Updates every error message and returns true when the form has no errors
    fun validateAddressForm(): Boolean {
        addressError = if (addressLine.isNotEmpty()) "" else errorMessageContent?.addressEmptyError ?: ""
        // An empty pincode gives the empty error, and a length other than 6 gives the incorrect
        // error. For example, "12345" has length 5.
        pincodeError = when {
            pincode.value.isEmpty() -> errorMessageContent?.pincodeEmptyError ?: ""
            pincode.value.length != 6 && errorMessageContent != null -> errorMessageContent.pincodeIncorrectError
                ?: ""

            else -> ""
        }
        cityError = if (city.isNotEmpty()) "" else errorMessageContent?.cityEmptyError ?: ""
        stateError = if (stateName.isNotEmpty()) "" else errorMessageContent?.stateEmptyError ?: ""
        nameError = if (!name.isNullOrEmpty()) {
            if (name.contains(regex) && errorMessageContent != null) errorMessageContent.specialCharacterError
                ?: "" else ""
        } else {
            errorMessageContent?.nameEmptyError ?: ""
        }
        // Only the length is checked. For example, "98765" has 5 characters and gets the incorrect
        // error.
        phoneError = if (!phone.isNullOrEmpty()) {
            if (phone?.length != 10 && errorMessageContent != null) errorMessageContent.phoneNumberIncorrectError
                ?: "" else ""
        } else {
            errorMessageContent?.phoneNumberEmptyError ?: ""
        }
        emailError = if (!email.isNullOrEmpty()) {
            if (email?.contains("@") == false || email?.contains(Regex("\\.[A-Za-z]{2,}$")) == false) errorMessageContent?.emailError
                ?: "" else ""
        } else {
            ""
        }
        // Validity depends only on the messages being empty, so when a message is missing from the
        // config its check always passes.
        return addressError.isEmpty() && pincodeError.isEmpty() && cityError.isEmpty() && stateError
            .isEmpty() && nameError.isEmpty() && phoneError.isEmpty() && emailError.isEmpty()
    }

    LaunchedEffect(Unit) {
        // Logged once each time this screen enters the composition.
        AnalyticsTracker.logFirebaseEvent("checkout_address", emptyMap(), screenName = "checkout-address")
    }

    // A fresh bean that carries over only the title and page type from the incoming one.
    val navigationBean = NavigationBean().copy(title = navBean.title, pageType = navBean.pageType)
    // headers always holds one element. A null header there falls back to a default ValnodorHeader.
    val valnodorHeader = headers.firstOrNull() ?: ValnodorHeader()

    HomeScreenSlot(
        navigationBean,
        mainViewModel,
        cartVM,
        valnodorHeader,
        content = { _ ->
            val saveAddressTitle = if (navBean.actionType == "edit") {
                config.addressViewContent?.addressFormViewContent?.saveButtonTitle ?: ""
            } else {
                config.addressViewContent?.addressFormViewContent?.addButtonTitle ?: ""
            }
            ContentWithBottomCard(
                text = saveAddressTitle,
                content = {
                    LazyColumn(
                        state = listState,
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        item {
                            // A picked suggestion's full text becomes the area. It does not move
                            // the coordinates or change the pincode.
                            SearchAndDropdown(
                                onItemSelected = { area = it },
                                value = area
                            )
                            // The camera is moved by the coordinate effect. The marker and the
                            // camera both follow the coordinates.
                            GoogleMap(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(150.dp),
                                cameraPositionState = cameraPositionState
                            ) {
                                // A new marker state is built on every recomposition, so the
                                // marker always sits at the current coordinates.
                                Marker(state = MarkerState(position = LatLng(latitude.value, longitude.value)))
                            }
                            OutlinedTextField(
                                value = addressLine,
                                onValueChange = { addressLine = it },
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 16.dp),
                                isError = addressError.isNotEmpty(),
                                supportingText = { Text(text = addressError) }
                            )
                            OutlinedTextField(
                                value = area,
                                onValueChange = { area = it },
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 16.dp)
                            )
                            OutlinedTextField(
                                value = landmark,
                                onValueChange = { landmark = it },
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 16.dp)
                            )
                            OutlinedTextField(
                                value = pincode.value,
                                onValueChange = { pincode.value = it; pincodeFromMap.value = false },
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 16.dp),
                                isError = pincodeError.isNotEmpty(),
                                supportingText = { Text(text = pincodeError) }
                            )
                            OutlinedTextField(
                                value = city,
                                onValueChange = { city = it },
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 16.dp),
                                isError = cityError.isNotEmpty(),
                                supportingText = { Text(text = cityError) }
                            )
                            OutlinedTextField(
                                value = stateName,
                                onValueChange = { stateName = it },
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 16.dp),
                                isError = stateError.isNotEmpty(),
                                supportingText = { Text(text = stateError) }
                            )
                            OutlinedTextField(
                                value = name,
                                onValueChange = { name = it },
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 16.dp),
                                isError = nameError.isNotEmpty(),
                                supportingText = { Text(text = nameError) }
                            )
                            OutlinedTextField(
                                value = phone ?: "",
                                onValueChange = { phone = it },
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 16.dp),
                                isError = phoneError.isNotEmpty(),
                                supportingText = { Text(text = phoneError) }
                            )
                            OutlinedTextField(
                                value = email ?: "",
                                onValueChange = { email = it },
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 16.dp),
                                isError = emailError.isNotEmpty(),
                                supportingText = { Text(text = emailError) }
                            )
                            AddressType(
                                value = address?.addressType ?: "",
                                onClick = { type -> addressesVM.address.addressType = type },
                                content = config.addressViewContent?.addressFormViewContent?.addressTypeContent
                            )
                            DefaultAddressCheckbox(
                                checked = isDefault,
                                onClick = { isDefault = it },
                                text = config.addressViewContent?.addressFormViewContent?.defaultaddressTitle
                            )
                        }
                    }
                },
                onBnbButtonClick = {
                    if (validateAddressForm()) {
                        // Both calls get empty callbacks, and the back stack is popped as soon as
                        // the call returns.
                        if (navBean.actionType == "edit") addressesVM.updateAddress(navBean.id) {} else addressesVM.saveAddress(addressesVM.address) {}
                        navController.popBackStack()
                    }
                }
            )
        },
        onBack = {
            navigator.navigateUp()
        }
    )
}
