/*
 * Holds an optional list of ProductDetailAttribute entries and an optional title, which Gson maps
 * by the serialized names and which moves between Android components as a Parcelable.
 * writeToParcel and the nested creator's createFromParcel share one field order, the list first
 * and the title second, so a change to either method must be copied in the other. equals and
 * hashCode look at the same two fields and treat two nulls as equal.
 */
package com.sdk.platform.catalog

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList
import com.sdk.application.catalog.ProductDetailAttribute

class ProductDetailGroupedAttribute(

    @SerializedName("details")
    private var details: ArrayList<ProductDetailAttribute>? = null,

    @SerializedName("title")
    private var title: String? = null,

    ): Parcelable {

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<ProductDetailGroupedAttribute> = ProductDetailGroupedAttributeParcelCreator()
	}

	override fun describeContents() = 0

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is ProductDetailGroupedAttribute) return false

		if (details != other.details) return false
		if (title != other.title) return false

		return true
	}

	override fun hashCode(): Int {
		var result = details?.hashCode() ?: 0
		result = 31 * result + (title?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String {
		return "ProductDetailGroupedAttribute(details=$details, title=$title)"
	}

	/**
	 * A null list writes a single 0. Otherwise it writes 1, the count and each element, so a
	 * two-item list gives 1, 2, item, item, followed by the title string.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		details?.let {
			parcel.writeInt(1)
			parcel.writeInt(it.size)
			it.forEach { v -> v.writeToParcel(parcel, flags) }
		} ?: parcel.writeInt(0)
		parcel.writeString(title)
	}

	class ProductDetailGroupedAttributeParcelCreator :
		Parcelable.Creator<ProductDetailGroupedAttribute> {
		override fun createFromParcel(parcel: Parcel): ProductDetailGroupedAttribute {
			var value = parcel.run {
				ProductDetailGroupedAttribute(
					if (readInt() == 0) null else ArrayList<ProductDetailAttribute>().apply {
						// This runs only after a nonzero flag, and a count of 0 rebuilds an empty
						// list rather than null.
						val size = readInt()
						for(i in 0 until size) {
							add(ProductDetailAttribute.CREATOR.createFromParcel(parcel))
						}
					},
					readString(),
				)
			}
			return value
		}

		override fun newArray(size: Int): Array<ProductDetailGroupedAttribute?> {
			return arrayOfNulls(size)
		}
	}
}
