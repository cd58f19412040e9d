/*
 * Carries an OTP response whose fields Gson maps to snake_case JSON keys, and makes it a
 * Parcelable. The nullable non-string fields resendTimer and success are stored as a presence int
 * followed by the value, while strings go straight to the parcel. CREATOR reads everything back in
 * the same order that writeToParcel writes it.
 */
package com.galsavik.valnodor.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OtpSuccess(

	@field:SerializedName("resend_timer")
	var resendTimer: Int? = null,

	@field:SerializedName("resend_token")
	var resendToken: String? = null,


	@field:SerializedName("register_token")
	var registerToken: String? = null,


	@field:SerializedName("success")
	var success: Boolean? = null,

	@field:SerializedName("request_id")
	var requestId: String? = null,

	@field:SerializedName("message")
	var message: String? = null,

	@field:SerializedName("mobile")
	var mobile: String? = null,

	@field:SerializedName("country_code")
	var countryCode: String? = null
) : Parcelable {
	override fun describeContents() = 0

	// Nullable values are written as a 0/1 presence flag followed by the value.
	override fun writeToParcel(dest: Parcel, flags: Int) =
		with(dest) {
			// The property is copied to a local so the null check smart-casts it to Int, which is
			// not possible on a mutable var.
			val timer = resendTimer
			if (timer == null) {
				writeInt(0)
			} else {
				writeInt(1)
				writeInt(timer)
			}
			writeString(resendToken)
			writeString(registerToken)
			val successValue = success
			if (successValue == null) {
				writeInt(0)
			} else {
				writeInt(1)
				// The Boolean is stored as an int, so success = false writes 1 for presence and
				// then 0.
				writeInt(if (successValue) 1 else 0)
			}
			writeString(requestId)
			writeString(message)
			writeString(mobile)
			writeString(countryCode)
		}

	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<OtpSuccess> {
			// Arguments are evaluated left to right. A presence flag of 0 gives null and leaves
			// the value int unread, so a null timer writes only 0 and the next read is already
			// resendToken.
			override fun createFromParcel(source: Parcel) = OtpSuccess(
				if (source.readInt() == 0) null else source.readInt(),
				source.readString(),
				source.readString(),
				if (source.readInt() == 0) null else source.readInt() != 0,
				source.readString(),
				source.readString(),
				source.readString(),
				source.readString()
			)
			override fun newArray(size: Int) = arrayOfNulls<OtpSuccess?>(size)
		}
	}
}
