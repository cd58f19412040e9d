/*
 * Holds two optional FiltersInfo lists, advance and global, that Gson maps from JSON, and parcels
 * them. Each list is written as a 0/1 presence flag, then its size, then each element's own parcel
 * form. createFromParcel reads advanceFilter before globalFilter in the same way.
 */
package com.sdk.platform.order

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ManifestFiltersResponse(
	@SerializedName("advance_filter") val advanceFilter: ArrayList<FiltersInfo>? = null,
	@SerializedName("global_filter") val globalFilter: ArrayList<FiltersInfo>? = null
) : Parcelable {
	companion object CREATOR : Parcelable.Creator<ManifestFiltersResponse> {
		override fun createFromParcel(parcel: Parcel): ManifestFiltersResponse = ManifestFiltersResponse(
			if (parcel.readInt() == 0) null else mutableListOf<FiltersInfo>().apply { repeat(parcel.readInt()) { add(FiltersInfo.CREATOR.createFromParcel(parcel)) } } as ArrayList<FiltersInfo>?,
			if (parcel.readInt() == 0) null else mutableListOf<FiltersInfo>().apply { repeat(parcel.readInt()) { add(FiltersInfo.CREATOR.createFromParcel(parcel)) } } as ArrayList<FiltersInfo>?
		)
		
		override fun newArray(size: Int): Array<ManifestFiltersResponse?> = arrayOfNulls(size)
	}
	
	override fun describeContents(): Int = 0
	
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (advanceFilter == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(advanceFilter.size)
			advanceFilter.forEach { it.writeToParcel(parcel, flags) }
		}
		// globalFilter must follow advanceFilter in the stream, because the reader takes the
		// second list only after the first.
		if (globalFilter == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(globalFilter.size)
			globalFilter.forEach { it.writeToParcel(parcel, flags) }
		}
	}
}
