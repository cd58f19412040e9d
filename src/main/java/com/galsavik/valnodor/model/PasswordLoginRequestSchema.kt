/*
 * Holds the captcha code, password and username for a password login request. Gson serializes
 * these fields under snake_case keys, and the Parcelable code writes and reads them as strings in
 * declaration order.
 */
package com.galsavik.valnodor.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PasswordLoginRequestSchema(

	@field:SerializedName("captcha_code")
	var captchaCode: String? = null,

	@field:SerializedName("password")
	var password: String? = null,

	@field:SerializedName("username")
	var username: String? = null
) : Parcelable {
	override fun describeContents() = 0

	override fun writeToParcel(dest: Parcel, flags: Int) =
		with(dest) {
			writeString(captchaCode)
			writeString(password)
			writeString(username)
		}

	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<PasswordLoginRequestSchema> {
			// The values are matched by position: if writeToParcel were reordered without this
			// call, the password would land in captchaCode.
			override fun createFromParcel(source: Parcel) = PasswordLoginRequestSchema(
				source.readString(),
				source.readString(),
				source.readString()
			)
			override fun newArray(size: Int) = arrayOfNulls<PasswordLoginRequestSchema?>(size)
		}
	}
}
