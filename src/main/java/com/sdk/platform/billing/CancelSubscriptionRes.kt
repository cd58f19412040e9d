/*
 * Holds a cancel-subscription reply, a nullable success flag plus a nullable Subscription, bound
 * to JSON by Gson and flattened into a Parcel. The Subscription is written inline by its own
 * writeToParcel, so its CREATOR must consume exactly that layout before anything after it is read.
 */
package com.sdk.platform.billing

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CancelSubscriptionRes(
    @SerializedName("success")
    private var success: Boolean?,
    @SerializedName("data")
    private var data: Subscription?
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Nullable values are written as a presence flag followed by the value
        val success = this.success
        if (success == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The Boolean is stored as an int, 1 for true and 0 for false, so true becomes the
            // pair 1, 1 while null is a lone 0.
            out.writeInt(if (success) 1 else 0)
        }
        val data = this.data
        if (data == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            data.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CancelSubscriptionRes> {
        override fun createFromParcel(parcel: Parcel): CancelSubscriptionRes {
            return CancelSubscriptionRes(
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() != 0) Subscription.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<CancelSubscriptionRes?> {
            return arrayOfNulls(size)
        }
    }
}
