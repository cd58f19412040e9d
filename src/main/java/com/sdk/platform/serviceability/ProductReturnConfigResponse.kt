/*
 * Wraps one optional Boolean read from the JSON key on_same_store and carries it through a Parcel,
 * where the writer and CREATOR.createFromParcel agree on the same layout of up to two ints.
 */
package com.sdk.platform.serviceability

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class ProductReturnConfigResponse(
    @SerializedName("on_same_store")
    private var onSameStore: Boolean?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Equal when both onSameStore values are equal or both are null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductReturnConfigResponse) return false

        val that = other as ProductReturnConfigResponse?

        return if (onSameStore != null) onSameStore == that!!.onSameStore else that!!.onSameStore == null

    }

    override fun hashCode(): Int {
        var result = if (onSameStore != null) onSameStore!!.hashCode() else 0
        return result
    }

    override fun toString(): String {
        return "ProductReturnConfigResponse(onSameStore=$onSameStore)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Null writes a single 0. Otherwise 1 is followed by 1 for true or 0 for false, and the
        // reader turns that back into a Boolean by testing whether it is nonzero.
        if (onSameStore == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (onSameStore == true) 1 else 0)
        }
    }

    companion object CREATOR : android.os.Parcelable.Creator<ProductReturnConfigResponse> {
        override fun createFromParcel(parcel: Parcel): ProductReturnConfigResponse {
            return ProductReturnConfigResponse(
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ProductReturnConfigResponse?> {
            return arrayOfNulls(size)
        }
    }

}
