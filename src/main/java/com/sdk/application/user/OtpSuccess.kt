/*
 * Holds the reply to a one-time-password request, filled from JSON by Gson through the
 * SerializedName keys and passed between Android components as a Parcelable. writeToParcel
 * flattens the eight fields in a fixed order, and CREATOR.createFromParcel reads them back in
 * exactly that order, so the two methods must always change together.
 */
package com.sdk.application.user

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OtpSuccess(
	@SerializedName("resend_timer")
	val resendTimer: Int? = null,
	@SerializedName("resend_token")
	val resendToken: String? = null,
	@SerializedName("register_token")
	private val registerToken: String? = null,
	@SerializedName("success")
	private val success: Boolean? = null,
	@SerializedName("request_id")
	val requestId: String? = null,
	@SerializedName("message")
	private val message: String? = null,
	@SerializedName("mobile")
	val mobile: String? = null,
	@SerializedName("country_code")
	private val countryCode: String? = null
) : Parcelable {
	override fun describeContents(): Int = 0
	override fun writeToParcel(dest: Parcel, flags: Int) {
		with(dest){
			// A nullable Int takes a presence flag and then the value: resendTimer 30 writes 1
			// then 30, while null writes only 0.
			if (resendTimer == null) {
				writeInt(0)
			} else {
				writeInt(1)
				writeInt(resendTimer)
			}
			writeString(resendToken)
			writeString(registerToken)
			if (success == null) {
				writeInt(0)
			} else {
				writeInt(1)
				writeInt(if(success) 1 else 0)
			}
			writeString(requestId)
			writeString(message)
			writeString(mobile)
			writeString(countryCode)
		}
	}

	companion object CREATOR : Parcelable.Creator<OtpSuccess> {
		override fun createFromParcel(parcel: Parcel): OtpSuccess {
			val resendTimer: Int? = if (parcel.readInt() == 0) null else parcel.readInt()
			val resendToken: String?= parcel.readString()
			val registerToken: String? = parcel.readString()
			// Reads the two-slot Boolean: 1 then 0 gives false, and a leading 0 gives null without
			// reading a second int.
			val success: Boolean? = if (parcel.readInt() == 0) null else parcel.readInt() != 0
			val requestId: String? = parcel.readString()
			val message: String? = parcel.readString()
			val mobile: String? = parcel.readString()
			val countryCode: String? = parcel.readString()
			return OtpSuccess(
				resendTimer,
				resendToken,
				registerToken,
				success,
				requestId,
				message,
				mobile,
				countryCode
			)
		}

		override fun newArray(size: Int): Array<OtpSuccess?> {
			return arrayOfNulls(size)
		}
	}
}
