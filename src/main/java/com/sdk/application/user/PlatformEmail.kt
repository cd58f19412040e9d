/*
 * Holds whether an email is required and its level string, filled from JSON by Gson and passed
 * between Android components as a Parcelable.
 */
package com.sdk.application.user

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PlatformEmail(
	@SerializedName("is_required")
	private val isRequired: Boolean? = null,
	@SerializedName("level")
	private val level: String? = null
) : Parcelable {
	override fun describeContents(): Int = 0
	override fun writeToParcel(dest: Parcel, flags: Int) {
		with(dest){
			// A null isRequired writes a single 0; otherwise a 1 comes first, then 1 or 0 for the
			// value.
			if (isRequired == null) {
				writeInt(0)
			} else {
				writeInt(1)
				writeInt(if(isRequired) 1 else 0)
			}
			writeString(level)
		}
	}

	companion object CREATOR : Parcelable.Creator<PlatformEmail> {
		override fun createFromParcel(parcel: Parcel): PlatformEmail {
			return PlatformEmail(
				isRequired = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
				level = parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<PlatformEmail?> {
			return arrayOfNulls(size)
		}
	}
}
