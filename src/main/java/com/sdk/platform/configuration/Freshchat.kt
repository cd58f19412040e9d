/*
 * Pairs an optional FreshchatCredentials object with an optional enabled flag. Gson maps them to
 * JSON keys, and the class passes across Android components as a Parcelable. Serialization writes
 * a presence int before each field and hands the credentials to their own writeToParcel. The
 * creator reads everything back in that same order.
 */
package com.sdk.platform.configuration

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Freshchat( 
	@SerializedName("credentials") private var credentials: FreshchatCredentials? = null,
	@SerializedName("enabled") private var enabled: Boolean? = null

) :  Parcelable {

	companion object {

		@JvmField
		val CREATOR: Parcelable.Creator<Freshchat> = FreshchatCreator()
	}

	class FreshchatCreator : Parcelable.Creator<Freshchat> {

		override fun createFromParcel(parcel: Parcel): Freshchat {
			return parcel.run {
				// Reads mirror writeToParcel: the credentials flag and body first, then the
				// enabled flag and value.
				Freshchat(
					credentials = if (readInt() == 0) null else FreshchatCredentials.CREATOR.createFromParcel(parcel),
					enabled = if (readInt() == 0) null else readInt() != 0
				)
			}
		}

		override fun newArray(size: Int): Array<Freshchat?> {
			return arrayOfNulls(size)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is Freshchat) return false

			// Fields are compared one by one, so two instances with both fields null are equal and
			// both hash to 0.
			if (credentials != other.credentials) return false
			if (enabled != other.enabled) return false

		return true
	}

	override fun hashCode(): Int {
		var result = credentials?.hashCode() ?: 0
			result = 31 * result + (enabled?.hashCode() ?: 0)
		return result
	}

    /**
     * Returns a string representation of the [Freshchat] object
     *
     * Example
     * 
     * print(freshchat.toString());
     * 
     */
	override fun toString(): String {
		return "Freshchat(credentials=$credentials, enabled=$enabled)"
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.run {
			credentials?.let{
				writeInt(1)
				it.writeToParcel(parcel, flags)
			} ?: writeInt(0)
			// enabled = false writes 1 then 0. That reads back as false, not null, because the
			// first int is only the presence flag.
			enabled?.let{
				writeInt(1)
				writeInt(if (it) 1 else 0)
			} ?: writeInt(0)

		}
	}
}
