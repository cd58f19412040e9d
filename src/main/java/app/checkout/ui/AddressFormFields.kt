/*
 * Reads and writes the checkout address form's Compose state holders through named accessors: each
 * getter returns the holder's current value and each setter replaces it. None of them validates or
 * trims, and each touches only the holder it is given, so which field a call reads or writes
 * depends entirely on the holder the caller passes.
 */
package app.checkout.ui

import androidx.compose.runtime.MutableState

internal fun getHouseNumber(state: MutableState<String>): String = state.value
internal fun getStreet(state: MutableState<String>): String = state.value
internal fun getLocality(state: MutableState<String>): String = state.value
internal fun getName(state: MutableState<String>): String = state.value
internal fun getAddressTypeValue(state: MutableState<String>): String = state.value
internal fun getEmailValue(state: MutableState<String>): String = state.value
internal fun getAddressLine2(state: MutableState<String>): String = state.value
internal fun getAddressLine4(state: MutableState<String>): String = state.value
internal fun getAddressLine5(state: MutableState<String>): String = state.value
internal fun getAddressLine7(state: MutableState<String>): String = state.value
internal fun getAddressLine8(state: MutableState<String>): String = state.value
internal fun getAddressLine10(state: MutableState<String>): String = state.value
internal fun getAddressLine12(state: MutableState<String>): String = state.value
internal fun getAddressLine13(state: MutableState<String>): String = state.value
internal fun getAddressLine15(state: MutableState<String>): String = state.value
/**
 * The only getter over a Boolean holder, for the save-address choice.
 */
internal fun isSaveAddress(state: MutableState<Boolean>): Boolean = state.value

internal fun setStreet(state: MutableState<String>, value: String) { state.value = value }
internal fun setLocality(state: MutableState<String>, value: String) { state.value = value }
internal fun setLandmark(state: MutableState<String>, value: String) { state.value = value }
internal fun setAddressType(state: MutableState<String>, value: String) { state.value = value }
internal fun setPhoneValue(state: MutableState<String>, value: String) { state.value = value }
internal fun setEmail(state: MutableState<String>, value: String) { state.value = value }
/**
 * A null pincode is stored as an empty string, since the holder holds a non-null String.
 */
internal fun setPincode(state: MutableState<String>, value: String?) { state.value = value ?: "" }
/**
 * Writes the save-address choice read back by isSaveAddress.
 */
internal fun setSaveAddress(state: MutableState<Boolean>, value: Boolean) { state.value = value }
