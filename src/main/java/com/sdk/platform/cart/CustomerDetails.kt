/*
 * Holds a customer's name, email and mobile as nullable strings, which Gson maps by the
 * SerializedName keys and Android parcels as three strings in a fixed order.
 */
package com.sdk.platform.cart

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CustomerDetails(

    @SerializedName("name")
    private val name : String?,

    @SerializedName("email")
    private val email : String?,

    @SerializedName("mobile")
    private val mobile : String?

):Parcelable {
    /**
     * Reads the strings in writeToParcel's order. Swapping either side would put the email into
     * name and shift the rest.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * writeString keeps null as null, so no presence flags are needed, unlike the nested fields in
     * the other classes.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(email)
        parcel.writeString(mobile)
    }

    companion object CREATOR : Parcelable.Creator<CustomerDetails> {
        override fun createFromParcel(parcel: Parcel): CustomerDetails {
            return CustomerDetails(parcel)
        }

        override fun newArray(size: Int): Array<CustomerDetails?> {
            return arrayOfNulls(size)
        }
    }
}
