/*
 * Wraps a login response of user, request_id and register_token for Gson and Parcel transport,
 * writing the user's own parcel form after a presence flag and the two strings after that.
 */
package com.galsavik.valnodor.model

import android.os.Parcel
import android.os.Parcelable
import com.sdk.application.user.UserSchema
import com.google.gson.annotations.SerializedName

data class LoginSuccess(

	@SerializedName("user")
	var user: UserSchema? = null,

	@SerializedName("request_id")
	var requestId: String? = null,

	@SerializedName("register_token")
	var registerToken: String? = null
) : Parcelable {
	override fun writeToParcel(dest: Parcel, flags: Int) {
		// The user is written by UserSchema's own writeToParcel, so the reader must pass the same
		// parcel to UserSchema.CREATOR straight after the flag; the !! only runs in the non-null
		// branch.
		if (user == null) dest.writeInt(0) else { dest.writeInt(1); user!!.writeToParcel(dest, flags) }
		dest.writeString(requestId)
		dest.writeString(registerToken)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<LoginSuccess> {
		override fun createFromParcel(parcel: Parcel): LoginSuccess {
			// Reads in write order: flag, user, requestId, registerToken, so changing either side
			// alone shifts every later field.
			return LoginSuccess(
				if (parcel.readInt() == 0) null else UserSchema.CREATOR.createFromParcel(parcel),
				parcel.readString(),
				parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<LoginSuccess?> {
			return arrayOfNulls(size)
		}
	}

}
