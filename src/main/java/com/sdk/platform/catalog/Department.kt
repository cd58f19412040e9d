package com.sdk.platform.catalog

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * This data class represents a department with its details.
 *
 * @property logo represents the department's logo in the [Media2] format.
 * @property name represents the department's name.
 * @property priorityOrder represents the department's priority order in a list of departments.
 * @property slug represents the department's name in URL-friendly format (e.g., has some characters replaced, such as spaces or slashes, to make it suitable for use in a URL).
 * @property uid represents the department's unique identifier.
 */
data class Department(
    @SerializedName("logo") private val logo: Media2? = null,
    @SerializedName("name") private val name: String? = null,
    @SerializedName("priority_order") private val priorityOrder: Int? = null,
    @SerializedName("slug") private val slug: String? = null,
    @SerializedName("uid") private val uid: Int? = null
) : Parcelable {
    /**
     * Describes the kinds of special objects contained in this Parcelable's marshaled representation.
     *
     * @return A bitmask indicating the set of special object types marshaled by this Parcelable. Currently, this always returns 0 as there are no special object types to describe.
     */
    override fun describeContents(): Int {
        return 0
    }
    /**
     * Writes this object to a parcel.
     *
     * @param parcel The parcel in which to write this object.
     * @param flags Additional flags about how the object should be written; passed on to the logo.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable non-string field gets a 0/1 presence flag before its value. Strings go
        // through writeString, which carries null without a flag.
        if (logo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The logo's fields are written inline at this spot, so Media2.createFromParcel must
            // read exactly what this call writes before name is read.
            logo.writeToParcel(parcel, flags)
        }
        parcel.writeString(name)
        if (priorityOrder == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(priorityOrder)
        }
        parcel.writeString(slug)
        if (uid == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(uid)
        }
    }
    /**
     * A creator for this class, required for reconstructing instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<Department> {
        override fun createFromParcel(parcel: Parcel): Department {
            // The read order must match the write order: logo, name, priorityOrder, slug, uid.
            // With no logo and uid 42, the parcel starts with 0 and ends with 1, 42.
            return Department(
                logo = if (parcel.readInt() == 0) null else Media2.CREATOR.createFromParcel(parcel),
                name = parcel.readString(),
                priorityOrder = if (parcel.readInt() == 0) null else parcel.readInt(),
                slug = parcel.readString(),
                uid = if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Department?> {
            return arrayOfNulls(size)
        }
    }
}
