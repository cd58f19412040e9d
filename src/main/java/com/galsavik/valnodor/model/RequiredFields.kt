/*
 * Groups optional email and mobile requirement objects, filled by Gson from the "email" and
 * "mobile" keys. Parcelling hands each present child to that child's own writeToParcel and
 * CREATOR. A leading int marks whether the child exists, so the private constructor must read
 * fields in the same order writeToParcel writes them: email first, then mobile.
 */
package com.galsavik.valnodor.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RequiredFields(

	@field:SerializedName("email")
	var email: PlatformEmail? = null,

	@field:SerializedName("mobile")
	var mobile: PlatformMobile? = null
) : Parcelable {

	/**
	 * Each child is read only when its marker int is nonzero. A 0 yields null, and no child bytes
	 * are consumed.
	 */
	private constructor(parcel: Parcel) : this(
		parcel.run {
			when(readInt()) {
				0 -> null
				else -> PlatformEmail.CREATOR.createFromParcel(this)
			}
		},
		parcel.run {
			when(readInt()) {
				0 -> null
				else -> PlatformMobile.CREATOR.createFromParcel(this)
			}
		}
	)

	override fun describeContents() = 0

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.apply {
			// The marker int is written before the child data, so a null child costs one int and a
			// present child costs one int plus its own payload.
			when(email) {
				null -> writeInt(0)
				else -> {
					writeInt(1)
					email!!.writeToParcel(this, flags)
				}
			}
			when(mobile) {
				null -> writeInt(0)
				else -> {
					writeInt(1)
					mobile!!.writeToParcel(this, flags)
				}
			}
		}
	}

	companion object CREATOR : Parcelable.Creator<RequiredFields> {
		override fun createFromParcel(source: Parcel): RequiredFields {
			return RequiredFields(source)
		}

		override fun newArray(size: Int): Array<RequiredFields?> {
			return arrayOfNulls(size)
		}
	}
}
