/*
 * Describes one phone number with its country code and its active, primary and verified flags,
 * filled from JSON by Gson and passed between Android components as a Parcelable. The five fields
 * are written and read back in one fixed order.
 */
package com.sdk.application.user

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PhoneNumber(
	@SerializedName("phone")
	val phone: String? = null,
	@SerializedName("country_code")
	val countryCode: Int? = null,
	@SerializedName("active")
	private val active: Boolean? = null,
	@SerializedName("primary")
	private val primary: Boolean? = null,
	@SerializedName("verified")
	private val verified: Boolean? = null
) : Parcelable {
	override fun describeContents(): Int = 0
	override fun writeToParcel(dest: Parcel, flags: Int) {
		with(dest){
			writeString(phone)
			if (countryCode == null) {
				writeInt(0)
			} else {
				writeInt(1)
				writeInt(countryCode)
			}
			// Each Boolean is a flag-then-value pair: null writes 0, true writes 1 then 1, and
			// false writes 1 then 0.
			if (active == null) {
				writeInt(0)
			} else {
				writeInt(1)
				writeInt(if(active) 1 else 0)
			}
			if (primary == null) {
				writeInt(0)
			} else {
				writeInt(1)
				writeInt(if(primary) 1 else 0)
			}
			if (verified == null) {
				writeInt(0)
			} else {
				writeInt(1)
				writeInt(if(verified) 1 else 0)
			}
		}
	}

	companion object CREATOR : Parcelable.Creator<PhoneNumber> {
		override fun createFromParcel(parcel: Parcel): PhoneNumber {
			// Named arguments run top to bottom, so each readInt pair is consumed in the same
			// order writeToParcel produced it.
			return PhoneNumber(
				phone = parcel.readString(),
				countryCode = if (parcel.readInt() == 0) null else parcel.readInt(),
				active = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
				primary = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
				verified = if (parcel.readInt() == 0) null else parcel.readInt() != 0
			)
		}

		override fun newArray(size: Int): Array<PhoneNumber?> {
			return arrayOfNulls(size)
		}
	}
}
