/*
 * Wraps the optional "verify_email_link" flag of an email-link reply. It stores that tri-state
 * Boolean in a Parcel as a presence int followed by a value int.
 */
package com.galsavik.valnodor.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SendEmailVerifyLinkSuccess(

	@field:SerializedName("verify_email_link")
	var verifyEmailLink: Boolean? = null
) : Parcelable {

	override fun describeContents() = 0

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.apply {
			when(verifyEmailLink) {
				null -> writeInt(0)
				else -> {
					writeInt(1)
					writeInt(if (verifyEmailLink!!) 1 else 0)
				}
			}
		}
	}

	companion object CREATOR : Parcelable.Creator<SendEmailVerifyLinkSuccess> {
		override fun createFromParcel(source: Parcel): SendEmailVerifyLinkSuccess {
			return source.run {
				// Example: the ints 1, 0 give false, the ints 1, 1 give true, and a lone 0 gives
				// null without reading a second int.
				val verifyEmailLinkBoolean = if (readInt() == 0) null else readInt() != 0
				SendEmailVerifyLinkSuccess(verifyEmailLinkBoolean)
			}
		}

		override fun newArray(size: Int): Array<SendEmailVerifyLinkSuccess?> {
			return arrayOfNulls(size)
		}
	}
}
