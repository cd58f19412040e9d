/*
 * Holds a screen's address view content and two header sections, filled from JSON by Gson using
 * the serialized names, and passes the object between Android components as a Parcelable.
 * writeToParcel and CREATOR.createFromParcel must handle the three fields in the same order, or
 * the values read back shift into the wrong fields.
 */
package com.galsavik.valnodor.bag.addressmodels

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.galsavik.valnodor.model.headerModels.ValnodorHeader

@Keep
data class AddressConfig(

	@field:SerializedName("addressViewContent")
	val addressViewContent: AddressViewContent? = AddressViewContent(),

	@field:SerializedName("headerViewContentDetails")
	val headerViewContentDetails: ValnodorHeader? = ValnodorHeader(),

	@field:SerializedName("addressHeaderViewContentDetails")
	val addressHeaderViewContentDetails: ValnodorHeader? = ValnodorHeader()
) : Parcelable{

	/**
	 * Writes 1 before a non-null field and then that field's own data, or writes 0 alone for null,
	 * so a null field uses one int in the parcel.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (addressViewContent == null){
			parcel.writeInt(0)
		}
		else{
			parcel.writeInt(1)
			addressViewContent.writeToParcel(parcel,flags)
		}

		if (headerViewContentDetails == null){
			parcel.writeInt(0)
		}
		else{
			parcel.writeInt(1)
			headerViewContentDetails.writeToParcel(parcel,flags)
		}

		if (addressHeaderViewContentDetails == null){
			parcel.writeInt(0)
		}
		else{
			parcel.writeInt(1)
			addressHeaderViewContentDetails.writeToParcel(parcel,flags)
		}
	}

	/**
	 * Returns 0, so no special objects such as file descriptors are declared in the parcel.
	 */
	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<AddressConfig> {
		override fun createFromParcel(parcel: Parcel): AddressConfig {
			// each value is preceded by a presence flag written in writeToParcel
			return AddressConfig(
				if(parcel.readInt()!=0) AddressViewContent.CREATOR.createFromParcel(parcel) else null,
				if(parcel.readInt()!=0) ValnodorHeader.CREATOR.createFromParcel(parcel) else null,
				if(parcel.readInt()!=0) ValnodorHeader.CREATOR.createFromParcel(parcel) else null
			)
		}

		/**
		 * Returns an array of the given size filled with nulls; a size of 0 gives an empty array.
		 */
		override fun newArray(size: Int): Array<AddressConfig?> {
			return arrayOfNulls(size)
		}
	}
}
