/*
 * Holds one page of a list response: optional IntegrationOptIn items plus optional paging data in
 * Page, a type imported from another package. Gson maps JSON keys to these fields, and the class
 * passes between Android components as a Parcelable. The list is written as a presence flag, a
 * count and each element's own parcel data. The page follows with its own flag, so the creator
 * must read the whole list before the page.
 */
package com.sdk.platform.configuration

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.sdk.application.beautypassUserPoints.Page

data class GetIntegrationsOptInsResponse( 
	@SerializedName("items") private var items: ArrayList<IntegrationOptIn>? = null,
	@SerializedName("page") private var page: Page? = null

) :  Parcelable {

	companion object {

		@JvmField
		val CREATOR: Parcelable.Creator<GetIntegrationsOptInsResponse> = GetIntegrationsOptInsResponseCreator()
	}

	class GetIntegrationsOptInsResponseCreator : Parcelable.Creator<GetIntegrationsOptInsResponse> {

		override fun createFromParcel(parcel: Parcel): GetIntegrationsOptInsResponse {
			return parcel.run {
				GetIntegrationsOptInsResponse(
					items = parcel.run {
						// A flag of 0 means no list. An empty list is written as 1 then 0 and
						// reads back as an empty list, not null.
						if (readInt() == 0) null
						else {
							val itemsCount: Int = readInt()
							// Capacity comes from the count that writeToParcel wrote. The loop
							// runs exactly that many times, and each creator call uses up one
							// element's data.
							val items: MutableList<IntegrationOptIn> = ArrayList(itemsCount)
							var i = 0
							while (i != itemsCount) {
								items.add(IntegrationOptIn.CREATOR.createFromParcel(this))
								i++
							}
							items
						}
					} as ArrayList<IntegrationOptIn>?,
					page = if (readInt() == 0) null else Page.CREATOR.createFromParcel(parcel)
				)
			}
		}

		override fun newArray(size: Int): Array<GetIntegrationsOptInsResponse?> {
			return arrayOfNulls(size)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is GetIntegrationsOptInsResponse) return false

			// List equality compares elements in order using the equals of IntegrationOptIn.
			if (items != other.items) return false
			if (page != other.page) return false

		return true
	}

	override fun hashCode(): Int {
		var result = items?.hashCode() ?: 0
			result = 31 * result + (page?.hashCode() ?: 0)
		return result
	}

    /**
     * Returns a string representation of the [GetIntegrationsOptInsResponse] object
     *
     * Example
     * 
     * print(getintegrationsoptinsresponse.toString());
     * 
     */
	override fun toString(): String {
		return "GetIntegrationsOptInsResponse(items=$items, page=$page)"
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.run {
			items?.let{
				writeInt(1)
				writeInt(it.size)
				// Each element writes straight into the same parcel, so its data is followed
				// directly by the next element or by the page flag.
				it.forEach { it.writeToParcel(parcel, flags) }
			} ?: writeInt(0)
			page?.let{
				writeInt(1)
				it.writeToParcel(parcel, flags)
			} ?: writeInt(0)

		}
	}
}
