/*
 * Holds a list of filter strings plus a key (read from the JSON key "index", defaulting to "").
 * The object travels through a Parcel with the list first and the key second. @Keep stops the
 * shrinker from removing or renaming the class that Gson fills by reflection.
 */
package com.galsavik.valnodor.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class SelectedFilter(

	@field:SerializedName("filterList")
	var filterList: ArrayList<String>? = null,

	@field:SerializedName("index")
	var key: String? = ""

) : Parcelable {

	/**
	 * The read order must mirror writeToParcel: list, then key. A null list was written as null
	 * and is rebuilt as null.
	 */
	private constructor(parcel: Parcel) : this(
		parcel.createStringArrayList(), parcel.readString()
	)

	override fun describeContents() = 0

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeStringList(filterList)
		dest.writeString(key)
	}

	companion object CREATOR : Parcelable.Creator<SelectedFilter> {
		override fun createFromParcel(source: Parcel): SelectedFilter {
			return SelectedFilter(source)
		}

		override fun newArray(size: Int): Array<SelectedFilter?> {
			return arrayOfNulls(size)
		}
	}
}
