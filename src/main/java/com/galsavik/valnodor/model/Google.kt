/*
 * Carries the app_id string read by Gson and moves it through an Android Parcel as one nullable
 * string slot.
 */
package com.galsavik.valnodor.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Google(

	@SerializedName("app_id")
	var appId: String? = null
) : Parcelable {
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(appId)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<Google> {
		override fun createFromParcel(parcel: Parcel): Google {
			// Parcel.readString returns null when null was written, so a missing app_id survives
			// the round trip unchanged.
			return Google(
				parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<Google?> {
			return arrayOfNulls(size)
		}
	}

}
