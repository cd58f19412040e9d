/*
 * Carries an optional success flag and an error string, parceled in that order.
 */
package com.sdk.platform.order

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ManifestErrorResponse(
	@SerializedName("success") val success: Boolean? = null,
	@SerializedName("error") val error: String? = null
) : Parcelable {
	companion object CREATOR : Parcelable.Creator<ManifestErrorResponse> {
		override fun createFromParcel(parcel: Parcel): ManifestErrorResponse = ManifestErrorResponse(
			if (parcel.readInt() == 0) null else parcel.readInt() != 0,
			parcel.readString()
		)
		
		override fun newArray(size: Int): Array<ManifestErrorResponse?> = arrayOfNulls(size)
	}
	
	override fun describeContents(): Int = 0
	
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// The let block writes the presence flag 1 before the outer writeInt stores the value.
		// This makes true 1, 1, false 1, 0, and null a lone 0, matching createFromParcel.
		parcel.writeInt(success.let {
			if (it == null) return@let 0
			parcel.writeInt(1)
			return@let if (it) 1 else 0
		})
		parcel.writeString(error)
	}
}
