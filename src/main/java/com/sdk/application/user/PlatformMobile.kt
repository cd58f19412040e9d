/*
 * Holds whether a mobile number is required and its level string, filled from JSON by Gson and
 * passed as a Parcelable.
 */
package com.sdk.application.user

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PlatformMobile(
	@SerializedName("is_required")
	private val isRequired: Boolean? = null,
	@SerializedName("level")
	private val level: String? = null
) : Parcelable {
	override fun describeContents(): Int = 0
	override fun writeToParcel(dest: Parcel, flags: Int) {
		with(dest){
			if (isRequired == null) {
				writeInt(0)
			} else {
				writeInt(1)
				writeInt(if(isRequired) 1 else 0)
			}
			writeString(level)
		}
	}

	companion object CREATOR : Parcelable.Creator<PlatformMobile> {
		override fun createFromParcel(parcel: Parcel): PlatformMobile {
			// isRequired is read before level because writeToParcel writes its flag pair before
			// the string.
			return PlatformMobile(
				isRequired = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
				level = parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<PlatformMobile?> {
			return arrayOfNulls(size)
		}
	}
}
