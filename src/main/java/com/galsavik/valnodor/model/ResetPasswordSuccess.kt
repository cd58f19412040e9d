/*
 * Wraps the single "status" string of a password-reset reply and writes it to a Parcel as one
 * string.
 */
package com.galsavik.valnodor.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ResetPasswordSuccess(

	@field:SerializedName("status")
	var status: String? = null
) : Parcelable {

	override fun describeContents() = 0

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(status)
	}

	companion object CREATOR : Parcelable.Creator<ResetPasswordSuccess> {
		override fun createFromParcel(source: Parcel): ResetPasswordSuccess {
			// Reads back exactly the one string written above, so a null status stays null.
			return ResetPasswordSuccess(source.readString())
		}

		override fun newArray(size: Int): Array<ResetPasswordSuccess?> {
			return arrayOfNulls(size)
		}
	}
}
