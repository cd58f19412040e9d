/*
 * Carries paging values and a seller id with start_end and end_end strings, which Gson maps to
 * JSON keys and Android passes through a Parcel. Int fields get a presence flag before the value,
 * while strings go straight through writeString and readString, which carry null themselves.
 */
package com.sdk.platform.finance

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CreditlineDataPlatformPayload (

    @SerializedName("page")
    private var page: Int? = null,

    @SerializedName("seller_id")
    private var sellerId: String? = null,

    @SerializedName("end_end")
    private var endEnd: String? = null,

    @SerializedName("start_end")
    private var startEnd: String? = null,

    @SerializedName("pagesize")
    private var pagesize: Int? = null

): Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if(it == 0) null else parcel.readInt() },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if(it == 0) null else parcel.readInt() },
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // A page of 3 writes 1 then 3; a null page writes only 0, so the next read starts on
            // sellerId.
            writeInt(if (page == null) 0 else 1)
            page?.let { writeInt(it) }
            writeString(sellerId)
            writeString(endEnd)
            writeString(startEnd)
            // pagesize comes last here and last in the constructor; reordering either side shifts
            // every later read.
            writeInt(if (pagesize == null) 0 else 1)
            pagesize?.let { writeInt(it) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CreditlineDataPlatformPayload> {
        override fun createFromParcel(parcel: Parcel): CreditlineDataPlatformPayload {
            return CreditlineDataPlatformPayload(parcel)
        }

        override fun newArray(size: Int): Array<CreditlineDataPlatformPayload?> {
            return arrayOfNulls(size)
        }
    }

}
