/*
 * Holds an attribute group's display details, with Gson mapping them from JSON. writeToParcel
 * serializes the fields in declaration order, and CREATOR reads them back in the same order.
 */
package com.sdk.platform.catalog

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AttributeDetailsGroup(
    @SerializedName("display_type")
    private val displayType: String? = null,
    @SerializedName("is_active")
    private val isActive: Boolean? = null,
    @SerializedName("key")
    private val key: String? = null,
    @SerializedName("logo")
    private val logo: String? = null,
    @SerializedName("name")
    private val name: String? = null,
    @SerializedName("priority")
    private val priority: Int? = null,
    @SerializedName("slug")
    private val slug: String? = null,
    @SerializedName("unit")
    private val unit: String? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(displayType)
        // A Boolean? takes two ints: false writes 1 then 0, true writes 1 then 1, and null writes
        // only 0.
        if (isActive == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (isActive) 1 else 0)
        }
        parcel.writeString(key)
        parcel.writeString(logo)
        parcel.writeString(name)
        // The flag keeps a priority of 0 distinct from a missing priority.
        if (priority == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(priority)
        }
        parcel.writeString(slug)
        parcel.writeString(unit)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AttributeDetailsGroup> {
        override fun createFromParcel(parcel: Parcel): AttributeDetailsGroup {
            // Named arguments are evaluated in the order they are listed, which keeps these reads
            // aligned with the writes above; reordering the arguments would reorder the reads.
            return AttributeDetailsGroup(
                displayType = parcel.readString(),
                isActive = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                key = parcel.readString(),
                logo = parcel.readString(),
                name = parcel.readString(),
                priority = if (parcel.readInt() == 0) null else parcel.readInt(),
                slug = parcel.readString(),
                unit = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AttributeDetailsGroup?> {
            return arrayOfNulls(size)
        }
    }
}
