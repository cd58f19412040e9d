/*
 * Request body that wraps an optional OrderingStoreSelect under the "ordering_store" key. Its
 * Parcel form is a presence int followed by the nested object's own form, so it holds the
 * OrderingStoreSelect layout one level down.
 */
package com.sdk.platform.configuration

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OrderingStoreSelectRequest(
    @SerializedName("ordering_store")
    var orderingStore: OrderingStoreSelect?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val orderingStore = this.orderingStore
        if (orderingStore == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Delegating keeps the nested layout defined in one place,
            // OrderingStoreSelect.writeToParcel, which its CREATOR mirrors on read.
            orderingStore.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderingStoreSelectRequest> {
        override fun createFromParcel(parcel: Parcel): OrderingStoreSelectRequest {
            // A 0 flag gives a request whose orderingStore is null.
            return OrderingStoreSelectRequest(
                if (parcel.readInt() == 0) null else OrderingStoreSelect.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<OrderingStoreSelectRequest?> {
            return arrayOfNulls(size)
        }
    }
}
