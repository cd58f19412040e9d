/*
 * Wraps a single optional credentials object, which Gson maps from the JSON key credentials, and
 * passes it between Android components as a Parcelable. A 0/1 int marks whether the credentials
 * follow. The nested object then writes and reads its own fields after that marker.
 */
package com.sdk.platform.configuration

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class FyndRewards( 
	@SerializedName("credentials") private var credentials: FyndRewardsCredentials? = null

) :  Parcelable {

	companion object {

		@JvmField
		val CREATOR: Parcelable.Creator<FyndRewards> = FyndRewardsCreator()
	}

	class FyndRewardsCreator : Parcelable.Creator<FyndRewards> {

		override fun createFromParcel(parcel: Parcel): FyndRewards {
			return parcel.run {
				// A flag of 0 yields null credentials without reading further. Any other value
				// reads the nested object.
				FyndRewards(
					credentials = if (readInt() == 0) null else FyndRewardsCredentials.CREATOR.createFromParcel(parcel)
				)
			}
		}

		override fun newArray(size: Int): Array<FyndRewards?> {
			return arrayOfNulls(size)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is FyndRewards) return false

			if (credentials != other.credentials) return false

		return true
	}

	override fun hashCode(): Int {
		// With one field, the hash is just the hash of credentials, or 0 when it is null.
		var result = credentials?.hashCode() ?: 0
		return result
	}

    /**
     * Returns a string representation of the [FyndRewards] object
     *
     * Example
     * 
     * print(fyndrewards.toString());
     * 
     */
	override fun toString(): String {
		return "FyndRewards(credentials=$credentials)"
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
