package com.sdk.platform.catalog

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * Data class representing the configuration for deleting an app category return configuration.
 * This class encapsulates the details required to delete specific return configurations associated with app categories.
 *
 * @property appId The ID of the app associated with the categories.
 * @property categoryIds A list of category IDs for which return configurations are being deleted.
 * @property companyId The ID of the company associated with the app and categories.
 */
data class DeleteAppCategoryReturnConfig(
    @SerializedName("app_id") private val appId: String? = null,
    @SerializedName("category_ids") private val categoryIds: ArrayList<Int>? = null,
    @SerializedName("company_id") private val companyId: Int? = null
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
     * @param flags Additional flags about how the object should be written. Currently, this parameter is unused.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(appId)
        // A leading 0 marks a null list, so null and empty stay distinct: an empty list writes 1
        // and then a size of 0.
        if (categoryIds == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size goes before the elements so the reader knows how many ints to take. For [3,
            // 7] the parcel gets 1, 2, 3, 7.
            parcel.writeInt(categoryIds.size)
            for (categoryId in categoryIds) {
                parcel.writeInt(categoryId)
            }
        }
        if (companyId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(companyId)
        }
    }
    /**
     * A creator for this class, required for reconstructing instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<DeleteAppCategoryReturnConfig> {
        override fun createFromParcel(parcel: Parcel): DeleteAppCategoryReturnConfig {
            // Fields must be read in the same order they were written (appId, the list, then
            // companyId), or every later read is misaligned.
            return DeleteAppCategoryReturnConfig(
                appId = parcel.readString(),
                categoryIds = if (parcel.readInt() == 0) null else arrayListOf<Int>().apply {
                    repeat(parcel.readInt()) {
                        add(parcel.readInt())
                    }
                },
                companyId = if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<DeleteAppCategoryReturnConfig?> {
            return arrayOfNulls(size)
        }
    }
}
