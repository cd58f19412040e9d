/*
 * Maps the password and otp flags from JSON and parcels each nullable Boolean as a presence int
 * plus, when set, a 0 or 1 value, with password first.
 */
package com.galsavik.valnodor.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Login(

	@SerializedName("password")
	var password: Boolean? = null,

	@SerializedName("otp")
	var otp: Boolean? = null
) : Parcelable {
	override fun writeToParcel(dest: Parcel, flags: Int) {
		// For example, password = true and otp = null write 1, 1, 0, and createFromParcel must
		// read the fields back in this same order.
		if (password == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(if (password == true) 1 else 0) }
		if (otp == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(if (otp == true) 1 else 0) }
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<Login> {
		override fun createFromParcel(parcel: Parcel): Login {
			// Both arguments read the presence int first and read a value int only when that flag
			// is nonzero; the second argument tests the flag the other way round.
			return Login(
				if (parcel.readInt() == 0) null else parcel.readInt() != 0,
				if (parcel.readInt() != 0) parcel.readInt() != 0 else null
			)
		}

		override fun newArray(size: Int): Array<Login?> {
			return arrayOfNulls(size)
		}
	}

}
