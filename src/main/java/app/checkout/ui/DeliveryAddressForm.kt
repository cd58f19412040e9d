/*
 * Renders a delivery-address entry form as one lazy-list item: a map with a search box over it,
 * then the delivery fields, the contact fields, an address-type picker and a default-address
 * checkbox. The caller passes in a MutableState for every editable value and every validation
 * message, so the form keeps no state of its own. It reads those states during composition and
 * hands the same state objects to small updater objects. Reading a state's value during
 * composition subscribes the form to it, so any later write to that state recomposes the form.
 * Labels and titles come from the AddressConfig chain, and each falls back to an empty string or
 * null when any level of that chain is missing.
 */
package app.checkout.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.google.maps.android.compose.CameraPositionState

import com.galsavik.valnodor.bag.addressmodels.AddressConfig
import com.galsavik.valnodor.bag.checkout.viewmodels.AddressesVM
import com.sdk.application.cart.Address

import ui.components.text.CustomTextView

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.MutableState

/**
 * Implements the composable function type that takes a LazyItemScope, so an instance can be passed
 * straight to a lazy list as item content. The constructor takes the caller's state holders rather
 * than plain values. The addressLineN states supply the per-field messages, and the latitude and
 * longitude states are shared by the map, the search box and the delivery title.
 */
