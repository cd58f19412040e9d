/*
 * Holds the default flag, active flag and external id of a payout update, with JSON names set by
 * Gson annotations. It copies them into and out of an Android Parcel in one fixed field order,
 * which writeToParcel and the creator share.
 */
package com.sdk.platform.payment

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UpdatePayoutRequest(
    @SerializedName("is_default")
    val isDefault :  Boolean?,
    @SerializedName("is_active")
    val isActive :  Boolean?,
    @SerializedName("unique_external_id")
    val uniqueExternalId :  String?
): Parcelable {
	 override fun describeContents(): Int {
		 return 0
	}

	 override fun writeToParcel(dest: Parcel, flags: Int) {
		 // Each nullable Boolean takes two ints: a presence flag, then 1 or 0. So false writes 1,
		 // 0, and null writes a single 0.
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
		 dest.writeString(uniqueExternalId)
	}

	class UpdatePayoutRequestCreator:Parcelable.Creator<UpdatePayoutRequest> {
		 override fun createFromParcel(parcel: Parcel): UpdatePayoutRequest {
			  // The flag is read first, and the second int is read only when the flag is nonzero.
			  val isDefault:Boolean? = if (parcel.readInt() == 0) null else (parcel.readInt() != 0)
			val isActive:Boolean? = if (parcel.readInt() == 0) null else (parcel.readInt() != 0)
			val uniqueExternalId = parcel.readString()
			val updatePayoutRequest = UpdatePayoutRequest(isDefault, isActive, uniqueExternalId)
			 return updatePayoutRequest
		}

		 override fun newArray(size: Int): Array<UpdatePayoutRequest?> {
			 return arrayOfNulls(size)
		}

	}

	companion object {
		@JvmField
		 val CREATOR: Parcelable.Creator<UpdatePayoutRequest> = UpdatePayoutRequestCreator()
	}

}
