/*
 * Holds two optional strings under the JSON keys public_key and private_key, and passes them
 * between Android components as a Parcelable. writeToParcel writes public_key_b64 then
 * private_key_b64 with writeString. The creator reads them back in that order with readString, so
 * null survives the round trip as null.
 */
package com.sdk.platform.configuration

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class FyndRewardsCredentials( 
	@SerializedName("public_key") private var public_key_b64: String? = null,
	@SerializedName("private_key") private var private_key_b64: String? = null

) :  Parcelable {

	companion object {

		@JvmField
		val CREATOR: Parcelable.Creator<FyndRewardsCredentials> = FyndRewardsCredentialsCreator()
	}

	class FyndRewardsCredentialsCreator : Parcelable.Creator<FyndRewardsCredentials> {

		override fun createFromParcel(parcel: Parcel): FyndRewardsCredentials {
			return parcel.run {
				// The read order must match writeToParcel. readString returns null wherever null
				// was written.
				FyndRewardsCredentials(
					public_key_b64 = readString(),
					private_key_b64 = readString()
				)
			}
		}

		override fun newArray(size: Int): Array<FyndRewardsCredentials?> {
			return arrayOfNulls(size)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is FyndRewardsCredentials) return false

			// Equality compares string contents, so copies of the same values read from separate
			// parcels are equal.
			if (public_key_b64 != other.public_key_b64) return false
			if (private_key_b64 != other.private_key_b64) return false

		return true
	}

	override fun hashCode(): Int {
		var result = public_key_b64?.hashCode() ?: 0
			// Example: with both fields null the result is 31 * 0 + 0 = 0, the same as an instance
			// built with no arguments.
			result = 31 * result + (private_key_b64?.hashCode() ?: 0)
		return result
	}

    /**
     * Returns a string representation of the [FyndRewardsCredentials] object
     *
     * Example
     * 
     * print(fyndrewardscredentials.toString());
     * 
     */
	override fun toString(): String {
		return "FyndRewardsCredentials(public_key_b64=$public_key_b64, private_key_b64=$private_key_b64)"
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.run {
			writeString(public_key_b64)
			writeString(private_key_b64)

		}
	}
}
