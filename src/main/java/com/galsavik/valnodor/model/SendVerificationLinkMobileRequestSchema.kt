/*
 * Holds a mobile phone record that Gson maps from snake_case JSON keys, and lets it travel between
 * Android components as a Parcel. writeToParcel and CREATOR.createFromParcel must use the same
 * field order: verified, active, countryCode, phone, primary. Each nullable Boolean is written as
 * a presence int and, when present, a 1 or 0 after it, so null, false and true all survive the
 * round trip.
 */
package com.galsavik.valnodor.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SendVerificationLinkMobileRequestSchema(

		@field:SerializedName("verified")
	var verified: Boolean? = null,

		@field:SerializedName("active")
	var active: Boolean? = null,

		@field:SerializedName("country_code")
	var countryCode: String? = null,

		@field:SerializedName("phone")
	var phone: String? = null,

		@field:SerializedName("primary")
	var primary: Boolean? = null) : Parcelable{
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.run {
			// Example: verified = false writes 1 then 0, while null writes a single 0.
			if (verified == null) {
				writeInt(0)
			} else {
				writeInt(1)
				writeInt(if (verified!!) 1 else 0)
			}
			if (active == null) {
				writeInt(0)
			} else {
				writeInt(1)
				writeInt(if (active!!) 1 else 0)
			}
			writeString(countryCode)
			writeString(phone)
			if (primary == null) {
				writeInt(0)
			} else {
				writeInt(1)
				writeInt(if (primary!!) 1 else 0)
			}
		}
	}

	companion object CREATOR : Parcelable.Creator<SendVerificationLinkMobileRequestSchema> {
		/**
		 * Each run block reads the presence int first, so a 0 yields null without consuming a
		 * second int and the next field starts in the right place.
		 */
		override fun createFromParcel(parcel: Parcel) = SendVerificationLinkMobileRequestSchema(
			parcel.run { if (readInt() == 0) null else readInt() != 0 },
			parcel.run { if (readInt() == 0) null else readInt() != 0 },
			parcel.readString(),
			parcel.readString(),
			parcel.run { if (readInt() == 0) null else readInt() != 0 })

		override fun newArray(size: Int): Array<SendVerificationLinkMobileRequestSchema?> {
			return arrayOfNulls(size)
		}
	}
}
