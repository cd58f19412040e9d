/*
 * Holds three optional strings, key, region and bucket, that Gson maps from JSON. Parcels them as
 * three strings in that order; writeString and readString carry nulls, so no presence flags are
 * needed.
 */
package com.sdk.platform.order

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ManifestFile(
	@SerializedName("key") val key: String? = null,
	@SerializedName("region") val region: String? = null,
	@SerializedName("bucket") val bucket: String? = null
) : Parcelable {
	companion object CREATOR : Parcelable.Creator<ManifestFile> {
		override fun createFromParcel(parcel: Parcel): ManifestFile = ManifestFile(
			parcel.readString(),
			parcel.readString(),
			parcel.readString()
		)
		
		override fun newArray(size: Int): Array<ManifestFile?> = arrayOfNulls(size)
	}
	
	override fun describeContents(): Int = 0
	
	/**
	 * This order must match the constructor argument order read in createFromParcel.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(key)
		parcel.writeString(region)
		parcel.writeString(bucket)
	}
}
