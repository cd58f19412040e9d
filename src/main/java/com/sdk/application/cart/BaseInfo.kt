/*
 * Holds a uid and name pair reused by the cart models, mapped from JSON by Gson and parcelled by
 * hand.
 */
package com.sdk.application.cart

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A named reference (brand, category, seller) by uid and name.
 */
data class BaseInfo(
    @SerializedName("uid")
    var uid: Int? = null,
    @SerializedName("name")
    var name: String? = null
) : Parcelable {

    /**
     * Writes uid then name; createFromParcel must read them in that same order, so a new field has
     * to go into both methods.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue tags the type, so a null uid comes back as null.
        parcel.writeValue(uid)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BaseInfo> {
        override fun createFromParcel(parcel: Parcel): BaseInfo {
            return BaseInfo(parcel.readValue(Int::class.java.classLoader) as Int?, parcel.readString())
        }

        override fun newArray(size: Int): Array<BaseInfo?> {
            return arrayOfNulls(size)
        }
    }
}
