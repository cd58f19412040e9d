/*
 * Holds the settings for a second button, parsed by Gson and passed between components in Android
 * parcels. Strings are written with writeString. The nested GaEventDictionary and the nullable
 * visibility are each preceded by an int presence flag. createFromParcel reads the same sequence
 * back, so both methods must change together.
 */
package com.galsavik.valnodor.bag.addressmodels

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class SecondButtonView(
	@SerializedName("actionTag")
	val actionTag: String?="",

	@SerializedName("actionType")
	val actionType: String?="",

	@SerializedName("deeplinkIdentifier")
	val deeplinkIdentifier: String?="",

	@SerializedName("gaEventDictionary")
	val gaEventDictionary: GaEventDictionary?= GaEventDictionary(),

	@SerializedName("SecondButtonText")
	val secondButtonText: String?="",

	@SerializedName("visibility")
	val visibility: Boolean?=false
):Parcelable {

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		with(dest){
			writeString(actionTag)
			writeString(actionType)
			writeString(deeplinkIdentifier)
			// A 0 marks null and nothing more follows. A 1 means the nested object's own fields
			// come next, and its CREATOR reads them back.
			if (gaEventDictionary == null) {
				dest.writeInt(0)
			} else {
				dest.writeInt(1)
				gaEventDictionary.writeToParcel(dest, flags)
			}
			writeString(secondButtonText)
			// A nullable Boolean takes up to two ints: true writes 1,1, false writes 1,0, and null
			// writes a single 0.
			if (visibility == null) {
				dest.writeInt(0)
			} else {
				dest.writeInt(1)
				dest.writeInt(if (visibility) 1 else 0)
			}
		}
	}

	companion object CREATOR : Parcelable.Creator<SecondButtonView> {
		override fun createFromParcel(parcel: Parcel): SecondButtonView {
			// Arguments are evaluated in order, which matches the write sequence exactly.
			return SecondButtonView(
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				if (parcel.readInt() == 0) null else GaEventDictionary.CREATOR.createFromParcel(parcel),
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readInt() != 0
			)
		}

		override fun newArray(size: Int): Array<SecondButtonView?> {
			return arrayOfNulls(size)
		}
	}
}
