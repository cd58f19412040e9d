/*
 * Holds three optional strings that Gson fills from JSON keys, and lets Android pass the object
 * between components as a Parcel. writeToParcel and the creator must handle the fields in the same
 * order, because a Parcel is read back in sequence and carries no field names.
 */
package com.sdk.platform.serviceability

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ApplicationServiceabilityConfig(
    @SerializedName("channel_id") private var channelId: String?,

    @SerializedName("serviceability_type") private var serviceabilityType: String?,

    @SerializedName("channel_type") private var channelType: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the three strings in declaration order. writeString accepts null, so no presence flag
     * is needed.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(channelId)
        out.writeString(serviceabilityType)
        out.writeString(channelType)
    }

    class ApplicationServiceabilityConfigCreator : Parcelable.Creator<ApplicationServiceabilityConfig> {
        override fun createFromParcel(parcel: Parcel): ApplicationServiceabilityConfig {
            return ApplicationServiceabilityConfig(parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<ApplicationServiceabilityConfig?> {
            return arrayOfNulls<ApplicationServiceabilityConfig?>(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ApplicationServiceabilityConfig> = ApplicationServiceabilityConfigCreator()
    }
}
