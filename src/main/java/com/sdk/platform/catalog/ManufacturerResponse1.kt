/*
 * Carries a Gson-mapped manufacturer record through an Android Parcel; writeToParcel and the
 * parcel constructor must visit address, default flag and name in the same order.
 */
package com.sdk.platform.catalog

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ManufacturerResponse1(
    @SerializedName("address") private val address: String?,
    @SerializedName("is_default") private val isDefault: Boolean?,
    @SerializedName("name") private val name: String?
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(address)
        // A null isDefault writes just 0, while false writes 1 then 0, so all three Boolean states
        // survive the round trip.
        parcel.writeInt(if (isDefault == null) 0 else 1)
        if (isDefault != null)
            parcel.writeInt(if (isDefault) 1 else 0)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ManufacturerResponse1> = ManufacturerResponse1Creator()
    }
}
