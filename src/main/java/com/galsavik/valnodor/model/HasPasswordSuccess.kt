/*
 * Holds the nullable result flag from a Gson response and parcels it as a presence int followed,
 * only when present, by a 0 or 1 value.
 */
package com.galsavik.valnodor.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HasPasswordSuccess(

	@SerializedName("result")
	var result: Boolean? = null
) : Parcelable {
	override fun writeToParcel(dest: Parcel, flags: Int) {
		// The inner writeInt(1) runs while the argument is evaluated, before the outer write, so
		// result = false yields 1 then 0, and null yields a lone 0.
		dest.writeInt(if (result == null) 0 else {
			dest.writeInt(1)
			if (result == true) 1 else 0
		})
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<HasPasswordSuccess> {
		override fun createFromParcel(parcel: Parcel): HasPasswordSuccess {
			return HasPasswordSuccess(
				if (parcel.readInt() == 0) null else parcel.readInt() != 0
			)
		}

		override fun newArray(size: Int): Array<HasPasswordSuccess?> {
			return arrayOfNulls(size)
		}
	}

}
