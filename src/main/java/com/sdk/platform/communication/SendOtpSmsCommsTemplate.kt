/*
 * Pairs a string key with a value of any type, read from the JSON keys "key" and "value", and
 * parcels both so it can move between Android components.
 */
package com.sdk.platform.communication

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SendOtpSmsCommsTemplate(
    @SerializedName("key") var key: String?,
    @SerializedName("value") var value: Any?
) : Parcelable {
    class Creator : Parcelable.Creator<SendOtpSmsCommsTemplate> {
        override fun createFromParcel(parcel: Parcel): SendOtpSmsCommsTemplate {
            return SendOtpSmsCommsTemplate(
                parcel.readString(),
                parcel.readValue(SendOtpSmsCommsTemplate::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<SendOtpSmsCommsTemplate?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * writeValue records a type tag before the value and throws if Parcel cannot marshal that
     * type; on reading, readValue uses this class's class loader.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeValue(value)
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }
}
