/*
 * Carries a session expiry setting that Gson maps from JSON, with a duration, a type and a rolling
 * flag, and parcels it. The writer uses the order duration, type, isRolling, which is the order
 * CREATOR reads back.
 */
package com.galsavik.valnodor.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SessionExpiry(

		@field:SerializedName("duration")
		var duration: Int? = null,

		@field:SerializedName("type")
		var type: String? = null,

		@field:SerializedName("is_rolling")
		var isRolling: Boolean? = null
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.run {
			// The nullable Int gets a presence flag: duration 30 writes 1 then 30, and null writes
			// a single 0.
			if (duration == null) {
				writeInt(0)
			} else {
				writeInt(1)
				writeInt(duration!!)
			}
			writeString(type)
			if (isRolling == null) {
				writeInt(0)
			} else {
				writeInt(1)
				writeInt(if (isRolling!!) 1 else 0)
			}
		}
	}

	companion object CREATOR : Parcelable.Creator<SessionExpiry> {
		override fun createFromParcel(parcel: Parcel) = SessionExpiry(
					parcel.run { if (readInt() == 0) null else readInt() },
					parcel.readString(),
					parcel.run { if (readInt() != 0) { readInt() != 0 } else { null } }
			)

		override fun newArray(size: Int): Array<SessionExpiry?> {
			return arrayOfNulls(size)
		}
	}
}
