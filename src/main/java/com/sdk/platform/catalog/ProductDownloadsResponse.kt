/*
 * Wraps an optional list of ProductTemplateExportResponse items for Gson mapping and for
 * Parcelable transfer. writeToParcel and the nested creator agree on one layout: a presence int,
 * then the item count, then each item written and read by its own Parcelable code.
 */
package com.sdk.platform.catalog

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class ProductDownloadsResponse(

    @SerializedName("items")
    private var items: ArrayList<ProductTemplateExportResponse>? = null,

    ): Parcelable {

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<ProductDownloadsResponse> = ProductDownloadsResponseParcelCreator()
	}

	override fun describeContents() = 0

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is ProductDownloadsResponse) return false

		if (items != other.items) return false

		return true
	}

	override fun hashCode(): Int {
		var result = items?.hashCode() ?: 0
		return result
	}

	override fun toString(): String {
		return "ProductDownloadsResponse(items=$items)"
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// A null list writes only 0, while an empty list writes 1 and 0 and reads back as an empty
		// list.
		items?.let {
			parcel.writeInt(1)
			parcel.writeInt(it.size)
			it.forEach { v -> v.writeToParcel(parcel, flags) }
		} ?: parcel.writeInt(0)
	}

	class ProductDownloadsResponseParcelCreator :
		Parcelable.Creator<ProductDownloadsResponse> {
		override fun createFromParcel(parcel: Parcel): ProductDownloadsResponse {
			var value = parcel.run {
				ProductDownloadsResponse(
					if (readInt() == 0) null else ArrayList<ProductTemplateExportResponse>().apply {
						val size = readInt()
						// Each item must take exactly what its writeToParcel produced, or the next
						// item would start reading in the middle of a record.
						for(i in 0 until size) {
							add(ProductTemplateExportResponse.CREATOR.createFromParcel(parcel))
						}
					},
				)
			}
			return value
		}

		override fun newArray(size: Int): Array<ProductDownloadsResponse?> {
			return arrayOfNulls(size)
		}
	}
}
