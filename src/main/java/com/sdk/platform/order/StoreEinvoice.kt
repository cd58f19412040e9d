/*
 * Holds a store's e-invoice settings (three strings and an enabled flag) for Gson and Parcel
 * transfer. The strings are written and read in declaration order, and the nullable Boolean is
 * stored as a flag int followed by a 1 or 0.
 */
package com.sdk.platform.order

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class StoreEinvoice(
    @SerializedName("username") private val username: String? = null,
    @SerializedName("user") private val user: String? = null,
    @SerializedName("password") private val password: String? = null,
    @SerializedName("enabled") private val enabled: Boolean? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<StoreEinvoice> {
        override fun createFromParcel(parcel: Parcel): StoreEinvoice {
            return StoreEinvoice(parcel)
        }

        override fun newArray(size: Int): Array<StoreEinvoice?> {
            return arrayOfNulls(size)
        }
    }

    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(username)
        parcel.writeString(user)
        parcel.writeString(password)
        // a null value writes only the 0 flag; otherwise the 1 flag, then the value
        parcel.writeInt(if(enabled == null)0 else {
            // This inner write runs while the outer argument is being evaluated, so the 1 flag
            // lands before the value that the outer writeInt then stores.
            parcel.writeInt(1)
            if(enabled) 1 else 0
        })
    }
}
