/*
 * Wraps a nullable list of CredentialSchema from the JSON key items and parcels it as a flag, a
 * count and then each schema in list order. Each element is written by
 * CredentialSchema.writeToParcel and read by CredentialSchema.CREATOR, so the list's layout is
 * just its entries' layouts laid end to end.
 */
package com.sdk.universal.content

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CredentialsSchema(
    @SerializedName("items") private var items: ArrayList<CredentialSchema>?
) : Parcelable {

    // Reads a presence flag, then the item count, then each item
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            val list = ArrayList<CredentialSchema>(size)
            for (i in 0 until size) {
                list.add(CredentialSchema.CREATOR.createFromParcel(parcel))
            }
            list
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (items == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For example, two schemas write 1, 2 and then both entries. A null list writes only
            // 0, while an empty list writes 1, 0 and reads back as empty.
            parcel.writeInt(items!!.size)
            for (i in items!!) {
                i.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CredentialsSchema> {
        override fun createFromParcel(parcel: Parcel): CredentialsSchema {
            return CredentialsSchema(parcel)
        }

        override fun newArray(size: Int): Array<CredentialsSchema?> {
            return arrayOfNulls(size)
        }
    }
}
