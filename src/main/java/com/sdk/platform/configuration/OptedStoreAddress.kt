/*
 * Holds a store's postal address and coordinates as decoded by Gson, and writes them into an
 * Android Parcel so OptedStore can embed them in its own parcel data. Ten fields are written in
 * declaration order. Strings go in directly, while the nullable pincode and coordinates sit behind
 * a 0/1 presence flag. The private constructor reads them back in that same order.
 */
package com.sdk.platform.configuration

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OptedStoreAddress(
    @SerializedName("state") private val state : String?,
    @SerializedName("address1") private val address1 : String?,
    @SerializedName("lat_long") private val latLong : StoreLatLong?,
    @SerializedName("address2") private val address2 : String?,
    @SerializedName("pincode") private val pincode : Int?,
    @SerializedName("country") private val country : String?,
    @SerializedName("city") private val city : String?,
    @SerializedName("sector") private val sector : String?,
    @SerializedName("country_code") private val countryCode : String?,
    @SerializedName("state_code") private val stateCode : String?
    ) : Parcelable
    {
        companion object CREATOR : Parcelable.Creator<OptedStoreAddress> {

            override fun createFromParcel(parcel : Parcel) : OptedStoreAddress {
                return OptedStoreAddress(parcel)
            }

            override fun newArray(size : Int) : Array<OptedStoreAddress?> {
                return arrayOfNulls(size)
            }
        }
        // The reading order mirrors writeToParcel: two strings, then the coordinate flag and
        // object, then address2, then the pincode flag and value, then five strings. Dropping or
        // reordering any read would shift every later field.
        private constructor(parcel : Parcel) : this(
                parcel.readString(),
                parcel.readString(),
                if(parcel.readInt()==0) null else StoreLatLong.createFromParcel(parcel),
                parcel.readString(),
                if(parcel.readInt()==0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
        )

        override fun describeContents() : Int {
            return 0
        }

        override fun writeToParcel(parcel : Parcel, flags : Int) {
            parcel.writeString(state)
            parcel.writeString(address1)
            if (latLong==null){
                parcel.writeInt(0)
            }else{
                parcel.writeInt(1)
                latLong.writeToParcel(parcel, flags)
            }
            parcel.writeString(address2)
            // A null pincode writes only the flag 0, while a value such as 110001 writes 1 and
            // then 110001.
            if (pincode==null){
                parcel.writeInt(0)
            }else{
                parcel.writeInt(1)
                parcel.writeInt(pincode)
            }
            parcel.writeString(country)
            parcel.writeString(city)
            parcel.writeString(sector)
            parcel.writeString(countryCode)
            parcel.writeString(stateCode)
        }
}
