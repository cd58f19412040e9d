/*
 * Result of OTP verification that Gson can fill by the keys in SerializedName. It can also cross a
 * Parcel, with user, userExists and registerToken written and read in that fixed order.
 */
package com.raldevel.grimlock.model.uiModel

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName
import com.sdk.application.user.UserSchema

@Keep
data class VerifyOtpSuccessUiModel(
    @SerializedName("user") val user: UserSchema?,
    @SerializedName("userExists") val userExists: Boolean?,
    @SerializedName("registerToken") val registerToken: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(user, flags)
        // Nullable boolean: a presence flag, followed by the value only when present
        parcel.writeInt(userExists.let { if (it == null) 0 else 1 })
        // Worked values: null writes only 0; true writes 1 then 1; false writes 1 then 0.
        if (userExists != null) {
            parcel.writeInt(if (userExists) 1 else 0)
        }
        parcel.writeString(registerToken)
    }

    companion object CREATOR : Parcelable.Creator<VerifyOtpSuccessUiModel> {
        override fun createFromParcel(parcel: Parcel): VerifyOtpSuccessUiModel {
            return VerifyOtpSuccessUiModel(
                parcel.readParcelable(VerifyOtpSuccessUiModel::class.java.classLoader),
                parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<VerifyOtpSuccessUiModel?> {
            return arrayOfNulls(size)
        }
    }
}
