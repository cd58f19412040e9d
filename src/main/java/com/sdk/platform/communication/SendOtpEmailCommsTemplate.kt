/*
 * Pairs a string key with a value of any type, read from the JSON keys "key" and "value", and
 * parcels both so it can move between Android components.
 */
package com.sdk.platform.communication

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SendOtpEmailCommsTemplate(
    @SerializedName("key") var key: String?,
    @SerializedName("value") var value: Any?
) : Parcelable {
    class Creator : Parcelable.Creator<SendOtpEmailCommsTemplate> {
        override fun createFromParcel(parcel: Parcel): SendOtpEmailCommsTemplate {
            return SendOtpEmailCommsTemplate(
                parcel.readString(),
                parcel.readValue(SendOtpEmailCommsTemplate::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<SendOtpEmailCommsTemplate?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * writeValue tags the value with its type and throws for types Parcel cannot marshal;
     * createFromParcel reads the value back using this class's class loader.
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
