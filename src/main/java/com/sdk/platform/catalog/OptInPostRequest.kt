/*
 * Carries an opt-in request body (brand ids, store ids, company id, enabled flag, opt level and
 * platform) with Gson keys and flattens it into a Parcel. Each nullable non-string field is
 * written after a marker int, 1 for present and 0 for null. The Parcel constructor reads the same
 * markers in the same field order to rebuild the object.
 */
package com.sdk.platform.catalog

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OptInPostRequest(
    @SerializedName("brand_ids")
    var brandIds: ArrayList<Int>?,
    @SerializedName("company_id")
    var companyId: Int?,
    @SerializedName("enabled")
    var enabled: Boolean?,
    @SerializedName("opt_level")
    var optLevel: String?,
    @SerializedName("platform")
    var platform: String?,
    @SerializedName("store_ids")
    var storeIds: ArrayList<Int>?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.run {
            // A list is laid out as marker, size, then each id, so [4, 7] becomes the ints 1, 2,
            // 4, 7, while a null list writes a single 0.
            if (readInt() != 0) ArrayList<Int>().apply {
                (0 until readInt()).mapTo(this@apply) { readInt() }
            } else null
        },
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.run {
            if (readInt() != 0) ArrayList<Int>().apply {
                (0 until readInt()).mapTo(this@apply) { readInt() }
            } else null
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            brandIds?.let {
                writeInt(1)
                writeInt(it.size)
                it.map { writeInt(it) }
            } ?: writeInt(0)
        }
        parcel.run {
            companyId?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
        }
        parcel.run {
            enabled?.let {
                writeInt(1)
                writeInt(if(it) 1 else 0)
            } ?: writeInt(0)
        }
        parcel.writeString(optLevel)
        parcel.writeString(platform)
        parcel.run {
            storeIds?.let {
                writeInt(1)
                writeInt(it.size)
                it.map { writeInt(it) }
            } ?: writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OptInPostRequest> {
        override fun createFromParcel(parcel: Parcel): OptInPostRequest {
            return OptInPostRequest(parcel)
        }

        override fun newArray(size: Int): Array<OptInPostRequest?> {
            return arrayOfNulls(size)
        }
    }
}
