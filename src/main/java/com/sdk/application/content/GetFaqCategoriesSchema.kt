package com.sdk.application.content

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Represents the schema for a response listing FAQ categories.
 *
 * This data class contains a list of CategorySchema objects that represent each category.
 *
 * @property categories An optional list of CategorySchema objects representing each category.
 */
data class GetFaqCategoriesSchema(
    @SerializedName("categories")
    val categories: ArrayList<CategorySchema>? = null
): Parcelable {
    // The list is preceded by a 0/1 presence marker.
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else {
            // Each element is rebuilt with CategorySchema.CREATOR. So that class's reader must
            // consume exactly what its writeToParcel produced.
            val size = parcel.readInt()
            ArrayList<CategorySchema>(size).apply {
                repeat(size) { add(CategorySchema.CREATOR.createFromParcel(parcel)) }
            }
        }
    ) {
    }

    /**
     * Writes marker 1, the count, then each category through its own writeToParcel. A null list
     * writes only 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (categories == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(categories.size)
            for (schema in categories) {
                schema.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GetFaqCategoriesSchema> {
        override fun createFromParcel(parcel: Parcel): GetFaqCategoriesSchema {
            return GetFaqCategoriesSchema(parcel)
        }

        override fun newArray(size: Int): Array<GetFaqCategoriesSchema?> {
            return arrayOfNulls(size)
        }
    }
}
