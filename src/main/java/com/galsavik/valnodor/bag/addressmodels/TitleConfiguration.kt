/*
 * Describes a title's text and colour plus two display flags, read by Gson and sent between
 * components in Android parcels. Both nullable Booleans are encoded as a presence int followed by
 * a value int. createFromParcel consumes exactly the order that writeToParcel produces.
 */
package com.galsavik.valnodor.bag.addressmodels

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class TitleConfiguration(
	@SerializedName("hideTitleOnLoggedIn")
	val hideTitleOnLoggedIn: Boolean?=false,

	@SerializedName("isTitleAllignedTop")
	val isTitleAllignedTop: Boolean?=false,

	@SerializedName("title")
	val title: String?="",

	@SerializedName("titleColor")
	val titleColor: String?=""
):Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		with(dest){
			// Null writes only a 0; otherwise the code writes 1 and then the value, so true
			// becomes 1,1.
			if (hideTitleOnLoggedIn == null) {
				dest.writeInt(0)
			} else {
				dest.writeInt(1)
				dest.writeInt(if (hideTitleOnLoggedIn) 1 else 0)
			}
			if (isTitleAllignedTop == null) {
				dest.writeInt(0)
			} else {
				dest.writeInt(1)
				dest.writeInt(if (isTitleAllignedTop) 1 else 0)
			}
			writeString(title)
			writeString(titleColor)
		}
	}

	companion object CREATOR : Parcelable.Creator<TitleConfiguration> {
		override fun createFromParcel(parcel: Parcel): TitleConfiguration {
			// Each Boolean reads its flag first and reads a second int only when the flag is
			// non-zero. For example, the ints 0,1,0 give null and then false.
			return TitleConfiguration(
				if (parcel.readInt() == 0) null else parcel.readInt() != 0,
				if (parcel.readInt() == 0) null else parcel.readInt() != 0,
				parcel.readString(),
				parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<TitleConfiguration?> {
			return arrayOfNulls(size)
		}
	}
}
