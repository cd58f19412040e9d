/*
 * Holds the labels, icon names and nested content blocks for an address form, mapped from JSON
 * keys by the SerializedName annotations and passed between Android components as a Parcelable.
 * writeToParcel writes every field in declaration order: strings directly, and each nested object
 * behind an int presence flag. The Parcel constructor reads the same sequence back, and CREATOR
 * gives Android an entry point to rebuild the object, so the write order and the read order must
 * always match.
 */
package com.galsavik.valnodor.bag.addressmodels

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops shrinking tools from removing or renaming the class, and SerializedName fixes each
 * JSON key independently of the property name.
 */
@Keep
data class AddressFormViewContent(
    @SerializedName("addButtonTitle")
    val addButtonTitle: String? = "",
    @SerializedName("checkboxIconAsset")
    val checkboxIconAsset: String? = "",
    @SerializedName("contactFieldsErrorMessageContent")
    val contactFieldsErrorMessageContent: ContactFieldsErrorMessageContent? = ContactFieldsErrorMessageContent(),
    @SerializedName("contactTitle")
    val contactTitle: String? = "",
    @SerializedName("defaultaddressTitle")
    val defaultaddressTitle: String? = "",
    @SerializedName("deliveryFieldsErrorMessageContent")
    val deliveryFieldsErrorMessageContent: DeliveryFieldsErrorMessageContent? = DeliveryFieldsErrorMessageContent(),
    @SerializedName("deliveryTitle")
    val deliveryTitle: String? = "",
    @SerializedName("firstButtonView")
    val firstButtonView: FirstButtonView? = FirstButtonView(),
    @SerializedName("locationIconName")
    val locationIconName: String? = "",
    @SerializedName("placeHolderContactFieldsContent")
    val placeHolderContactFieldsContent: PlaceHolderContactFieldsContent? = PlaceHolderContactFieldsContent(),
    @SerializedName("placeHolderDeliveryFieldsContent")
    val placeHolderDeliveryFieldsContent: PlaceHolderDeliveryFieldsContent? = PlaceHolderDeliveryFieldsContent(),
    @SerializedName("saveButtonTitle")
    val saveButtonTitle: String? = "",
    @SerializedName("searchIconName")
    val searchIconName: String? = "",
    @SerializedName("textFieldTitle")
    val textFieldTitle: String? = "",
    @SerializedName("unCheckboxIconAsset")
    val unCheckboxIconAsset: String? = "",
    @SerializedName("errorMessageContent")
    val errorMessageContent: ErrorMessageContent? = ErrorMessageContent(),
    @SerializedName("addressTypeContent")
    val addressTypeContent: AddressTypeContent? = AddressTypeContent()
) : Parcelable {
    // Nested objects are preceded by a presence flag: 0 for null, 1 for a written value
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else ContactFieldsErrorMessageContent.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else DeliveryFieldsErrorMessageContent.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() == 0) null else FirstButtonView.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() == 0) null else PlaceHolderContactFieldsContent.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else PlaceHolderDeliveryFieldsContent.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else ErrorMessageContent.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() != 0) AddressTypeContent.CREATOR.createFromParcel(parcel) else null
    ) {

    }

    // Writes fields in exactly the order the Parcel constructor reads them, so a new field must go
    // into the same position in both. For example, a null firstButtonView writes only the int 0;
    // the reader sees 0, passes null and reads none of FirstButtonView's fields.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(addButtonTitle)
        parcel.writeString(checkboxIconAsset)
        // The flag comes before the nested data so the reader knows whether a nested object
        // follows.
        if (contactFieldsErrorMessageContent == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested object writes into the same parcel right here, so its own reader must
            // consume exactly what it wrote, or every later string will be read from the wrong
            // offset.
            contactFieldsErrorMessageContent.writeToParcel(parcel, flags)
        }
        parcel.writeString(contactTitle)
        parcel.writeString(defaultaddressTitle)
        if (deliveryFieldsErrorMessageContent == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            deliveryFieldsErrorMessageContent.writeToParcel(parcel, flags)
        }
        // deliveryTitle sits between two flagged blocks, and the constructor reads it at the same
        // point.
        parcel.writeString(deliveryTitle)
        if (firstButtonView == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            firstButtonView.writeToParcel(parcel, flags)
        }
        parcel.writeString(locationIconName)
        if (placeHolderContactFieldsContent == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            placeHolderContactFieldsContent.writeToParcel(parcel, flags)
        }
        // This block follows the contact placeholder block with no string between them, so
        // swapping the two would hand each creator the other's data.
        if (placeHolderDeliveryFieldsContent == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            placeHolderDeliveryFieldsContent.writeToParcel(parcel, flags)
        }
        parcel.writeString(saveButtonTitle)
        parcel.writeString(searchIconName)
        parcel.writeString(textFieldTitle)
        parcel.writeString(unCheckboxIconAsset)
        if (errorMessageContent == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            errorMessageContent.writeToParcel(parcel, flags)
        }
        // This is the last field written; the constructor tests it with != 0, which has the same
        // meaning as the == 0 checks on the other flags.
        if (addressTypeContent == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            addressTypeContent.writeToParcel(parcel, flags)
        }
    }

    // Returns 0 because no field is written as a file descriptor.
    override fun describeContents(): Int {
        return 0
    }

    // Naming the companion object CREATOR produces the static CREATOR field that Android looks up
    // to rebuild this class from a Parcel.
    companion object CREATOR : Parcelable.Creator<AddressFormViewContent> {
        override fun createFromParcel(parcel: Parcel): AddressFormViewContent {
            return AddressFormViewContent(parcel)
        }

        /**
         * Returns an array of nulls of the requested size for the framework to fill in.
         */
        override fun newArray(size: Int): Array<AddressFormViewContent?> {
            return arrayOfNulls(size)
        }
    }
}
