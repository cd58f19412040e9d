/*
 * Holds card_position and background_color strings from JSON and parcels them as two nullable
 * strings in that fixed order.
 */
package com.galsavik.valnodor.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LookAndFeel(

	@SerializedName("card_position")
	var cardPosition: String? = null,

	@SerializedName("background_color")
	var backgroundColor: String? = null
) : Parcelable {
	override fun writeToParcel(dest: Parcel, flags: Int) {
		// createFromParcel reads the first string into cardPosition, so swapping these two writes
		// would swap the fields on the receiving side.
		dest.writeString(cardPosition)
		dest.writeString(backgroundColor)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<LookAndFeel> {
		override fun createFromParcel(parcel: Parcel): LookAndFeel {
			// Either string may come back null, because null values written with writeString are
			// restored as null.
			return LookAndFeel(
				parcel.readString(),
				parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<LookAndFeel?> {
			return arrayOfNulls(size)
		}
	}

}
