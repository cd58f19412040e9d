/*
 * Groups manifest item details, paging info, an additional shipment count and a list of Manifest
 * records, and parcels them. Each list is written as a presence flag, then its element count, then
 * every element's own parcel form. The reader repeats createFromParcel that many times, so both
 * sides must keep the same field order.
 */
package com.sdk.platform.order

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ManifestDetails(
	@SerializedName("items") val items: ArrayList<ManifestItemDetails>? = null,
	@SerializedName("page") val page: ManifestPageInfo? = null,
	@SerializedName("additional_shipment_count") val additionalShipmentCount: Int? = null,
	@SerializedName("manifest_details") val manifestDetails: ArrayList<Manifest>? = null
) : Parcelable {
	companion object CREATOR : Parcelable.Creator<ManifestDetails> {
		override fun createFromParcel(parcel: Parcel): ManifestDetails = ManifestDetails(
			if (parcel.readInt() == 0) null else mutableListOf<ManifestItemDetails>().apply { repeat(parcel.readInt()) { add(ManifestItemDetails.CREATOR.createFromParcel(parcel)) } } as ArrayList<ManifestItemDetails>?,
			if (parcel.readInt() == 0) null else ManifestPageInfo.CREATOR.createFromParcel(parcel),
			if (parcel.readInt() == 0) null else parcel.readInt(),
			if (parcel.readInt() == 0) null else mutableListOf<Manifest>().apply { repeat(parcel.readInt()) { add(Manifest.CREATOR.createFromParcel(parcel)) } } as ArrayList<Manifest>?
		)
		
		override fun newArray(size: Int): Array<ManifestDetails?> = arrayOfNulls(size)
	}
	
	override fun describeContents(): Int = 0
	
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (items == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// The size must come before the elements, because the reader uses it as the repeat
			// count.
			parcel.writeInt(items.size)
			items.forEach { it.writeToParcel(parcel, flags) }
		}
		if (page == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			page.writeToParcel(parcel, flags)
		}
		if (additionalShipmentCount == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(additionalShipmentCount)
		}
		if (manifestDetails == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(manifestDetails.size)
			manifestDetails.forEach { it.writeToParcel(parcel, flags) }
		}
	}
}
