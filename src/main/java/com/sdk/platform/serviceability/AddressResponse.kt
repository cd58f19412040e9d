/*
 * Carries an address with an optional pincode and optional coordinates across Android parcels.
 * Strings go through writeString, which keeps null. Pincode, latitude and longitude each get a 0/1
 * flag ahead of the value, so the reader knows whether to consume it.
 */
package com.sdk.platform.serviceability

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AddressResponse(

    @SerializedName("city")
    private val city: String? = null,

    @SerializedName("address1")
    private val address1: String? = null,

    @SerializedName("pincode")
    private val pincode: Int? = null,

    @SerializedName("address2")
    private val address2: String? = null,

    @SerializedName("landmark")
    private val landmark: String? = null,

    @SerializedName("state")
    private val state: String? = null,

    @SerializedName("country")
    private val country: String? = null,

    @SerializedName("latitude")
    private val latitude: Double? = null,

    @SerializedName("longitude")
    private val longitude: Double? = null,

): Parcelable {
    /**
     * Arguments are evaluated in order, so each read lines up with a write in writeToParcel. For
     * example, city "A", address1 null and pincode 560001 write a string, a null string, 1 and
     * 560001; the third read sees flag 1 and returns 560001.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(city)
        parcel.writeString(address1)
        if (pincode == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(pincode)
        }
        parcel.writeString(address2)
        parcel.writeString(landmark)
        parcel.writeString(state)
        parcel.writeString(country)
        // Latitude and longitude are flagged separately, so one can be present without the other.
        // A present 0.0 still writes flag 1 and reads back as 0.0, not null.
        if (latitude == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeDouble(latitude)
        }
        if (longitude == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeDouble(longitude)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AddressResponse> {
        override fun createFromParcel(parcel: Parcel): AddressResponse {
            return AddressResponse(parcel)
        }

        override fun newArray(size: Int): Array<AddressResponse?> {
            return arrayOfNulls(size)
        }
    }

}
