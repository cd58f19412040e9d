/*
 * Holds optional credentials and an optional enabled flag. Gson maps them to JSON keys, and the
 * class passes between Android components as a Parcelable. Each field is written after a 0/1
 * presence int, and the nested Credentials object writes its own fields right after its flag.
 * Reading must therefore take credentials first, then enabled.
 */
package com.sdk.platform.configuration

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Firebase( 
	@SerializedName("credentials") private var credentials: Credentials? = null,
	@SerializedName("enabled") private var enabled: Boolean? = null

) :  Parcelable {

	companion object {

		@JvmField
		val CREATOR: Parcelable.Creator<Firebase> = FirebaseCreator()
	}

	class FirebaseCreator : Parcelable.Creator<Firebase> {

		override fun createFromParcel(parcel: Parcel): Firebase {
			return parcel.run {
				// The credentials flag is read before the enabled flag. Swapping the two would
				// misread the stream.
				Firebase(
					credentials = if (readInt() == 0) null else Credentials.CREATOR.createFromParcel(parcel),
					enabled = if (readInt() == 0) null else readInt() != 0
				)
			}
		}

		override fun newArray(size: Int): Array<Firebase?> {
			return arrayOfNulls(size)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is Firebase) return false

			if (credentials != other.credentials) return false
			if (enabled != other.enabled) return false

		return true
	}

	override fun hashCode(): Int {
		// Fields are folded with multiplier 31, and null counts as 0. With credentials null and
		// enabled true the result is 31 * 0 + 1231, Boolean true's hash.
		var result = credentials?.hashCode() ?: 0
			result = 31 * result + (enabled?.hashCode() ?: 0)
		return result
	}

    /**
     * Returns a string representation of the [Firebase] object
     *
     * Example
     * 
     * print(firebase.toString());
     * 
     */
	override fun toString(): String {
		return "Firebase(credentials=$credentials, enabled=$enabled)"
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.run {
			credentials?.let{
				writeInt(1)
				// The nested object writes into the same parcel, so its data sits between the two
				// presence flags.
				it.writeToParcel(parcel, flags)
			} ?: writeInt(0)
			enabled?.let{
				writeInt(1)
				writeInt(if (it) 1 else 0)
			} ?: writeInt(0)

		}
	}
}
