/*
 * Holds the nullable logout flag from JSON and parcels it as a presence int followed, only when
 * present, by 0 or 1.
 */
package com.galsavik.valnodor.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LogoutSuccess(

	@SerializedName("logout")
	var logout: Boolean? = null
) : Parcelable {
	override fun writeToParcel(dest: Parcel, flags: Int) {
		// The inner writeInt(1) runs before the outer write, so logout = true writes 1 then 1, and
		// null writes only 0.
		dest.writeInt(if (logout == null) 0 else {
			dest.writeInt(1)
			if (logout == true) 1 else 0
		})
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<LogoutSuccess> {
		override fun createFromParcel(parcel: Parcel): LogoutSuccess {
			return LogoutSuccess(
				if (parcel.readInt() == 0) null else parcel.readInt() != 0
			)
		}

		override fun newArray(size: Int): Array<LogoutSuccess?> {
			return arrayOfNulls(size)
		}
	}

}
