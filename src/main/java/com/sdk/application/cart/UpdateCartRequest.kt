/*
 * Describes a cart change as a list of UpdateProductCart items plus an operation string, for Gson
 * and Parcelable transport. The list is parcelled as a presence flag, a count, then each item
 * through its own creator, followed by the operation.
 */
package com.sdk.application.cart

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class UpdateCartRequest(
        @SerializedName("items") private val items: ArrayList<UpdateProductCart>?,
        @SerializedName("operation") private val operation: String?
):Parcelable {
    class UpdateCartRequestCreator : Parcelable.Creator<UpdateCartRequest> {
        override fun createFromParcel(parcel: Parcel) = UpdateCartRequest(
                if (parcel.readInt() == 0) null else ArrayList<UpdateProductCart>().apply {
                    // Reads the count, then calls the item creator that many times. A count of 0
                    // gives an empty list, which differs from null: null has flag 0 and no count.
                    parcel.readInt().let { size -> 0 until size }.forEach { _ -> add(com.sdk.application.cart.UpdateProductCart.CREATOR.createFromParcel(parcel)) }
                },
        parcel.readString()
        )

        override fun newArray(size: Int): Array<UpdateCartRequest?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UpdateCartRequest> = UpdateCartRequestCreator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            if (items == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The size must come before the items, because the reader has no other way to know
                // where the list ends and operation begins.
                writeInt(items.size)
                items.forEach {
                    it.writeToParcel(this, flags)
                }
            }
            writeString(operation)
        }
    }
}
