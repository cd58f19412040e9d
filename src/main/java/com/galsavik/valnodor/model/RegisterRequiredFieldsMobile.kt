/*
 * Carries a mobile-field requirement flag and level, filled by Gson from the "is_required" and
 * "level" keys, and copies them through an Android Parcel so the object can pass between
 * components.
 */
package com.galsavik.valnodor.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RegisterRequiredFieldsMobile(

	@field:SerializedName("is_required")
	var isRequired: Boolean? = null,

	@field:SerializedName("level")
	var level: String? = null
) : Parcelable {

	override fun describeContents() = 0

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.apply {
			// The nullable Boolean takes two ints: a presence marker, then 1 or 0. Null writes
			// just 0, and true writes 1, 1. The reader below must consume the same sequence.
			when(isRequired) {
				null -> writeInt(0)
				else -> {
					writeInt(1)
					writeInt(if (isRequired!!) 1 else 0)
				}
			}
			writeString(level)
		}
	}

	companion object CREATOR : Parcelable.Creator<RegisterRequiredFieldsMobile> {
		override fun createFromParcel(source: Parcel): RegisterRequiredFieldsMobile {
			return source.run {
				RegisterRequiredFieldsMobile(
					if (readInt() == 0) null else readInt() != 0,
					readString()
				)
			}
		}

		override fun newArray(size: Int): Array<RegisterRequiredFieldsMobile?> {
			return arrayOfNulls(size)
		}
	}
}
