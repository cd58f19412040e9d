/*
 * Wraps the result of the self-ship config call: an optional error, an optional
 * ApplicationSelfShipConfig payload and a success flag. Each field is parcelled behind a 0/1
 * presence flag, and the parcel constructor reads error, data and success in that same order.
 */
package com.sdk.platform.serviceability

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ApplicationSelfShipConfigResponse(

    @SerializedName("error")
    private val error: ServiceabilityErrorResponse?=null,

    @SerializedName("data")
    private val data: ApplicationSelfShipConfig ?=null,

    @SerializedName("success")
    private val success: Boolean ?=null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else ServiceabilityErrorResponse.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ApplicationSelfShipConfig.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (error == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            error.writeToParcel(parcel, flags)
        }
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested config follows, with its own flag, count and entries.
            data.writeToParcel(parcel, flags)
        }
        if (success == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (success) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ApplicationSelfShipConfigResponse> {
        override fun createFromParcel(parcel: Parcel): ApplicationSelfShipConfigResponse {
            return ApplicationSelfShipConfigResponse(parcel)
        }

        override fun newArray(size: Int): Array<ApplicationSelfShipConfigResponse?> {
            return arrayOfNulls(size)
        }
    }
}
