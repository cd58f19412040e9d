/*
 * Holds the nullable fynd_default flag from JSON and parcels it as a presence int followed, only
 * when present, by 0 or 1.
 */
package com.galsavik.valnodor.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MetaSchema(

	@SerializedName("fynd_default")
	var fyndDefault: Boolean? = null
) : Parcelable {
	override fun writeToParcel(dest: Parcel, flags: Int) {
		// The nested writeInt(1) is evaluated before the outer call, so fyndDefault = false writes
		// 1 then 0, and null writes a single 0.
		dest.writeInt(if (fyndDefault == null) 0 else {
			dest.writeInt(1)
			if (fyndDefault == true) 1 else 0
		})
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<MetaSchema> {
		override fun createFromParcel(parcel: Parcel): MetaSchema {
			// A zero flag gives null without reading further, which matches the single int written
			// for null.
			return MetaSchema(
				if (parcel.readInt() == 0) null else parcel.readInt() != 0
			)
		}

		override fun newArray(size: Int): Array<MetaSchema?> {
			return arrayOfNulls(size)
		}
	}

}
