/*
 * Holds three optional strings under the JSON keys app_id, app_key and web_token, and moves them
 * between Android components as a Parcelable. The strings are written and read in a fixed order
 * with writeString and readString, which carry null without a separate flag. equals, hashCode and
 * toString all work over the same three fields.
 */
package com.sdk.platform.configuration

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class FreshchatCredentials( 
	@SerializedName("app_id") private var app_id_b64: String? = null,
	@SerializedName("app_key") private var app_key_b64: String? = null,
	@SerializedName("web_token") private var web_token_b64: String? = null

) :  Parcelable {

	companion object {

		@JvmField
		val CREATOR: Parcelable.Creator<FreshchatCredentials> = FreshchatCredentialsCreator()
	}

	class FreshchatCredentialsCreator : Parcelable.Creator<FreshchatCredentials> {

		override fun createFromParcel(parcel: Parcel): FreshchatCredentials {
			return parcel.run {
				// The three reads must stay in the order of the writes in writeToParcel. Swapping
				// two would put the app_key value into app_id_b64.
				FreshchatCredentials(
					app_id_b64 = readString(),
					app_key_b64 = readString(),
					web_token_b64 = readString()
				)
			}
		}

		override fun newArray(size: Int): Array<FreshchatCredentials?> {
			return arrayOfNulls(size)
		}
	}

	/**
	 * Returns 0 because no field holds a file descriptor, the only content flag Parcelable
	 * defines.
	 */
	override fun describeContents(): Int {
		return 0
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is FreshchatCredentials) return false

			if (app_id_b64 != other.app_id_b64) return false
			if (app_key_b64 != other.app_key_b64) return false
			if (web_token_b64 != other.web_token_b64) return false

		return true
	}

	override fun hashCode(): Int {
		// Example: with only app_id_b64 set to s, the result is 31 * (31 * s.hashCode() + 0) + 0 =
		// 961 * s.hashCode(). Int arithmetic wraps silently on overflow.
		var result = app_id_b64?.hashCode() ?: 0
			result = 31 * result + (app_key_b64?.hashCode() ?: 0)
			result = 31 * result + (web_token_b64?.hashCode() ?: 0)
		return result
	}

    /**
     * Returns a string representation of the [FreshchatCredentials] object
     *
     * Example
     * 
     * print(freshchatcredentials.toString());
     * 
     */
	override fun toString(): String {
		return "FreshchatCredentials(app_id_b64=$app_id_b64, app_key_b64=$app_key_b64, web_token_b64=$web_token_b64)"
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.run {
			writeString(app_id_b64)
			writeString(app_key_b64)
			writeString(web_token_b64)

		}
	}
}
