/*
 * Holds address and contact fields for a validation request, which Gson maps to JSON under the
 * shown keys. Android components pass it to each other as a Parcel. All twelve values are nullable
 * strings. The creator rebuilds an instance by reading the strings back in the same order that
 * writeToParcel writes them.
 */
package com.sdk.application.logistic

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ValidateAddressRequest(
    @SerializedName("address")
    private var address: String?,
    @SerializedName("address1")
    private var address1: String?,
    @SerializedName("address2")
    private var address2: String?,
    @SerializedName("area")
    private var area: String?,
    @SerializedName("landmark")
    private var landmark: String?,
    @SerializedName("pincode")
    private var pincode: String?,
    @SerializedName("sector")
    private var sector: String?,
    @SerializedName("city")
    private var city: String?,
    @SerializedName("state")
    private var state: String?,
    @SerializedName("name")
    private var name: String?,
    @SerializedName("phone")
    private var phone: String?,
    @SerializedName("email")
    private var email: String?
) : Parcelable {
    class ValidateAddressRequestCreator : Parcelable.Creator<ValidateAddressRequest> {
        /**
         * Constructor arguments are positional, so the twelfth read goes into email. If only these
         * reads or only the writes below are reordered, every later field gets the wrong value;
         * for example, landmark would receive the pincode.
         */
        override fun createFromParcel(parcel: Parcel) = ValidateAddressRequest(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<ValidateAddressRequest?> = arrayOfNulls(size)
    }

    /**
     * The object writes no file descriptors, so it reports no special content flags.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString accepts null, and readString returns it as null, so missing fields stay null
        // and do not become empty strings.
        parcel.writeString(address)
        parcel.writeString(address1)
        parcel.writeString(address2)
        parcel.writeString(area)
        parcel.writeString(landmark)
        parcel.writeString(pincode)
        parcel.writeString(sector)
        parcel.writeString(city)
        parcel.writeString(state)
        parcel.writeString(name)
        parcel.writeString(phone)
        parcel.writeString(email)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ValidateAddressRequest> = ValidateAddressRequestCreator()
    }
}
