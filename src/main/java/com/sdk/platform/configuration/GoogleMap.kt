/*
 * Wraps one optional GoogleMapCredentials object, which Gson maps from the JSON key credentials,
 * and passes it between Android components as a Parcelable. writeToParcel emits 1 followed by the
 * nested object's fields, or only 0 when it is null. The creator reads that flag to decide whether
 * to build the nested object.
 */
package com.sdk.platform.configuration

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class GoogleMap( 
	@SerializedName("credentials") private var credentials: GoogleMapCredentials? = null

) :  Parcelable {

	companion object {

		@JvmField
		val CREATOR: Parcelable.Creator<GoogleMap> = GoogleMapCreator()
	}

	class GoogleMapCreator : Parcelable.Creator<GoogleMap> {

		override fun createFromParcel(parcel: Parcel): GoogleMap {
			return parcel.run {
				// Reading stops after a 0 flag, so a null credentials uses up a single int.
				GoogleMap(
					credentials = if (readInt() == 0) null else GoogleMapCredentials.CREATOR.createFromParcel(parcel)
				)
			}
		}

		override fun newArray(size: Int): Array<GoogleMap?> {
			return arrayOfNulls(size)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is GoogleMap) return false

			if (credentials != other.credentials) return false

		return true
	}

	override fun hashCode(): Int {
		// The hash equals the hash of credentials, or 0 for null.
		var result = credentials?.hashCode() ?: 0
		return result
	}

    /**
     * Returns a string representation of the [GoogleMap] object
     *
     * Example
     * 
     * print(googlemap.toString());
     * 
     */
	override fun toString(): String {
		return "GoogleMap(credentials=$credentials)"
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.run {
			credentials?.let{
				writeInt(1)
				it.writeToParcel(parcel, flags)
			} ?: writeInt(0)

		}
	}
}
