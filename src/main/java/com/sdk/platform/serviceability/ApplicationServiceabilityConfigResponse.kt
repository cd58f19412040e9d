/*
 * Wraps a call result as an optional error, an optional config payload and an optional success
 * flag, which Gson binds to JSON keys, and flattens it into a Parcel for Android. Each field
 * starts with an int marker, 0 for null and 1 for present, and createFromParcel reads that marker
 * first to decide whether a value follows. Nested objects use their own writeToParcel and CREATOR,
 * so their layouts must stay in step with this one.
 */
package com.sdk.platform.serviceability

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ApplicationServiceabilityConfigResponse(
    @SerializedName("error") private var error: ServiceabilityErrorResponse?,
    @SerializedName("data") private var data: ApplicationServiceabilityConfig?,
    @SerializedName("success") private var success: Boolean?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (error == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            error!!.writeToParcel(out, flags)
        }
        if (data == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            data!!.writeToParcel(out, flags)
        }
        if (success == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The Boolean takes two ints. For example, success = false is written as 1 then 0,
            // while null is the single int 0.
            out.writeInt(if (success!!) 1 else 0)
        }
    }

    class ApplicationServiceabilityConfigResponseCreator :
        Parcelable.Creator<ApplicationServiceabilityConfigResponse> {
        override fun createFromParcel(parcel: Parcel): ApplicationServiceabilityConfigResponse {
            return ApplicationServiceabilityConfigResponse(
                if (parcel.readInt() == 0) null else ServiceabilityErrorResponse.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ApplicationServiceabilityConfig.CREATOR.createFromParcel(parcel),
                (if (parcel.readInt() != 0) parcel.readInt() != 0 else null)
            )
        }

        override fun newArray(size: Int): Array<ApplicationServiceabilityConfigResponse?> {
            return arrayOfNulls<ApplicationServiceabilityConfigResponse?>(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ApplicationServiceabilityConfigResponse> =
            ApplicationServiceabilityConfigResponseCreator()
    }
}
