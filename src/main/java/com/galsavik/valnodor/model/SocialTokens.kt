/*
 * Groups the optional Facebook, Accountkit and Google token objects from JSON and parcels them by
 * nesting each object's own parcel data. Every nested object is preceded by a presence int, 0 for
 * null and 1 otherwise. The reader uses that int to decide whether to call the type's
 * createFromParcel or return null.
 */
package com.galsavik.valnodor.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SocialTokens(

		@field:SerializedName("facebook")
		var facebook: Facebook? = null,

		@field:SerializedName("account_kit")
		var accountKit: Accountkit? = null,

		@field:SerializedName("google")
		var google: Google? = null) : Parcelable{
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.run {
			if (facebook == null) {
				writeInt(0)
			} else {
				writeInt(1)
				// The nested writer appends its fields straight into this same parcel, so google's
				// flag follows the nested data directly.
				facebook!!.writeToParcel(this, flags)
			}
			if (accountKit == null) {
				writeInt(0)
			} else {
				writeInt(1)
				accountKit!!.writeToParcel(this, flags)
			}
			if (google == null) {
				writeInt(0)
			} else {
				writeInt(1)
				google!!.writeToParcel(this, flags)
			}
		}
	}
	companion object CREATOR : Parcelable.Creator<SocialTokens> {
		/**
		 * Entries are read in write order, facebook, accountKit, google, and a mismatch would
		 * misalign every following read.
		 */
		override fun createFromParcel(parcel: Parcel) = SocialTokens(
				parcel.run { if (readInt() == 0) null else Facebook.CREATOR.createFromParcel(this) },
				parcel.run { if (readInt() == 0) null else Accountkit.createFromParcel(this) },
				parcel.run { if (readInt() != 0) { Google.createFromParcel(this) } else { null } }
				)

		override fun newArray(size: Int): Array<SocialTokens?> {
			return arrayOfNulls(size)
		}
	}
}
