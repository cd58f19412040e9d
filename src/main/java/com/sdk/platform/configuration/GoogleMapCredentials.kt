/*
 * Holds one optional string under the JSON key api_key and passes it between Android components as
 * a Parcelable. It is written with writeString and read with readString, which carry null
 * themselves, so it has no presence flag. GoogleMap writes its own flag before calling this
 * class's writeToParcel.
 */
package com.sdk.platform.configuration

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class GoogleMapCredentials( 
	@SerializedName("api_key") private var api_key_b64: String? = null

) :  Parcelable {

	companion object {

		@JvmField
		val CREATOR: Parcelable.Creator<GoogleMapCredentials> = GoogleMapCredentialsCreator()
	}

	class GoogleMapCredentialsCreator : Parcelable.Creator<GoogleMapCredentials> {

		override fun createFromParcel(parcel: Parcel): GoogleMapCredentials {
			return parcel.run {
				GoogleMapCredentials(
					api_key_b64 = readString()
				)
			}
		}

		override fun newArray(size: Int): Array<GoogleMapCredentials?> {
			return arrayOfNulls(size)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is GoogleMapCredentials) return false

			// Instances are equal when both strings match or both are null.
			if (api_key_b64 != other.api_key_b64) return false

		return true
	}

	override fun hashCode(): Int {
		// Example: a null api_key_b64 gives 0. Otherwise the result is the string's own hash.
		var result = api_key_b64?.hashCode() ?: 0
		return result
	}

    /**
     * Returns a string representation of the [GoogleMapCredentials] object
     *
     * Example
     * 
     * print(googlemapcredentials.toString());
     * 
     */
	override fun toString(): String {
		return "GoogleMapCredentials(api_key_b64=$api_key_b64)"
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.run {
			writeString(api_key_b64)

		}
	}
}
