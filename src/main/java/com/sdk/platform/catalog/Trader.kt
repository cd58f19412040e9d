/*
 * Holds a trader's address lines, name and type, and writes them to a Parcel in that order for
 * TraderCreator to read back. writeStringList and writeString encode null themselves, so no
 * presence flags are needed.
 */
package com.sdk.platform.catalog

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Trader(
        @SerializedName("address") val address: ArrayList<String>?,
        @SerializedName("name") val name: String?,
        @SerializedName("type") val type: String?
): Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Trader> = TraderCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(address)
        parcel.writeString(name)
        parcel.writeString(type)
    }
}
