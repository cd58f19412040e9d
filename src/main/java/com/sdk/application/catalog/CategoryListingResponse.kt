/*
 * Bundles a list of department category trees with a list of department identifiers and passes
 * them as a Parcelable. Both lists use the same layout of presence flag, element count and
 * elements, with data written and read before departments. Any change to the write side must be
 * mirrored in createFromParcel.
 */
package com.sdk.application.catalog

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.sdk.platform.catalog.DepartmentCategoryTree

data class CategoryListingResponse(
    @SerializedName("data")
    val data: ArrayList<DepartmentCategoryTree>?=null,
    @SerializedName("departments")
    val departments: ArrayList<DepartmentIdentifier>?=null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        // A null list writes only 0. A list of three writes 1, 3, then three
        // DepartmentCategoryTree records.
        if (data == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(data.size)
            for (datum in data) {
                datum.writeToParcel(this, flags)
            }
        }
        if (departments == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(departments.size)
            for (department in departments) {
                department.writeToParcel(this, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CategoryListingResponse> = CategoryListingResponseCreator()
    }

    class CategoryListingResponseCreator : Parcelable.Creator<CategoryListingResponse> {

        /**
         * Every data entry must be fully read before the departments flag. Otherwise that flag
         * would be taken from inside a tree record.
         */
        override fun createFromParcel(parcel: Parcel) = CategoryListingResponse(
            data = if (parcel.readInt() == 0) null else {
                val listSize = parcel.readInt()
                ArrayList<DepartmentCategoryTree>(listSize).apply {
                    repeat(listSize) {
                        add(DepartmentCategoryTree.CREATOR.createFromParcel(parcel))
                    }
                }
            },
            departments = if (parcel.readInt() == 0) null else {
                val listSize = parcel.readInt()
                ArrayList<DepartmentIdentifier>(listSize).apply {
                    repeat(listSize) {
                        add(DepartmentIdentifier.CREATOR.createFromParcel(parcel))
                    }
                }
            }
        )

        /**
         * Returns an array of nulls of the requested size for typed arrays of this class.
         */
        override fun newArray(size: Int) = arrayOfNulls<CategoryListingResponse>(size)
    }
}
