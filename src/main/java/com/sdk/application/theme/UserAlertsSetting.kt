/*
 * Holds background and text strings for success, error and info alerts, filled by Gson from
 * snake_case JSON keys. writeToParcel writes the six fields in a fixed order, and the nested
 * creator reads them back by position, so the two must stay in step.
 */
package com.sdk.application.theme

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class UserAlertsSetting(@SerializedName("success_background") private val successBackground: String?,
                             @SerializedName("success_text") private val successText:String?,
                             @SerializedName("error_background") private val errorBackground: String?,
                             @SerializedName("error_text") private val errorText:String?,
                             @SerializedName("info_background") private val infoBackground: String?,
                             @SerializedName("info_text") private val infoText:String?): Parcelable {
    class UserAlertsSettingCreator : Parcelable.Creator<UserAlertsSetting> {
        override fun createFromParcel(parcel: Parcel): UserAlertsSetting {
            // Each read fills the next constructor parameter in order. Adding or moving a field on
            // only one side shifts every later value; with errorBackground left out, for example,
            // errorText's string would land in errorBackground.
            return UserAlertsSetting(parcel.readString(),parcel.readString(),parcel.readString(),parcel.readString(),parcel.readString(),parcel.readString())
        }

        override fun newArray(size: Int): Array<UserAlertsSetting?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(successBackground)
        out.writeString(successText)
        out.writeString(errorBackground)
        out.writeString(errorText)
        out.writeString(infoBackground)
        out.writeString(infoText)
    }

    /**
     * Returns 0 because only strings are written, with no file descriptors.
     */
    override fun describeContents(): Int { return 0 }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserAlertsSetting> = UserAlertsSettingCreator()
    }
}
