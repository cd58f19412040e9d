/*
 * Holds one UPI beneficiary record that Gson fills from the JSON keys named in each
 * SerializedName, and that can be passed between Android components as a Parcelable. writeToParcel
 * flattens all sixteen fields in declaration order, and the Parcel constructor reads them back in
 * that same order; CREATOR.createFromParcel is the entry point that rebuilds an instance. Strings
 * go through writeString and readString, which carry null themselves, while the Int id and the
 * Boolean isActive are each written as a presence flag followed by the value.
 */
package com.sdk.application.payment

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * A data class representing a UPI beneficiary. It consists of beneficiaryId, modifiedOn, displayName, id,
 * subtitle, transferMode, vpa, mobile, vpaAddress, createdOn, address, title, comment, isActive, email
 * and delightsUserName
 */
data class UpiBeneficiaryDetails(

    @field: SerializedName("beneficiary_id") private val beneficiaryId: String?,

    @field: SerializedName("modified_on") private val modifiedOn: String?,

    @field: SerializedName("display_name") private val displayName: String?,

    @field: SerializedName("id") private val id: Int?,

    @field: SerializedName("subtitle") private val subtitle: String?,

    @field: SerializedName("transfer_mode") private val transferMode: String?,

    @field: SerializedName("vpa") private val vpa: String?,

    @field: SerializedName("mobile") private val mobile: String?,

    @field: SerializedName("vpa_address") private val vpaAddress: String?,

    @field: SerializedName("created_on") private val createdOn: String?,

    @field: SerializedName("address") private val address: String?,

    @field: SerializedName("title") private val title: String?,

    @field: SerializedName("comment") private val comment: String?,

    @field: SerializedName("is_active") private val isActive: Boolean?,

    @field: SerializedName("email") private val email: String?,

    @field: SerializedName("delights_user_name") private val delightsUserName: String?

) : Parcelable {
    // Nullable non-string values are preceded by a presence flag (0 = null, 1 = present)
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),

    ) {
    }

    /**
     * Returns 0 because none of the values written here is a file descriptor, so no
     * CONTENTS_FILE_DESCRIPTOR bit is set.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each write must sit at the same position as its read in the Parcel constructor, because
     * Parcel values carry no names and moving or inserting one write shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(beneficiaryId)
        parcel.writeString(modifiedOn)
        parcel.writeString(displayName)
        // Example: id = 42 writes 1 then 42, while id = null writes only 0, and the constructor
        // then skips the second readInt.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(subtitle)
        parcel.writeString(transferMode)
        parcel.writeString(vpa)
        parcel.writeString(mobile)
        parcel.writeString(vpaAddress)
        parcel.writeString(createdOn)
        parcel.writeString(address)
        parcel.writeString(title)
        parcel.writeString(comment)
        // isActive = false writes 1 then 0, which the constructor turns back into false through
        // readInt() != 0; null writes a lone 0.
        if (isActive == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isActive) 1 else 0)
        }
        parcel.writeString(email)
        parcel.writeString(delightsUserName)

    }


    /**
     * createFromParcel hands the parcel to the secondary constructor, and newArray returns an
     * array of the requested size with every slot null.
     */
    companion object CREATOR : Parcelable.Creator<UpiBeneficiaryDetails> {
        override fun createFromParcel(parcel: Parcel): UpiBeneficiaryDetails {
            return UpiBeneficiaryDetails(parcel)
        }

        override fun newArray(size: Int): Array<UpiBeneficiaryDetails?> {
            return arrayOfNulls(size)
        }
    }


}
