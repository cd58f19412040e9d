/*
 * Holds three nullable flags returned for a payout update and moves them through an Android
 * Parcel, in the order isDefault, isActive, success.
 */
package com.sdk.platform.payment

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UpdatePayoutResponse(
    @SerializedName("is_default")
    val isDefault :  Boolean?,
    @SerializedName("is_active")
    val isActive :  Boolean?,
    @SerializedName("success")
    val success :  Boolean?
): Parcelable {

	 override fun describeContents(): Int {
		 return 0
	}

	 /**
	  * Only ints are written, with no strings. A response of true, false, true becomes 1, 1, 1, 0,
	  * 1, 1, and an all-null response is 0, 0, 0.
	  */
	 override fun writeToParcel(dest: Parcel, flags: Int) {
		 if (isDefault == null) {
			 dest.writeInt(0)
		} else {
			 dest.writeInt(1)
			 dest.writeInt((if (isDefault) 1 else 0))
		}
		 if (isActive == null) {
			 dest.writeInt(0)
		} else {
			 dest.writeInt(1)
			 dest.writeInt((if (isActive) 1 else 0))
		}
		 if (success == null) {
			 dest.writeInt(0)
		} else {
			 dest.writeInt(1)
			 dest.writeInt((if (success) 1 else 0))
		}
	}

	class UpdatePayoutResponseCreator:Parcelable.Creator<UpdatePayoutResponse> {
		 override fun createFromParcel(parcel: Parcel): UpdatePayoutResponse {
			  // Each field's presence int must be read before its value int, or every later field
			  // shifts.
			  val isDefault = if (parcel.readInt() == 0) null else (parcel.readInt() != 0)
			val isActive = if (parcel.readInt() == 0) null else (parcel.readInt() != 0)
			val success = if (parcel.readInt() == 0) null else (parcel.readInt() != 0)
			val updatePayoutResponse = UpdatePayoutResponse(isDefault, isActive, success)
			 return updatePayoutResponse
		}

		 override fun newArray(size: Int): Array<UpdatePayoutResponse?> {
			 return arrayOfNulls(size)
		}

	}

	companion object {
		@JvmField
		 val CREATOR: Parcelable.Creator<UpdatePayoutResponse> = UpdatePayoutResponseCreator()
	}

}
