/*
 * Wraps the reply to a one-time charge request, a nested OneTimeChargeEntity and a confirm URL,
 * for Gson parsing and Parcel transport.
 */
package com.sdk.platform.billing

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CreateOneTimeChargeResponse(
    @SerializedName("charge")
    private var charge: OneTimeChargeEntity?,
    @SerializedName("confirm_url")
    private var confirmUrl: String?
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Nullable values are written as a presence flag followed by the value
        val charge = this.charge
        if (charge == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            charge.writeToParcel(out, flags)
        }
        // Written after the entity, so reading it back works only if OneTimeChargeEntity's CREATOR
        // consumes exactly what its writeToParcel emitted.
        out.writeString(confirmUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CreateOneTimeChargeResponse> {
        override fun createFromParcel(parcel: Parcel): CreateOneTimeChargeResponse {
            return CreateOneTimeChargeResponse(
                if (parcel.readInt() == 0) null else OneTimeChargeEntity.CREATOR.createFromParcel(parcel),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CreateOneTimeChargeResponse?> {
            return arrayOfNulls(size)
        }
    }
}
