/*
 * Carries a password and username pair, keyed by Gson for JSON and sent between Android components
 * as a Parcelable.
 */
package com.sdk.application.user

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PasswordLoginRequestSchema(
	@SerializedName("password")
	private val password: String? = null,
	@SerializedName("username")
	private val username: String? = null
) : Parcelable {
	override fun describeContents(): Int = 0
	override fun writeToParcel(dest: Parcel, flags: Int) {
		with(dest){
			writeString(password)
			writeString(username)
		}
	}

	companion object CREATOR : Parcelable.Creator<PasswordLoginRequestSchema> {
		/**
		 * Named arguments are evaluated top to bottom, so password is read first, matching the
		 * order writeToParcel wrote it.
		 */
		override fun createFromParcel(parcel: Parcel): PasswordLoginRequestSchema {
			return PasswordLoginRequestSchema(
				password = parcel.readString(),
				username = parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<PasswordLoginRequestSchema?> {
			return arrayOfNulls(size)
		}
	}
}
