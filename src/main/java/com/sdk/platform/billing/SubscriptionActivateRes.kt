/*
 * Holds the result of an activation call: a nullable success flag and a nullable Subscription,
 * both sent through a Parcel. Each value is written after a presence marker.
 */
package com.sdk.platform.billing

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SubscriptionActivateRes(
    @field:SerializedName("success") val success: Boolean?,
    @field:SerializedName("data") val data: Subscription?
) : Parcelable {
    class ActivateResCreator : Parcelable.Creator<SubscriptionActivateRes> {
        override fun createFromParcel(parcel: Parcel): SubscriptionActivateRes {
            return SubscriptionActivateRes(
                (if (parcel.readInt() == 0) null else parcel.readInt() != 0),
                (if (parcel.readInt() == 0) null else Subscription.CREATOR.createFromParcel(parcel))
            )
        }

        override fun newArray(size: Int): Array<SubscriptionActivateRes?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubscriptionActivateRes> = ActivateResCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (success == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt((if (success) 1 else 0))
        }
        if (data == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            // The Subscription is written inline after its marker, so its writer must produce
            // exactly what Subscription.CREATOR reads back.
            data.writeToParcel(parcel, flags)
        }
    }
}
