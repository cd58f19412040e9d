/*
 * Holds a store address: text fields, an optional StoreLatLong and an optional integer pincode,
 * filled by Gson and sent through a Parcel. Nullable strings are written directly, while latLong
 * and pincode each get a leading 0/1 flag. createFromParcel reads the fields in exactly the order
 * writeToParcel writes them.
 */
package com.sdk.application.configuration

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OptedStoreAddress(
    @SerializedName("state") val state:String?,
    @SerializedName("address1") val address1:String?,
    @SerializedName("lat_long") val latLong:StoreLatLong?,
    @SerializedName("address2") val address2:String?,
    @SerializedName("pincode") val pincode:Int?,
    @SerializedName("country") val country:String?,
    @SerializedName("city") val city:String?
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(state)
        parcel.writeString(address1)
        // The StoreLatLong body follows its flag inline, through its own writeToParcel, so its
        // size depends on that class.
        if (latLong == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            latLong.writeToParcel(parcel, flags)
        }
        parcel.writeString(address2)
        // A pincode of 400001 writes 1 then 400001, and null writes just 0. Without the flag, null
        // could not be told apart from a real int.
        if (pincode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(pincode)
        }
        parcel.writeString(country)
        parcel.writeString(city)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OptedStoreAddress> {
        override fun createFromParcel(parcel: Parcel): OptedStoreAddress {
            // Arguments are evaluated left to right, so the reads follow write order: state,
            // address1, latLong flag and body, address2, pincode flag and value, country, city.
            return OptedStoreAddress(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else StoreLatLong.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<OptedStoreAddress?> {
            return arrayOfNulls(size)
        }
    }
}
