/*
 * Holds a searchable attribute's key, name and priority, filled by Gson, and parcels them in the
 * order key, name, priority.
 */
package com.sdk.platform.catalog

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SearchableAttribute(
    @SerializedName("key") val key: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("priority") val priority: Double?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<SearchableAttribute> {
        override fun createFromParcel(parcel: Parcel): SearchableAttribute {
            val mKey = parcel.readString()
            val mName = parcel.readString()
            // Priority is a nullable Double, so it is preceded by a flag. A priority of 2.5 is
            // stored as 1 then 2.5, and null as a lone 0.
            val mPriority = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readDouble()
            }
            return SearchableAttribute(
                mKey,
                mName,
                mPriority
            )
        }

        override fun newArray(size: Int): Array<SearchableAttribute?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(name)
        if (priority == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(priority!!)
        }
    }
}
