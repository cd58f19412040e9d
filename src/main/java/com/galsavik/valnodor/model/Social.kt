/*
 * Maps four social-login flags from JSON through Gson and makes them Parcelable. Each flag is
 * written as a presence int and, when non-null, a 1 or 0 after it. The order is accountKit,
 * facebook, google, apple, and createFromParcel must read them in that same order. The Parcel
 * carries no field names, so any reordering would shift every later value.
 */
package com.galsavik.valnodor.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Social(

		@field:SerializedName("account_kit")
		var accountKit: Boolean? = null,

		@field:SerializedName("facebook")
		var facebook: Boolean? = null,

		@field:SerializedName("google")
		var google: Boolean? = null,

		@field:SerializedName("apple")
		var apple: Boolean? = null
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.run {
			if (accountKit == null) {
				writeInt(0)
			} else {
				writeInt(1)
				writeInt(if (accountKit!!) 1 else 0)
			}
			if (facebook == null) {
				writeInt(0)
			} else {
				writeInt(1)
				writeInt(if (facebook!!) 1 else 0)
			}
			if (google == null) {
				writeInt(0)
			} else {
				writeInt(1)
				writeInt(if (google!!) 1 else 0)
			}
			if (apple == null) {
				writeInt(0)
			} else {
				writeInt(1)
				writeInt(if (apple!!) 1 else 0)
			}
		}
	}

	companion object CREATOR : Parcelable.Creator<Social> {
		override fun createFromParcel(parcel: Parcel) = Social(
				parcel.run { if (readInt() == 0) null else readInt() != 0 },
				parcel.run { if (readInt() == 0) null else readInt() != 0 },
				parcel.run { if (readInt() == 0) null else readInt() != 0 },
				parcel.run { if (readInt() != 0) { readInt() != 0 } else { null } }
				)

		override fun newArray(size: Int): Array<Social?> {
			return arrayOfNulls(size)
		}
	}
}