internal class DeliveryAddressForm(
    private val latitude: MutableState<Double>,
    private val longitude: MutableState<Double>,
    private val config: AddressConfig,
    private val houseNumber: MutableState<String>,
    private val street: MutableState<String>,
    private val locality: MutableState<String>,
    private val pincode: MutableState<String>,
    private val name: MutableState<String>,
    private val addressType: MutableState<String>,
    private val email: MutableState<String>,
    private val address: Address?,
    private val saveAddress: MutableState<Boolean>,
    private val addressState: CameraPositionState,
    private val addressLine2: MutableState<String>,
    private val addressLine4: MutableState<String>,
    private val addressLine13: MutableState<String>,
    private val addressLine5: MutableState<String>,
    private val addressLine15: MutableState<String>,
    private val addressLine7: MutableState<String>,
    private val addressLine8: MutableState<String>,
    private val addressLine10: MutableState<String>,
    private val addressLine12: MutableState<String>,
    private val vm: AddressesVM,
) : @Composable (LazyItemScope) -> Unit {

    /**
     * The LazyItemScope argument is not used; the item always draws the whole form.
     */
    @Composable
    override fun invoke(p1: LazyItemScope) {
        AddressForm()
    }

    @Composable
    @Suppress("CyclomaticComplexMethod", "LongMethod")
    private fun AddressForm() {

        // Fills the row width on a white background with 16dp between children; the 80dp bottom
        // padding leaves space under the checkbox.
        Column(
            modifier = Modifier.fillMaxWidth().padding(bottom = 80.dp).background(Color.White),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        )
        {
            // The search box is declared after the map inside this Box, so it is drawn on top of
            // the map, anchored at the top-left corner.
            Box(contentAlignment = Alignment.TopStart) {
                // Reading latitude.value and longitude.value here means that a write to either
                // state recomposes the map with the new coordinates.
                CommonMapView(
                    addressState,
                    latitude.value,
                    longitude.value,
                    onCameraIdle = remember(latitude, longitude) {
                        LatLngUpdater(
                            latitude,
                            longitude,
                        )
                    },
                )
                SearchAndDropdown(
                    remember(latitude, longitude) {
                        DefaultLatLngUpdater(
                            latitude,
                            longitude,
                        )
                    },
                    placeholderText = config.addressViewContent?.addressFormViewContent?.textFieldTitle,
                )
            }

            // The delivery title is also a tap target that builds a CurrentLocationLoader from the
            // shared latitude and longitude states.
            CustomTextView(
                modifier = Modifier.padding(horizontal = 16.dp)
                    .clickable(onClick = remember(latitude, longitude) { CurrentLocationLoader(latitude, longitude) }),
                text = config.addressViewContent?.addressFormViewContent?.deliveryTitle ?: "",
                color = Color.Black,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
            )
            // The required fields follow one pattern. isError is true exactly when the matching
            // message state yields a non-empty string, and that same string is shown as the
            // message. For example, an empty message means no error, while any text marks the
            // field as an error and shows that text under it.
            MyTextField(
                labelText =
                config.addressViewContent?.addressFormViewContent?.placeHolderDeliveryFieldsContent?.addressField1 ?: "",
                value = getHouseNumber(houseNumber) ?: "",
                setVaule = remember(houseNumber) { PinCodeUpdater(houseNumber) },
                isError = getAddressLine2(addressLine2).isNotEmpty(),
                addCompulsoryStar = true,
                messageText = getAddressLine2(addressLine2),
                keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Next),
            )

            MyTextField(
                labelText = config.addressViewContent?.addressFormViewContent?.placeHolderDeliveryFieldsContent?.addressField2 ?: "",
                value = getStreet(street) ?: "",
                setVaule = remember(street) { MaxFiftyCharSetter(street) },
                keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Next),
            )
            MyTextField(
                labelText =
                config.addressViewContent?.addressFormViewContent?.placeHolderDeliveryFieldsContent?.addressField3 ?: "",
                value = getLocality(locality) ?: "",
                setVaule = remember(locality) { MaxHundredCharSetter(locality) },
                keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Next),
            )
            // Unlike the other text fields, the pincode value is read straight from its state,
            // with no getter and no null fallback; a numeric keyboard is requested for it.
            MyTextField(
                labelText =
                config.addressViewContent?.addressFormViewContent?.placeHolderDeliveryFieldsContent?.addressField4 ?: "",
                value = pincode.value,
                setVaule = remember(pincode) { DigitsOnlySixSetter(pincode) },
                isError = getAddressLine4(addressLine4).isNotEmpty(),
                addCompulsoryStar = true,
                messageText = getAddressLine4(addressLine4),
                keyboardOptions = KeyboardOptions.Default.copy(
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Next,
                ),
            )
            // This field and the next one show values from addressLine13 and addressLine15 but
            // pass no setter. Their required markers and messages come from the separate
            // addressLine5 and addressLine7 states.
            MyTextField(
                labelText = config.addressViewContent?.addressFormViewContent?.placeHolderDeliveryFieldsContent?.addressField5 ?: "",
                value = getAddressLine13(addressLine13),
                isError = getAddressLine5(addressLine5).isNotEmpty(),
                addCompulsoryStar = true,
                messageText = getAddressLine5(addressLine5),
            )
            MyTextField(
                labelText = config.addressViewContent?.addressFormViewContent?.placeHolderDeliveryFieldsContent?.addressField6 ?: "",
                value = getAddressLine15(addressLine15),
                isError = getAddressLine7(addressLine7).isNotEmpty(),
                addCompulsoryStar = true,
                messageText = getAddressLine7(addressLine7),
            )
            CustomTextView(
                modifier = Modifier.padding(horizontal = 16.dp),
                text = config.addressViewContent?.addressFormViewContent?.contactTitle ?: "",
                color = Color.Black,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
            )

            // Opens the contact section; the name field follows the same required-field pattern
            // with the addressLine8 message.
            MyTextField(
                labelText = config.addressViewContent?.addressFormViewContent?.placeHolderContactFieldsContent?.contactField1 ?: "",
                value = getName(name) ?: "",
                setVaule = remember(name) { TextStateSetter(name) },
                isError = getAddressLine8(addressLine8).isNotEmpty(),
                addCompulsoryStar = true,
                messageText = getAddressLine8(addressLine8),
                keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Next),
            )

            // The label comes from the contact content's addressField2. The value and the setter
            // use the addressType state with MobileNumberUpdater, and a numeric keyboard is
            // requested.
            MyTextField(
                labelText =
                config.addressViewContent?.addressFormViewContent?.placeHolderContactFieldsContent?.addressField2 ?: "",
                value = getAddressTypeValue(addressType) ?: "",
                setVaule = remember(addressType) { MobileNumberUpdater(addressType) },
                isError = getAddressLine10(addressLine10).isNotEmpty(),
                addCompulsoryStar = true,
                messageText = getAddressLine10(addressLine10),
                keyboardOptions = KeyboardOptions.Default.copy(
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Next,
                ),
            )

            // No compulsory star is shown here, but an error message still appears whenever
            // addressLine12 yields text. As the last text input, this field offers Done instead of
            // Next.
            MyTextField(
                labelText =
                config.addressViewContent?.addressFormViewContent?.placeHolderContactFieldsContent?.addressField3 ?: "",
                value = getEmailValue(email) ?: "",
                setVaule = remember(email) { AddressLineUpdater(email) },
                isError = getAddressLine12(addressLine12).isNotEmpty(),
                messageText = getAddressLine12(addressLine12),
                keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Done),
            )
            // The selected type starts from the existing address, or from an empty string when no
            // address is given. AddressQueryUpdater wraps the view model and, unlike the other
            // callbacks, is not remembered, so a new instance is built on each recomposition.
            AddressType(
                address?.addressType ?: "",
                AddressQueryUpdater(vm),
                config.addressViewContent?.addressFormViewContent?.addressTypeContent
            )
            // The checked state comes from isSaveAddress on the shared saveAddress state, and
            // BooleanStateSetter is given that same state object.
            DefaultAddressCheckbox(
                checked = isSaveAddress(saveAddress),
                onClick = remember(saveAddress) { BooleanStateSetter(saveAddress) },
                text = config.addressViewContent?.addressFormViewContent?.defaultaddressTitle,
            )
        }
    }
}
