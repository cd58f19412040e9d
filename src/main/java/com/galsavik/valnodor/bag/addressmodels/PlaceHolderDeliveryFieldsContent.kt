/*
 * Carries six optional address strings that Gson fills by their serialized names and that Android
 * can pass between components as a Parcelable. writeToParcel and CREATOR.createFromParcel work as
 * a pair that must stay in step, because fields are written and read back strictly in declaration
 * order.
 */
package com.galsavik.valnodor.bag.addressmodels

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class PlaceHolderDeliveryFieldsContent(
	@SerializedName("addressField1")
	val addressField1: String?="",

	@SerializedName("addressField2")
	val addressField2: String?="",

	@SerializedName("addressField3")
	val addressField3: String?="",

	@SerializedName("addressField4")
	val addressField4: String?="",

	@SerializedName("addressField5")
	val addressField5: String?="",

	@SerializedName("addressField6")
	val addressField6: String?=""
):Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Parcel.writeString accepts null, so a null field round-trips as null and does not fall back
	 * to the empty-string default.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) {
		with(dest){
			writeString(addressField1)
			writeString(addressField2)
			writeString(addressField3)
			writeString(addressField4)
			writeString(addressField5)
			writeString(addressField6)
		}
	}

	companion object CREATOR : Parcelable.Creator<PlaceHolderDeliveryFieldsContent> {
		/**
		 * Reads are positional, so adding or reordering a field needs the same change in
		 * writeToParcel.
		 */
		override fun createFromParcel(parcel: Parcel): PlaceHolderDeliveryFieldsContent {
			return PlaceHolderDeliveryFieldsContent(
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<PlaceHolderDeliveryFieldsContent?> {
			return arrayOfNulls(size)
		}
	}
}
