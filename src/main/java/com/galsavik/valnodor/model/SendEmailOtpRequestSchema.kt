/*
 * Request body for sending an email one-time code, holding email, action, token, register token
 * and captcha code. Gson maps these to snake_case keys where needed. writeToParcel and
 * createFromParcel move the five strings through a Parcel by position only, so the two lists must
 * stay in the same order.
 */
package com.galsavik.valnodor.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SendEmailOtpRequestSchema(

	@field:SerializedName("email")
	var email: String? = null,

	@field:SerializedName("action")
	var action: String? = null,

	@field:SerializedName("token")
	var token: String? = null,

	@field:SerializedName("register_token")
	var registerToken: String? = null,

	@field:SerializedName("captcha_code")
	var captchaCode: String? = null
) : Parcelable {

	override fun describeContents() = 0

	/**
	 * Any field may be null; writeString records null so it reads back as null.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.apply {
			writeString(email)
			writeString(action)
			writeString(token)
			writeString(registerToken)
			writeString(captchaCode)
		}
	}

	companion object CREATOR : Parcelable.Creator<SendEmailOtpRequestSchema> {
		override fun createFromParcel(source: Parcel): SendEmailOtpRequestSchema {
			return source.run {
				// The five reads fill constructor parameters by position: email, action, token,
				// registerToken, captchaCode. Reordering either side shifts values into the wrong
				// fields.
				SendEmailOtpRequestSchema(
					readString(),
					readString(),
					readString(),
					readString(),
					readString()
				)
			}
		}

		override fun newArray(size: Int): Array<SendEmailOtpRequestSchema?> {
			return arrayOfNulls(size)
		}
	}
}
