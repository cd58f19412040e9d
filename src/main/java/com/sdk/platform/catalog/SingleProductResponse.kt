/*
 * Wraps one ProductSchemaV2 under the JSON key data for Gson and carries it as a Parcelable.
 * writeToParcel emits a presence flag and, when the product is set, the product's own parcel
 * bytes. createFromParcel checks that flag and only then calls ProductSchemaV2.CREATOR, so both
 * sides must keep the flag-then-payload order.
 */
package com.sdk.platform.catalog

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Single Product Response
 **/
class SingleProductResponse (
    @SerializedName("data")
    private var data: ProductSchemaV2?,
): Parcelable {

    //region -- Methods
    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(other !is SingleProductResponse) return false
        if(data != other.data) return false
        return true
    }

    override fun hashCode(): Int {
        return data?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "SingleProductResponse(data=$data)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            if (data == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The product writes itself into the same parcel with the same flags, so its data
                // sits directly after the flag.
                data!!.writeToParcel(this, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SingleProductResponse> {

        override fun createFromParcel(parcel: Parcel): SingleProductResponse {
            return SingleProductResponse(if (parcel.readInt() == 0) null else ProductSchemaV2.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<SingleProductResponse?> {
            return arrayOfNulls(size)
        }

    }
    //endregion
}
