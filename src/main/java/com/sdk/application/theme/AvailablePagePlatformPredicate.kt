/*
 * Holds three nullable Boolean flags keyed ios, android and web, and moves them through a Parcel.
 * Every flag uses the same scheme: a presence int, then 1 for true or 0 for false when present.
 * The creator reads them back in ios, android, web order.
 */
package com.sdk.application.theme

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AvailablePagePlatformPredicate(
    @SerializedName("ios")
    var ios: Boolean?,
    @SerializedName("android")
    var android: Boolean?,
    @SerializedName("web")
    var web: Boolean?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val ios = this.ios
        if (ios == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For ios = false, android = null and web = true, the stream is 1, 0, 0, 1, 1.
            parcel.writeInt(if (ios) 1 else 0)
        }

        val android = this.android
        if (android == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (android) 1 else 0)
        }

        val web = this.web
        if (web == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (web) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AvailablePagePlatformPredicate> {
        override fun createFromParcel(parcel: Parcel): AvailablePagePlatformPredicate {
            return AvailablePagePlatformPredicate(
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<AvailablePagePlatformPredicate?> {
            return arrayOfNulls(size)
        }
    }
}
