/*
 * Wraps an optional CreditlineDataPlatformPayload under the key data, so Gson can serialize it and
 * Android can move it in a Parcel.
 */
package com.sdk.platform.finance

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CreditlineDataPlatformRequest (

    @SerializedName("data")
    private var data: CreditlineDataPlatformPayload? = null

): Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else CreditlineDataPlatformPayload.CREATOR.createFromParcel(parcel) }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // The flag lets the constructor skip the payload when it is 0; with 1, the payload's
            // page, seller id, strings and pagesize follow inline in its own order.
            writeInt(if (data == null) 0 else 1)
            data?.writeToParcel(this, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CreditlineDataPlatformRequest> {
        override fun createFromParcel(parcel: Parcel): CreditlineDataPlatformRequest {
            return CreditlineDataPlatformRequest(parcel)
        }

        override fun newArray(size: Int): Array<CreditlineDataPlatformRequest?> {
            return arrayOfNulls(size)
        }
    }

}
