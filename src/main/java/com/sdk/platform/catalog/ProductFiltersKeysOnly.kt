/*
 * Holds only an optional ProductFiltersKey, which Gson maps and which is passed as a Parcelable.
 * Its parcel layout is a presence int followed, when that int is 1, by the key's own fields, and
 * the nested creator reads them back the same way.
 */
package com.sdk.platform.catalog

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class ProductFiltersKeysOnly(

    @SerializedName("key")
    private var key: ProductFiltersKey? = null,

    ): Parcelable {

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<ProductFiltersKeysOnly> = ProductFiltersKeysOnlyParcelCreator()
	}

	override fun describeContents() = 0

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is ProductFiltersKeysOnly) return false

		if (key != other.key) return false

		return true
	}

	override fun hashCode(): Int {
		var result = key?.hashCode() ?: 0
		return result
	}

	override fun toString(): String {
		return "ProductFiltersKeysOnly(key=$key)"
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// For a null key the whole parcel is a single 0. Otherwise 1 comes first, and
		// ProductFiltersKey writes its four strings and operator list.
		key?.let {
			parcel.writeInt(1)
			it.writeToParcel(parcel, flags)
		} ?: parcel.writeInt(0)
	}

	class ProductFiltersKeysOnlyParcelCreator :
		Parcelable.Creator<ProductFiltersKeysOnly> {
		override fun createFromParcel(parcel: Parcel): ProductFiltersKeysOnly {
			var value = parcel.run {
				ProductFiltersKeysOnly(
					if (readInt() == 0) null else ProductFiltersKey.CREATOR.createFromParcel(parcel),
				)
			}
			return value
		}

		override fun newArray(size: Int): Array<ProductFiltersKeysOnly?> {
			return arrayOfNulls(size)
		}
	}
}
