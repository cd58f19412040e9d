/*
 * Pairs a PackageMaterialResponse with a paging Page and parcels both by delegating to their own
 * writeToParcel and CREATOR. Each object is preceded by an int presence flag, 0 for null, so a
 * list holding neither object writes just two zeros.
 */
package com.sdk.platform.serviceability

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.sdk.application.beautypassUserPoints.Page

data class PackageMaterialList(

	@field:SerializedName("items")
	val items: PackageMaterialResponse? = null,

	@field:SerializedName("page")
	val page: Page? = null
)  : Parcelable {

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// items must be written before page, because createFromParcel reads them back in that same
		// order.
		if(items == null) parcel.writeInt(0)
		else {
			parcel.writeInt(1)
			items.writeToParcel(parcel, flags)
		}
		if(page == null) parcel.writeInt(0)
		else {
			parcel.writeInt(1)
			page.writeToParcel(parcel, flags)
		}
	}

	companion object CREATOR : Parcelable.Creator<PackageMaterialList> {
		override fun createFromParcel(parcel: Parcel): PackageMaterialList {
			return PackageMaterialList(
				parcel.readInt().let { if (it == 0) null else PackageMaterialResponse.CREATOR.createFromParcel(parcel) },
				parcel.readInt().let { if (it == 0) null else Page.CREATOR.createFromParcel(parcel) },
			)
		}

		override fun newArray(size: Int): Array<PackageMaterialList?> {
			return arrayOfNulls(size)
		}
	}
}
