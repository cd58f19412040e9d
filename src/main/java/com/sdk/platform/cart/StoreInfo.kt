/*
 * Holds a store's uid, name and code, mapped from JSON keys by Gson, and flattens them into an
 * Android Parcel. createFromParcel must read the fields in exactly the order writeToParcel writes
 * them.
 */
package com.sdk.platform.cart

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class StoreInfo(
    @SerializedName("uid")
    private var uid: Int?,
    @SerializedName("name")
    private var name: String?,
    @SerializedName("store_code")
    private var storeCode: String?,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // A presence flag precedes the nullable uid
            val uid = this@StoreInfo.uid
            if (uid == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(uid)
            }
            writeString(name)
            writeString(storeCode)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StoreInfo> {
        override fun createFromParcel(parcel: Parcel): StoreInfo {
            // Arguments are evaluated left to right, so the reads follow the write order. A uid of
            // 42 arrives as ints 1 and 42, and a null uid as the single int 0.
            return StoreInfo(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<StoreInfo?> {
            return arrayOfNulls(size)
        }
    }

}
