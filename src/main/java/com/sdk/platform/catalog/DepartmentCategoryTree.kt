package com.sdk.platform.catalog

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList
import com.sdk.application.catalog.CategoryItems

/**
 * This data class represents a department category tree with its details.
 *
 * @property department represents the department.
 * @property items represents the categories belonging to the department.
 */
data class DepartmentCategoryTree(
    @SerializedName("department") private val department: String? = null,
    @SerializedName("items") private val items: ArrayList<CategoryItems>? = null,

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
     * @param flags Additional flags about how the object should be written; passed on to each item.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(department)
        // Null items writes 0 alone, while an empty list writes 1 and then 0, so the two read back
        // differently.
        if (items == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count precedes the items. Each CategoryItems writes its fields inline, so
            // reading must consume exactly what each one wrote, or the next item starts
            // mid-record.
            parcel.writeInt(items.size)
            items.onEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }
    /**
     * A creator for this class, required for reconstructing instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<DepartmentCategoryTree> {
        override fun createFromParcel(parcel: Parcel): DepartmentCategoryTree {
            // The department string is read first because it was written first, ahead of the items
            // flag.
            return DepartmentCategoryTree(
                department = parcel.readString(),
                items = if (parcel.readInt() == 0) null else arrayListOf<CategoryItems>().apply {
                    repeat(parcel.readInt()) {
                        add(CategoryItems.CREATOR.createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<DepartmentCategoryTree?> {
            return arrayOfNulls(size)
        }
    }
}
