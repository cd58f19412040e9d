/*
 * Wraps the Gson-mapped list of session strings and parcels it as a single string list.
 */
package com.galsavik.valnodor.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SessionListSuccess(

		@field:SerializedName("sessions")
		var sessions: ArrayList<String>? = null) : Parcelable{
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeStringList(sessions)
	}

	companion object CREATOR : Parcelable.Creator<SessionListSuccess> {
		/**
		 * createStringArrayList returns null when a null list was written, so a missing sessions
		 * field stays null after the round trip.
		 */
		override fun createFromParcel(parcel: Parcel) = SessionListSuccess(parcel.createStringArrayList())

		override fun newArray(size: Int): Array<SessionListSuccess?> {
			return arrayOfNulls(size)
		}
	}

}
