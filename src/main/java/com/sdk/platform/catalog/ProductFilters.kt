/*
 * Pairs an optional ProductFiltersKey with an optional list of ProductFiltersValue entries, which
 * Gson maps and which is carried as a Parcelable. The key is nested through its own writeToParcel
 * and CREATOR, and the list follows with a flag and count, so the reader must take the key before
 * the values.
 */
package com.sdk.platform.catalog

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList
import com.sdk.application.catalog.ProductFiltersValue

class ProductFilters(

    @SerializedName("key")
    private var key: ProductFiltersKey? = null,

    @SerializedName("values")
    private var values: ArrayList<ProductFiltersValue>? = null,

    ): Parcelable {

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<ProductFilters> = ProductFiltersParcelCreator()
	}

	override fun describeContents() = 0

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is ProductFilters) return false

		if (key != other.key) return false
		if (values != other.values) return false

		return true
	}

	override fun hashCode(): Int {
		var result = key?.hashCode() ?: 0
		result = 31 * result + (values?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String {
		return "ProductFilters(key=$key, values=$values)"
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// The key's presence is flagged with 1 or 0, so the reader skips ProductFiltersKey.CREATOR
		// when the key was null.
		key?.let {
			parcel.writeInt(1)
			it.writeToParcel(parcel, flags)
		} ?: parcel.writeInt(0)
		values?.let {
			parcel.writeInt(1)
			parcel.writeInt(it.size)
			it.forEach { v -> v.writeToParcel(parcel, flags) }
		} ?: parcel.writeInt(0)
	}

	class ProductFiltersParcelCreator : Parcelable.Creator<ProductFilters> {
		override fun createFromParcel(parcel: Parcel): ProductFilters {
			var value = parcel.run {
				// For a present key and a two-value list, the parcel reads 1, the key's fields, 1,
				// 2 and then two values, matching writeToParcel.
				ProductFilters(
					if (readInt() == 0) null else ProductFiltersKey.CREATOR.createFromParcel(parcel),
					if (readInt() == 0) null else ArrayList<ProductFiltersValue>().apply {
						val size = readInt()
						for(i in 0 until size) {
							add(ProductFiltersValue.CREATOR.createFromParcel(parcel))
						}
					},
				)
			}
			return value
		}

		override fun newArray(size: Int): Array<ProductFilters?> {
			return arrayOfNulls(size)
		}
	}
}
