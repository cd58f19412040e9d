/*
 * Represents a status update reply with status, success and retry flags, redirect URL and
 * aggregator name, copied to and from an Android Parcel. Each of the two nullable Booleans takes a
 * presence int followed by 1 or 0 when present, so createFromParcel must read them in the same
 * slots writeToParcel used.
 */
package com.sdk.application.payment

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PaymentStatusUpdateResponse(
	@SerializedName("status")
	private var status: String?,
	@SerializedName("success")
	private var success: Boolean?,
	@SerializedName("retry")
	private var retry: Boolean?,
	@SerializedName("redirect_url")
	private var redirectUrl: String?,
	@SerializedName("aggregator_name")
	private var aggregatorName: String?
) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(status)
		success.let {
			if (it == null) parcel.writeInt(0)
			else {
				parcel.writeInt(1)
				parcel.writeInt(if (it) 1 else 0)
			}
		}
		// retry follows success with the same encoding; for example, success=true and retry=null
		// writes 1, 1, 0.
		retry.let {
			if (it == null) parcel.writeInt(0)
			else {
				parcel.writeInt(1)
				parcel.writeInt(if (it) 1 else 0)
			}
		}
		parcel.writeString(redirectUrl)
		parcel.writeString(aggregatorName)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<PaymentStatusUpdateResponse> {
		override fun createFromParcel(parcel: Parcel): PaymentStatusUpdateResponse {
			return PaymentStatusUpdateResponse(
					parcel.readString(),
					if (parcel.readInt() == 0) null else parcel.readInt() != 0,
					if (parcel.readInt() == 0) null else parcel.readInt() != 0,
					parcel.readString(),
					parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<PaymentStatusUpdateResponse?> {
			return arrayOfNulls(size)
		}
	}

}
