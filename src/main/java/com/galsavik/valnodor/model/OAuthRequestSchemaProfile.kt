/*
 * Holds a user profile of six optional strings that Gson maps to snake_case JSON keys, and lets
 * Android pass it between components as a Parcelable. writeToParcel writes the fields in one fixed
 * order, and CREATOR reads them back by position into the constructor, so the two sequences must
 * stay aligned.
 */
package com.galsavik.valnodor.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OAuthRequestSchemaProfile(

	@field:SerializedName("last_name")
	var lastName: String? = null,

	@field:SerializedName("image")
	var image: String? = null,

	@field:SerializedName("id")
	var id: String? = null,

	@field:SerializedName("email")
	var email: String? = null,

	@field:SerializedName("full_name")
	var fullName: String? = null,

	@field:SerializedName("first_name")
	var firstName: String? = null
) : Parcelable {
	override fun describeContents() = 0

	override fun writeToParcel(dest: Parcel, flags: Int) =
		with(dest) {
			writeString(lastName)
			writeString(image)
			writeString(id)
			writeString(email)
			writeString(fullName)
			writeString(firstName)
		}

	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<OAuthRequestSchemaProfile> {
			// Reads are positional: the six readString results fill lastName, image, id, email,
			// fullName and firstName in the order they were written, so a new field must be added
			// at the same position in both places.
			override fun createFromParcel(source: Parcel) = OAuthRequestSchemaProfile(
				source.readString(),
				source.readString(),
				source.readString(),
				source.readString(),
				source.readString(),
				source.readString()
			)
			override fun newArray(size: Int) = arrayOfNulls<OAuthRequestSchemaProfile?>(size)
		}
	}
}
