/*
 * Describes one form field: its placeholder, whether it can be edited, its empty and validation
 * error texts, its checkbox icon assets and its gender choices, each read from the JSON key given
 * in its SerializedName.
 */
package com.galsavik.valnodor.login.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The validation text comes from the key "ValidationErrorText" with a capital V, unlike the other
 * keys, so that annotation must match the payload exactly.
 */
@Keep
data class UserFeildContent(
    @SerializedName("checkboxSelectedIconAssest")
    val checkboxSelectedIconAssest: String? = "",
    @SerializedName("checkboxUnSelectedIconAssest")
    val checkboxUnSelectedIconAssest: String? = "",
    @SerializedName("emptyErrorText")
    val emptyErrorText: String? = "",
    @SerializedName("genderOption")
    val genderOption: List<GenderOption>? = listOf(),
    @SerializedName("identifier")
    val identifier: String? = "",
    @SerializedName("isFieldEditable")
    val isFieldEditable: Boolean? = false,
    @SerializedName("placeHolderText")
    val placeHolderText: String? = "",
    @SerializedName("ValidationErrorText")
    val validationErrorText: String? = ""
)
