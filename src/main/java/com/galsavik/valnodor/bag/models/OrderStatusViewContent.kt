/*
 * Groups the failure, pending and success screen content for an order status and carries it as a
 * single Parcelable. Each part is non-null, so its data is written inline with no presence flag.
 * createFromParcel must read Failure, Pending and Success in exactly the order writeToParcel
 * writes them, or every later value would be read from the wrong position.
 */
package com.galsavik.valnodor.bag.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OrderStatusViewContent(
        @SerializedName("Failure")
        val failure: Failure,
        @SerializedName("Pending")
        val pending: Pending,
        @SerializedName("Success")
        val success: Success) : Parcelable {
    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<com.galsavik.valnodor.bag.models.OrderStatusViewContent> = object : Parcelable.Creator<com.galsavik.valnodor.bag.models.OrderStatusViewContent> {
            override fun createFromParcel(source: Parcel): com.galsavik.valnodor.bag.models.OrderStatusViewContent = com.galsavik.valnodor.bag.models.OrderStatusViewContent(
                    com.galsavik.valnodor.bag.models.Failure.CREATOR.createFromParcel(source),
                    com.galsavik.valnodor.bag.models.Pending.CREATOR.createFromParcel(source),
                    com.galsavik.valnodor.bag.models.Success.CREATOR.createFromParcel(source))

            override fun newArray(size: Int): Array<com.galsavik.valnodor.bag.models.OrderStatusViewContent?> = arrayOfNulls(size)
        }
    }

    /**
     * Returns 0, declaring that the parceled data contains no special objects such as file
     * descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        failure.writeToParcel(dest, flags)
        pending.writeToParcel(dest, flags)
        success.writeToParcel(dest, flags)
    }
}
